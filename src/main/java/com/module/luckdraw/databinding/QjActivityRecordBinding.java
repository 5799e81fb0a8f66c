/*
 * Binding for the qj_activity_record layout that exposes its one referenced child,
 * recordWebviewLlyt. The inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads in ViewDataBinding.bind. Overloads without a component
 * substitute DataBindingUtil.getDefaultComponent(), and those taking a component are deprecated.
 */
package com.module.luckdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelnovo.tianqi.R;

public abstract class QjActivityRecordBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; QjActivityRecordBindingImpl supplies the view with id
   * record_webview_llyt from mapBindings slot 1.
   */
  @NonNull
  public final LinearLayout recordWebviewLlyt;

  public QjActivityRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout recordWebviewLlyt) {
    // _localFieldCount is the count of observables watched; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recordWebviewLlyt = recordWebviewLlyt;
  }

  @NonNull
  public static QjActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the root is returned detached without container
    // layout params.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivityRecordBinding>inflateInternal(inflater, R.layout.qj_activity_record, parent, attachToParent, component);
  }

  /**
   * Binds a view already inflated from qj_activity_record rather than inflating one.
   */
  public static QjActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QjActivityRecordBinding)bind(component, view, R.layout.qj_activity_record);
  }
}
