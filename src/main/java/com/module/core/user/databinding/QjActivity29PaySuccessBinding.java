/*
 * Typed access to the pay-success layout's ad container, title bar and two text views, with the
 * same inflate and bind entry points as the pay-fail binding. Each inflate overload resolves to
 * inflateInternal with qj_activity_29_pay_success, and each bind overload resolves to bind with
 * that layout id.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

public abstract class QjActivity29PaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CommonTitleLayout vTitle;

  @NonNull
  public final TextView vToMain;

  @NonNull
  public final TextView vToOrder;

  /**
   * The four final fields are set once here, in parameter order.
   */
  public QjActivity29PaySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, CommonTitleLayout vTitle, TextView vToMain, TextView vToOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.vTitle = vTitle;
    this.vToMain = vToMain;
    this.vToOrder = vToOrder;
  }

  @NonNull
  public static QjActivity29PaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivity29PaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivity29PaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivity29PaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate paths meet here; attachToParent true also adds the root to parent.
    return ViewDataBinding.<QjActivity29PaySuccessBinding>inflateInternal(inflater, R.layout.qj_activity_29_pay_success, parent, attachToParent, component);
  }

  public static QjActivity29PaySuccessBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivity29PaySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against the pay-success layout id and casts it to this type.
    return (QjActivity29PaySuccessBinding)bind(component, view, R.layout.qj_activity_29_pay_success);
  }
}
