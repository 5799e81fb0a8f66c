/*
 * Typed access to six views of qj_item_pay_coupon_top_layout: a banner FrameLayout, an EditText
 * (paycouponPhoneEt), and four TextViews named for pay, regulation, customer and feedback. Callers
 * obtain instances through the inflate or bind factories, which pass this layout id to
 * ViewDataBinding. The subclass sets each final field once through the constructor.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelnovo.tianqi.R;

public abstract class QjItemPayCouponTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView paycouponCustomer;

  @NonNull
  public final TextView paycouponFeedback;

  @NonNull
  public final TextView paycouponNowPay;

  /**
   * The only editable view here. Nothing in the binding reads, formats or checks its text.
   */
  @NonNull
  public final EditText paycouponPhoneEt;

  @NonNull
  public final TextView paycouponRegulation;

  @NonNull
  public final FrameLayout paycouponTopBanner;

  /**
   * Four TextView parameters are told apart only by position, in alphabetical field order, so a
   * caller that reorders them still compiles but binds the wrong views.
   */
  public QjItemPayCouponTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView paycouponCustomer, TextView paycouponFeedback, TextView paycouponNowPay, EditText paycouponPhoneEt, TextView paycouponRegulation, FrameLayout paycouponTopBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paycouponCustomer = paycouponCustomer;
    this.paycouponFeedback = paycouponFeedback;
    this.paycouponNowPay = paycouponNowPay;
    this.paycouponPhoneEt = paycouponPhoneEt;
    this.paycouponRegulation = paycouponRegulation;
    this.paycouponTopBanner = paycouponTopBanner;
  }

  @NonNull
  public static QjItemPayCouponTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied against a container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjItemPayCouponTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and attaches only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate overloads end here, with R.layout.qj_item_pay_coupon_top_layout.
    return ViewDataBinding.<QjItemPayCouponTopLayoutBinding>inflateInternal(inflater, R.layout.qj_item_pay_coupon_top_layout, parent, attachToParent, component);
  }

  public static QjItemPayCouponTopLayoutBinding bind(@NonNull View view) {
    // Wraps an existing tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjItemPayCouponTopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the cast assumes a binding of this type is returned for
    // the id.
    return (QjItemPayCouponTopLayoutBinding)bind(component, view, R.layout.qj_item_pay_coupon_top_layout);
  }
}
