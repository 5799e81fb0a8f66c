/*
 * Binding for the qj_activity_product_detail layout, exposing its single referenced child as
 * awardWebviewLlyt. Every inflate overload goes through ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload through ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the ones with a component are
 * deprecated.
 */
package com.module.luckdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelnovo.tianqi.R;

public abstract class QjActivityProductDetailBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; QjActivityProductDetailBindingImpl passes the view with id
   * award_webview_llyt from mapBindings slot 1.
   */
  @NonNull
  public final LinearLayout awardWebviewLlyt;

  public QjActivityProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout awardWebviewLlyt) {
    // _localFieldCount sets how many observables ViewDataBinding tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.awardWebviewLlyt = awardWebviewLlyt;
  }

  @NonNull
  public static QjActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached and without container
    // layout params.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivityProductDetailBinding>inflateInternal(inflater, R.layout.qj_activity_product_detail, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from qj_activity_product_detail instead of inflating a fresh
   * hierarchy.
   */
  public static QjActivityProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityProductDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QjActivityProductDetailBinding)bind(component, view, R.layout.qj_activity_product_detail);
  }
}
