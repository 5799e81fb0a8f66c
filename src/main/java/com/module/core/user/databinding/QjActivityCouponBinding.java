/*
 * Abstract binding for the coupon layout, exposing the title bar, a RecyclerView and the
 * noDataLayout LinearLayout as final public fields. The inflate overloads chain down to
 * inflateInternal with qj_activity_coupon, and the bind overloads down to ViewDataBinding.bind.
 * Each fills in the default component where the caller gives none.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Fields are set once here and never reassigned, so a binding's views stay fixed for its
   * lifetime.
   */
  public QjActivityCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleLayout commonTitleLayout, LinearLayout noDataLayout, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static QjActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root, for example as an
    // activity's content view.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates the layout and builds the binding in one step for this layout's id.
    return ViewDataBinding.<QjActivityCouponBinding>inflateInternal(inflater, R.layout.qj_activity_coupon, parent, attachToParent, component);
  }

  public static QjActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (QjActivityCouponBinding)bind(component, view, R.layout.qj_activity_coupon);
  }
}
