/*
 * Exposes the seven child views of a LinearLayout item as typed fields. These are two plain
 * TextViews, an ImageView, two QjFontTextViews, a QjRadiusTextView and a QjMarqueeTextView.
 * Inflation through either inflate overload ends in bind, which can also wrap a root created
 * elsewhere. bind resolves the children one by one in field order and throws NullPointerException
 * with the first missing child's resource name. If every lookup succeeds, it passes the root and
 * all seven views to the private constructor.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.view.QjMarqueeTextView;
import com.pelnovo.weather.widget.QjFontTextView;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import unnamed.StringDecoder;

public final class QjItemFifteenForecastNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nightWeatherCondition;

  @NonNull
  public final ImageView nightWeatherIcon;

  @NonNull
  public final QjFontTextView nightWeatherTemper;

  /**
   * Bound as a plain TextView, so the view with id rl_weather_wind_aqi_layout must be a TextView
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView rlWeatherWindAqiLayout;

  @NonNull
  public final QjRadiusTextView tvWeatherWindAqi;

  @NonNull
  public final QjMarqueeTextView weatherWindDirection;

  @NonNull
  public final QjFontTextView weatherWindLevel;

  private QjItemFifteenForecastNightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nightWeatherCondition, @NonNull ImageView nightWeatherIcon,
      @NonNull QjFontTextView nightWeatherTemper, @NonNull TextView rlWeatherWindAqiLayout,
      @NonNull QjRadiusTextView tvWeatherWindAqi,
      @NonNull QjMarqueeTextView weatherWindDirection, @NonNull QjFontTextView weatherWindLevel) {
    this.rootView = rootView;
    this.nightWeatherCondition = nightWeatherCondition;
    this.nightWeatherIcon = nightWeatherIcon;
    this.nightWeatherTemper = nightWeatherTemper;
    this.rlWeatherWindAqiLayout = rlWeatherWindAqiLayout;
    this.tvWeatherWindAqi = tvWeatherWindAqi;
    this.weatherWindDirection = weatherWindDirection;
    this.weatherWindLevel = weatherWindLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemFifteenForecastNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemFifteenForecastNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the inflated root comes back and bind can search it.
    // Attaching is done manually, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.qj_item_fifteen_forecast_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemFifteenForecastNightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Lookups run from night_weather_condition to weather_wind_level. The first null exits this
    // block with id pointing at that view.
    missingId: {
      id = R.id.night_weather_condition;
      TextView nightWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (nightWeatherCondition == null) {
        break missingId;
      }

      id = R.id.night_weather_icon;
      ImageView nightWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightWeatherIcon == null) {
        break missingId;
      }

      id = R.id.night_weather_temper;
      QjFontTextView nightWeatherTemper = ViewBindings.findChildViewById(rootView, id);
      if (nightWeatherTemper == null) {
        break missingId;
      }

      // The generic lookup result is cast to TextView on assignment.
      id = R.id.rl_weather_wind_aqi_layout;
      TextView rlWeatherWindAqiLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherWindAqiLayout == null) {
        break missingId;
      }

      id = R.id.tv_weather_wind_aqi;
      QjRadiusTextView tvWeatherWindAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherWindAqi == null) {
        break missingId;
      }

      id = R.id.weather_wind_direction;
      QjMarqueeTextView weatherWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (weatherWindDirection == null) {
        break missingId;
      }

      id = R.id.weather_wind_level;
      QjFontTextView weatherWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (weatherWindLevel == null) {
        break missingId;
      }

      // All seven views were found, so the binding is built. The root must be a LinearLayout for
      // the cast to succeed.
      return new QjItemFifteenForecastNightBinding((LinearLayout) rootView, nightWeatherCondition,
          nightWeatherIcon, nightWeatherTemper, rlWeatherWindAqiLayout, tvWeatherWindAqi,
          weatherWindDirection, weatherWindLevel);
    }
    // For example, if tv_weather_wind_aqi is absent, the lookups stop there, id holds
    // R.id.tv_weather_wind_aqi, and its resource name is appended to the decoded prefix in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
