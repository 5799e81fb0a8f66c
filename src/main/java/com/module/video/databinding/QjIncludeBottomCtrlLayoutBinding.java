/*
 * Declares the typed view handles for the bottom control bar layout and the factory methods that
 * produce them. Every inflate overload ends in inflateInternal with
 * R.layout.qj_include_bottom_ctrl_layout, and bind goes through ViewDataBinding.bind with the same
 * layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent before delegating.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

/**
 * Abstract holder whose fourteen public fields are final, so each one is set once in the
 * constructor and never reassigned.
 */
public abstract class QjIncludeBottomCtrlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoActCtlDefinition;

  @NonNull
  public final TextView videoActCtlFeedback;

  @NonNull
  public final LinearLayout videoActCtlPlaytype;

  @NonNull
  public final TextView videoActCtlPlaytypeDesc;

  @NonNull
  public final ImageView videoActCtlPlaytypeTips;

  @NonNull
  public final LinearLayout videoActCtlRootview;

  @NonNull
  public final ImageView videoActCtlVideoIcon;

  @NonNull
  public final ImageView videoActCtlVideoNext;

  @NonNull
  public final ImageView videoActCtlVideoPlay;

  @NonNull
  public final ImageView videoActCtlVideoPre;

  @NonNull
  public final TextView videoActCtlVideoTitle;

  @NonNull
  public final ImageView videoActCtlVolumeDown;

  @NonNull
  public final SeekBar videoActCtlVolumeSeekbar;

  @NonNull
  public final ImageView videoActCtlVolumeUp;

  /**
   * Arguments arrive in the same order as the fields; _localFieldCount is how many observable
   * fields the subclass tracks, and QjIncludeBottomCtrlLayoutBindingImpl passes 0.
   */
  public QjIncludeBottomCtrlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView videoActCtlDefinition, TextView videoActCtlFeedback, LinearLayout videoActCtlPlaytype, TextView videoActCtlPlaytypeDesc, ImageView videoActCtlPlaytypeTips, LinearLayout videoActCtlRootview, ImageView videoActCtlVideoIcon, ImageView videoActCtlVideoNext, ImageView videoActCtlVideoPlay, ImageView videoActCtlVideoPre, TextView videoActCtlVideoTitle, ImageView videoActCtlVolumeDown, SeekBar videoActCtlVolumeSeekbar, ImageView videoActCtlVolumeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoActCtlDefinition = videoActCtlDefinition;
    this.videoActCtlFeedback = videoActCtlFeedback;
    this.videoActCtlPlaytype = videoActCtlPlaytype;
    this.videoActCtlPlaytypeDesc = videoActCtlPlaytypeDesc;
    this.videoActCtlPlaytypeTips = videoActCtlPlaytypeTips;
    this.videoActCtlRootview = videoActCtlRootview;
    this.videoActCtlVideoIcon = videoActCtlVideoIcon;
    this.videoActCtlVideoNext = videoActCtlVideoNext;
    this.videoActCtlVideoPlay = videoActCtlVideoPlay;
    this.videoActCtlVideoPre = videoActCtlVideoPre;
    this.videoActCtlVideoTitle = videoActCtlVideoTitle;
    this.videoActCtlVolumeDown = videoActCtlVolumeDown;
    this.videoActCtlVolumeSeekbar = videoActCtlVolumeSeekbar;
    this.videoActCtlVolumeUp = videoActCtlVolumeUp;
  }

  @NonNull
  public static QjIncludeBottomCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjIncludeBottomCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent and attachToRoot false, the binding's root is the inflated layout itself,
    // not yet placed in any hierarchy.
    return ViewDataBinding.<QjIncludeBottomCtrlLayoutBinding>inflateInternal(inflater, R.layout.qj_include_bottom_ctrl_layout, null, false, dataBindingComponent);
  }

  @NonNull
  public static QjIncludeBottomCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent; inflateInternal accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjIncludeBottomCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // When attachToRoot is true the inflated layout is added to root, but the binding still refers
    // to the inflated layout's own root view.
    return ViewDataBinding.<QjIncludeBottomCtrlLayoutBinding>inflateInternal(inflater, R.layout.qj_include_bottom_ctrl_layout, root, attachToRoot, dataBindingComponent);
  }

  public static QjIncludeBottomCtrlLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjIncludeBottomCtrlLayoutBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast holds only when the view was inflated from qj_include_bottom_ctrl_layout; the
    // layout id tells the mapper which binding class to build.
    return (QjIncludeBottomCtrlLayoutBinding)bind(dataBindingComponent, view, R.layout.qj_include_bottom_ctrl_layout);
  }
}
