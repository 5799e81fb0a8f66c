/*
 * Abstract data-binding holder for the panorama pay layout that keeps direct references to eleven
 * views of qj_layout_panorama_pay and offers static factories that inflate that layout or attach
 * to a view already inflated from it. The overloads without a component pass the default binding
 * component from DataBindingUtil to their component-taking twins. Every inflate path ends in
 * ViewDataBinding.inflateInternal with the same layout id, and bind goes through
 * ViewDataBinding.bind. A concrete subclass looks the views up and supplies them to the
 * constructor.
 */
package com.module.panorama.databinding;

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

import com.pelnovo.tianqi.R;

public abstract class QjLayoutPanoramaPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgPanoramaLateShow;

  @NonNull
  public final TextView btnToAd;

  @NonNull
  public final TextView btnToPay;

  @NonNull
  public final ImageView ivRetain;

  @NonNull
  public final RelativeLayout parentPay;

  @NonNull
  public final RelativeLayout parentRetain;

  @NonNull
  public final RelativeLayout rlRetain;

  @NonNull
  public final TextView tvRetain1;

  @NonNull
  public final TextView tvRetain2;

  @NonNull
  public final ImageView tvRetainExit;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Receives views the subclass has already found in the tree; the first three arguments are
   * passed through unchanged to ViewDataBinding.
   */
  public QjLayoutPanoramaPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgPanoramaLateShow, TextView btnToAd, TextView btnToPay, ImageView ivRetain,
      RelativeLayout parentPay, RelativeLayout parentRetain, RelativeLayout rlRetain,
      TextView tvRetain1, TextView tvRetain2, ImageView tvRetainExit, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPanoramaLateShow = bgPanoramaLateShow;
    this.btnToAd = btnToAd;
    this.btnToPay = btnToPay;
    this.ivRetain = ivRetain;
    this.parentPay = parentPay;
    this.parentRetain = parentRetain;
    this.rlRetain = rlRetain;
    this.tvRetain1 = tvRetain1;
    this.tvRetain2 = tvRetain2;
    this.tvRetainExit = tvRetainExit;
    this.vRoot = vRoot;
  }

  @NonNull
  public static QjLayoutPanoramaPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjLayoutPanoramaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created with no parent, so the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<QjLayoutPanoramaPayBinding>inflateInternal(inflater, R.layout.qj_layout_panorama_pay, null, false, component);
  }

  @NonNull
  public static QjLayoutPanoramaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjLayoutPanoramaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<QjLayoutPanoramaPayBinding>inflateInternal(inflater, R.layout.qj_layout_panorama_pay, root, attachToRoot, component);
  }

  public static QjLayoutPanoramaPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjLayoutPanoramaPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build for the given view.
    return (QjLayoutPanoramaPayBinding)bind(component, view, R.layout.qj_layout_panorama_pay);
  }
}
