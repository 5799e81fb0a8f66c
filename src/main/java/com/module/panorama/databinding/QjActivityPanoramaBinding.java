/*
 * Binding for qj_activity_panorama with no view fields, so callers reach only the root through it.
 * Every static factory hands that layout id to ViewDataBinding.inflateInternal or bind,
 * substituting DataBindingUtil.getDefaultComponent() where no component is given; the overloads
 * that take a component are deprecated.
 */
package com.module.panorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjActivityPanoramaBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the Impl maps no ids; _localFieldCount is the count of
   * observables watched, 0 from the Impl.
   */
  public QjActivityPanoramaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QjActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Unlike the other overloads, this calls inflateInternal directly, with no parent and
    // attachToRoot false, so the root stays detached.
    return ViewDataBinding.<QjActivityPanoramaBinding>inflateInternal(inflater, R.layout.qj_activity_panorama, null, false, dataBindingComponent);
  }

  @NonNull
  public static QjActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<QjActivityPanoramaBinding>inflateInternal(inflater, R.layout.qj_activity_panorama, root, attachToRoot, dataBindingComponent);
  }

  /**
   * Binds a view already inflated from qj_activity_panorama.
   */
  public static QjActivityPanoramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityPanoramaBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (QjActivityPanoramaBinding)bind(dataBindingComponent, view, R.layout.qj_activity_panorama);
  }
}
