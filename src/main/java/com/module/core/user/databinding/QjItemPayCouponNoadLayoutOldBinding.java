/*
 * Declares the data-binding class for the older coupon icon item layout, which has the same two
 * views as the newer one: an icon and a ConstraintLayout root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the old layout's resource id. Every bind overload ends in
 * ViewDataBinding.bind with that same id. The overloads that omit a component fill in
 * DataBindingUtil's default component. Because the fields match the newer class but the types are
 * unrelated, code written against one cannot take the other.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjItemPayCouponNoadLayoutOldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paycouponNoadIcon;

  @NonNull
  public final ConstraintLayout paycouponRootview;

  /**
   * Stores the views found by the subclass; the parent constructor receives the component, the
   * root and the local field count unchanged.
   */
  public QjItemPayCouponNoadLayoutOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView paycouponNoadIcon, ConstraintLayout paycouponRootview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paycouponNoadIcon = paycouponNoadIcon;
    this.paycouponRootview = paycouponRootview;
  }

  @NonNull
  public static QjItemPayCouponNoadLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponNoadLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjItemPayCouponNoadLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponNoadLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Uses the old layout's id; passing the newer layout's id would make the library return a
    // different binding type and break the cast.
    return ViewDataBinding.<QjItemPayCouponNoadLayoutOldBinding>inflateInternal(inflater, R.layout.qj_item_pay_coupon_noad_layout_old, parent, attachToParent, component);
  }

  public static QjItemPayCouponNoadLayoutOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjItemPayCouponNoadLayoutOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what ties the view to this class when the binding is looked up.
    return (QjItemPayCouponNoadLayoutOldBinding)bind(component, view, R.layout.qj_item_pay_coupon_noad_layout_old);
  }
}
