/*
 * Holds thirteen final view references for the qj_layout_safety_verification_first layout, each
 * assigned once by the constructor in its parameter order. Instances come from the static inflate
 * and bind methods. The short overloads supply DataBindingUtil's default component, a null parent
 * or attachToParent false, and delegate to the fullest form, which calls ViewDataBinding with this
 * layout's resource id. A subclass must pass the views in exactly the declared order, because
 * several share a type and a swap would still compile.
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

public abstract class QjLayoutSafetyVerificationFirstBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animView;

  @NonNull
  public final LinearLayout llFinalPrice;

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
  public final ImageView payWxpayIv;

  @NonNull
  public final RelativeLayout payWxpayRlyt;

  @NonNull
  public final TextView payWxpayTv;

  @NonNull
  public final TextView tvCommodityTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFinalPrice;

  /**
   * The parameters are marked NonNull, so every view is expected non-null; the constructor itself
   * does not check.
   */
  public QjLayoutSafetyVerificationFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout animView, LinearLayout llFinalPrice, ImageView payAlipayIv, RelativeLayout payAlipayRlyt, TextView payAlipayTv, ImageView payClose, ConstraintLayout payRootview, ImageView payWxpayIv, RelativeLayout payWxpayRlyt, TextView payWxpayTv, TextView tvCommodityTitle, TextView tvDescription, TextView tvFinalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.llFinalPrice = llFinalPrice;
    this.payAlipayIv = payAlipayIv;
    this.payAlipayRlyt = payAlipayRlyt;
    this.payAlipayTv = payAlipayTv;
    this.payClose = payClose;
    this.payRootview = payRootview;
    this.payWxpayIv = payWxpayIv;
    this.payWxpayRlyt = payWxpayRlyt;
    this.payWxpayTv = payWxpayTv;
    this.tvCommodityTitle = tvCommodityTitle;
    this.tvDescription = tvDescription;
    this.tvFinalPrice = tvFinalPrice;
  }

  @NonNull
  public static QjLayoutSafetyVerificationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjLayoutSafetyVerificationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Delegates with no parent, so the returned root is not added to any view group.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjLayoutSafetyVerificationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent; the binding is returned
    // either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjLayoutSafetyVerificationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate overload converges here with the same layout id.
    return ViewDataBinding.<QjLayoutSafetyVerificationFirstBinding>inflateInternal(inflater, R.layout.qj_layout_safety_verification_first, parent, attachToParent, component);
  }

  public static QjLayoutSafetyVerificationFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjLayoutSafetyVerificationFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds as long as the view came from
    // qj_layout_safety_verification_first.
    return (QjLayoutSafetyVerificationFirstBinding)bind(component, view, R.layout.qj_layout_safety_verification_first);
  }
}
