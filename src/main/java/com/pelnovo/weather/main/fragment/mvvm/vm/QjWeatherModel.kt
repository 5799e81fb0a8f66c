/*
 * Builds the home weather screen's data for one city and hands it to the UI through LiveData. Each
 * do* method takes one slice of a QjWeatherBean, such as days, three-day comparison, air quality,
 * description, hours, alerts or living indices. When that slice is present it writes the slice to
 * a cache keyed by area code and uses it; otherwise it reads the last cached copy. requestData
 * runs the real-time, minutely-rain, video and full-weather requests one after another in a single
 * coroutine. The real-time and full-weather requests fall back to cached data when they throw.
 * commonAddItemNotify then arranges the sections and ad slots into one ordered list and posts it
 * on responseData together with its success and cache flags.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.CommItemBean
import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.Day3Compare
import com.comm.common_res.entity.WeatherDescBean
import com.comm.common_res.entity.weather.WaterEntity
import com.google.gson.JsonSyntaxException
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.video.bean.QjVideoData
import com.service.video.bean.QjVideoWeatherBean
import com.pelnovo.weather.business.airquality.bean.QjRealAqiBean
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity
import com.pelnovo.weather.main.banner.QjLivingEntity
import com.pelnovo.weather.main.bean.QjDays16Bean
import com.pelnovo.weather.main.bean.QjHomeWeatherVideoItemBean
import com.pelnovo.weather.main.bean.QjHours72Bean
import com.pelnovo.weather.main.bean.QjWeatherBean
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean
import com.pelnovo.weather.main.bean.item.QjDaysThreeItemBean
import com.pelnovo.weather.main.bean.item.QjHome15DayBean
import com.pelnovo.weather.main.bean.item.QjHome24HourBean
import com.pelnovo.weather.main.bean.item.QjHome3DayBean
import com.pelnovo.weather.main.bean.item.QjHomeAirQualityBean
import com.pelnovo.weather.main.bean.item.QjHomeDay45ItemBeanNew
import com.pelnovo.weather.main.bean.item.QjHomeItemBean
import com.pelnovo.weather.main.bean.item.QjHomeSurroundingBean
import com.pelnovo.weather.main.bean.item.QjHomeWeatherListBean
import com.pelnovo.weather.main.bean.item.QjLivingItemBean
import com.pelnovo.weather.main.bean.item.QjNewsItemBean
import com.pelnovo.weather.main.bean.item.QjWeatherChartHolderBean
import com.pelnovo.weather.main.fragment.mvvm.bean.QjResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.WeatherCache
import unnamed.PrefsStore
import unnamed.ConfigRequester
import unnamed.WeatherDataParser
import unnamed.AreaCache
import unnamed.Days16Callback
import unnamed.JsonUtils
import unnamed.PrefsStore3
import unnamed.WeatherCache2
import unnamed.Logger
import unnamed.DaysForecastListener
import unnamed.StringDecoder
import unnamed.AppConfig
import unnamed.Hours72Cache
import unnamed.Hours72Callback
import unnamed.WeatherManager
import unnamed.RealTimeWeatherHelper
import unnamed.DailyCallback
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Owns four LiveData channels and the per-area cache fallbacks. It inherits from AndroidViewModel,
 * so its coroutines run in viewModelScope and are cancelled when the model is cleared.
 */
class QjWeatherModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written by doCacheRealTime when a cached real-time weather bean can be built for an area.
     */
    private var realtimeData: MutableLiveData<QjRealTimeWeatherBean> = MutableLiveData()
    private var minutelyData: MutableLiveData<WaterEntity> = MutableLiveData()
    /**
     * Receives the assembled home list from commonAddItemNotify, both on success and on the
     * failure path.
     */
    private var responseData: MutableLiveData<QjResponseData> = MutableLiveData()
    private var videoData: MutableLiveData<QjVideoData> = MutableLiveData()
    private var weatherVideoData: QjVideoWeatherBean? = null
    /**
     * Plain text holder read and written only through getMDescription and setMDescription.
     */
    private var mDescription: String? = null
    companion object {
        @JvmField
        val key_minutely_rain: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEYS_REALTIME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEYS_OTHER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 请求数据结果
     */
    fun commonAddItemNotify(
        day1Item: QjHomeItemBean?,
        hour24Item: QjHome24HourBean?,
        day16Bean: QjDays45ItemBean?,
        day3Bean: QjHome3DayBean?,
        aqiBean: QjHomeAirQualityBean?,
        day15Bean: QjHome15DayBean?,
        weatherData3: QjDaysThreeItemBean?,
        weatherLiving: QjLivingItemBean?,
        weatherChart: QjWeatherChartHolderBean?,
        homeWeatherVideoItemBean: QjHomeWeatherVideoItemBean?,
        weatherSurrounding: QjHomeSurroundingBean?,
        success: Boolean,
        cacheData: Boolean,
    ) {
        val bt = System.currentTimeMillis()

        // Any exception thrown while the list is built is caught below, so observers still get one
        // posted result.
        try {
            // Elements are nullable, so a section passed in as null is added as a null entry in
            // its slot; consumers must tolerate null rows.
            val queue: MutableList<CommItemBean?> = ArrayList()
            val newsItemBean = QjNewsItemBean()

            // All ad slot beans are created up front, each pairing a decoded position name with a
            // type constant; the flags below decide which of them end up in the list.
            val commItemADBeanA1 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_FIRST)
            // The YYW slot types also carry two alternate position names in adPositionDouble1 and
            // adPositionDouble2.
            val commItemADBean2 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_YYW_FIRST)
            commItemADBean2.adPositionDouble1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            commItemADBean2.adPositionDouble2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val commItemADBean3 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_YYW_SECOND)
            commItemADBean3.adPositionDouble1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            commItemADBean3.adPositionDouble2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val commItemADBean4 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_YYW_FIRST)
            commItemADBean4.adPositionDouble1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            commItemADBean4.adPositionDouble2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val commItemADBean5 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_YYW_SECOND)
            commItemADBean5.adPositionDouble1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            commItemADBean5.adPositionDouble2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val commItemADBeanB2 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_SECOND)
            val commItemADBeanB3 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_THIRD)
            val commItemADBean8 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_YYW_THIRD)
            commItemADBean8.adPositionDouble1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            commItemADBean8.adPositionDouble2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val commItemADBeanC1 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_FOURTH)
            val commItemADBeanE1 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_FIFTH)
            val commItemADBeanD1 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_SIX)
            val commItemADBeanD2 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_SEVEN)
            val commItemADBeanC2 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_EIGHT)
            val commItemADBeanA9 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_NINE)
            //items add in 添加数据
            //天气
            queue.add(day1Item)
            //24H内容
            queue.add(hour24Item)
            queue.add(commItemADBean2)
            val featureA1 = ConfigRequester.getInstance().isAdPositionEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val featureA2 = ConfigRequester.getInstance().isAdPositionEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val featureB1 = ConfigRequester.getInstance().isAdPositionEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // && binds tighter than ||, so this reads featureA1 || (featureA2 && featureB1).
            // Example: A1 false, A2 true, B1 false gives false, so commItemADBeanA1 is used
            // instead of commItemADBean3.
            if (featureA1 || featureA2 && featureB1) {
                queue.add(commItemADBean3)
            } else {
                queue.add(commItemADBeanA1)
            }
            //3天预报
            queue.add(day3Bean)
            queue.add(commItemADBean4)
            val featureA3 = ConfigRequester.getInstance().isAdPositionEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val featureA4 = ConfigRequester.getInstance().isAdPositionEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val featureB4 = ConfigRequester.getInstance().isAdPositionEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Same precedence as above: commItemADBean5 is chosen when featureA3 is on, or when
            // both featureA4 and featureB4 are on; otherwise commItemADBeanD1 takes the slot.
            if (featureA3 || featureA4 && featureB4) {
                queue.add(commItemADBean5)
            } else {
                queue.add(commItemADBeanD1)
            }
            //15 天预报
            queue.add(day15Bean)
            // day16Bean gates the whole lower block. When it is null, the air quality, 45-day,
            // surrounding and weather-list rows and their ads are all left out, even if aqiBean or
            // weatherSurrounding are non-null.
            if (day16Bean != null) {
                queue.add(commItemADBean8)
                queue.add(commItemADBeanB3)
                // 空气质量
                queue.add(aqiBean)
                queue.add(commItemADBeanD2)
                // Only day45List is carried over into the new item type; no other field of
                // day16Bean is copied.
                val homeDay45ItemBeanNew = QjHomeDay45ItemBeanNew()
                homeDay45ItemBeanNew.day45List = day16Bean.day45List
                queue.add(homeDay45ItemBeanNew)
                // 周围天气
                queue.add(commItemADBeanB2)
                queue.add(weatherSurrounding)
                queue.add(commItemADBeanC2)
                queue.add(QjHomeWeatherListBean())
                queue.add(commItemADBeanA9)
            }
            // 天气视频
            if (AppConfig.isAovmEnabled() && homeWeatherVideoItemBean != null) {
                queue.add(homeWeatherVideoItemBean)
                queue.add(commItemADBeanE1)
            }
            //文章标签
            if (AppConfig.isAohEnabled()) {
                queue.add(commItemADBeanC1)
                queue.add(newsItemBean)
            } else {
                queue.add(QjWeatherPlaceholderItem())
            }
            //回调数据
            val bean = QjResponseData()
            bean.list = queue
            bean.isSuccess = success
            bean.isCacheData = cacheData
            // postValue lets this method run off the main thread; if several posts happen before
            // the main thread runs, observers see only the last one.
            responseData?.postValue(bean)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the posted result has a null list, isSuccess false and isCacheData true,
            // so observers must check for a null list.
            val bean = QjResponseData()
            bean.list = null
            bean.isSuccess = false
            bean.isCacheData = true
            responseData?.postValue(bean)
        }
    }

    /**
     * 加载15天预报数据
     */
    fun do15Days(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
        areaName: String?,
        dailyCallBack: DaysForecastListener?,
    ) {
        // A null activity returns before any cache access, so fresh data in weatherBean is not
        // cached either.
        if (activity == null) return

        val data: List<D45WeatherX>?
        if (weatherBean == null) {
            data = null
        } else {
            data = weatherBean.d45Weather
        }
        // Fresh days overwrite the shared days16 cache entry for this area before dispatch.
        // do3Days and do45Days write the same entry, so whichever runs last determines what the
        // cache holds.
        if (data != null) {
            val dayData = QjDays16Bean()
            dayData.days = data
            WeatherCache2.putDays16(areaCode, dayData)
            WeatherDataParser.dispatchDailyForecast(activity, dayData, dailyCallBack)
        } else {
            // With no fresh data and no cache entry the method returns silently, and dailyCallBack
            // is never invoked.
            val cachedDays = WeatherCache2.getDays16(areaCode) ?: return
            WeatherDataParser.dispatchDailyForecast(activity, cachedDays, dailyCallBack)
        }
    }

    /**
     * 加载3天预报
     */
    fun do3Days(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
        areaName: String?,
        dailyCallBack: DailyCallback?,
    ) {
        if (activity == null) return

        val data: List<D45WeatherX>?
        if (weatherBean == null) {
            data = null
        } else {
            data = weatherBean.d45Weather
        }
        // Same fresh-or-cached flow and the same days16 cache as do15Days. Only the dispatcher and
        // the callback type differ.
        if (data != null) {
            val dayData = QjDays16Bean()
            dayData.days = data
            WeatherCache2.putDays16(areaCode, dayData)
            WeatherDataParser.dispatchDailyInRange(activity, dayData, dailyCallBack)
        } else {
            val cachedDays = WeatherCache2.getDays16(areaCode) ?: return
            WeatherDataParser.dispatchDailyInRange(activity, cachedDays, dailyCallBack)
        }
    }

    /**
     * 解析3天预报对比数据
     */
    fun do3DaysCompare(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
    ): Day3Compare? {
        if (activity == null) return null

        val compareData: Day3Compare?
        if (weatherBean == null) {
            compareData = null
        } else {
            compareData = weatherBean.day3Compare
        }
        // The comparison is cached as JSON text rather than as an object, so the fallback below
        // must parse it back.
        if (compareData != null) {
            WeatherCache2.putCompare3(areaCode, JsonUtils.toJson(compareData))
            return compareData
        } else {
            val json = WeatherCache2.getCompare3(areaCode)
            // A missing or empty cache entry yields null without attempting to parse.
            if (json.isNullOrEmpty()) return null
            try {
                val cachedData = JsonUtils.fromJson(json, Day3Compare::class.java)
                return cachedData
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                return null
            }
        }
    }

    /**
     * 加载45天预报数据
     */
    fun do45Days(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
        areaName: String?,
        daysCallBack: Days16Callback?,
    ) {
        if (activity == null) return

        // The elapsed time is logged only on the cache path, and it measures from entry to after
        // the dispatch completes.
        val startTime = System.currentTimeMillis()
        val data: List<D45WeatherX>?
        if (weatherBean == null) {
            data = null
        } else {
            data = weatherBean.d45Weather
        }
        if (data != null) {
            val dayData = QjDays16Bean()
            dayData.days = data
            WeatherCache2.putDays16(areaCode, dayData)
            WeatherDataParser.dispatchDays(activity, dayData, daysCallBack)
        } else {
            // No fresh data and no cache entry ends the call here, without a callback and without
            // the log line.
            val cachedDays = WeatherCache2.getDays16(areaCode) ?: return
            WeatherDataParser.dispatchDays(activity, cachedDays, daysCallBack)
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - startTime)
            )
        }
    }

    /**
     * 缓存降雨数据
     */
    fun do45DaysRain(areaCode: String?, rainData: D45RainTrend?) {
        // A null trend is ignored, so the previously cached trend for the area stays in place.
        if (rainData != null) WeatherCache2.putRainTrend(areaCode, rainData)
    }

    /**
     * 缓存温度数据
     */
    fun do45DaysTemp(areaCode: String?, tempData: D45RainTrend?) {
        // Same rule as do45DaysRain, but stored through the alternate trend slot; a null value
        // leaves the old entry untouched.
        if (tempData != null) WeatherCache2.putRainTrendAlt(areaCode, tempData)
    }

    /**
     * 加载逐小时预测数据
     */
    fun do72Hours(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        realTimeBean: QjRealTimeWeatherBean?,
        areaCode: String?,
        hourlyCallBack: Hours72Callback?,
    ) {
        // Unlike the day methods, this does not check activity for null and passes it straight to
        // the dispatcher.
        if (weatherBean == null || weatherBean.seventyTwoHours == null) {
            // areaCode + "" turns a null area code into the text "null" before the lookup; the
            // cached bean may itself be null and is dispatched as is.
            val cachedData = Hours72Cache.getBean(areaCode + "")
            WeatherDataParser.dispatchHourlyForecast(activity, realTimeBean, cachedData, hourlyCallBack)
        } else {
            val hoursData = QjHours72Bean()
            hoursData.hours = weatherBean.seventyTwoHours
            // Fresh hours replace the area's cached hours before dispatch, so the next cache-only
            // load sees them.
            Hours72Cache.saveBean(areaCode, hoursData)
            WeatherDataParser.dispatchHourlyForecast(activity, realTimeBean, hoursData, hourlyCallBack)
        }
    }

    /**
     * 加载72小时预测缓存数据
     */
    fun do72HoursCache(
        activity: Activity?,
        areaCode: String?,
        realTimeBean: QjRealTimeWeatherBean?,
        hourlyCallBack: Hours72Callback?,
    ) {
        // Reads only the cache, with the same null-to-text key conversion as do72Hours; a missing
        // entry is passed on as null.
        val cachedData = Hours72Cache.getBean(areaCode + "")
        WeatherDataParser.dispatchHourlyForecast(activity, realTimeBean, cachedData, hourlyCallBack)
    }

    /**
     * 解析空气质量数据
     */
    fun doAirQuality(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
    ): QjRealAqiBean? {
        if (activity == null) return null
        val aqiData: QjRealAqiBean?
        if (weatherBean == null) {
            aqiData = null
        } else {
            aqiData = weatherBean.realAqiBean
        }
        // Fresh air-quality data is saved as JSON and returned directly, without being reparsed.
        if (aqiData != null) {
            WeatherCache2.putAirText(areaCode, JsonUtils.toJson(aqiData))
            return aqiData
        }
        val json = WeatherCache2.getAirText(areaCode)
        // No cached text means no air-quality data, and null is returned.
        if (json.isNullOrEmpty()) {
            return null
        }
        try {
            val cachedData = JsonUtils.fromJson(json, QjRealAqiBean::class.java)
            return cachedData
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 解析预警数据
     */
    fun doAlertWarning(
        weatherBean: QjWeatherBean?,
        areaCode: String?,
    ): ArrayList<QjWarnWeatherPushEntity>? {
        // A null bean or a null alert list returns null and saves nothing, so any alerts saved
        // earlier for the area stay stored.
        if (weatherBean?.alertInfo == null) return null
        // An empty list is also reported as null, so callers never receive an empty alert list
        // from this method.
        if (weatherBean.alertInfo!!.isEmpty()) return null
        // Alerts are saved through PrefsStore, not WeatherCache2 like the other slices, and the
        // same list instance is returned.
        PrefsStore.saveAlertInfo(areaCode, JsonUtils.toJson(weatherBean.alertInfo))
        return weatherBean.alertInfo
    }

    fun doCacheData(
        activity: Activity?,
        areaCode: String?,
        areaName: String?,
    ) {
        // Returns at once; the cache load runs on the IO dispatcher inside viewModelScope and
        // stops if the model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadWeatherCoroutine(this@QjWeatherModel, activity, areaCode, areaName)
        }
    }

    /**
     * 加载缓存实时天气
     */
    fun doCacheRealTime(activity: Activity?, areaCode: String?, areaName: String?) {
        if (activity == null) return
        // When no cached real-time bean can be built, nothing is posted and observers keep their
        // previous value.
        val realTimeBean = RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, areaName)
        if (realTimeBean != null) {
            realtimeData.postValue(realTimeBean)
        }
    }

    /**
     * 加载3天预报缓存数据
     */
    fun doDay3Cache(
        activity: Activity?,
        areaCode: String?,
        dailyCallBack: DailyCallback?,
    ) {
        if (activity == null) return
        // Unlike doDays15Cache, a missing cache entry is still dispatched, as null.
        val days16Bean = WeatherCache2.getDays16(areaCode)
        WeatherDataParser.dispatchDailyInRange(activity, days16Bean, dailyCallBack)
    }

    /**
     * 处理缓存数据--1.15天预报数据
     */
    fun doDays15Cache(
        activity: Activity?,
        areaCode: String?,
        day15Callback: DaysForecastListener?,
    ) {
        if (activity == null) return
        // A missing cache entry ends the call without invoking day15Callback.
        val dayData = WeatherCache2.getDays16(areaCode) ?: return
        WeatherDataParser.dispatchDailyForecast(activity, dayData, day15Callback)
    }

    /**
     * 处理缓存数据--3.45天预报数据
     */
    fun doDays45Cache(
        activity: Activity?,
        areaCode: String?,
        days16Callback: Days16Callback?,
    ) {
        if (activity == null) return
        // A missing cache entry returns without invoking days16Callback, which leaves the caller's
        // item unfilled.
        val dayData = WeatherCache2.getDays16(areaCode)
        if (dayData == null) {
            return
        } else {
            WeatherDataParser.dispatchDays(activity, dayData, days16Callback)
        }
    }

    /**
     * 处理天气描述数据
     */
    fun doWeatherDesc(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
    ): WeatherDescBean? {
        if (activity == null) return null

        val weatherDesc: WeatherDescBean?
        if (weatherBean == null) {
            weatherDesc = null
        } else {
            weatherDesc = weatherBean.weatherDesc
        }
        // Fresh description data is cached as JSON and returned; otherwise the cached text is
        // parsed back, with the same null rules as doAirQuality.
        if (weatherDesc != null) {
            WeatherCache2.putWeatherDesc(areaCode, JsonUtils.toJson(weatherDesc))
            return weatherDesc
        }
        val json = WeatherCache2.getWeatherDesc(areaCode)
        if (json.isNullOrEmpty()) {
            return null
        }
        try {
            val cachedData = JsonUtils.fromJson(json, WeatherDescBean::class.java)
            return cachedData
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Computed afresh on every read from the current clock, using the default locale and the
     * decoded pattern.
     */
    private val publishTime: String
        get() {
            val currentDate = Date()
            val formatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return formatter.format(Date(currentDate.time))
        }

    fun parseRealTimeData(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
        areaName: String?,
    ): QjRealTimeWeatherBean? {
        var realTimeBean: QjRealTimeWeatherBean?
        if (weatherBean?.realTime != null) {
            // The bean returned after the night-flag update may be null, which is why the fields
            // below are set only on a non-null result.
            realTimeBean = WeatherDataParser.updateNightFlag(activity, weatherBean.realTime)

            if (realTimeBean != null) {
                realTimeBean.areaCode = areaCode
                realTimeBean.cityName = areaName
                realTimeBean.publishTime = publishTime
            }

            // Results are cached only for a non-empty area code. They go to two stores, the
            // WeatherCache bean and the WeatherManager JSON record.
            if (!TextUtils.isEmpty(areaCode)) {
                WeatherCache.putBean(areaCode, realTimeBean)
                WeatherManager.getInstance().saveWeather(areaCode!!, JsonUtils.toJson(realTimeBean))
            }
        } else {
            // Without fresh real-time data the bean is rebuilt from cache, and this may also
            // return null.
            realTimeBean = RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, areaName)
        }

        return realTimeBean
    }

    suspend fun parseWeatherData(
        activity: Activity?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
        areaName: String?,
    ) {
        // Although marked suspend, this only launches work on the IO dispatcher and returns
        // without waiting for the load to finish.
        viewModelScope.launch(Dispatchers.IO) {
            LoadWeatherLambda(activity, this@QjWeatherModel, weatherBean, areaCode, areaName).run(this)
        }
    }

    private suspend fun requestVideoData() {
    }

    /**
     * 请求降雨数据
     */
    private suspend fun requestWaterData(
        activity: Activity?,
        entity: AttentionCityEntity?,
        isFirst: Boolean,
    ) {
        if (entity == null) return

        // This reset runs before the activity null check below, so it happens even when no fetch
        // follows.
        PrefsStore3.setPrefixedValueAlt(entity.areaCode, "")

        var pName: String? = ""
        var cName: String? = ""
        var isPosition = 0
        // Only the position city gets names from AreaCache and isPosition set to 1; other cities
        // send empty names with isPosition 0.
        if (entity.isPositionCity) {
            val cityName = AreaCache.readValueSix()
            val provinceName = AreaCache.readValueFive()
            isPosition = 1
            pName = cityName
            cName = provinceName
        }

        if (activity == null) return
        try {
            // coroutineScope waits for minutelyRainFetch and its children to finish. Any exception
            // they throw is caught below and printed, so requestData moves on to the next request.
            coroutineScope {
                minutelyRainFetch(
                    entity,
                    pName,
                    cName,
                    isPosition,
                    isFirst,
                    this@QjWeatherModel
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun requestWeatherData(activity: Activity?, entity: AttentionCityEntity?) {
        if (entity == null) return

        val areaCode = entity.areaCode
        val cityName = entity.district
        // A non-empty district is preferred as the display name; otherwise the entity's city name
        // is used.
        val areaName = if (TextUtils.isEmpty(cityName)) entity.cityName else cityName
        try {
            // Any exception from the fetch or its children is logged and triggers a cache load for
            // the same area.
            coroutineScope { fetchWeatherSuspend(entity, activity, areaCode, areaName) }
        } catch (e: Exception) {
            Log.e(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            doCacheData(activity, areaCode, areaName)
        }
    }

    /**
     * 处理生活指数数据
     */
    fun doLiving(
        context: Context?,
        weatherBean: QjWeatherBean?,
        areaCode: String?,
    ): List<QjLivingEntity>? {
        // A null context or bean returns null before any cache write.
        if (context == null || weatherBean == null) return null

        val livingIndexList = weatherBean.living
        // An empty or null living list returns null and leaves the cached living entry unchanged.
        if (livingIndexList != null && livingIndexList.isNotEmpty()) {
            // The raw list is cached as JSON first, and only then parsed into display entities.
            WeatherCache2.putLiving(areaCode, JsonUtils.toJson(weatherBean.living))
            return WeatherDataParser.parseLivingList(context, weatherBean.living)
        }
        return null
    }

    /**
     * 初始化缓存数据
     */
    fun initCacheData(activity: Activity?, areaCode: String?, areaName: String?) {
        // Same behaviour as doCacheData: the load is started in the background and the method
        // returns at once.
        doCacheData(activity, areaCode, areaName)
    }

    /**
     * 刷新45天预报缓存数据
     */
    fun refreshDays45Cache(activity: Activity?, areaCode: String?): QjDays45ItemBean? {
        if (activity == null) return null

        // The bean is returned right away with only areaCode set. Days45Callback fills it when
        // dispatchDays calls back, and it stays unfilled if no cache entry exists.
        val homeDay45ItemBean = QjDays45ItemBean()
        homeDay45ItemBean.areaCode = areaCode
        doDays45Cache(activity, areaCode, Days45Callback(homeDay45ItemBean))
        return homeDay45ItemBean
    }

    /**
     * 请求数据
     */
    fun requestData(activity: Activity?, entity: AttentionCityEntity?) {
        Logger.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entity?.district
        )
        // Each suspend call finishes before the next one starts, in this order: real time,
        // minutely rain, video, then full weather. Each request handles its own errors, so a
        // failure in one does not stop the later ones.
        viewModelScope.launch {
            requestRealTimeData(activity, entity)
            requestWaterData(activity, entity, true)
            requestVideoData()
            requestWeatherData(activity, entity)
        }
    }

    /**
     * 请求降雨数据
     */
    fun requestMinutelyRain(activity: Activity?, entity: AttentionCityEntity?, isFirst: Boolean) {
        // Runs only the minutely-rain request, passing isFirst through to the fetch.
        viewModelScope.launch {
            requestWaterData(activity, entity, isFirst)
        }
    }

    fun requestRealData(activity: Activity?, entity: AttentionCityEntity?) {
        // Unlike requestRealTimeData, this calls the fetch directly with no try block and no cache
        // fallback.
        viewModelScope.launch { realTimeDataRequest(entity, this@QjWeatherModel, activity) }
    }

    /**
     * 请求实时天气数据
     */
    suspend fun requestRealTimeData(activity: Activity?, entity: AttentionCityEntity?) {
        if (entity == null) return

        val areaCode = entity.areaCode
        val cityName = entity.district
        val areaName = if (TextUtils.isEmpty(cityName)) entity.cityName else cityName
        try {
            // Any exception inside this scope, including one from a child coroutine, leads to the
            // cached real-time fallback below.
            coroutineScope { realTimeWeatherFetch(entity, this@QjWeatherModel, activity, areaCode, areaName) }
        } catch (e: Exception) {
            // 请求失败时回退到缓存的实时天气
            doCacheRealTime(activity, areaCode, areaName)
        }
    }

    fun getMDescription(): String? {
        return mDescription
    }

    fun setMDescription(description: String?) {
        mDescription = description
    }

    fun getMinutelyData(): MutableLiveData<WaterEntity> {
        return minutelyData
    }

    /**
     * Replaces the LiveData instance itself; observers attached to the old instance stop receiving
     * updates and must observe the new one.
     */
    fun setMinutelyData(data: MutableLiveData<WaterEntity>) {
        this.minutelyData = data
    }

    fun getRealtimeData(): MutableLiveData<QjRealTimeWeatherBean> {
        return realtimeData
    }

    fun setRealtimeData(data: MutableLiveData<QjRealTimeWeatherBean>) {
        this.realtimeData = data
    }

    fun getResponseData(): MutableLiveData<QjResponseData> {
        return responseData
    }

    /**
     * commonAddItemNotify posts to whichever instance is set at the moment it runs, so swap this
     * before the request starts.
     */
    fun setResponseData(data: MutableLiveData<QjResponseData>) {
        this.responseData = data
    }

    fun getVideoData(): MutableLiveData<QjVideoData> {
        return videoData
    }

    fun setVideoData(data: MutableLiveData<QjVideoData>) {
        this.videoData = data
    }

    fun getWeatherVideoData(): QjVideoWeatherBean? {
        return weatherVideoData
    }

    /**
     * Plain nullable holder; nothing in this class reads it except the getter.
     */
    fun setWeatherVideoData(data: QjVideoWeatherBean?) {
        this.weatherVideoData = data
    }
}
