/*
 * Typed handle to the two views of qj_activity_pay_nineteen_layout_old: a CommonTitleLayout and a
 * RecyclerView. Every inflate and bind overload reduces to a ViewDataBinding call with that layout
 * id. The subclass supplies the views once through the constructor, and the fields never change
 * after that.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityPayNineteenLayoutOldBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout payNineteenCommontitle;

  @NonNull
  public final RecyclerView payNineteenRecyclerview;

  /**
   * Only stores views the subclass has already located; both parameters have different types, so
   * their order cannot be swapped by mistake.
   */
  public QjActivityPayNineteenLayoutOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleLayout payNineteenCommontitle, RecyclerView payNineteenRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payNineteenCommontitle = payNineteenCommontitle;
    this.payNineteenRecyclerview = payNineteenRecyclerview;
  }

  @NonNull
  public static QjActivityPayNineteenLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayNineteenLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityPayNineteenLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayNineteenLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Uses qj_activity_pay_nineteen_layout_old, a different layout id from
    // QjActivityPayNineteenLayoutBinding's, so the two bindings cannot stand in for each other.
    return ViewDataBinding.<QjActivityPayNineteenLayoutOldBinding>inflateInternal(inflater, R.layout.qj_activity_pay_nineteen_layout_old, parent, attachToParent, component);
  }

  public static QjActivityPayNineteenLayoutOldBinding bind(@NonNull View view) {
    // Binds an already inflated tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityPayNineteenLayoutOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the cast assumes the binding created for the id is of
    // this type.
    return (QjActivityPayNineteenLayoutOldBinding)bind(component, view, R.layout.qj_activity_pay_nineteen_layout_old);
  }
}
