/*
 * Binds the views of the qj_item_home_24hour_view layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. A view already inflated from this layout can also go straight to bind. bind looks up
 * each required child by id and calls the private constructor only once every one is found. A
 * missing child stops it with a NullPointerException that names the first id that failed, so a
 * layout edit that drops or renames an id fails at bind time and not later.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.recyclerview.RecyclerViewAtViewPager2;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.QjFontTextView;

import unnamed.StringDecoder;

public final class QjItemHome24hourViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTextlineAd;

  @NonNull
  public final RecyclerViewAtViewPager2 itemHomeHour24Recyclerview;

  @NonNull
  public final LinearLayout itemHomeHour24Root;

  @NonNull
  public final QjFontTextView itemHomeHour24Sunrise;

  @NonNull
  public final QjFontTextView itemHomeHour24Sunset;

  @NonNull
  public final TextView itemHomeHour24Title;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private QjItemHome24hourViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTextlineAd, @NonNull RecyclerViewAtViewPager2 itemHomeHour24Recyclerview,
      @NonNull LinearLayout itemHomeHour24Root, @NonNull QjFontTextView itemHomeHour24Sunrise,
      @NonNull QjFontTextView itemHomeHour24Sunset, @NonNull TextView itemHomeHour24Title) {
    this.rootView = rootView;
    this.flTextlineAd = flTextlineAd;
    this.itemHomeHour24Recyclerview = itemHomeHour24Recyclerview;
    this.itemHomeHour24Root = itemHomeHour24Root;
    this.itemHomeHour24Sunrise = itemHomeHour24Sunrise;
    this.itemHomeHour24Sunset = itemHomeHour24Sunset;
    this.itemHomeHour24Title = itemHomeHour24Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemHome24hourViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemHome24hourViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent is used only to build layout params; the
    // view is then added explicitly. The parent is dereferenced only when attachToParent is true,
    // so null is usable only with false.
    View root = inflater.inflate(R.layout.qj_item_home_24hour_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemHome24hourViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource being
    // sought. The code after the block therefore reports exactly that view, and lookup order
    // decides which one is named when several are absent.
    missingId: {
      id = R.id.fl_textline_ad;
      FrameLayout flTextlineAd = ViewBindings.findChildViewById(rootView, id);
      if (flTextlineAd == null) {
        break missingId;
      }

      id = R.id.item_home_hour24_recyclerview;
      RecyclerViewAtViewPager2 itemHomeHour24Recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHour24Recyclerview == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root's own field is filled by casting.
      // The field is the same object as rootView, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout itemHomeHour24Root = (LinearLayout) rootView;

      id = R.id.item_home_hour24_sunrise;
      QjFontTextView itemHomeHour24Sunrise = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHour24Sunrise == null) {
        break missingId;
      }

      id = R.id.item_home_hour24_sunset;
      QjFontTextView itemHomeHour24Sunset = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHour24Sunset == null) {
        break missingId;
      }

      id = R.id.item_home_hour24_title;
      TextView itemHomeHour24Title = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeHour24Title == null) {
        break missingId;
      }

      return new QjItemHome24hourViewBinding((LinearLayout) rootView, flTextlineAd,
          itemHomeHour24Recyclerview, itemHomeHour24Root, itemHomeHour24Sunrise, itemHomeHour24Sunset,
          itemHomeHour24Title);
    }
    // This is reached only through a break. The numeric id is turned into its full
    // package:type/entry resource name to end the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
