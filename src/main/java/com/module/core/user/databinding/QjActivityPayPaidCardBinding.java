/*
 * Typed access to six views of qj_activity_pay_paid_card: a pay TextView, a CommonTitleLayout, two
 * ImageViews and two RelativeLayout rows. Instances come from the inflate and bind factories,
 * which pass this layout id to ViewDataBinding. The subclass fills the final fields through the
 * constructor.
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

public abstract class QjActivityPayPaidCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CommonTitleLayout ctl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWeixin;

  /**
   * The parameters are in alphabetical field order, starting with btnPay. ivBg and ivWeixin share
   * a type, as do rlAlipay and rlWeixin, so swapped arguments would compile and silently bind the
   * wrong view.
   */
  public QjActivityPayPaidCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPay, CommonTitleLayout ctl, ImageView ivBg, ImageView ivWeixin, RelativeLayout rlAlipay, RelativeLayout rlWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ctl = ctl;
    this.ivBg = ivBg;
    this.ivWeixin = ivWeixin;
    this.rlAlipay = rlAlipay;
    this.rlWeixin = rlWeixin;
  }

  @NonNull
  public static QjActivityPayPaidCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayPaidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityPayPaidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and attaches only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayPaidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate overloads end here, with R.layout.qj_activity_pay_paid_card.
    return ViewDataBinding.<QjActivityPayPaidCardBinding>inflateInternal(inflater, R.layout.qj_activity_pay_paid_card, parent, attachToParent, component);
  }

  public static QjActivityPayPaidCardBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityPayPaidCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the cast assumes a binding of this type comes back for
    // the id.
    return (QjActivityPayPaidCardBinding)bind(component, view, R.layout.qj_activity_pay_paid_card);
  }
}
