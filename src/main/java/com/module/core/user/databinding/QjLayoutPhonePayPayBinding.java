/*
 * Declares the data-binding type for the qj_layout_phone_pay_pay layout: final fields for fourteen
 * views, filled in by a subclass constructor, with static inflate and bind factories. The
 * non-deprecated overloads fetch DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The library chooses and constructs the concrete binding, and each factory casts the
 * result to this type.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

/**
 * Data binding class for the {@code qj_layout_phone_pay_pay} layout file.
 */
public abstract class QjLayoutPhonePayPayBinding extends ViewDataBinding {
  // region BoundViews
  @NonNull
  public final ConstraintLayout animView;

  @NonNull
  public final LinearLayout llRealPrice;

  @NonNull
  public final ImageView payAlipayIv;

  @NonNull
  public final RelativeLayout payAlipayRlyt;

  @NonNull
  public final TextView payAlipayTv;

  @NonNull
  public final ImageView payClose;

  @NonNull
  public final ConstraintLayout payRootview;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final ImageView payWxpayIv;

  @NonNull
  public final RelativeLayout payWxpayRlyt;

  @NonNull
  public final TextView payWxpayTv;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealPrice;
  // endregion BoundViews

  public QjLayoutPhonePayPayBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull ConstraintLayout animView, @NonNull LinearLayout llRealPrice,
      @NonNull ImageView payAlipayIv, @NonNull RelativeLayout payAlipayRlyt,
      @NonNull TextView payAlipayTv, @NonNull ImageView payClose,
      @NonNull ConstraintLayout payRootview, @NonNull TextView payTitle,
      @NonNull ImageView payWxpayIv, @NonNull RelativeLayout payWxpayRlyt,
      @NonNull TextView payWxpayTv, @NonNull TextView tvDiscounts, @NonNull TextView tvPrice,
      @NonNull TextView tvRealPrice) {
    // localFieldCount is the number of observable fields the subclass watches; it sizes the
    // library's per-field listener bookkeeping.
    super(bindingComponent, root, localFieldCount);
    this.animView = animView;
    this.llRealPrice = llRealPrice;
    this.payAlipayIv = payAlipayIv;
    this.payAlipayRlyt = payAlipayRlyt;
    this.payAlipayTv = payAlipayTv;
    this.payClose = payClose;
    this.payRootview = payRootview;
    this.payTitle = payTitle;
    this.payWxpayIv = payWxpayIv;
    this.payWxpayRlyt = payWxpayRlyt;
    this.payWxpayTv = payWxpayTv;
    this.tvDiscounts = tvDiscounts;
    this.tvPrice = tvPrice;
    this.tvRealPrice = tvRealPrice;
  }

  // region Inflate
  @NonNull
  public static QjLayoutPhonePayPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, so callers never pass
    // a component themselves.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Receives the DataBindingComponent instance as type Object.
  * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
  */
  @Deprecated
  @NonNull
  public static QjLayoutPhonePayPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it; the cast
    // succeeds when that binding is of this type, such as QjLayoutPhonePayPayBindingImpl.
    return (QjLayoutPhonePayPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qj_layout_phone_pay_pay, parent, attachToParent, component);
  }

  @NonNull
  public static QjLayoutPhonePayPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same route as the three-argument form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Receives the DataBindingComponent instance as type Object.
  * @deprecated use {@link #inflate(LayoutInflater)} instead.
  */
  @Deprecated
  @NonNull
  public static QjLayoutPhonePayPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root gets no LayoutParams until a caller
    // adds it to a container.
    return (QjLayoutPhonePayPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qj_layout_phone_pay_pay, null, false, component);
  }
  // endregion Inflate

  // region Bind
  public static QjLayoutPhonePayPayBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Receives the DataBindingComponent instance as type Object.
  * @deprecated use {@link #bind(View)} instead.
  */
  @Deprecated
  public static QjLayoutPhonePayPayBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the layout id on the given view, and the result
    // is cast to this type.
    return (QjLayoutPhonePayPayBinding)ViewDataBinding.bind(component, view, R.layout.qj_layout_phone_pay_pay);
  }
  // endregion Bind
}
