/*
 * Fills each view field of a QjDays16ItemHolder by resource id when constructed, and clears those
 * fields again in unbind. Every lookup goes through ViewFinder.findRequiredViewAsType with the
 * expected view class.
 */
package com.pelnovo.weather.day16;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.widget.QjDoubleLineChartView;
import com.pelnovo.weather.business.widget.QjHomeDashHorizontalScrollView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjDays16ItemHolder_ViewBinding implements Unbinder {
    /**
     * Remains set until unbind runs, which lets unbind detect a repeated call.
     */
    public QjDays16ItemHolder holder;

    @UiThread
    public QjDays16ItemHolder_ViewBinding(QjDays16ItemHolder holder, View source) {
        this.holder = holder;

        // Each lookup checks that the view with the given id exists in source and has the
        // requested class before it is assigned.
        holder.homeFifteenRoot = ViewFinder.findRequiredViewAsType(source, R.id.ll_home_fifteen_root, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        holder.tvFifteenTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_fifteen_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        holder.fifteenDayTempChart = ViewFinder.findRequiredViewAsType(source, R.id.dlcv_fifteen_day_temp_chart, StringDecoder.decode(new byte[]{}, new byte[]{}), QjDoubleLineChartView.class);
        holder.llFifteenDayWeather = ViewFinder.findRequiredViewAsType(source, R.id.ll_fifteen_day_weather, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        holder.chickContain = ViewFinder.findRequiredViewAsType(source, R.id.ll_click_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        holder.dhsvFifteenForecastItem = ViewFinder.findRequiredViewAsType(source, R.id.dhsv_fifteen_forecast_item, StringDecoder.decode(new byte[]{}, new byte[]{}), QjHomeDashHorizontalScrollView.class);
        holder.llyBottom = ViewFinder.findRequiredViewAsType(source, R.id.llyBottom, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        holder.textJy = ViewFinder.findRequiredViewAsType(source, R.id.tv_jy_info, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        holder.tvMaxWd = ViewFinder.findRequiredViewAsType(source, R.id.tv_max_wd, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        holder.tvMinWd = ViewFinder.findRequiredViewAsType(source, R.id.tv_min_wd, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjDays16ItemHolder holder = this.holder;
        // After the first unbind the reference is null, so a second call throws
        // IllegalStateException.
        if (holder == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The reference is cleared before the fields, so a repeated call fails at the check above
        // instead of clearing the fields again.
        this.holder = null;

        // Nulling every bound field releases the holder's references to views from the old layout.
        holder.homeFifteenRoot = null;
        holder.tvFifteenTitle = null;
        holder.fifteenDayTempChart = null;
        holder.llFifteenDayWeather = null;
        holder.chickContain = null;
        holder.dhsvFifteenForecastItem = null;
        holder.llyBottom = null;
        holder.textJy = null;
        holder.tvMaxWd = null;
        holder.tvMinWd = null;
    }
}
