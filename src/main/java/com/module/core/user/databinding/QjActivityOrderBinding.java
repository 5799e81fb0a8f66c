/*
 * Declares typed view handles for the order list layout, qj_activity_order, plus static factories
 * that build them. Each inflate overload narrows to one call to inflateInternal with the layout
 * id, a parent, an attach flag and a component. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind pair wraps a view that is already inflated
 * rather than creating one. The concrete subclass finds the views and passes them to the
 * constructor, which stores each one once in a public final field.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class QjActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Called from the concrete subclass with views already located in the tree; each reference is
   * stored as given and cannot be reassigned.
   */
  public QjActivityOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleLayout commonTitleLayout, TextView feedback, LinearLayout noDataLayout, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.feedback = feedback;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static QjActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes on through the deprecated overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root that gets no layout params from any
    // parent; the caller must add it to a container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root's layout params come from that parent; attachToParent true
    // also adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate path ends here, and the layout id selects which binding is built.
    return ViewDataBinding.<QjActivityOrderBinding>inflateInternal(inflater, R.layout.qj_activity_order, parent, attachToParent, component);
  }

  public static QjActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against the order layout id and casts the result to this type.
    return (QjActivityOrderBinding)bind(component, view, R.layout.qj_activity_order);
  }
}
