/*
 * Typed access to the views of the pay-fail layout that have ids, plus static inflate and bind
 * methods that create or attach an instance. Each inflate overload ends in inflateInternal with
 * qj_activity_29_pay_fail, and each bind overload checks a view against the same layout id. The
 * overloads without a component use DataBindingUtil's default component.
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
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivity29PayFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final ConstraintLayout vAdClyt;

  @NonNull
  public final TextView vRepay;

  @NonNull
  public final CommonTitleLayout vTitle;

  @NonNull
  public final TextView vToFeedback;

  @NonNull
  public final TextView vToOrder;

  /**
   * Each field is final and set once here from the views found in the layout; _localFieldCount is
   * the number of observable fields the binding watches.
   */
  public QjActivity29PayFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlipay, ImageView ivWeixin, View line1, RelativeLayout rlAlipay, RelativeLayout rlWeixin, ConstraintLayout vAdClyt, TextView vRepay, CommonTitleLayout vTitle, TextView vToFeedback, TextView vToOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivWeixin = ivWeixin;
    this.line1 = line1;
    this.rlAlipay = rlAlipay;
    this.rlWeixin = rlWeixin;
    this.vAdClyt = vAdClyt;
    this.vRepay = vRepay;
    this.vTitle = vTitle;
    this.vToFeedback = vToFeedback;
    this.vToOrder = vToOrder;
  }

  @NonNull
  public static QjActivity29PayFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivity29PayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivity29PayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivity29PayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate paths meet here; attachToParent true also adds the root to parent, and false
    // lets parent supply only layout params.
    return ViewDataBinding.<QjActivity29PayFailBinding>inflateInternal(inflater, R.layout.qj_activity_29_pay_fail, parent, attachToParent, component);
  }

  public static QjActivity29PayFailBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivity29PayFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against the pay-fail layout id and casts it to this type.
    return (QjActivity29PayFailBinding)bind(component, view, R.layout.qj_activity_29_pay_fail);
  }
}
