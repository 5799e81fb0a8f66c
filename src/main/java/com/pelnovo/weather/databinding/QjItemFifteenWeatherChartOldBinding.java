/*
 * Binds the older fifteen-day chart item, whose root is a LinearLayout, to typed references for a
 * chart container, left and right icons, two nested LinearLayouts and four TextViews for the
 * title, an info line and the maximum and minimum values. Inflate builds the tree from the
 * qj_item_fifteen_weather_chart_old layout and passes the root to bind. Bind fills each field by
 * an id lookup, except llHomeFifteenRoot, which is the root itself. If any lookup fails, bind
 * throws, naming that id.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjItemFifteenWeatherChartOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFifteenChart;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  /**
   * The same object that getRoot returns, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout llHomeFifteenRoot;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyRight;

  @NonNull
  public final TextView tvFifteenTitle;

  @NonNull
  public final TextView tvJyInfo;

  @NonNull
  public final TextView tvMaxWd;

  @NonNull
  public final TextView tvMinWd;

  private QjItemFifteenWeatherChartOldBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFifteenChart, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull LinearLayout llHomeFifteenRoot,
      @NonNull LinearLayout llyBottom, @NonNull LinearLayout llyRight,
      @NonNull TextView tvFifteenTitle, @NonNull TextView tvJyInfo, @NonNull TextView tvMaxWd,
      @NonNull TextView tvMinWd) {
    this.rootView = rootView;
    this.flFifteenChart = flFifteenChart;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.llHomeFifteenRoot = llHomeFifteenRoot;
    this.llyBottom = llyBottom;
    this.llyRight = llyRight;
    this.tvFifteenTitle = tvFifteenTitle;
    this.tvJyInfo = tvJyInfo;
    this.tvMaxWd = tvMaxWd;
    this.tvMinWd = tvMinWd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemFifteenWeatherChartOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemFifteenWeatherChartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root and not the parent; attaching
    // is done afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qj_item_fifteen_weather_chart_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemFifteenWeatherChartOldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Id is set before each search, so a break leaves it at the first missing view; if iconRight
    // is absent, the lookups from llyBottom onward are skipped and the error names R.id.iconRight.
    missingId: {
      id = R.id.fl_fifteen_chart;
      FrameLayout flFifteenChart = ViewBindings.findChildViewById(rootView, id);
      if (flFifteenChart == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // This field needs no search and cannot trigger a break; the cast throws ClassCastException
      // when the root is not a LinearLayout.
      LinearLayout llHomeFifteenRoot = (LinearLayout) rootView;

      id = R.id.llyBottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.llyRight;
      LinearLayout llyRight = ViewBindings.findChildViewById(rootView, id);
      if (llyRight == null) {
        break missingId;
      }

      id = R.id.tv_fifteen_title;
      TextView tvFifteenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFifteenTitle == null) {
        break missingId;
      }

      id = R.id.tv_jy_info;
      TextView tvJyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJyInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_wd;
      TextView tvMaxWd = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWd == null) {
        break missingId;
      }

      id = R.id.tv_min_wd;
      TextView tvMinWd = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWd == null) {
        break missingId;
      }

      // The root appears twice, as the view behind getRoot and as llHomeFifteenRoot, so both refer
      // to one view.
      return new QjItemFifteenWeatherChartOldBinding(llHomeFifteenRoot, flFifteenChart, iconLeft,
          iconRight, llHomeFifteenRoot, llyBottom, llyRight, tvFifteenTitle, tvJyInfo, tvMaxWd,
          tvMinWd);
    }
    // Only a break reaches this point; the missing id's resource name is appended to a decoded
    // message and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
