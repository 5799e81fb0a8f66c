/*
 * Declares the typed views of the qj_activity_weather_list_temp layout for data binding: the title
 * bar, the rank_exchange image, the list, and a top block with a city name and temperature for the
 * high and low sides. The fields are filled by the subclass constructor. The inflate and bind
 * helpers go through ViewDataBinding, which creates that subclass for this layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.module.weatherlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;

import com.pelnovo.tianqi.R;

public abstract class QjActivityWeatherListTempBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final ImageView rankExchange;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout topClt;

  @NonNull
  public final TextView highCityname;

  @NonNull
  public final TextView highTemp;

  @NonNull
  public final TextView lowCityname;

  @NonNull
  public final TextView lowTemp;

  /**
   * _localFieldCount is the number of observed local fields; QjActivityWeatherListTempBindingImpl
   * passes 0.
   */
  public QjActivityWeatherListTempBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout commonTitleLayout, ImageView rankExchange, RecyclerView recyclerview, ConstraintLayout topClt, TextView highCityname, TextView highTemp, TextView lowCityname, TextView lowTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.rankExchange = rankExchange;
    this.recyclerview = recyclerview;
    this.topClt = topClt;
    this.highCityname = highCityname;
    this.highTemp = highTemp;
    this.lowCityname = lowCityname;
    this.lowTemp = lowTemp;
  }

  @NonNull
  public static QjActivityWeatherListTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityWeatherListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent and no attach, the root comes back detached. Its layout_ attributes have
    // no parent to apply to until it is added somewhere.
    return ViewDataBinding.<QjActivityWeatherListTempBinding>inflateInternal(inflater, R.layout.qj_activity_weather_list_temp, null, false, dataBindingComponent);
  }

  @NonNull
  public static QjActivityWeatherListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityWeatherListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal returns the binding for the inflated root; with attachToRoot true, that root
    // is also added to root.
    return ViewDataBinding.<QjActivityWeatherListTempBinding>inflateInternal(inflater, R.layout.qj_activity_weather_list_temp, root, attachToRoot, dataBindingComponent);
  }

  public static QjActivityWeatherListTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityWeatherListTempBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Asks the data binding mapper for the binding generated for this layout id and casts it to
    // this type.
    return (QjActivityWeatherListTempBinding)bind(dataBindingComponent, view, R.layout.qj_activity_weather_list_temp);
  }
}
