/*
 * Declares the typed fields of the qj_activity_flash data-binding layout: a ConstraintLayout
 * container, two FrameLayouts, an ImageView, a plain View and a LottieAnimationView. The class is
 * abstract, and concrete instances come from ViewDataBinding's inflate and bind helpers for this
 * layout id. The two-argument overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that accept one explicitly.
 */
package com.caldara.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnovo.tianqi.R;

public abstract class QjActivityFlashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsLayout;

  @NonNull
  public final FrameLayout flSloganLayout;

  @NonNull
  public final ImageView ivDefaultSplash;

  @NonNull
  public final View ivSplashBg;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ConstraintLayout splashContainer;

  public QjActivityFlashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdsLayout, FrameLayout flSloganLayout, ImageView ivDefaultSplash,
      View ivSplashBg, LottieAnimationView lottieAnim, ConstraintLayout splashContainer) {
    // The base class receives the binding component, the root and the count of locally observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsLayout = flAdsLayout;
    this.flSloganLayout = flSloganLayout;
    this.ivDefaultSplash = ivDefaultSplash;
    this.ivSplashBg = ivSplashBg;
    this.lottieAnim = lottieAnim;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static QjActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and neither a parent nor attachment.
    return QjActivityFlashBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the deprecated four-argument overload, with the default component filled in.
    return QjActivityFlashBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so that it returns this layout's binding type.
    // attachToParent is passed straight through rather than handled here.
    return ViewDataBinding.<QjActivityFlashBinding>inflateInternal(inflater, R.layout.qj_activity_flash, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static QjActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes parent to null and attachment to false, so the result is an unattached root.
    return ViewDataBinding.<QjActivityFlashBinding>inflateInternal(inflater, R.layout.qj_activity_flash, null, false, component);
  }

  public static QjActivityFlashBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return QjActivityFlashBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityFlashBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id, and its result is cast to this abstract type.
    return (QjActivityFlashBinding)bind(component, view, R.layout.qj_activity_flash);
  }
}
