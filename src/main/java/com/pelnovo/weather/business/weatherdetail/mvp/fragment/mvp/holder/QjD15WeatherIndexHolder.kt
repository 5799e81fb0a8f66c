/*
 * Shows one list item with four 15-day weather indices (humidity, wind speed, pressure and air
 * quality), switched by a row of tabs above a scrolling list. bindData passes the bean's day15List
 * to show15Day, which rebuilds all four index lists at once and highlights the days at each
 * index's minimum or maximum. showData then shows the list for the tab selected in tabAdapter,
 * swaps the background and empty view, preselects today and scrolls to it once. Tab clicks reach
 * onClick, which changes the selection and calls showData again; tab changes and scroll stops also
 * report a statistics event.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createNestedLayoutManager
import com.comm.common_sdk.utils.createTabLayoutManager
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.business.weatherdetail.bean.QjD15WeatherIndexBean
import com.pelnovo.weather.business.weatherdetail.bean.QjWeatherIndexBean
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter.ItemType as DetailType
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherIndexAdapter
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherIndexTabAdapter
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherIndexTabAdapter.TabType
import com.pelnovo.weather.databinding.QjLayoutItemH24WeatherIndexBinding
import unnamed.ColorResUtil
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.WeatherUtils
import unnamed.DayNightUtils

/**
 * The holder passes itself to both adapters as a constructor argument, and onClick handles only
 * views whose id is R.id.btnTab.
 */
