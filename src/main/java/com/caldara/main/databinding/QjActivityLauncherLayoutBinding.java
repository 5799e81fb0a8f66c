/*
 * Declares the typed view fields of the launcher layout and the static entry points that inflate
 * or bind it. Every entry point reaches the data-binding library with the layout id, and the
 * library picks the concrete subclass, which fills the three fields through the constructor.
 */
package com.caldara.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnovo.tianqi.R;

public abstract class QjActivityLauncherLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView launcherDefaultSplash;

  @NonNull
  public final ProgressBar launcherLoading;

  @NonNull
  public final LottieAnimationView lottieAnim;

  /**
   * Called by the concrete binding with the views it has found; _localFieldCount is the number of
   * observable fields the binding tracks, and it goes on to ViewDataBinding.
   */
  public QjActivityLauncherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView launcherDefaultSplash, ProgressBar launcherLoading, LottieAnimationView lottieAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.launcherDefaultSplash = launcherDefaultSplash;
    this.launcherLoading = launcherLoading;
    this.lottieAnim = lottieAnim;
  }

  @NonNull
  public static QjActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component fall back to DataBindingUtil's default component and end
    // in the deprecated overloads below.
    return QjActivityLauncherLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return QjActivityLauncherLayoutBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching to
    // parent only when attachToParent is true.
    return ViewDataBinding.<QjActivityLauncherLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_launcher_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static QjActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivityLauncherLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_launcher_layout, null, false, component);
  }

  public static QjActivityLauncherLayoutBinding bind(@NonNull View view) {
    return QjActivityLauncherLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityLauncherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout by looking the binding up by layout id; the
    // cast assumes the result is of this type.
    return (QjActivityLauncherLayoutBinding)bind(component, view, R.layout.qj_activity_launcher_layout);
  }
}
