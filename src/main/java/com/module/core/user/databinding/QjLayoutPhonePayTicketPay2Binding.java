/*
 * Declares typed view handles for the qj_layout_phone_pay_ticket_pay2 layout: twelve final fields,
 * filled once in the constructor and never reassigned. Callers get an instance through the static
 * inflate or bind entry points, which all end in ViewDataBinding's inflateInternal or bind with
 * this layout's resource id and a binding component. That library call produces the concrete
 * subclass, whose constructor supplies the views. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelnovo.tianqi.R;

public abstract class QjLayoutPhonePayTicketPay2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animView;

  @NonNull
  public final ImageView ivCommodityCoverUrl;

  @NonNull
  public final RelativeLayout payAlipayRlyt;

  @NonNull
  public final ImageView payClose;

  /**
   * Refers to the layout's root view itself, not a child; the subclass passes root here.
   */
  @NonNull
  public final ConstraintLayout payRootview;

  @NonNull
  public final RelativeLayout payWxpayRlyt;

  @NonNull
  public final TextView paycouponEndtimeMillisecond;

  @NonNull
  public final TextView paycouponEndtimeMinute;

  @NonNull
  public final TextView paycouponEndtimeSecond;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0.
   */
  public QjLayoutPhonePayTicketPay2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout animView, ImageView ivCommodityCoverUrl, RelativeLayout payAlipayRlyt, ImageView payClose, ConstraintLayout payRootview, RelativeLayout payWxpayRlyt, TextView paycouponEndtimeMillisecond, TextView paycouponEndtimeMinute, TextView paycouponEndtimeSecond, TextView tvCommodityPrice, TextView tvDescription, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.ivCommodityCoverUrl = ivCommodityCoverUrl;
    this.payAlipayRlyt = payAlipayRlyt;
    this.payClose = payClose;
    this.payRootview = payRootview;
    this.payWxpayRlyt = payWxpayRlyt;
    this.paycouponEndtimeMillisecond = paycouponEndtimeMillisecond;
    this.paycouponEndtimeMinute = paycouponEndtimeMinute;
    this.paycouponEndtimeSecond = paycouponEndtimeSecond;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static QjLayoutPhonePayTicketPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjLayoutPhonePayTicketPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the inflated root comes back detached from
    // any container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjLayoutPhonePayTicketPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjLayoutPhonePayTicketPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All four inflate overloads end in this call, which inflates the layout by its id and returns
    // the binding for the new root.
    return ViewDataBinding.<QjLayoutPhonePayTicketPay2Binding>inflateInternal(inflater, R.layout.qj_layout_phone_pay_ticket_pay2, parent, attachToParent, component);
  }

  public static QjLayoutPhonePayTicketPay2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjLayoutPhonePayTicketPay2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from qj_layout_phone_pay_ticket_pay2, since
    // bind is asked for that layout id.
    return (QjLayoutPhonePayTicketPay2Binding)bind(component, view, R.layout.qj_layout_phone_pay_ticket_pay2);
  }
}
