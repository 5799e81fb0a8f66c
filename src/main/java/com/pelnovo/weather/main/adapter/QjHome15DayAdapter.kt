/*
 * Binds the 15-day forecast list, in which each row draws a day-high segment and a night-low
 * segment of two continuous temperature lines. The constructor scans the list once to find the
 * range of highs and the range of lows. Each row uses those ranges to scale its segment from its
 * own value to the next row's value. The same ranges mark the row or rows holding the overall
 * highest high and lowest low. convert also fills in date, weather icons, wind, a click to the day
 * detail, and the Lottie animation.
 */
package com.pelnovo.weather.main.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.Skycon
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.business.widget.QjHome15DayChartView
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.DayNightUtils
import unnamed.getDimenOffset
import unnamed.setDebouncedClickListener
import unnamed.setMargins2

class QjHome15DayAdapter : SelectAdapter<D45WeatherX, BaseViewHolder> {
    /**
     * The constructor is the only place in this class that sets these four values, so changes made
     * to the list later do not update the ranges.
     */
    var dayMinTemp = 0
    var dayMaxTemp = 0
    var nightMinTemp = 0
    var nightMaxTemp = 0
    /**
     * Worked example: highs 30, 25, 33 give dayMinTemp 25 and dayMaxTemp 33, and lows 20, 18, 22
     * give nightMinTemp 18 and nightMaxTemp 22. With no items the loop never runs and all four
     * stay 0.
     */
    constructor(day15List: ArrayList<D45WeatherX>?) : super(R.layout.item_home_15_day, day15List) {
        run {
            var index = 0
            val day: Iterator<D45WeatherX> = data.iterator()
            while (day.hasNext()) {
                val next = day.next()
                val maxTemp = next.maxTemp
                // The first item seeds both ends of each range, so the default 0 never enters the
                // range.
                if (index == 0) {
                    dayMinTemp = maxTemp
                    dayMaxTemp = maxTemp
                } else {
                    if (maxTemp < dayMinTemp) dayMinTemp = maxTemp
                    if (maxTemp > dayMaxTemp) dayMaxTemp = maxTemp
                }
                val minTemp = next.minTemp
                if (index == 0) {
                    nightMinTemp = minTemp
                    nightMaxTemp = minTemp
                } else {
                    if (minTemp < nightMinTemp) nightMinTemp = minTemp
                    if (minTemp > nightMaxTemp) nightMaxTemp = minTemp
                }

                index ++
            }
        }
    }

    /**
     * Delegates with a null list to the primary constructor.
     */
    constructor() : this(null) {}

    public override fun convert(helper: BaseViewHolder, item: D45WeatherX, isSelect: Boolean) {
        val layoutPosition = helper.layoutPosition
        val skycon: Skycon? = item.skycon
        // A row without skycon returns before any view is touched.
        if (skycon == null) return
        // The last row has no next item, so the chart gets 0 as the next value and finalFlag true.
        val nextItem =
            if (layoutPosition == data.size - 1) null else data[layoutPosition + 1]

        val chartViewDay = helper.getView<QjHome15DayChartView>(R.id.chartViewDay)
        val chartViewNight = helper.getView<QjHome15DayChartView>(R.id.chartViewNight)

        // With the example ranges, the second row draws from 25 to 33 scaled between 25 and 33,
        // and the night chart does the same with the lows.
        chartViewDay.updateChart(
            dayMinTemp, dayMaxTemp,
            item.maxTemp, nextItem?.maxTemp ?: 0,
            lineColor = Color.parseColor(StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf())),
            circleCenterColor = Color.parseColor(StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf())),
            finalFlag = nextItem == null
        )

        chartViewNight.updateChart(
            nightMinTemp, nightMaxTemp,
            item.minTemp, nextItem?.minTemp ?: 0,
            lineColor = Color.parseColor(StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf())),
            circleCenterColor = Color.parseColor(StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf())),
            finalFlag = nextItem == null
        )

        // This chain fills the date, the day and night weather icons and names, the wind, and the
        // selection background.
        helper.setText(R.id.tvDateInfo, item.getDateDesc(3))//日期描述
            .setText(R.id.tvDate, item.currentDateForNormal)
            .setImageDrawable(
                R.id.ivWeatherDay,
                WeatherIconUtil.getWeatherBackground(
                    QjMainApp.getContext(), skycon.day, false
                ) //天气背景
            )
            .setText(R.id.tvWeatherDay, DayNightUtils.normalizeWeatherName(skycon.day))
            .setImageDrawable(
                R.id.ivWeatherNight,
                WeatherIconUtil.getWeatherBackground(
                    QjMainApp.getContext(), skycon.night, true
                ) //天气背景
            )
            .setText(R.id.tvWeatherNight, DayNightUtils.normalizeWeatherName(skycon.night))
            .setText(R.id.tvWind, item.windDirection)
            .setText(R.id.tvWindPower, item.windValue)
            .setGone(R.id.bgSelected, isSelect)

        //添加点击事件
        val rlRoot = helper.getView<View>(R.id.rlRoot)
        // The debounced tap records a statistic with the row's date and opens the day detail for
        // the stored location name and address at this item's dateStr.
        rlRoot.setDebouncedClickListener {
            QjStatisticHelper.nearbydayClick(item.currentDateForNormal)
            AppNavigator.launchEverydayDetail(
                mContext,
                AppPreferences.instance.name,
                AppPreferences.instance.address,
                item.dateStr
            )
        }

        // Only the right margin is set, taken from the home_15_day_padding_width dimension.
        rlRoot.setMargins2(
            right = mContext.getDimenOffset(
                R.dimen.home_15_day_padding_width
            )
        )

        val tvTempMin = helper.getView<TextView>(R.id.tvTempMin)
        val tvTempMinM = helper.getView<TextView>(R.id.tvTempMinM)
        // Every row whose low equals the overall lowest gets the marked label with its icon; lows
        // 20, 18, 22, 18 mark rows two and four.
        if (item.minTemp == nightMinTemp) {
            tvTempMin.visibility = View.GONE
            tvTempMinM.visibility = View.VISIBLE
            tvTempMinM.setBackgroundResource(R.mipmap.icon_home_24_hour_temp_min)
        } else {
            tvTempMin.visibility = View.VISIBLE
            tvTempMinM.visibility = View.GONE
        }
        // Both labels get the same text, so either one is correct whichever is visible.
        tvTempMin.setText(item.minTemp.toString() + StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()))
        tvTempMinM.setText(item.minTemp.toString() + StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()))

        val tvTempMax = helper.getView<TextView>(R.id.tvTempMax)
        val tvTempMaxM = helper.getView<TextView>(R.id.tvTempMaxM)
        // Mirrors the low check for the highest high: matching rows swap to the marked label with
        // the max icon.
        if (item.maxTemp == dayMaxTemp) {
            tvTempMax.visibility = View.GONE
            tvTempMaxM.visibility = View.VISIBLE
            tvTempMaxM.setBackgroundResource(R.mipmap.icon_home_24_hour_temp_max)
        } else {
            tvTempMax.visibility = View.VISIBLE
            tvTempMaxM.visibility = View.GONE
        }
        // As with the lows, both high labels are filled whatever their visibility.
        tvTempMax.setText(item.maxTemp.toString() + StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()))
        tvTempMaxM.setText(item.maxTemp.toString() + StringDecoder.decodeStringWithSalt(byteArrayOf(), byteArrayOf()))

        //render动画
        DayNightUtils.playWeatherAnimation(
            helper.getView<LottieAnimationView>(R.id.lottieDay),
            skycon.all
        )
    }
}
