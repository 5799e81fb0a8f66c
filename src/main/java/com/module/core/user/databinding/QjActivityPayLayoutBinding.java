/*
 * Offers typed access to the six views of the payment sheet layout, qj_activity_pay_layout, and
 * static factories that inflate or bind it. Every inflate overload reaches inflateInternal with
 * this layout id; overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * bind overloads attach a binding to a view tree that already exists. The concrete subclass calls
 * the constructor, which sets each public final view field exactly once.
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
import androidx.recyclerview.widget.RecyclerView;
import com.pelnovo.tianqi.R;

public abstract class QjActivityPayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout payAlipayRlyt;

  @NonNull
  public final ImageView payClose;

  @NonNull
  public final RecyclerView payCommodityRecyclerview;

  @NonNull
  public final TextView payProtocalDesc;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final RelativeLayout payWxpayRlyt;

  /**
   * Parameters arrive in alphabetical field order from the concrete subclass, and each view is
   * stored as given.
   */
  public QjActivityPayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout payAlipayRlyt, ImageView payClose, RecyclerView payCommodityRecyclerview, TextView payProtocalDesc, TextView payTitle, RelativeLayout payWxpayRlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payAlipayRlyt = payAlipayRlyt;
    this.payClose = payClose;
    this.payCommodityRecyclerview = payCommodityRecyclerview;
    this.payProtocalDesc = payProtocalDesc;
    this.payTitle = payTitle;
    this.payWxpayRlyt = payWxpayRlyt;
  }

  @NonNull
  public static QjActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component, then continues through the overload that passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is returned detached, with no parent layout params; the caller
    // must attach it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params; attachToParent true also adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate overloads finish here, and the layout id determines the binding produced.
    return ViewDataBinding.<QjActivityPayLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_pay_layout, parent, attachToParent, component);
  }

  public static QjActivityPayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityPayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an existing view against the payment sheet layout id and casts the binding to this
    // type.
    return (QjActivityPayLayoutBinding)bind(component, view, R.layout.qj_activity_pay_layout);
  }
}
