/*
 * Declares the data-binding type for the qj_activity_shopping layout and exposes its LinearLayout
 * with id shopping_webview_llyt as a public final field. The bind and inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding's bind or inflateInternal and cast what comes back to this
 * type.
 */
package com.module.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjActivityShoppingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shoppingWebviewLlyt;

  /**
   * Subclasses call this with the views they mapped from the layout; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public QjActivityShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout shoppingWebviewLlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingWebviewLlyt = shoppingWebviewLlyt;
  }

  /**
   * Same as the two-argument bind, with the default component filled in.
   */
  public static QjActivityShoppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so inflating and attaching are both left to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjActivityShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityShoppingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (QjActivityShoppingBinding)bind(component, view, R.layout.qj_activity_shopping);
  }

  @Deprecated
  @NonNull
  public static QjActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (QjActivityShoppingBinding)inflateInternal(inflater, R.layout.qj_activity_shopping, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QjActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return (QjActivityShoppingBinding)inflateInternal(inflater, R.layout.qj_activity_shopping, null, false, component);
  }
}
