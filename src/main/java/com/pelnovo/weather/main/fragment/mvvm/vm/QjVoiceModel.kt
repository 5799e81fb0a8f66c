/*
 * Fetches weather for the area stored in AppPreferences and turns it into a day speech model and a
 * month speech model, which it hands to a dialog callback. requestVoiceData runs two network calls
 * in order. requestRealTimeData refreshes and caches the real-time reading. requestWeatherData
 * then fetches the full weather bean and passes it to parseData. On the IO dispatcher, parseData
 * fills a today item and a 45-day item, writes real-time, alert, day-list and 15-day trend data to
 * several caches, then builds both models and delivers them on the main thread. Both assemble
 * methods derive the area code the same way from getAttentionCityEntity.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_sdk.base.response.BaseResponse
import com.jalriria.ossservice.data.OsDayEntity
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.tianqi.R
import com.pelnovo.weather.entitys.QjHourRainTrendBean
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity
import com.pelnovo.weather.main.bean.QjDays16Bean
import com.pelnovo.weather.main.bean.QjWeatherBean
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean
import com.pelnovo.weather.main.bean.item.QjVideo45DayItemBean
import com.pelnovo.weather.main.bean.item.QjVideoTodayItemBean
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.AreaSpeechMonth
import unnamed.CityManager2
import unnamed.Days16Callback
import unnamed.FilterItem
import unnamed.JsonParser2
import unnamed.PrefsStore
import unnamed.RealTimeWeatherHelper
import unnamed.RetrofitHolder
import unnamed.SessionParams
import unnamed.ShowDialogCallback
import unnamed.SpeechDayItem
import unnamed.StringDecoder
import unnamed.WeatherApi6
import unnamed.WeatherCache
import unnamed.WeatherCache2
import unnamed.WeatherDataParser
import unnamed.WeatherIconUtil
import unnamed.WeatherManager
import unnamed.WeatherUtils

class QjVoiceModel(application: Application) : AndroidViewModel(application) {

    /**
     * Month and day formatters, both built from decoded patterns at construction.
     * assembleMonthInfo uses them for every date it writes into the month model, so every
     * parseData run shares these two instances.
     */
    private val formatMM: SimpleDateFormat
    private val formatDD: SimpleDateFormat

    init {
        this.formatMM = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.formatDD = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Builds a new entity from preferences instead of looking one up. areaCode comes from the
     * stored name, parentAreaCode from the stored email, and isPosition is 1 when isAgreed is set,
     * otherwise 0. A constructor result is never null.
     */
    private fun getAttentionCityEntity(): AttentionCityEntity {
        val entity = AttentionCityEntity()
        val preferences = AppPreferences.instance
        entity.areaCode = preferences.name
        entity.parentAreaCode = AppPreferences.instance.email
        entity.isPosition = if (AppPreferences.instance.isAgreed) 1 else 0
        return entity
    }

    companion object {
        /**
         * Both keys are decoded once, when the companion is initialized. JvmField exposes them as
         * plain static fields to Java callers.
         */
        @JvmField
        val KEY_REALTIME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()
        )
        @JvmField
        val KEYS_OTHER: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }

    /**
     * Launches its own IO coroutine and returns at once. The callback receives results only after
     * every step below has finished on that coroutine. If a step throws inside it, onResult is not
     * reached.
     */
    private fun parseData(
        activity: Activity?, data: QjWeatherBean,
        dialogCallback: ShowDialogCallback?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val preferences = AppPreferences.instance
            val currentArea = preferences.name
            // The city name comes from the attention-city record for the area when one exists,
            // otherwise from the stored address.
            val cityEntity: AttentionCityEntity? = CityManager2.instance.getCityByAreaCode(currentArea)
            val city = if (cityEntity != null) cityEntity.cityName else preferences.address
            val dayItem8: QjVideoTodayItemBean = QjVideoTodayItemBean()
            val item16: QjVideo45DayItemBean = QjVideo45DayItemBean()
            dayItem8.areaCode = currentArea
            // now stays empty when no real-time reading can be built. Otherwise it holds the
            // reading's temperature as text.
            var now = ""
            val realtime = RealTimeWeatherHelper.buildRealTimeWeather(activity, currentArea, city)
            if (realtime != null) {
                if (cityEntity != null) {
                    realtime.isLoactionCity = cityEntity.isPositionCity
                }
                now = realtime.temperature.toString() + ""
                // Caching by area code lets later reads of this area get the freshly built
                // reading.
                WeatherCache.putBean(currentArea, realtime)
                dayItem8.cityName = city
                item16.cityName = city
                dayItem8.realTime = realtime
            }
            if (data.alertInfo != null) {
                // The stored alert JSON is read and compared before doAlertWarning overwrites it.
                // Swapping these steps would make the comparison always match. invalidate is true
                // when the alerts equal the last saved ones.
                val str: String? = PrefsStore.getAlertInfo(currentArea)
                val valid = (str == JsonParser2.codec.toJson(data.alertInfo))
                dayItem8.warnList = doAlertWarning(data, currentArea)
                dayItem8.invalidate = valid
            }
            dayItem8.hourRainTrendBean = data.hourRainTrend
            dayItem8.tsHours72ItemBean = QjHours72ItemBean()
            // do45Days sets dayItem8.day2List through the loaded callback. assembleDayInfo reads
            // that list right after this call, so it sees the list only if the callback has
            // already run by then. Otherwise it returns null.
            do45Days(activity, data, currentArea, now, object : Days16Callback {
                override fun onDays16Loaded(day2List: ArrayList<D45WeatherX?>?, days16: QjDays16Bean?) {
                    if (dayItem8 != null) {
                        dayItem8.day2List = day2List
                    }
                }

                override fun onDays16Failed(day16List: ArrayList<D45WeatherX?>?, days16: QjDays16Bean?) {
                    if (item16 != null) {
                        item16.day45List = day16List
                    }
                }
            })
            // Each 15-day trend is kept on item16 for assembleMonthInfo and also persisted as JSON
            // under the current area.
            item16.day15TempTrend = data.days15TempTrendInfo
            if (data.days15TempTrendInfo != null) {
                do15DaysTemp(currentArea, data.days15TempTrendInfo!!)
            }
            item16.day15RainTrend = data.days15RainTrendInfo
            if (data.days15RainTrendInfo != null) {
                do15DaysRain(currentArea, data.days15RainTrendInfo!!)
            }
            // Either model can come back null. onResult still receives both, so the receiver must
            // handle a missing day or month part.
            val day = assembleDayInfo(activity, dayItem8)
            val month = assembleMonthInfo(activity, item16)
            // Delivery switches to the main dispatcher so the callback can touch UI.
            withContext(Dispatchers.Main) {
                if (dialogCallback != null) {
                    dialogCallback.onResult(day, month)
                }
            }
        }
    }

    /**
     * Returns the server's real-time reading when the bean has one, after updateNightFlag and
     * after stamping the area and city on it. Otherwise it builds a reading through
     * RealTimeWeatherHelper from the same area and city.
     */
    private fun parseRealTimeData(
        activity: Activity?, weatherBean: QjWeatherBean?,
        currentArea: String?, city: String?
    ): QjRealTimeWeatherBean? {
        if (weatherBean?.realTime != null) {
            val realTime: QjRealTimeWeatherBean? =
                WeatherDataParser.updateNightFlag(
                    activity,
                    weatherBean.realTime
                )
            if (realTime != null) {
                realTime.areaCode = currentArea
                realTime.cityName = city
            }
            // Persistence needs a non-empty area because the area is the cache key. The returned
            // bean still carries whatever area and city were passed in.
            if (!TextUtils.isEmpty(currentArea)) {
                WeatherCache.putBean(currentArea, realTime)
                WeatherManager.getInstance().saveWeather(
                    currentArea!!,
                    JsonParser2.codec.toJson(realTime)
                )
            }
            return realTime
        } else {
            return RealTimeWeatherHelper.buildRealTimeWeather(activity, currentArea, city)
        }
    }

    /**
     * Fetches the weather bean and uses it only to refresh the cached real-time reading through
     * parseRealTimeData. A null response or non-success code returns early. The inner catch prints
     * a missing bean or reading, and the outer catch swallows everything else. The caller
     * therefore always continues to requestWeatherData.
     */
    suspend private fun requestRealTimeData(activity: Activity?) {
        try {
            coroutineScope {
                // Session parameters are rebuilt for each request, and the request is keyed by a
                // decoded string.
                val params: Map<String, String> =
                    SessionParams.Companion.instance.buildParams()
                val retrofit6 = RetrofitHolder.instance.retrofit!!
                    .create(
                        WeatherApi6::class.java
                    )
                var response: BaseResponse<*>?
                response =
                    retrofit6.getWeatherByKeys(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
                if (response == null) {
                    return@coroutineScope
                }
                // A failed response is logged with its code and ends this method without touching
                // any cache.
                if (!response.isSuccess) {
                    Log.e(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.getCode()
                    )
                    return@coroutineScope
                }
                try {
                    val weatherBean: QjWeatherBean? = response.getData() as QjWeatherBean?
                    if (weatherBean == null) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    val preferences = AppPreferences.instance
                    val realTime: QjRealTimeWeatherBean? =
                        parseRealTimeData(activity, weatherBean, preferences.name, preferences.address)
                    // The FilterItem is filled from the reading: raw skycon as title, its label as
                    // subtitle, a background for the skycon and night flag as icon, and the
                    // rounded temperature as summary.
                    if (realTime != null) {
                        val dataLine = FilterItem("")
                        dataLine.title = realTime.skycon
                        dataLine.subtitle = WeatherIconUtil.getWeatherLabel(realTime.skycon)
                        dataLine.icon = WeatherIconUtil.getWeatherBackground(
                            activity,
                            realTime.skycon, realTime.isNight
                        )
                        dataLine.summary = Math.round(realTime.temperature).toString()
                        dataLine.content = realTime.cityName
                        dataLine.selected = preferences.isAgreed
                    } else {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Any failure except a null response sends onResult(null, null) on the main thread. A null
     * response returns without calling the callback at all.
     */
    suspend private fun requestWeatherData(
        activity: Activity?,
        dialogCallback: ShowDialogCallback?
    ) {
        try {
            coroutineScope {
                val params: Map<String, String> =
                    SessionParams.Companion.instance.buildParams()
                val retrofit6 = RetrofitHolder.instance.retrofit!!
                    .create(
                        WeatherApi6::class.java
                    )
                var response: BaseResponse<*>?
                response =
                    retrofit6.getWeatherByKeys(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
                if (response == null) {
                    return@coroutineScope
                }
                // A non-success response or a missing bean is turned into an exception so that
                // both reach the catch below and notify the callback.
                try {
                    if (!response.isSuccess) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    val weatherBean: QjWeatherBean? = response.getData() as QjWeatherBean?
                    if (weatherBean == null) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // parseData only launches a coroutine and returns. The catch below therefore
                    // covers the response checks and the launch, not the parsing work itself.
                    parseData(activity, weatherBean, dialogCallback)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        if (dialogCallback != null) {
                            dialogCallback.onResult(null, null)
                        }
                    }
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                if (dialogCallback != null) {
                    dialogCallback.onResult(null, null)
                }
            }
            e.printStackTrace()
        }
    }

    /**
     * Public entry point on viewModelScope, so both requests are cancelled along with the
     * ViewModel. They run one after the other, so the real-time cache is refreshed before the full
     * fetch begins.
     */
    fun requestVoiceData(activity: Activity?, dialogCallback: ShowDialogCallback?) {
        viewModelScope.launch {
            try {
                requestRealTimeData(activity)
                requestWeatherData(activity, dialogCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Serializes the rain trend to JSON and stores it per area in WeatherCache2. do15DaysTemp does
     * the same for the temperature trend, which uses the same D45RainTrend type.
     */
    private fun do15DaysRain(currentArea: String, d15TrendInfo: D45RainTrend) {
        if (d15TrendInfo == null) {
            return
        }
        val json15Rain = JsonParser2.codec.toJson(d15TrendInfo)
        WeatherCache2.saveDays15RainTrend(currentArea, json15Rain)
    }

    private fun do15DaysTemp(currentArea: String, d15TrendInfo: D45RainTrend) {
        if (d15TrendInfo == null) {
            return
        }
        val json15Temp = JsonParser2.codec.toJson(d15TrendInfo)
        WeatherCache2.saveDays15TempTrend(currentArea, json15Temp)
    }

    /**
     * With no activity, returns without calling the callback. When the bean has d45Weather, the
     * list is wrapped in a QjDays16Bean, cached under the area and dispatched. Otherwise the
     * cached bean for the area is dispatched, and if nothing is cached the callback is never
     * called.
     */
    private fun do45Days(
        activity: Activity?, weatherBean: QjWeatherBean?,
        currentArea: String?, realTemperature: String?, callback: Days16Callback
    ) {
        if (activity == null) {
            return
        }
        var daysInfo: List<D45WeatherX>? = null
        if (weatherBean != null) {
            daysInfo = weatherBean.d45Weather
        }
        if (daysInfo != null) {
            val days: QjDays16Bean = QjDays16Bean()
            days.days = daysInfo
            WeatherCache2.putDays16(currentArea, days)
            // The false flag is passed unchanged on both paths, so fresh and cached day data are
            // dispatched the same way.
            WeatherDataParser.dispatchDaysWithFlag(activity, days, callback, false)
        } else {
            var bean: QjDays16Bean? = WeatherCache2.getDays16(currentArea)
            if (bean == null) return
            WeatherDataParser.dispatchDaysWithFlag(activity, bean, callback, false)
        }
    }

    /**
     * Returns null, and saves nothing, when the bean has no alert list or the list is empty.
     * Otherwise it stores the list as JSON for the area and returns the same list.
     */
    private fun doAlertWarning(
        weatherBean: QjWeatherBean,
        currentArea: String?
    ): ArrayList<QjWarnWeatherPushEntity?>? {
        if (weatherBean.alertInfo == null) {
            return null
        }
        val warningInfo: MutableList<QjWarnWeatherPushEntity?>? = weatherBean.alertInfo
        if (warningInfo!!.isEmpty()) {
            return null
        }
        PrefsStore.saveAlertInfo(currentArea, JsonParser2.codec.toJson(weatherBean.alertInfo))
        return weatherBean.alertInfo
    }

    /**
     * Builds the day speech model. Returns null unless a real-time reading exists and the day list
     * holds at least two non-null days. For example, a day2List of size 1 gives a null tomorrow
     * and so a null result.
     */
    private fun assembleDayInfo(activity: Activity?, item: QjVideoTodayItemBean?): SpeechDayItem? {
        if (item == null) {
            return null
        }
        val cityEntity: AttentionCityEntity? = getAttentionCityEntity()
        if (cityEntity == null) {
            return null
        }
        // For a position city, the parent area code is used when set. Otherwise the cached
        // position city's parent code is used when that is non-empty. If neither is available, the
        // entity's own area code is kept.
        var areaCode = cityEntity.areaCode
        if (cityEntity.isPositionCity()) {
            if (!TextUtils.isEmpty(cityEntity.getParentAreaCode())) {
                areaCode = cityEntity.getParentAreaCode()
            } else {
                val cacheEntity: AttentionCityEntity? = CityManager2.instance.getPositionCity()
                if (cacheEntity != null && !TextUtils.isEmpty(
                        cacheEntity.getParentAreaCode()
                    )
                ) {
                    areaCode = cacheEntity.getParentAreaCode()
                }
            }
        }
        val realTime: QjRealTimeWeatherBean? = item.realTime
        if (realTime == null) {
            return null
        }
        val dayList: MutableList<D45WeatherX?>? = item.day2List
        if (dayList == null || dayList.isEmpty()) {
            return null
        }
        val today: D45WeatherX? = (item.day2List)[0]
        val tomorrow: D45WeatherX? = if ((item.day2List).size >= 2) {
            (item.day2List)[1]
        } else {
            null
        }
        if (today == null || tomorrow == null) {
            return null
        }
        val data: OsSpeechDayModel = OsSpeechDayModel(areaCode)
        // Adds one text per non-null warning, joined from type, level and a decoded suffix. A
        // non-null but empty warnList still produces an empty alertList.
        if (item.warnList != null) {
            val warns: MutableList<String?> = ArrayList()
            val warningSize: Int = item.warnList.size
            if (warningSize > 0) {
                for (i in 0..<warningSize) {
                    val entity: QjWarnWeatherPushEntity? = item.warnList.get(i)
                    if (entity != null) {
                        warns.add(
                            entity.type + entity.level + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }
            data.alertList = warns
        }
        // The result item carries raw values such as skycon codes and the night flag in its
        // generic setters. data gets the readable labels from WeatherIconUtil.
        val result: SpeechDayItem = SpeechDayItem(areaCode)
        data.desc = activity?.resources?.getString(R.string.app_name)
        data.name = item.cityName
        result.setDateText(item.cityName)
        result.setWeekText(realTime.skycon)
        result.setSelected(realTime.isNight)
        data.aqi = realTime.apiDesc
        data.currentSkycon = WeatherIconUtil.getWeatherLabel(realTime.skycon)
        data.currentTemper = Math.round(realTime.temperature).toInt()
        val windDirection: String = today.windDirection
        val windLevel: String = today.windValue
        // The wind fields in the model come from the real-time descriptions, not from today's
        // forecast entry.
        val realDir: String? = realTime.windDirectionDesc
        val realLvl: String? = realTime.windSpeedDesc
        data.windDirection = realDir
        data.windLevel = realLvl
        if (today.skycon != null && today.skycon.day != null) {
            result.setStartTime(today.skycon.day)
            data.daySkycon = WeatherIconUtil.getWeatherLabel(today.skycon.day)
        }
        if (today.skycon != null && today.skycon.night != null) {
            result.setEndTime(today.skycon.night)
            data.nightSkycon = WeatherIconUtil.getWeatherLabel(today.skycon.night)
        }
        val heat: Int = today.maxTemp
        val cold: Int = today.minTemp
        data.maxTemper = heat
        data.minTemper = cold
        // The spread is max minus min for today. For example, 30 and 22 give a diffTemper of 8.
        data.diffTemper = heat - cold
        val nextRainHour: QjHourRainTrendBean? = item.hourRainTrendBean
        // Next-rain fields are filled only when the bean has an hourly rain trend. Otherwise they
        // keep the model's defaults.
        if (nextRainHour != null) {
            data.toRainEnd = nextRainHour.isRaining
            data.today = nextRainHour.isToday
            data.nextTime = nextRainHour.time
            data.nextSkycon = WeatherIconUtil.getWeatherLabel(nextRainHour.skycon)
        }
        if (tomorrow.skycon != null && tomorrow.skycon.day != null) {
            result.setRemark(tomorrow.skycon.day)
            data.daySkyconTmr = WeatherIconUtil.getWeatherLabel(tomorrow.skycon.day)
        }
        if (tomorrow.skycon != null && tomorrow.skycon.night != null) {
            result.setVoiceUrl(tomorrow.skycon.night)
            data.nightSkyconTmr = WeatherIconUtil.getWeatherLabel(tomorrow.skycon.night)
        }
        val tmHeat: Int = tomorrow.maxTemp
        val tmCold: Int = tomorrow.minTemp
        data.maxTmrTemper = tmHeat
        data.minTmrTemper = tmCold
        // Tomorrow's spread is computed the same way, for example 26 and 19 give 7.
        data.diffTmrTemper = tmHeat - tmCold
        // locationCity comes from the entity built from preferences, whose position flag follows
        // isAgreed.
        data.locationCity = cityEntity.isPositionCity()
        result.setDayModel(data)
        return result
    }

    /**
     * Builds the month speech model. Returns null when there is no 15-day temperature trend. Rain
     * data is optional and only adds the day list.
     */
    private fun assembleMonthInfo(
        activity: Activity?,
        item: QjVideo45DayItemBean?
    ): AreaSpeechMonth? {
        val cityEntity: AttentionCityEntity? = getAttentionCityEntity()
        if (cityEntity == null) {
            return null
        }
        if (item == null) {
            return null
        }
        if (item.day15TempTrend == null) {
            return null
        }
        var areaCode = cityEntity.areaCode
        if (cityEntity.isPositionCity()) {
            if (!TextUtils.isEmpty(cityEntity.getParentAreaCode())) {
                areaCode = cityEntity.getParentAreaCode()
            } else {
                val cacheEntity: AttentionCityEntity? = CityManager2.instance.getPositionCity()
                if (cacheEntity != null && !TextUtils.isEmpty(
                        cacheEntity.getParentAreaCode()
                    )
                ) {
                    areaCode = cacheEntity.getParentAreaCode()
                }
            }
        }
        val dayInfos: List<D45RainDayInfo>? =
            if (item.day15RainTrend == null) null else item.day15RainTrend.dayInfos
        val result: AreaSpeechMonth = AreaSpeechMonth(areaCode)
        // The resolved area code is force-unwrapped here, so a null code throws inside the
        // parseData coroutine.
        val data: OsSpeechMonthModel = OsSpeechMonthModel(areaCode!!)
        data.setDesc(activity?.resources?.getString(R.string.app_name))
        data.setName(item.cityName)
        data.setLocationCity(cityEntity.isPositionCity())
        // Only the first rain day is turned into an OsDayEntity. The count still reflects all
        // entries: with 15 day infos, dayNum is "15", position is 15 and dayList holds one entry.
        if (dayInfos != null && !dayInfos.isEmpty()) {
            data.setDayNum(dayInfos.size.toString() + "")
            result.setPosition(dayInfos.size)
            val dayList: MutableList<OsDayEntity?> = ArrayList<OsDayEntity?>()
            val day: D45RainDayInfo? = dayInfos.get(0)
            if (day != null) {
                val entity: OsDayEntity = OsDayEntity("")
                entity.setMonth(formatMM.format(day.date))
                entity.setDay(formatDD.format(day.date))
                entity.setDaySkycon(WeatherUtils.getWeatherDescription(if (day.skycon != null) day.skycon.day else null))
                entity.setNightSkycon(WeatherUtils.getWeatherDescription(if (day.skycon != null) day.skycon.night else null))
                dayList.add(entity)
                result.setTitle(WeatherUtils.getWeatherDescription(if (day.skycon != null) day.skycon.day else null))
                result.setSubtitle(WeatherUtils.getWeatherDescription(if (day.skycon != null) day.skycon.night else null))
                data.setDayList(dayList)
            }
        }
        // Heat-up and cool-down details are written only when their day counts are non-zero. The
        // month, day and temperature of the largest difference are always written.
        if (item.day15TempTrend != null) {
            val minValue: Int? = if (item.day15TempTrend == null) null else item.day15TempTrend.heatDays
            if (minValue != 0) {
                result.setMinValue(minValue)
                data.setHeatUpTime(minValue.toString() + "")
                data.setHeatUpMonth(formatMM.format(item.day15TempTrend?.heatDate))
                data.setHeatUpDay(formatDD.format(item.day15TempTrend?.heatDate))
                data.setMaxTemper(item.day15TempTrend.headTemp)
            }
            // A coolDays of 3, for example, sets maxValue to 3 and heat-down time to "3", along
            // with the formatted cool date and the cool temperature.
            if (item.day15TempTrend.coolDays != 0) {
                result.setMaxValue(item.day15TempTrend.coolDays)
                data.setHeatDownTime(item.day15TempTrend.coolDays.toString() + "")
                data.setHeatDownMonth(formatMM.format(item.day15TempTrend?.coolDate))
                data.setHeatDownDay(formatDD.format(item.day15TempTrend?.coolDate))
                data.setMinTemper(item.day15TempTrend.coolTemp)
            }
            data.setDiffMonth(formatMM.format(item.day15TempTrend.diffDay))
            data.setDiffDay(formatDD.format(item.day15TempTrend.diffDay))
            data.setDiffTemper(item.day15TempTrend.diffTemp)
        }
        // The month model is attached last, after all optional sections have been filled.
        result.setSpeechMonthModel(data)
        return result
    }
}
