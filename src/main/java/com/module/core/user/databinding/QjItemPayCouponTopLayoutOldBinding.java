/*
 * Typed access to the twelve views of qj_item_pay_coupon_top_layout_old. It carries all six views
 * that QjItemPayCouponTopLayoutBinding exposes (banner, phone EditText, now-pay, regulation,
 * customer, feedback). It adds a RecyclerView, plus the two RelativeLayout rows and the minute,
 * second and millisecond end-time TextViews that QjActivityPayNineteenLayoutBinding also names.
 * Instances come only from the inflate and bind factories, which pass this layout id to
 * ViewDataBinding. A subclass supplies every view through the constructor, and the final fields
 * never change afterwards.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnovo.tianqi.R;

public abstract class QjItemPayCouponTopLayoutOldBinding extends ViewDataBinding {
  /**
   * One of two RelativeLayout rows, paired with paycouponWechatRlyt. Both have the same type, so
   * only the constructor's argument order keeps them apart.
   */
  @NonNull
  public final RelativeLayout paycouponAlipayRlyt;

  @NonNull
  public final TextView paycouponCustomer;

  @NonNull
  public final TextView paycouponEndtimeMillisecond;

  /**
   * The minute, second and millisecond parts are three separate TextViews. Nothing in this class
   * sets their text.
   */
  @NonNull
  public final TextView paycouponEndtimeMinute;

  @NonNull
  public final TextView paycouponEndtimeSecond;

  @NonNull
  public final TextView paycouponFeedback;

  @NonNull
  public final TextView paycouponNowPay;

  /**
   * The only editable view in the layout. The binding neither reads nor checks its text.
   */
  @NonNull
  public final EditText paycouponPhoneEt;

  /**
   * The list inside the item. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView paycouponRecyclerview;

  @NonNull
  public final TextView paycouponRegulation;

  @NonNull
  public final FrameLayout paycouponTopBanner;

  @NonNull
  public final RelativeLayout paycouponWechatRlyt;

  /**
   * The parameters are in alphabetical field order. They include seven TextViews and two
   * RelativeLayouts, which are told apart only by position, so the caller's order must match this
   * list exactly, or views bind to the wrong fields without a compile error.
   */
  public QjItemPayCouponTopLayoutOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout paycouponAlipayRlyt, TextView paycouponCustomer, TextView paycouponEndtimeMillisecond, TextView paycouponEndtimeMinute, TextView paycouponEndtimeSecond, TextView paycouponFeedback, TextView paycouponNowPay, EditText paycouponPhoneEt, RecyclerView paycouponRecyclerview, TextView paycouponRegulation, FrameLayout paycouponTopBanner, RelativeLayout paycouponWechatRlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paycouponAlipayRlyt = paycouponAlipayRlyt;
    this.paycouponCustomer = paycouponCustomer;
    this.paycouponEndtimeMillisecond = paycouponEndtimeMillisecond;
    this.paycouponEndtimeMinute = paycouponEndtimeMinute;
    this.paycouponEndtimeSecond = paycouponEndtimeSecond;
    this.paycouponFeedback = paycouponFeedback;
    this.paycouponNowPay = paycouponNowPay;
    this.paycouponPhoneEt = paycouponPhoneEt;
    this.paycouponRecyclerview = paycouponRecyclerview;
    this.paycouponRegulation = paycouponRegulation;
    this.paycouponTopBanner = paycouponTopBanner;
    this.paycouponWechatRlyt = paycouponWechatRlyt;
  }

  @NonNull
  public static QjItemPayCouponTopLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponTopLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjItemPayCouponTopLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and attaches only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponTopLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate overloads end here, with R.layout.qj_item_pay_coupon_top_layout_old. This is a
    // separate id from the non-old top layout, so the two bindings do not interchange.
    return ViewDataBinding.<QjItemPayCouponTopLayoutOldBinding>inflateInternal(inflater, R.layout.qj_item_pay_coupon_top_layout_old, parent, attachToParent, component);
  }

  public static QjItemPayCouponTopLayoutOldBinding bind(@NonNull View view) {
    // Wraps an existing tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjItemPayCouponTopLayoutOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding made for that id is
    // of this type.
    return (QjItemPayCouponTopLayoutOldBinding)bind(component, view, R.layout.qj_item_pay_coupon_top_layout_old);
  }
}
