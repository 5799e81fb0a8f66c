/*
 * Holds typed references to the eight child views of the qj_layout_item_home_air_quality layout,
 * which is rooted at a RelativeLayout. inflate, with or without a parent, inflates the layout and
 * passes its root to bind. bind can also be used on a view inflated elsewhere. bind resolves the
 * ids in order and throws on the first one missing, so a returned instance never holds a null
 * field.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.recyclerview.RecyclerViewAtViewPager2;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjLayoutItemHomeAirQualityBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivLeaf;

  @NonNull
  public final RelativeLayout rlytAir;

  @NonNull
  public final RecyclerViewAtViewPager2 rvAirQuality;

  @NonNull
  public final TextView tvAirAqi;

  @NonNull
  public final TextView tvAirAqiDesc;

  @NonNull
  public final TextView tvAirAqiDetail;

  @NonNull
  public final FrameLayout zanContainer;

  /**
   * Private, so every instance comes from bind and has all eight views present.
   */
  private QjLayoutItemHomeAirQualityBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottom, @NonNull ImageView ivLeaf, @NonNull RelativeLayout rlytAir,
      @NonNull RecyclerViewAtViewPager2 rvAirQuality, @NonNull TextView tvAirAqi,
      @NonNull TextView tvAirAqiDesc, @NonNull TextView tvAirAqiDetail,
      @NonNull FrameLayout zanContainer) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivLeaf = ivLeaf;
    this.rlytAir = rlytAir;
    this.rvAirQuality = rvAirQuality;
    this.tvAirAqi = tvAirAqi;
    this.tvAirAqiDesc = tvAirAqiDesc;
    this.tvAirAqiDetail = tvAirAqiDetail;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjLayoutItemHomeAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjLayoutItemHomeAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. The parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.qj_layout_item_home_air_quality, parent, false);
    // addView is called directly on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjLayoutItemHomeAirQualityBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error path can name the first missing view.
    int id;
    // Each null result breaks out of this block. Falling through all eight checks reaches the
    // return.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ivLeaf;
      ImageView ivLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaf == null) {
        break missingId;
      }

      // The resource id is rlyt_air, while the field is named rlytAir.
      id = R.id.rlyt_air;
      RelativeLayout rlytAir = ViewBindings.findChildViewById(rootView, id);
      if (rlytAir == null) {
        break missingId;
      }

      id = R.id.rvAirQuality;
      RecyclerViewAtViewPager2 rvAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (rvAirQuality == null) {
        break missingId;
      }

      id = R.id.tvAirAqi;
      TextView tvAirAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAqi == null) {
        break missingId;
      }

      id = R.id.tvAirAqiDesc;
      TextView tvAirAqiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAqiDesc == null) {
        break missingId;
      }

      id = R.id.tvAirAqiDetail;
      TextView tvAirAqiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAqiDetail == null) {
        break missingId;
      }

      id = R.id.zanContainer;
      FrameLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // Only reached when every lookup found its view. The cast requires the layout root to be a
      // RelativeLayout.
      return new QjLayoutItemHomeAirQualityBinding((RelativeLayout) rootView, bottom, ivLeaf,
          rlytAir, rvAirQuality, tvAirAqi, tvAirAqiDesc, tvAirAqiDetail, zanContainer);
    }
    // Resolves the failing id to its full resource name, for example the entry for
    // R.id.tvAirAqiDesc if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with a message ending in that resource name, so a layout missing any of the eight ids
    // fails at bind time.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
