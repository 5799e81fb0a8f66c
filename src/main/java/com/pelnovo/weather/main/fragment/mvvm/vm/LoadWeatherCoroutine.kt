/*
 * Builds every home-screen module for one location from cached data and hands them to the model
 * together. Real-time weather is built first and, if present, published to the model's realtime
 * data on the main thread. The other item beans are then filled, partly by model cache methods
 * whose callbacks write into local beans and partly by direct WeatherCache2 reads that are parsed
 * in place. Finally it switches to the main thread once more and passes all beans to
 * commonAddItemNotify; everything else runs on the caller's dispatcher.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.text.TextUtils
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.weather.WaterEntity
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.main.bean.QjDays16Bean
import com.pelnovo.weather.main.bean.QjHours72Bean
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean
import com.pelnovo.weather.main.bean.item.QjDaysThreeItemBean
import com.pelnovo.weather.main.bean.item.QjHome15DayBean
import com.pelnovo.weather.main.bean.item.QjHome24HourBean
import com.pelnovo.weather.main.bean.item.QjHome3DayBean
import com.pelnovo.weather.main.bean.item.QjHomeAirQualityBean
import com.pelnovo.weather.main.bean.item.QjHomeItemBean
import com.pelnovo.weather.main.bean.item.QjHomeSurroundingBean
import com.pelnovo.weather.main.bean.item.QjLivingItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DailyCallback
import unnamed.Days16Callback
import unnamed.DaysForecastListener
import unnamed.Hours72Callback
import unnamed.JsonParser2
import unnamed.RealTimeWeatherHelper
import unnamed.StringDecoder
import unnamed.SurroundingManager
import unnamed.WeatherCache2
import unnamed.WeatherDataParser

/**
 * 从缓存组装首页各模块数据，并切换到主线程通知 UI
 */
