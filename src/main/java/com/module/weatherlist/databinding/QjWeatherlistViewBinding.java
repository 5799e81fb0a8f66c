/*
 * Binds the qj_weatherlist_view layout: a LinearLayout root holding three LinearLayout children
 * with ids high_temp, low_temp and air_quality. inflate builds the root, and bind looks up the
 * three children in that order. bind throws NullPointerException for the first child that is
 * absent. getRoot returns the root.
 */
package com.module.weatherlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjWeatherlistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout highTemp;

  @NonNull
  public final LinearLayout lowTemp;

  @NonNull
  public final LinearLayout airQuality;

  private QjWeatherlistViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout highTemp, @NonNull LinearLayout lowTemp, @NonNull LinearLayout airQuality) {
    this.rootView = rootView;
    this.highTemp = highTemp;
    this.lowTemp = lowTemp;
    this.airQuality = airQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjWeatherlistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjWeatherlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies the root's layout params. The root is added to parent only by the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qj_weatherlist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjWeatherlistViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is then reported.
    int id;
    missingId: {
      id = R.id.high_temp;
      LinearLayout highTemp = ViewBindings.findChildViewById(rootView, id);
      if (highTemp == null) {
        break missingId;
      }

      id = R.id.low_temp;
      LinearLayout lowTemp = ViewBindings.findChildViewById(rootView, id);
      if (lowTemp == null) {
        break missingId;
      }

      id = R.id.air_quality;
      LinearLayout airQuality = ViewBindings.findChildViewById(rootView, id);
      if (airQuality == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new QjWeatherlistViewBinding((LinearLayout) rootView, highTemp, lowTemp, airQuality);
    }
    // Example: if low_temp is absent after high_temp was found, id is R.id.low_temp here and
    // air_quality is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
