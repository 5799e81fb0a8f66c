/*
 * Holds typed handles for the nineteen views of the pay center layout,
 * qj_activity_pay_center_layout: a title bar, banner frame, phone entry group, two lists, coupon
 * rows, price texts and buttons. It also provides the static factories that produce them. inflate
 * and bind each come as a plain overload and a deprecated overload that takes a component. The
 * plain overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. All inflation ends in inflateInternal with this layout's id, and all binding of an
 * existing view ends in ViewDataBinding.bind with the same id. The fields are public and final,
 * assigned once when the concrete subclass calls the constructor with the views it mapped.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityPayCenterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCouponReceive;

  @NonNull
  public final TextView btnEnablePay;

  @NonNull
  public final FrameLayout paycenterBanner;

  @NonNull
  public final CommonTitleLayout paycenterCommontitle;

  @NonNull
  public final TextView paycenterFeedback;

  @NonNull
  public final ConstraintLayout paycenterPhoneClyt;

  /**
   * The single editable field in this binding; its text is reached through this reference.
   */
  @NonNull
  public final EditText paycenterPhoneEt;

  @NonNull
  public final TextView paycenterPhoneTips;

  @NonNull
  public final RecyclerView paycenterPriceRecyclerview;

  @NonNull
  public final TextView paycenterRuleTips;

  @NonNull
  public final RecyclerView paycenterTicketRecyclerview;

  @NonNull
  public final RelativeLayout rlCouponExist;

  @NonNull
  public final RelativeLayout rlCouponNothing;

  @NonNull
  public final RelativeLayout rlCouponReceive;

  @NonNull
  public final TextView tvCouponExist;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvCouponReceive;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOrigin;

  /**
   * Parameter order is alphabetical by field name, not by position in the layout; the concrete
   * subclass must pass each mapped view in this same order. Each argument is stored unchanged in a
   * final field.
   */
  public QjActivityPayCenterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCouponReceive, TextView btnEnablePay, FrameLayout paycenterBanner, CommonTitleLayout paycenterCommontitle, TextView paycenterFeedback, ConstraintLayout paycenterPhoneClyt, EditText paycenterPhoneEt, TextView paycenterPhoneTips, RecyclerView paycenterPriceRecyclerview, TextView paycenterRuleTips, RecyclerView paycenterTicketRecyclerview, RelativeLayout rlCouponExist, RelativeLayout rlCouponNothing, RelativeLayout rlCouponReceive, TextView tvCouponExist, TextView tvCouponNum, TextView tvCouponReceive, TextView tvPrice, TextView tvPriceOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCouponReceive = btnCouponReceive;
    this.btnEnablePay = btnEnablePay;
    this.paycenterBanner = paycenterBanner;
    this.paycenterCommontitle = paycenterCommontitle;
    this.paycenterFeedback = paycenterFeedback;
    this.paycenterPhoneClyt = paycenterPhoneClyt;
    this.paycenterPhoneEt = paycenterPhoneEt;
    this.paycenterPhoneTips = paycenterPhoneTips;
    this.paycenterPriceRecyclerview = paycenterPriceRecyclerview;
    this.paycenterRuleTips = paycenterRuleTips;
    this.paycenterTicketRecyclerview = paycenterTicketRecyclerview;
    this.rlCouponExist = rlCouponExist;
    this.rlCouponNothing = rlCouponNothing;
    this.rlCouponReceive = rlCouponReceive;
    this.tvCouponExist = tvCouponExist;
    this.tvCouponNum = tvCouponNum;
    this.tvCouponReceive = tvCouponReceive;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
  }

  @NonNull
  public static QjActivityPayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and goes on through the deprecated overload, so the root is
    // created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the root detached and without parent layout params; the
    // caller adds it to a container, for example through setContentView.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityPayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the root takes its layout params from it. With attachToParent true it is
    // also added, and the return value is still this binding, not the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The endpoint of every inflate overload; the layout id selects the binding type built, which
    // is then returned as this class.
    return ViewDataBinding.<QjActivityPayCenterLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_pay_center_layout, parent, attachToParent, component);
  }

  public static QjActivityPayCenterLayoutBinding bind(@NonNull View view) {
    // Uses the default component and maps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityPayCenterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Matches the given view against the pay center layout id and casts the resulting binding to
    // this type.
    return (QjActivityPayCenterLayoutBinding)bind(component, view, R.layout.qj_activity_pay_center_layout);
  }
}
