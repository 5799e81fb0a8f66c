/*
 * Declares the data-binding holder for the qj_activity_setting layout, exposing its title bar and
 * frame container as final fields. Each static entry point ends in ViewDataBinding. The short
 * inflate overloads add the default binding component and forward to the deprecated ones, which
 * inflate R.layout.qj_activity_setting through inflateInternal. bind attaches to a view that is
 * already inflated. A subclass such as QjActivitySettingBindingImpl fills the fields through the
 * constructor.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Hands the binding component, root view and observable-field count to ViewDataBinding, then
   * stores the two child views the subclass has already located. QjActivitySettingBindingImpl
   * passes a count of 0.
   */
  public QjActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitleLayout, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.container = container;
  }

  @NonNull
  public static QjActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged, adding only the default component.
   */
  @NonNull
  public static QjActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QjActivitySettingBinding>inflateInternal(inflater, R.layout.qj_activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root carries no container
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static QjActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivitySettingBinding>inflateInternal(inflater, R.layout.qj_activity_setting, null, false, component);
  }

  /**
   * Uses the default component, the same one the non-deprecated inflate overloads supply.
   */
  public static QjActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the runtime which binding to build for the view. The cast assumes that
   * view came from qj_activity_setting.
   */
  @Deprecated
  public static QjActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (QjActivitySettingBinding)bind(component, view, R.layout.qj_activity_setting);
  }
}
