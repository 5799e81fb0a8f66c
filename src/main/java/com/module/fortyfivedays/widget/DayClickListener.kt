/*
 * Handles taps on the forty-five-day item's bottom area: unless ClickGuard reports a fast click,
 * it opens the weather detail screen for the bound day's date through WeatherManager, then records
 * a statistics event.
 */
package com.module.fortyfivedays.widget

import android.view.View

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.D45WeatherX
import com.component.statistic.helper.QjStatisticHelper

import unnamed.ClickGuard
import unnamed.StringDecoder
import unnamed.WeatherManager

class DayClickListener(private val owner: QjFortyFiveDaysItemViewNew, private val weather: D45WeatherX) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Tracking runs before the fast-click check, so suppressed taps are still tracked.
        Tracker.onClick(view)
        if (ClickGuard.ClickGuardState.isFastClick()) {
            return
        }
        WeatherManager.getInstance().openWeatherDetail(
            owner.mContext,
            weather.date.toString(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        QjStatisticHelper.day45Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
