/*
 * Declares the twelve typed views of the qjactivity_weather_list_air layout for data binding. They
 * are the title bar, a top block with a title, city name and quality text for a good and a bad
 * side, the rank_exchange image, a ranking title row with a rank text, and the list. Like
 * QjActivityWeatherListTempBinding, the class is abstract, and its fields come from the subclass
 * constructor. The inflate and bind helpers route through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package com.module.weatherlist.databinding;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.marquee.MarqueeTextView;
import com.comm.widget.title.CommonTitleLayout;
import com.zalrilor.libary.font.TsFontTextView;

import com.pelnovo.tianqi.R;

public abstract class QjactivityWeatherListAirBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView badCityname;

  @NonNull
  public final TsFontTextView badQuality;

  @NonNull
  public final TextView badTitle;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final MarqueeTextView goodCityname;

  @NonNull
  public final TsFontTextView goodQuality;

  @NonNull
  public final TextView goodTitle;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankExchange;

  @NonNull
  public final RelativeLayout rankingTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout topClt;

  /**
   * The subclass must pass views in exactly this parameter order. Neighbouring parameters share
   * types, such as the two MarqueeTextView and two TsFontTextView views, so a swap would still
   * compile.
   */
  public QjactivityWeatherListAirBinding(Object _bindingComponent, View _root, int _localFieldCount, MarqueeTextView badCityname, TsFontTextView badQuality, TextView badTitle, CommonTitleLayout commonTitleLayout, MarqueeTextView goodCityname, TsFontTextView goodQuality, TextView goodTitle, TextView rank, ImageView rankExchange, RelativeLayout rankingTitle, RecyclerView recyclerview, ConstraintLayout topClt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badCityname = badCityname;
    this.badQuality = badQuality;
    this.badTitle = badTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.goodCityname = goodCityname;
    this.goodQuality = goodQuality;
    this.goodTitle = goodTitle;
    this.rank = rank;
    this.rankExchange = rankExchange;
    this.rankingTitle = rankingTitle;
    this.recyclerview = recyclerview;
    this.topClt = topClt;
  }

  @NonNull
  public static QjactivityWeatherListAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the non-deprecated overloads forward
   * here with the default one.
   */
  @Deprecated
  @NonNull
  public static QjactivityWeatherListAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<QjactivityWeatherListAirBinding>inflateInternal(inflater, R.layout.qjactivity_weather_list_air, null, false, dataBindingComponent);
  }

  @NonNull
  public static QjactivityWeatherListAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjactivityWeatherListAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<QjactivityWeatherListAirBinding>inflateInternal(inflater, R.layout.qjactivity_weather_list_air, root, attachToRoot, dataBindingComponent);
  }

  public static QjactivityWeatherListAirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjactivityWeatherListAirBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Looks up the binding generated for qjactivity_weather_list_air through the data binding
    // mapper and casts it to this type.
    return (QjactivityWeatherListAirBinding)bind(dataBindingComponent, view, R.layout.qjactivity_weather_list_air);
  }
}
