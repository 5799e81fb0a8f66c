/*
 * Holds typed references to the eight child views of an item layout: four ImageViews, three
 * TsFontTextViews and one TextView, under a ConstraintLayout root. The inflate overloads create
 * the layout and pass its root to bind, and bind can also wrap a root that was inflated elsewhere.
 * bind resolves each child in field order and stops at the first absent one, throwing
 * NullPointerException with that view's resource name. Otherwise it hands the root and all eight
 * views to the private constructor, which is the only way an instance is made.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.libary.font.TsFontTextView;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjItemDetailDays15WeatherEveydaySunsetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetailItemSunrise;

  @NonNull
  public final ImageView ivDetailItemSunset;

  @NonNull
  public final ImageView ivDetailItemSunsetbg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TsFontTextView tvDetailItemSunrise;

  @NonNull
  public final TsFontTextView tvDetailItemSunset;

  /**
   * Unlike the txtCent of the info item binding, this one is declared as TsFontTextView, so the
   * layout's txtCent view must be that class or a subclass.
   */
  @NonNull
  public final TsFontTextView txtCent;

  @NonNull
  public final TextView txtTip;

  private QjItemDetailDays15WeatherEveydaySunsetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetailItemSunrise, @NonNull ImageView ivDetailItemSunset,
      @NonNull ImageView ivDetailItemSunsetbg, @NonNull ImageView ivIcon,
      @NonNull TsFontTextView tvDetailItemSunrise, @NonNull TsFontTextView tvDetailItemSunset,
      @NonNull TsFontTextView txtCent, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.ivDetailItemSunrise = ivDetailItemSunrise;
    this.ivDetailItemSunset = ivDetailItemSunset;
    this.ivDetailItemSunsetbg = ivDetailItemSunsetbg;
    this.ivIcon = ivIcon;
    this.tvDetailItemSunrise = tvDetailItemSunrise;
    this.tvDetailItemSunset = tvDetailItemSunset;
    this.txtCent = txtCent;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemDetailDays15WeatherEveydaySunsetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemDetailDays15WeatherEveydaySunsetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root itself, which bind
    // requires. Attaching is then done by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.qj_item_detail_days15_weather_eveyday_sunset_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemDetailDays15WeatherEveydaySunsetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return below, leaving id set to the first
    // lookup that came back null.
    missingId: {
      id = R.id.iv_detail_item_sunrise;
      ImageView ivDetailItemSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailItemSunrise == null) {
        break missingId;
      }

      id = R.id.iv_detail_item_sunset;
      ImageView ivDetailItemSunset = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailItemSunset == null) {
        break missingId;
      }

      id = R.id.iv_detail_item_sunsetbg;
      ImageView ivDetailItemSunsetbg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailItemSunsetbg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_detail_item_sunrise;
      // findChildViewById is generic, so the assignment casts to TsFontTextView. A view with this
      // id of another class throws ClassCastException here rather than returning null.
      TsFontTextView tvDetailItemSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailItemSunrise == null) {
        break missingId;
      }

      id = R.id.tv_detail_item_sunset;
      TsFontTextView tvDetailItemSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailItemSunset == null) {
        break missingId;
      }

      id = R.id.txtCent;
      TsFontTextView txtCent = ViewBindings.findChildViewById(rootView, id);
      if (txtCent == null) {
        break missingId;
      }

      id = R.id.txtTip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new QjItemDetailDays15WeatherEveydaySunsetViewBinding((ConstraintLayout) rootView,
          ivDetailItemSunrise, ivDetailItemSunset, ivDetailItemSunsetbg, ivIcon, tvDetailItemSunrise,
          tvDetailItemSunset, txtCent, txtTip);
    }
    // For example, if tv_detail_item_sunset is absent, id holds R.id.tv_detail_item_sunset, and
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
