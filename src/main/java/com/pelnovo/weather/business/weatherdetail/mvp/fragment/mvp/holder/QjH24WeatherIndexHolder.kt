/*
 * Shows a 24-hour chart of one of four indices (humidity, wind, pressure, air quality) in a
 * horizontal list, with a tab strip that picks which index is shown. A full bind, or a rebind with
 * the HOURS_24 payload, runs show24Hour. It rebuilds four parallel lists of QjWeatherIndexBean
 * from the hourly data, highlighting each index's minimum and maximum and marking the entry for
 * the current hour. showData then shows the list for the selected tab, selects the current hour
 * and scrolls to it once. Tab clicks reach onClick and only re-run showData on the cached lists.
 * Scroll stops and tab changes report a statistic for the selected tab.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createNestedLayoutManager
import com.comm.common_sdk.utils.createTabLayoutManager
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.business.weatherdetail.bean.QjH24WeatherIndexBean
import com.pelnovo.weather.business.weatherdetail.bean.QjWeatherIndexBean
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherIndexAdapter
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherIndexTabAdapter
import com.pelnovo.weather.databinding.QjLayoutItemH24WeatherIndexBinding

import java.util.ArrayList
import java.util.Date

import kotlin.math.roundToInt

import unnamed.DateUtils7
import unnamed.HourLabelUtil
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.WeatherUtils
import unnamed.DayNightUtils
import unnamed.getColorCompat

class QjH24WeatherIndexHolder(val binding: QjLayoutItemH24WeatherIndexBinding, val fragment: Fragment)
    : CommItemHolder<QjH24WeatherIndexBean>(binding.root, fragment), View.OnClickListener {

    /**
     * Chart adapter; showData gives it the list for the selected tab and selects the current-hour
     * item in it.
     */
    val adapter: QjWeatherIndexAdapter
    /**
     * Tab strip adapter; its current selection decides which of the four lists showData displays.
     */
    val tabAdapter: QjWeatherIndexTabAdapter

    /**
     * Set by the first scrollToCurrent call and never reset in this class, so later rebinds and
     * tab switches select the current hour without scrolling the list again.
     */
    var hasScroll = false

    /**
     * The four lists are filled together by show24Hour, one entry per hour in the same order, so
     * an index means the same hour in each of them.
     */
    val humidityData = ArrayList<QjWeatherIndexBean>()
    val windData = ArrayList<QjWeatherIndexBean>()
    val pressureData = ArrayList<QjWeatherIndexBean>()
    val airQualityData = ArrayList<QjWeatherIndexBean>()

    init {
        binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val recyclerView = binding.recyclerView
        recyclerView.createNestedLayoutManager(500, 0)
        adapter = QjWeatherIndexAdapter(this)
        binding.recyclerView.adapter = adapter

        val rvTab = binding.rvTab
        rvTab.createTabLayoutManager(4)
        tabAdapter = QjWeatherIndexTabAdapter(this)
        binding.rvTab.adapter = tabAdapter

        // Selects the first tab before any data arrives, so showData has a selected tab on the
        // first bind instead of returning early.
        tabAdapter.clickTag(0)

        // Fires on every return to idle, including the end of the smooth scroll started by
        // scrollToCurrent, and reports the currently selected tab.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // getSelectSingle can return null, so the else branch covers the case where no
                    // tab is selected.
                    QjStatisticHelper.weatherindex25hClick(when(tabAdapter.getSelectSingle()?.tabType){
                        QjWeatherIndexTabAdapter.TabType.HUMIDITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        QjWeatherIndexTabAdapter.TabType.WIND -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        QjWeatherIndexTabAdapter.TabType.PRESSURE -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        QjWeatherIndexTabAdapter.TabType.AIR_QUALITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    })
                }
            }
        })


    }

    /**
     * One-shot scroll; CurrentScroller brings the target item to the start of the list. If the
     * layout manager is null, nothing scrolls but the flag is still set.
     */
    private fun scrollToCurrent(position: Int) {
        if (hasScroll) return
        hasScroll = true
        val currentScroller = CurrentScroller(mContext)
        currentScroller.targetPosition = position
        binding.recyclerView.layoutManager?.startSmoothScroll(currentScroller)
    }

    /**
     * Works in two passes: the first finds each index's minimum and maximum, and the second builds
     * the beans. Example: humidities 61.4, 70.6 and 65.5 round to 61, 71 and 66, giving min 61 and
     * max 71, so the first two hours are highlighted. If every hour has the same value, all
     * entries are highlighted. With empty data the lists stay empty and showData shows the empty
     * view.
     */
    private fun show24Hour(data: QjH24WeatherIndexBean) {
        val datas = data.hour24Data
        humidityData.clear()
        windData.clear()
        pressureData.clear()
        airQualityData.clear()

        if (datas.isNotEmpty()) {
            // Values are rounded the same way as in the second pass, so the equality checks
            // against min and max match exactly.
            var humidityMin = datas[0].humidity.roundToInt().toFloat()
            var humidityMax = datas[0].humidity.roundToInt().toFloat()
            var windMin = datas[0].windSpeedInt.toFloat()
            var windMax = datas[0].windSpeedInt.toFloat()
            var pressureMin = datas[0].pressure.roundToInt().toFloat()
            var pressureMax = datas[0].pressure.roundToInt().toFloat()
            var aqiMin = datas[0].aqi.roundToInt().toFloat()
            var aqiMax = datas[0].aqi.roundToInt().toFloat()

            datas.forEach {
                val humidity = it.humidity.roundToInt().toFloat()
                if (humidity < humidityMin) humidityMin = humidity
                if (humidity > humidityMax) humidityMax = humidity

                // Wind speed is already an integer, so it is only converted and not rounded.
                val windSpeedInt = it.windSpeedInt.toFloat()
                if (windSpeedInt < windMin) windMin = windSpeedInt
                if (windSpeedInt > windMax) windMax = windSpeedInt

                val pressure = it.pressure.roundToInt().toFloat()
                if (pressure < pressureMin) pressureMin = pressure
                if (pressure > pressureMax) pressureMax = pressure

                val aqi = it.aqi.roundToInt().toFloat()
                if (aqi < aqiMin) aqiMin = aqi
                if (aqi > aqiMax) aqiMax = aqi
            }

            datas.forEach {
                //湿度
                val needSelected = DateUtils7.isSameHour(Date(), DateUtils7.parseDate(it.date ?: ""))
                // A null date gives an empty hour label.
                val hourLabel = it.date?.let { date -> HourLabelUtil.getHourLabel(date) } ?: ""
                val humidity = it.humidity.roundToInt().toFloat()
                var colorId = R.color.humidity
                // Both the bar color and the text color switch to their highlight variants for the
                // extreme hours.
                if (humidity == humidityMin || humidity == humidityMax) {
                    colorId = R.color.humidity_highlight
                }
                var colorId1 = R.color.humidity_text
                if (humidity == humidityMin || humidity == humidityMax) {
                    colorId1 = R.color.humidity_text_highlight
                }
                val textColor1 = mContext.getColorCompat(colorId1)

                humidityData.add(QjWeatherIndexBean(
                    humidityMin,
                    humidityMax,
                    humidity,
                    mContext.getColorCompat(colorId),
                    "${humidity.toInt()}%",
                    textColor1,
                    text2Color = textColor1,
                    text2 = DayNightUtils.getLevelDescription(humidity),
                    text4 = hourLabel,
                    needSelected = needSelected
                ))

                //风速
                val windSpeedInt = it.windSpeedInt.toFloat()
                var colorId2 = R.color.windSpeed_text
                if (windSpeedInt == windMin || windSpeedInt == windMax) {
                    colorId2 = R.color.windSpeed_text_highlight
                }
                val textColor2 = mContext.getColorCompat(colorId2)
                // No bar color is passed for wind. The icon and the second text both come from the
                // wind direction string.
                windData.add(QjWeatherIndexBean(
                    windMin,
                    windMax,
                    windSpeedInt,
                    text1 = "${windSpeedInt.toInt()}",
                    text1Color = textColor2,
                    text2Color = textColor2,
                    text2 = it.windSpeedDirect,
                    text4 = hourLabel,
                    needSelected = needSelected,
                    icon = WeatherIconUtil.getWindIcon(it.windSpeedDirect)
                ))

                //气压
                val pressure = it.pressure.roundToInt().toFloat()
                var colorId3 = R.color.pressure
                var colorId4 = R.color.pressure_text
                if (pressure == pressureMin || pressure == pressureMax) {
                    colorId3 = R.color.pressure_highlight
                    colorId4 = R.color.pressure_text_highlight
                }
                val pressureColor = mContext.getColorCompat(colorId3)
                val textColor4 = mContext.getColorCompat(colorId4)
                pressureData.add(QjWeatherIndexBean(
                    pressureMin,
                    pressureMax,
                    pressure,
                    pressureColor,
                    pressure.toInt().toString(),
                    textColor4,
                    text3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    text3Color = textColor4,
                    text4 = hourLabel,
                    needSelected = needSelected
                ))

                //空气质量
                val aqi = it.aqi.roundToInt().toFloat()
                // The bar color comes from the unrounded AQI value, while the highlight test uses
                // the rounded value.
                val colorId5 = WeatherIconUtil.getAqiColor(it.aqi)
                var colorId6 = R.color.air_quality_text
                if (aqi == aqiMin || aqi == aqiMax) {
                    colorId6 = R.color.air_quality_text_highlight
                }
                val aqiColor = mContext.getColorCompat(colorId5)
                val textColor6 = mContext.getColorCompat(colorId6)
                airQualityData.add(QjWeatherIndexBean(
                    aqiMin,
                    aqiMax,
                    aqi,
                    aqiColor,
                    aqi.toInt().toString(),
                    textColor6,
                    text2Color = textColor6,
                    text2 = WeatherUtils.getAirQualityLevel(it.aqi),
                    text4 = hourLabel,
                    needSelected = needSelected
                ))
            }
        }

        // Called even when there is no data, so the empty view replaces any chart shown before.
        showData()
    }

    /**
     * Reads only the cached lists, so a tab switch needs no rebuild. It returns early when no tab
     * is selected.
     */
    private fun showData() {
        val selectSingle = tabAdapter.getSelectSingle() ?: return
        //绑定背景图
        binding.ivBg.setImageResource(when (selectSingle.tabType) {
            QjWeatherIndexTabAdapter.TabType.HUMIDITY -> R.mipmap.bg_h24_weather_index1
            QjWeatherIndexTabAdapter.TabType.WIND -> R.mipmap.bg_h24_weather_index2
            QjWeatherIndexTabAdapter.TabType.PRESSURE -> R.mipmap.bg_h24_weather_index3
            QjWeatherIndexTabAdapter.TabType.AIR_QUALITY -> R.mipmap.bg_h24_weather_index4
        })

        // The extra wind image is shown only on the wind tab.
        binding.ivWind.setVisibility(if (selectSingle.tabType == QjWeatherIndexTabAdapter.TabType.WIND) View.VISIBLE else View.GONE)

        val targetData = when (selectSingle.tabType) {
            QjWeatherIndexTabAdapter.TabType.HUMIDITY -> humidityData
            QjWeatherIndexTabAdapter.TabType.WIND -> windData
            QjWeatherIndexTabAdapter.TabType.PRESSURE -> pressureData
            QjWeatherIndexTabAdapter.TabType.AIR_QUALITY -> airQualityData
        }

        //判断是否有数据, 若无则显示缺省页
        if (targetData.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE

            //显示数据
            adapter.setNewData(targetData)

            // first item marked as needing selection
            var targetIndex = -1
            targetData.forEachIndexed { index, bean ->
                if (targetIndex < 0 && bean.needSelected) {
                    targetIndex = index
                    return@forEachIndexed
                }
            }

            // If no hour matches the current time, nothing is selected or scrolled. If index 3
            // matches, item 3 is selected and, on the first call only, scrolled to the start.
            if (targetIndex >= 0) {
                adapter.clickTag(targetIndex)
                scrollToCurrent(targetIndex)
            }
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The tab position is read from the view's R.id.position tag. Clicking the tab that is already
     * selected does nothing and sends no statistic.
     */
    override fun onClick(v: View) {
        Tracker.onClick(v)
        when (v.id) {
            R.id.btnTab -> {
                val position = v.getTag(R.id.position) as Int
                if (tabAdapter.selectIndex != position) {
                    tabAdapter.clickTag(position)
                    // showData runs before the statistic, so getSelectSingle already returns the
                    // new tab.
                    showData()
                    QjStatisticHelper.weatherindex25hClick(when(tabAdapter.getSelectSingle()?.tabType){
                        QjWeatherIndexTabAdapter.TabType.HUMIDITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        QjWeatherIndexTabAdapter.TabType.WIND -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        QjWeatherIndexTabAdapter.TabType.PRESSURE -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        QjWeatherIndexTabAdapter.TabType.AIR_QUALITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    })
                }
            }
        }
    }

    /**
     * A full bind sends the show statistic and rebuilds everything. A payload bind rebuilds only
     * for each HOURS_24 payload, sends no show statistic and ignores other item types.
     */
    override fun bindData(bean: QjH24WeatherIndexBean?, payloads: MutableList<Any>?) {
        if (bean == null) return

        if (payloads.isNullOrEmpty()) {
            QjStatisticHelper.weatherindex25hShow()
            show24Hour(bean)
        } else {
            // Any exception, such as a payload that is not an ItemType, is printed, and the
            // remaining payloads are skipped.
            try {
                for (i in 0 until payloads.size) {
                    val type = payloads[i] as QjWeatherDetailTypeAdapter.ItemType
                    when (type) {
                        QjWeatherDetailTypeAdapter.ItemType.HOURS_24 -> show24Hour(bean)
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