suspend fun loadWeatherCoroutine(model: QjWeatherModel, activity: Activity?, locationCode: String?, cityName: String?) {
    // With no activity nothing is built; null is posted to the response data, and postValue is
    // used because this point is not switched to the main thread.
    if (activity == null) {
        model.getResponseData()?.postValue(null)
        return
    }

    // May be null, in which case no realtime update is sent and homeItem keeps its default
    // realTime.
    val realTime: QjRealTimeWeatherBean? = RealTimeWeatherHelper.buildRealTimeWeather(activity, locationCode, cityName)

    if (realTime != null) {
        realTime.cityName = cityName
        // Assigning value directly must happen on the main thread, hence the switch.
        withContext(Dispatchers.Main) {
            model.getRealtimeData()?.value = realTime
        }
    }

    val homeItem = QjHomeItemBean()
    if (realTime != null) homeItem.realTime = realTime
    homeItem.areaCode = locationCode
    homeItem.cityName = cityName
    homeItem.warnList = ArrayList()
    homeItem.weatherDesc = model.doWeatherDesc(activity, null, locationCode)

    val hour24Item = QjHome24HourBean()
    // The as WaterEntity? cast lets a null value through but throws if the value is of another
    // type.
    hour24Item.waterEntity = model.getMinutelyData().value as WaterEntity?
    hour24Item.warnList = ArrayList()

    // Each list goes to a different bean: 72 hours to the 24-hour item, 24 hours to the home item.
    model.do72HoursCache(activity, locationCode, realTime, object : Hours72Callback {
        override fun onHours72Loaded(hours72Data: ArrayList<QjHours72Bean.HoursEntity>?) {
            hour24Item.hour24Data = hours72Data
        }

        override fun onHours24Loaded(hours24Data: ArrayList<QjHours72Bean.HoursEntity>?) {
            if (homeItem != null) {
                homeItem.hour24Data = hours24Data
            }
        }
    })

    val daysThreeItem = QjDaysThreeItemBean()

    val days45Item = QjDays45ItemBean()
    days45Item.areaCode = locationCode

    // A successful load shares one two-day list among the home, three-day and 24-hour items, while
    // only the failure path fills the 45-day list.
    model.doDays45Cache(activity, locationCode, object : Days16Callback {
        override fun onDays16Loaded(day2List: ArrayList<D45WeatherX>?, days16Bean: QjDays16Bean?) {
            if (homeItem != null) {
                homeItem.day2List = day2List
            }
            if (daysThreeItem != null) {
                daysThreeItem.threeDays = day2List
            }
            if (hour24Item != null) {
                hour24Item.day2List = day2List
            }
        }

        override fun onDays16Failed(day16List: ArrayList<D45WeatherX>?, days16Bean: QjDays16Bean?) {
            if (days45Item != null) {
                days45Item.day45List = day16List
            }
        }
    })

    // 45天气气温变化趋势
    try {
        // The outer try means an exception while reading the temperature trend is only printed,
        // and the remaining modules are still built.
        val trend = WeatherCache2.getRainTrendAlt(locationCode)
        if (trend != null) {
            try {
                days45Item.day45TempTrend = trend
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val day45TempTrend = days45Item.day45TempTrend
            if (day45TempTrend != null) {
                // Both values are stored as strings produced by toString on the trend's headTemp
                // and coolTemp.
                days45Item.tempMax = day45TempTrend.headTemp.toString()
                days45Item.tempMin = day45TempTrend.coolTemp.toString()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // 45天气降水趋势
    try {
        val trend1 = WeatherCache2.getRainTrend(locationCode)
        if (trend1 != null) {
            try {
                days45Item.day45RainTrend = trend1
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // rainInfo is the number of dayInfos entries (12 entries gives 12, a null list gives
            // 0); with no cached rain trend, rainInfo is left unset.
            val day45RainTrend = days45Item.day45RainTrend
            if (day45RainTrend != null) {
                if (day45RainTrend.dayInfos != null) {
                    val d45RainDayInfo = day45RainTrend.dayInfos!!
                    days45Item.rainInfo = d45RainDayInfo.size
                } else {
                    days45Item.rainInfo = 0
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // 生活指数列表
    val livingItem = QjLivingItemBean()
    val livingJson = WeatherCache2.getLivingCache(locationCode)
    // The living list is parsed from the cached JSON using the activity.
    livingItem.livingList = WeatherDataParser.parseLivingList(activity, livingJson)
    livingItem.adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val day3Item = QjHome3DayBean()
    // The comparison is computed from the location code alone, since null is passed for the second
    // argument.
    day3Item.day3Compare = model.do3DaysCompare(activity, null, locationCode)
    model.doDay3Cache(activity, locationCode, object : DailyCallback {
        override fun onDay3ListLoaded(day3List: ArrayList<D45WeatherX>?) {
            day3Item.day3List = day3List
        }
    })

    val airQualityItem = QjHomeAirQualityBean()
    airQualityItem.realAqiBean = model.doAirQuality(activity, null, locationCode)

    val day15Item = QjHome15DayBean()
    model.doDays15Cache(activity, locationCode, object : DaysForecastListener {
        // Only the 15-day list is kept; the two-day result from this cache is ignored.
        override fun onDay2ListLoaded(day2List: ArrayList<D45WeatherX>?, days16Bean: QjDays16Bean?) {
        }

        override fun onDay15ListLoaded(day15List: ArrayList<D45WeatherX>?, days16Bean: QjDays16Bean?) {
            day15Item.day15List = day15List
        }
    })

    // 15天气温趋势缓存
    val day15TempJson = WeatherCache2.getDay15TempJson(locationCode)
    // TextUtils.isEmpty treats both null and an empty string as empty, so the trend is parsed only
    // when cached JSON exists; otherwise day15TempTrend stays unset.
    if (!TextUtils.isEmpty(day15TempJson)) {
        day15Item.day15TempTrend = JsonParser2.instance.fromJson<D45RainTrend?>(day15TempJson, D45RainTrend::class.java)
    }

    // 降水趋势缓存
    val day15RainJson = WeatherCache2.getDay15RainJson(locationCode)
    if (!TextUtils.isEmpty(day15RainJson)) {
        // Same rule as the temperature trend: rain trend JSON is parsed only when non-empty.
        day15Item.day15RainTrend = JsonParser2.instance.fromJson<D45RainTrend?>(day15RainJson, D45RainTrend::class.java)
    }

    // 环绕城市列表数据
    val surroundingItem = QjHomeSurroundingBean()
    // Surrounding cities are looked up by location code.
    surroundingItem.surroundingList = SurroundingManager.INSTANCE.querySurrounding(locationCode)

    // All beans go to the UI in a single main-thread call, made after every cache read above has
    // returned.
    withContext(Dispatchers.Main) {
        model.commonAddItemNotify(
            homeItem,
            hour24Item,
            days45Item,
            day3Item,
            airQualityItem,
            day15Item,
            daysThreeItem,
            livingItem,
            null,
            null,
            surroundingItem,
            false,
            true
        )
    }
}
