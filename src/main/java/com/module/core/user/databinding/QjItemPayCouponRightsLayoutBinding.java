/*
 * Declares the data-binding class for a coupon rights item layout with a content text view and a
 * tips text view inside a ConstraintLayout root. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload into
 * ViewDataBinding.bind. The overloads without a component argument use DataBindingUtil's default
 * component. The subclass finds the views and passes them to the constructor in the declared
 * order: content, then tips, then root.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjItemPayCouponRightsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView paycouponRightsContent;

  @NonNull
  public final TextView paycouponRightsTips;

  @NonNull
  public final ConstraintLayout paycouponRootview;

  /**
   * The parameter order fixes how a subclass must pass its views; swapping the two TextView
   * arguments would silently exchange the content and tips fields.
   */
  public QjItemPayCouponRightsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView paycouponRightsContent, TextView paycouponRightsTips,
      ConstraintLayout paycouponRootview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paycouponRightsContent = paycouponRightsContent;
    this.paycouponRightsTips = paycouponRightsTips;
    this.paycouponRootview = paycouponRootview;
  }

  @NonNull
  public static QjItemPayCouponRightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated component overload with the default component, so every path
    // reaches the same internal inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponRightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjItemPayCouponRightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjItemPayCouponRightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The type argument makes the result come back typed as this class; attachToParent and parent
    // follow LayoutInflater's rules.
    return ViewDataBinding.<QjItemPayCouponRightsLayoutBinding>inflateInternal(inflater, R.layout.qj_item_pay_coupon_rights_layout, parent, attachToParent, component);
  }

  public static QjItemPayCouponRightsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjItemPayCouponRightsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library choosing the binding from this layout id.
    return (QjItemPayCouponRightsLayoutBinding)bind(component, view, R.layout.qj_item_pay_coupon_rights_layout);
  }
}
