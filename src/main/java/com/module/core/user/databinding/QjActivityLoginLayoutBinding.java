/*
 * Abstract binding for the login layout, with nine final public fields. They are the back and app
 * icons, the login row with its description, a slogan text, the protocol checkbox and its
 * description, and a loading container with its icon. Unlike the other screens here, it holds no
 * CommonTitleLayout. Its inflate overloads resolve to inflateInternal with
 * qj_activity_login_layout and its bind overloads to ViewDataBinding.bind. They supply the default
 * component, a null parent and no attaching when the caller omits them.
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
import com.pelnovo.tianqi.R;

public abstract class QjActivityLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loginAppBack;

  @NonNull
  public final ImageView loginAppIcon;

  @NonNull
  public final ConstraintLayout loginLoadingClyt;

  @NonNull
  public final ImageView loginLoadingIcon;

  @NonNull
  public final ImageView loginProtocalCheckbox;

  @NonNull
  public final TextView loginProtocalDesc;

  @NonNull
  public final TextView loginSloganTips;

  @NonNull
  public final TextView loginWxLoginDesc;

  @NonNull
  public final RelativeLayout loginWxLoginRlyt;

  /**
   * A subclass must pass the nine views in this order. Several share a type, so swapping
   * loginAppBack and loginAppIcon, for example, compiles but binds the wrong view.
   */
  public QjActivityLoginLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loginAppBack, ImageView loginAppIcon, ConstraintLayout loginLoadingClyt, ImageView loginLoadingIcon, ImageView loginProtocalCheckbox, TextView loginProtocalDesc, TextView loginSloganTips, TextView loginWxLoginDesc, RelativeLayout loginWxLoginRlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAppBack = loginAppBack;
    this.loginAppIcon = loginAppIcon;
    this.loginLoadingClyt = loginLoadingClyt;
    this.loginLoadingIcon = loginLoadingIcon;
    this.loginProtocalCheckbox = loginProtocalCheckbox;
    this.loginProtocalDesc = loginProtocalDesc;
    this.loginSloganTips = loginSloganTips;
    this.loginWxLoginDesc = loginWxLoginDesc;
    this.loginWxLoginRlyt = loginWxLoginRlyt;
  }

  @NonNull
  public static QjActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Entry point for the usual case: default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static QjActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout resource id here and the one in bind must name the same layout.
    return ViewDataBinding.<QjActivityLoginLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_login_layout, parent, attachToParent, component);
  }

  public static QjActivityLoginLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityLoginLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QjActivityLoginLayoutBinding)bind(component, view, R.layout.qj_activity_login_layout);
  }
}
