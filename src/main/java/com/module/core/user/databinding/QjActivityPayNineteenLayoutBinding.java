/*
 * Gives typed access to the eight views of qj_activity_pay_nineteen_layout: a CommonTitleLayout, a
 * RecyclerView, three end-time TextViews (minute, second, millisecond), two RelativeLayout rows
 * and a pay TextView. Callers get an instance only through the inflate or bind factories. All of
 * these reduce to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. A
 * concrete subclass such as QjActivityPayNineteenLayoutBindingImpl passes the located views up
 * through the constructor, and the final fields keep those views for the binding's lifetime.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityPayNineteenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout payNineteenCommontitle;

  @NonNull
  public final RecyclerView payNineteenRecyclerview;

  @NonNull
  public final RelativeLayout paycouponAlipayRlyt;

  @NonNull
  public final TextView paycouponEndtimeMillisecond;

  @NonNull
  public final TextView paycouponEndtimeMinute;

  @NonNull
  public final TextView paycouponEndtimeSecond;

  @NonNull
  public final TextView paycouponNowPay;

  @NonNull
  public final RelativeLayout paycouponWechatRlyt;

  /**
   * Stores views the subclass has already found in the tree. The parameters follow field names
   * alphabetically, not layout order, and four of them are TextViews, so swapped arguments would
   * still compile and bind the wrong view.
   */
  public QjActivityPayNineteenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleLayout payNineteenCommontitle, RecyclerView payNineteenRecyclerview, RelativeLayout paycouponAlipayRlyt, TextView paycouponEndtimeMillisecond, TextView paycouponEndtimeMinute, TextView paycouponEndtimeSecond, TextView paycouponNowPay, RelativeLayout paycouponWechatRlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payNineteenCommontitle = payNineteenCommontitle;
    this.payNineteenRecyclerview = payNineteenRecyclerview;
    this.paycouponAlipayRlyt = paycouponAlipayRlyt;
    this.paycouponEndtimeMillisecond = paycouponEndtimeMillisecond;
    this.paycouponEndtimeMinute = paycouponEndtimeMinute;
    this.paycouponEndtimeSecond = paycouponEndtimeSecond;
    this.paycouponNowPay = paycouponNowPay;
    this.paycouponWechatRlyt = paycouponWechatRlyt;
  }

  @NonNull
  public static QjActivityPayNineteenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which DataBindingUtil.setDefaultComponent controls,
    // and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayNineteenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are not resolved against any
    // container; use the parent overload when those params matter.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityPayNineteenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same as the four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayNineteenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate path ends here. The view is attached to parent only when attachToParent is
    // true; otherwise the caller must add binding.getRoot() itself.
    return ViewDataBinding.<QjActivityPayNineteenLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_pay_nineteen_layout, parent, attachToParent, component);
  }

  public static QjActivityPayNineteenLayoutBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityPayNineteenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of qj_activity_pay_nineteen_layout; the cast assumes the binding
    // returned for that layout id is of this type.
    return (QjActivityPayNineteenLayoutBinding)bind(component, view, R.layout.qj_activity_pay_nineteen_layout);
  }
}
