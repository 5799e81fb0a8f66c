/*
 * Fills the view fields of a QjAirQuality15DayAqiHolder from an inflated item view, and clears
 * them again on unbind. The constructor looks up each of the seven fields by resource id and
 * declared class through ViewFinder.findRequiredViewAsType, so the holder can use them as soon as
 * construction returns. unbind drops the stored holder reference and then sets the same seven
 * fields back to null, so the two calls run once each and in that order.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.chart.QjSingleLineChartView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAirQuality15DayAqiHolder_ViewBinding implements Unbinder
{
    /**
     * Holds the bound holder until unbind; after that it is null, and unbind uses that to detect a
     * repeated call.
     */
    public QjAirQuality15DayAqiHolder holder;
  
    @UiThread
    public QjAirQuality15DayAqiHolder_ViewBinding(QjAirQuality15DayAqiHolder holder, View view)
    {
        this.holder = holder;
        // Each lookup pairs a layout id with the class the field is declared as, such as
        // LinearLayout for the row containers and QjSingleLineChartView for the chart.
        holder.llFifteen = ViewFinder.findRequiredViewAsType(view, R.id.ll_fifteen, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
        holder.llFifteenClickView = ViewFinder.findRequiredViewAsType(view, R.id.ll_fifteen_click_view, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
        holder.fifteenForecastItem = ViewFinder.findRequiredViewAsType(view, R.id.air_quality_fifteen_forecast_item, StringDecoder.decode(new byte[] {}, new byte[] {}), HorizontalScrollView.class);
        holder.llFifteenDayWeather = ViewFinder.findRequiredViewAsType(view, R.id.ll_fifteen_day_weather, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
        holder.airFifteenDayChart = ViewFinder.findRequiredViewAsType(view, R.id.air_fifteen_day_chart, StringDecoder.decode(new byte[] {}, new byte[] {}), QjSingleLineChartView.class);
        holder.flTextlineAd = ViewFinder.findRequiredViewAsType(view, R.id.fl_textline_ad, StringDecoder.decode(new byte[] {}, new byte[] {}), FrameLayout.class);
        holder.tvModelTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_model_title, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        QjAirQuality15DayAqiHolder holder = this.holder;
        // A second unbind finds the holder already null and throws IllegalStateException instead
        // of clearing the fields twice.
        if (holder == null)
        {
            throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        this.holder = null;
        holder.llFifteen = null;
        holder.llFifteenClickView = null;
        holder.fifteenForecastItem = null;
        holder.llFifteenDayWeather = null;
        holder.airFifteenDayChart = null;
        holder.flTextlineAd = null;
        holder.tvModelTitle = null;
    }
}
