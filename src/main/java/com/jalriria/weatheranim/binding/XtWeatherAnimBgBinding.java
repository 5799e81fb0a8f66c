/*
 * View binding for the weather animation background layout. The layout has a current set and a
 * next set of views, each made of a frame, a background image, an XtGyroscopeLottieView back layer
 * and a foreground Lottie view, plus a low view. inflate adds the layout into the given parent and
 * then calls bind on that parent, so the parent itself becomes the root. bind looks up each
 * required id in turn and throws with the resource name of the first view it cannot find.
 */
package com.jalriria.weatheranim.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalriria.weatheranim.view.XtGyroscopeLottieView;
import com.pelnovo.tianqi.R;

import java.util.Objects;

public final class XtWeatherAnimBgBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding comes from inflate, it is the parent group
   * rather than the layout's own top view.
   */
  @NonNull
  private final View rootView;

  /**
   * Fields prefixed current and next form two parallel sets of the same four view types.
   */
  @NonNull
  public final XtGyroscopeLottieView currentBackLottie;

  @NonNull
  public final ImageView currentBgImage;

  @NonNull
  public final FrameLayout currentLayout;

  @NonNull
  public final LottieAnimationView currentForeLottie;

  @NonNull
  public final ImageView lowView;

  @NonNull
  public final XtGyroscopeLottieView nextBackLottie;

  @NonNull
  public final ImageView nextBgImage;

  @NonNull
  public final FrameLayout nextLayout;

  @NonNull
  public final LottieAnimationView nextForeLottie;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private XtWeatherAnimBgBinding(@NonNull View rootView,
      @NonNull FrameLayout weatheranimBgFlyt,
      @NonNull XtGyroscopeLottieView weatheranimCurrentBackLottieview,
      @NonNull ImageView weatheranimCurrentBgIv, @NonNull FrameLayout weatheranimCurrentFlyt,
      @NonNull LottieAnimationView weatheranimCurrentForeLottieview, @NonNull ImageView weatheranimLowview,
      @NonNull XtGyroscopeLottieView weatheranimNextBackLottieview,
      @NonNull ImageView weatheranimNextBgIv, @NonNull FrameLayout weatheranimNextFlyt,
      @NonNull LottieAnimationView weatheranimNextForeLottieview) {
    this.rootView = rootView;
    this.currentBackLottie = weatheranimCurrentBackLottieview;
    this.currentBgImage = weatheranimCurrentBgIv;
    this.currentLayout = weatheranimCurrentFlyt;
    this.currentForeLottie = weatheranimCurrentForeLottieview;
    this.lowView = weatheranimLowview;
    this.nextBackLottie = weatheranimNextBackLottieview;
    this.nextBgImage = weatheranimNextBgIv;
    this.nextLayout = weatheranimNextFlyt;
    this.nextForeLottie = weatheranimNextForeLottieview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XtWeatherAnimBgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent when no parent is given, since the layout is attached
    // straight into it.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root and no attach flag attaches the inflated views to the parent,
    // so the bind call below searches the parent's tree.
    inflater.inflate(R.layout.xt_weatheranim_bg_view, parent);
    return bind(parent);
  }

  @NonNull
  public static XtWeatherAnimBgBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null leaves this labelled block early. Reaching the return means
    // all ten views were found.
    missingId: {
      id = R.id.weatheranim_bg_flyt;
      // findViewById searches rootView and all its descendants, so these views may be nested at
      // any depth.
      FrameLayout weatheranimBgFlyt = rootView.findViewById(id);
      if (weatheranimBgFlyt == null) {
        break missingId;
      }

      id = R.id.weatheranim_current_back_lottieview;
      XtGyroscopeLottieView weatheranimCurrentBackLottieview = rootView.findViewById(id);
      if (weatheranimCurrentBackLottieview == null) {
        break missingId;
      }

      id = R.id.weatheranim_current_bg_iv;
      ImageView weatheranimCurrentBgIv = rootView.findViewById(id);
      if (weatheranimCurrentBgIv == null) {
        break missingId;
      }

      id = R.id.weatheranim_current_flyt;
      FrameLayout weatheranimCurrentFlyt = rootView.findViewById(id);
      if (weatheranimCurrentFlyt == null) {
        break missingId;
      }

      id = R.id.weatheranim_current_fore_lottieview;
      LottieAnimationView weatheranimCurrentForeLottieview = rootView.findViewById(id);
      if (weatheranimCurrentForeLottieview == null) {
        break missingId;
      }

      id = R.id.weatheranim_lowview;
      ImageView weatheranimLowview = rootView.findViewById(id);
      if (weatheranimLowview == null) {
        break missingId;
      }

      id = R.id.weatheranim_next_back_lottieview;
      XtGyroscopeLottieView weatheranimNextBackLottieview = rootView.findViewById(id);
      if (weatheranimNextBackLottieview == null) {
        break missingId;
      }

      id = R.id.weatheranim_next_bg_iv;
      ImageView weatheranimNextBgIv = rootView.findViewById(id);
      if (weatheranimNextBgIv == null) {
        break missingId;
      }

      id = R.id.weatheranim_next_flyt;
      FrameLayout weatheranimNextFlyt = rootView.findViewById(id);
      if (weatheranimNextFlyt == null) {
        break missingId;
      }

      id = R.id.weatheranim_next_fore_lottieview;
      LottieAnimationView weatheranimNextForeLottieview = rootView.findViewById(id);
      if (weatheranimNextForeLottieview == null) {
        break missingId;
      }

      return new XtWeatherAnimBgBinding(rootView, weatheranimBgFlyt, weatheranimCurrentBackLottieview,
          weatheranimCurrentBgIv, weatheranimCurrentFlyt, weatheranimCurrentForeLottieview,
          weatheranimLowview, weatheranimNextBackLottieview, weatheranimNextBgIv,
          weatheranimNextFlyt, weatheranimNextForeLottieview);
    }
    // For example, if the next background image is absent, id is R.id.weatheranim_next_bg_iv and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