class QjD15WeatherIndexHolder(val binding: QjLayoutItemH24WeatherIndexBinding,
                              val fragment: Fragment
) : CommItemHolder<QjD15WeatherIndexBean>(binding.root, fragment),
    View.OnClickListener {


    val adapter: QjWeatherIndexAdapter
    val tabAdapter: QjWeatherIndexTabAdapter
    /**
     * Set by the first scrollToCurrent call and not reset in this class, so the automatic scroll
     * to today runs at most once per holder, even across rebinds and tab switches.
     */
    var hasScroll = false
    /**
     * The four lists are filled together by show15Day; showData hands whichever one matches the
     * selected tab to the adapter.
     */
    val humidityData = ArrayList<QjWeatherIndexBean>()
    val windData = ArrayList<QjWeatherIndexBean>()
    val pressureData = ArrayList<QjWeatherIndexBean>()
    val airQualityData = ArrayList<QjWeatherIndexBean>()

    init {
        binding.tvTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val recyclerView = binding.recyclerView
        recyclerView.createNestedLayoutManager(500, 0)
        adapter = QjWeatherIndexAdapter(this)
        binding.recyclerView.setAdapter(adapter)
        val rvTab = binding.rvTab
        rvTab.createTabLayoutManager(4)
        tabAdapter = QjWeatherIndexTabAdapter(this)
        binding.rvTab.setAdapter(tabAdapter)
        // Selects index 0 before any data arrives, so the first showData call already has a
        // selected tab.
        tabAdapter.clickTag(0)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The event is reported only when the list comes to rest; if no tab is
                    // selected, the else branch supplies the label.
                    val type: String = when (tabAdapter.getSelectSingle()?.tabType) {
                        TabType.HUMIDITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        TabType.WIND -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        TabType.PRESSURE -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        TabType.AIR_QUALITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    QjStatisticHelper.weatherindex15dayClick(type)
                }
            }
        })
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        if (v.id == R.id.btnTab) {

            // Each tab view must carry an Int tag under R.id.position; a missing or non-Int tag
            // makes the cast throw.
            val position = v.getTag(R.id.position)
            val i = (position as Int)
            // Clicking the tab that is already selected does nothing: no redraw and no statistics
            // event.
            if (tabAdapter.selectIndex != i) {
                tabAdapter.clickTag(i)
                showData()
                val type: String = when (tabAdapter.getSelectSingle()?.tabType) {
                    TabType.HUMIDITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    TabType.WIND -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    TabType.PRESSURE -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    TabType.AIR_QUALITY -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                QjStatisticHelper.weatherindex15dayClick(type)
            }
        }
    }

    override fun bindData(bean: QjD15WeatherIndexBean?, payloads: MutableList<Any>?) {
        if (bean == null) {
            return
        }
        // Without payloads this is a full bind that reports the show event and rebuilds every
        // list. With payloads, each payload must be a DetailType; any other type throws
        // ClassCastException, which is caught here and skips the remaining payloads.
        if (payloads.isNullOrEmpty()) {
            QjStatisticHelper.weatherindex15dayShow()
            show15Day(bean)
        } else {
            try {
                for (i in payloads.indices) {
                    val payload = payloads[i]
                    val type: DetailType = payload as DetailType
                    when (type) {
                        DetailType.TabClick -> {

                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun show15Day(bean: QjD15WeatherIndexBean) {
        val day15List: List<D45WeatherX> = bean.day15List
        // All four lists are cleared first, so a bean with an empty day15List leaves every tab
        // empty, and showData then shows emptyView.
        humidityData.clear()
        windData.clear()
        pressureData.clear()
        airQualityData.clear()
        if (!day15List.isNullOrEmpty()) {
            // Minimum and maximum of each index; entries equal to either are highlighted
            val humidityList = day15List.map { it.humidityFloat }
            // With nullsLast, minWithOrNull returns the smallest non-null value, and with
            // nullsFirst, maxWithOrNull returns the largest. For example, [40f, null, 75f] gives
            // 40 and 75. If every value is null, both are null and no humidity entry is added.
            val minHumidity = humidityList.minWithOrNull(nullsLast())
            val maxHumidity = humidityList.maxWithOrNull(nullsFirst())
            val windList = day15List.map { it.getWindSpeed()?.toFloat() }
            val minWindSpeed = windList.minWithOrNull(nullsLast())
            val maxWindSpeed = windList.maxWithOrNull(nullsFirst())
            val pressureList = day15List.map { it.getPressureInt()?.toFloat() }
            val minPressure = pressureList.minWithOrNull(nullsLast())
            val maxPressure = pressureList.maxWithOrNull(nullsFirst())
            val aqiList = day15List.map { it.getAqiFloat() }
            val minAqi = aqiList.minWithOrNull(nullsLast())
            val maxAqi = aqiList.maxWithOrNull(nullsFirst())
            day15List.forEach {
                val today = it.isToday
                val timeDesc = it.getDateDesc()
                val humidityFloat = it.humidityFloat
                // A day whose value is null is skipped, so each list can be shorter than day15Days
                // and list positions need not match across tabs.
                if (humidityFloat != null && minHumidity != null && maxHumidity != null) {
                    // Every day equal to the minimum or the maximum gets the highlight color. For
                    // humidity 40, 60 and 75, the 40 and 75 days are highlighted; if all days
                    // share one value, all are highlighted.
                    val color = ColorResUtil.getColorCompat(
                        mContext,
                        if (humidityFloat == minHumidity || humidityFloat == maxHumidity) R.color.humidity_highlight else R.color.humidity
                    )
                    val textColor = ColorResUtil.getColorCompat(
                        mContext,
                        if (humidityFloat == minHumidity || humidityFloat == maxHumidity) R.color.humidity_text_highlight else R.color.humidity_text
                    )
                    humidityData.add(
                        QjWeatherIndexBean(
                            minValue = minHumidity,
                            maxValue = maxHumidity,
                            currentValue = humidityFloat,
                            circleCenterColor = color,
                            text1 = "${humidityFloat.toInt()}%",
                            text1Color = textColor,
                            text2Color = textColor,
                            text2 = DayNightUtils.getLevelDescription(humidityFloat),
                            text4 = timeDesc,
                            needSelected = today
                        )
                    )
                }
                val windSpeed = it.getWindSpeed()?.toFloat()
                if (windSpeed != null && minWindSpeed != null && maxWindSpeed != null) {
                    val textColor = ColorResUtil.getColorCompat(
                        mContext,
                        if (windSpeed == minWindSpeed || windSpeed == maxWindSpeed) R.color.windSpeed_text_highlight else R.color.windSpeed_text
                    )
                    windData.add(
                        QjWeatherIndexBean(
                            minValue = minWindSpeed,
                            maxValue = maxWindSpeed,
                            currentValue = windSpeed,
                            text1 = "${windSpeed.toInt()}",
                            text1Color = textColor,
                            text2Color = textColor,
                            text4 = timeDesc,
                            icon = WeatherIconUtil.getWindIcon(it.windDirection),
                            text2 = it.windDirection,
                            needSelected = today
                        )
                    )
                }
                val pressure = it.getPressureInt()?.toFloat()
                if (pressure != null && minPressure != null && maxPressure != null) {
                    val color = ColorResUtil.getColorCompat(
                        mContext,
                        if (pressure == minPressure || pressure == maxPressure) R.color.pressure_highlight else R.color.pressure
                    )
                    val textColor = ColorResUtil.getColorCompat(
                        mContext,
                        if (pressure == minPressure || pressure == maxPressure) R.color.pressure_text_highlight else R.color.pressure_text
                    )
                    pressureData.add(
                        QjWeatherIndexBean(
                            minValue = minPressure,
                            maxValue = maxPressure,
                            currentValue = pressure,
                            circleCenterColor = color,
                            text1 = "${pressure.toInt()}",
                            text1Color = textColor,
                            text3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            text3Color = textColor,
                            text4 = timeDesc,
                            needSelected = today
                        )
                    )
                }
                val aqiFloat = it.getAqiFloat()
                if (aqiFloat != null && minAqi != null && maxAqi != null) {
                    // The circle color follows the day's AQI level rather than the min/max rule;
                    // only the text color uses the min/max highlight.
                    val color = ColorResUtil.getColorCompat(
                        mContext,
                        WeatherIconUtil.getAqiColorRes(it.aqiValue)
                    )
                    val textColor = ColorResUtil.getColorCompat(
                        mContext,
                        if (aqiFloat == minAqi || aqiFloat == maxAqi) R.color.air_quality_text_highlight else R.color.air_quality_text
                    )

                    airQualityData.add(
                        QjWeatherIndexBean(
                            minValue = minAqi,
                            maxValue = maxAqi,
                            currentValue = aqiFloat,
                            circleCenterColor = color,
                            text1 = "${aqiFloat.toInt()}",
                            text1Color = textColor,
                            text2Color = textColor,
                            text2 = WeatherUtils.getAirQualityLevel(it.aqiValue.toDouble()),
                            text4 = timeDesc,
                            needSelected = today
                        )
                    )

                }

            }
        }
        // Runs even when every list is empty, so the empty view replaces stale content.
        showData()
    }

    /**
     * Both when expressions have no else branch, so a new TabType value needs a case added in
     * each.
     */
    private fun showData() {
        // With no tab selected, the view is left exactly as it was.
        val tabData = tabAdapter.getSelectSingle() ?: return
        binding.ivBg.setImageResource(
            when (tabData.tabType) {
                TabType.HUMIDITY -> R.mipmap.bg_h24_weather_index1
                TabType.WIND -> R.mipmap.bg_h24_weather_index2
                TabType.PRESSURE -> R.mipmap.bg_h24_weather_index3
                TabType.AIR_QUALITY -> R.mipmap.bg_h24_weather_index4
            }
        )
        // The wind image is visible only on the wind tab.
        binding.ivWind.visibility = if (tabData.tabType == TabType.WIND) View.VISIBLE else View.GONE
        val data = when (tabData.tabType) {
            TabType.HUMIDITY -> humidityData
            TabType.WIND -> windData
            TabType.PRESSURE -> pressureData
            TabType.AIR_QUALITY -> airQualityData
        }
        if (data.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            adapter.setNewData(data)
            val selectIndex = data.indexOfFirst { it.needSelected }
            if (selectIndex >= 0) {
                // Today's item is selected each time this tab is shown, but scrollToCurrent moves
                // the list only on its first call.
                adapter.clickTag(selectIndex)
                scrollToCurrent(selectIndex)
            }
        }
    }

    private fun scrollToCurrent(position: Int){
        if (hasScroll) {
            return
        }
        // The flag is set before the scroll starts, so if layoutManager is null, no scroll happens
        // and none is tried later.
        hasScroll = true
        val linearSmoothScroller = object : LinearSmoothScroller(mContext) {
            // SNAP_TO_START stops the horizontal scroll with the target item aligned to the list's
            // start edge.
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        linearSmoothScroller.targetPosition = position
        binding.recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
    }
}
