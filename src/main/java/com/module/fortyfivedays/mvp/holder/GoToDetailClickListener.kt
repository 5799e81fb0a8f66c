/*
 * Handles a tap on a calendar day's go-to-detail control: reports the click, drops rapid repeat
 * taps, logs a statistic event with the day's formatted date, closes the hosting Activity when the
 * holder's context is one, then asks WeatherManager to open that day's weather detail.
 */
package com.module.fortyfivedays.mvp.holder

import android.app.Activity
import android.view.View

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.D45WeatherX
import com.component.statistic.helper.QjStatisticHelper

import java.util.Date

import unnamed.ClickGuard
import unnamed.DateUtils7
import unnamed.StringDecoder
import unnamed.WeatherManager

class GoToDetailClickListener(private val weatherX: D45WeatherX, val holder: QjWeatherCalendarHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        Tracker.onClick(v)
        if(ClickGuard.ClickGuardState.isFastClick()) return
        //日历点击事件
        QjStatisticHelper.clickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "", DateUtils7.format(
            Date(
                weatherX.date)))
        // finish() only marks the Activity for closing, so mContext can still serve as the launch
        // context for openWeatherDetail below.
        if(holder.mContext is Activity){
            (holder.mContext as Activity).finish()
        }
        WeatherManager.getInstance().openWeatherDetail(holder.mContext, "${weatherX.date}", StringDecoder.decode(byteArrayOf(),
            byteArrayOf()))
    }
}
