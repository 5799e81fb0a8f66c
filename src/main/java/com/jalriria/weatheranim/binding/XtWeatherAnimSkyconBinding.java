/*
 * View binding for the skycon animation layout, whose only required view is a LottieAnimationView.
 * inflate attaches the layout into the given parent and binds against that parent. bind throws
 * with the resource name if the Lottie view is absent.
 */
package com.jalriria.weatheranim.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnovo.tianqi.R;

import java.util.Objects;

public final class XtWeatherAnimSkyconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView skyconLottie;

  private XtWeatherAnimSkyconBinding(@NonNull View rootView,
      @NonNull LottieAnimationView skyconLottie) {
    this.rootView = rootView;
    this.skyconLottie = skyconLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XtWeatherAnimSkyconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent becomes the binding root, so getRoot returns the parent, not the inflated layout.
    inflater.inflate(R.layout.xt_weatheranim_skycon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static XtWeatherAnimSkyconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weatheranim_skycon_lottieview;
      LottieAnimationView skyconLottie = rootView.findViewById(id);
      if (skyconLottie == null) {
        break missingId;
      }

      return new XtWeatherAnimSkyconBinding(rootView, skyconLottie);
    }
    // id still holds the Lottie view's id here, because that is the only lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
