/*
 * Exposes typed view handles for the pay-failure layout, qj_activity_paid_card_pay_fail, and the
 * static factories that create or attach them. The inflate overloads chain down to a single
 * inflateInternal call. Versions without a component substitute
 * DataBindingUtil.getDefaultComponent(), and versions without a parent pass null and false. bind
 * maps a view that already exists instead of inflating a new one. The fields are set once by the
 * constructor, which the concrete subclass calls with the views it found.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityPaidCardPayFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWeixin;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView vRepay;

  @NonNull
  public final CommonTitleLayout vTitle;

  @NonNull
  public final TextView vToOrder;

  /**
   * The concrete subclass supplies each view in this exact parameter order; every one is stored
   * unchanged in a final field.
   */
  public QjActivityPaidCardPayFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlipay, ImageView ivWeixin, View line1, RelativeLayout rlAlipay, RelativeLayout rlWeixin, TextView tvHint, TextView vRepay, CommonTitleLayout vTitle, TextView vToOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivWeixin = ivWeixin;
    this.line1 = line1;
    this.rlAlipay = rlAlipay;
    this.rlWeixin = rlWeixin;
    this.tvHint = tvHint;
    this.vRepay = vRepay;
    this.vTitle = vTitle;
    this.vToOrder = vToOrder;
  }

  @NonNull
  public static QjActivityPaidCardPayFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is supplied here, and the call then continues through the parentless
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPaidCardPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root and gives it
    // layout params.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityPaidCardPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the root take layout params from it; attachToParent decides whether it
    // is added too.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPaidCardPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The single point where inflation happens for this layout; the layout id decides the binding
    // type returned.
    return ViewDataBinding.<QjActivityPaidCardPayFailBinding>inflateInternal(inflater, R.layout.qj_activity_paid_card_pay_fail, parent, attachToParent, component);
  }

  public static QjActivityPaidCardPayFailBinding bind(@NonNull View view) {
    // The default component is used, and the view is mapped rather than inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityPaidCardPayFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up against the pay-failure layout id and casts the returned binding to this
    // class.
    return (QjActivityPaidCardPayFailBinding)bind(component, view, R.layout.qj_activity_paid_card_pay_fail);
  }
}
