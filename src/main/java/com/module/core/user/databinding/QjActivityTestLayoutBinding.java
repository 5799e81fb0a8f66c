/*
 * Binding for qj_activity_test_layout, which names no child views, so the class holds no view
 * fields. Every inflate and bind overload reduces to a ViewDataBinding call with that layout id.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelnovo.tianqi.R;

public abstract class QjActivityTestLayoutBinding extends ViewDataBinding {
  /**
   * No view parameters: the base only receives the component, the root and the local field count.
   */
  public QjActivityTestLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QjActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate paths end here, with R.layout.qj_activity_test_layout.
    return ViewDataBinding.<QjActivityTestLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_test_layout, parent, attachToParent, component);
  }

  public static QjActivityTestLayoutBinding bind(@NonNull View view) {
    // Wraps an existing tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityTestLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (QjActivityTestLayoutBinding)bind(component, view, R.layout.qj_activity_test_layout);
  }
}
