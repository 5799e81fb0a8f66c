/*
 * Holds typed references to the views of the qj_item_voice_month layout, whose child ids fall into
 * a month_water group and a month_temp group. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each child id in a fixed order and either
 * builds the binding from all of them or throws a NullPointerException whose message ends with the
 * first missing view's resource name. The root is kept in both rootView_, used by getRoot, and the
 * public rootView field.
 */
package com.module.voicenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjItemVoiceMonthBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Public alias of the layout root, set in bind from the same cast as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout monthWater;

  @NonNull
  public final TextView waterCount;

  @NonNull
  public final TextView waterDate;

  @NonNull
  public final TextView waterDayDesc;

  @NonNull
  public final TextView waterNightDesc;

  @NonNull
  public final FrameLayout waterAd;

  @NonNull
  public final RelativeLayout monthTemp;

  @NonNull
  public final TextView tempDiff;

  @NonNull
  public final TextView diffTempDate;

  @NonNull
  public final TextView riseCount;

  @NonNull
  public final TextView riseTempMax;

  @NonNull
  public final TextView fallCount;

  @NonNull
  public final TextView fallTempMin;

  @NonNull
  public final FrameLayout tempAd;

  /**
   * Parameters must follow the order of the call at the end of bind. The first two are the same
   * root, and most of the rest are TextViews, so a swap would compile without complaint.
   */
  private QjItemVoiceMonthBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView, @NonNull RelativeLayout monthWater, @NonNull TextView waterCount, @NonNull TextView waterDate, @NonNull TextView waterDayDesc, @NonNull TextView waterNightDesc, @NonNull FrameLayout waterAd, @NonNull RelativeLayout monthTemp, @NonNull TextView tempDiff, @NonNull TextView diffTempDate, @NonNull TextView riseCount, @NonNull TextView riseTempMax, @NonNull TextView fallCount, @NonNull TextView fallTempMin, @NonNull FrameLayout tempAd) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.monthWater = monthWater;
    this.waterCount = waterCount;
    this.waterDate = waterDate;
    this.waterDayDesc = waterDayDesc;
    this.waterNightDesc = waterNightDesc;
    this.waterAd = waterAd;
    this.monthTemp = monthTemp;
    this.tempDiff = tempDiff;
    this.diffTempDate = diffTempDate;
    this.riseCount = riseCount;
    this.riseTempMax = riseTempMax;
    this.fallCount = fallCount;
    this.fallTempMin = fallTempMin;
    this.tempAd = tempAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static QjItemVoiceMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemVoiceMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives.
    // Attaching happens through addView.
    View root = inflater.inflate(R.layout.qj_item_voice_month, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemVoiceMonthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is then reported.
    int id;
    missingId: {
      id = R.id.month_water;
      // Searches only below rootView and yields null on a miss. The root itself comes from the
      // argument.
      RelativeLayout monthWater = ViewBindings.findChildViewById(rootView, id);
      if (monthWater == null) {
        break missingId;
      }

      id = R.id.water_count;
      TextView waterCount = ViewBindings.findChildViewById(rootView, id);
      if (waterCount == null) {
        break missingId;
      }

      id = R.id.water_date;
      TextView waterDate = ViewBindings.findChildViewById(rootView, id);
      if (waterDate == null) {
        break missingId;
      }

      id = R.id.water_day_desc;
      TextView waterDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (waterDayDesc == null) {
        break missingId;
      }

      id = R.id.water_night_desc;
      TextView waterNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (waterNightDesc == null) {
        break missingId;
      }

      id = R.id.water_ad;
      FrameLayout waterAd = ViewBindings.findChildViewById(rootView, id);
      if (waterAd == null) {
        break missingId;
      }

      // The month_temp group begins here. A missing view from this point on is reported only if
      // all six views of the water group were found.
      id = R.id.month_temp;
      RelativeLayout monthTemp = ViewBindings.findChildViewById(rootView, id);
      if (monthTemp == null) {
        break missingId;
      }

      id = R.id.temp_diff;
      TextView tempDiff = ViewBindings.findChildViewById(rootView, id);
      if (tempDiff == null) {
        break missingId;
      }

      id = R.id.diff_temp_date;
      TextView diffTempDate = ViewBindings.findChildViewById(rootView, id);
      if (diffTempDate == null) {
        break missingId;
      }

      id = R.id.rise_count;
      TextView riseCount = ViewBindings.findChildViewById(rootView, id);
      if (riseCount == null) {
        break missingId;
      }

      id = R.id.rise_temp_max;
      TextView riseTempMax = ViewBindings.findChildViewById(rootView, id);
      if (riseTempMax == null) {
        break missingId;
      }

      id = R.id.fall_count;
      TextView fallCount = ViewBindings.findChildViewById(rootView, id);
      if (fallCount == null) {
        break missingId;
      }

      id = R.id.fall_temp_min;
      TextView fallTempMin = ViewBindings.findChildViewById(rootView, id);
      if (fallTempMin == null) {
        break missingId;
      }

      id = R.id.temp_ad;
      FrameLayout tempAd = ViewBindings.findChildViewById(rootView, id);
      if (tempAd == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new QjItemVoiceMonthBinding((RelativeLayout) rootView, (RelativeLayout) rootView, monthWater, waterCount, waterDate, waterDayDesc, waterNightDesc, waterAd, monthTemp, tempDiff, diffTempDate, riseCount, riseTempMax, fallCount, fallTempMin, tempAd);
    }
    // id still holds the value of the lookup that failed, so this resolves the first missing
    // view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means bind never yields a binding with null fields.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
