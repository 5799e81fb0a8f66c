/*
 * Fetches the current weather for a followed city and reports it to a callback as a FilterItem
 * carrying the sky condition, its label, the rounded temperature and the city name.
 * requestRealData starts a coroutine in viewModelScope, and requestRealtimeData calls
 * WeatherApi6.getWeatherByLocation. On a good response, parseRealTimeData stamps the realtime bean
 * with the area, the city and a publish time, and caches it before the item is built. A null
 * response, a non-success code or any thrown exception sends the call to doCacheRealTime, which
 * builds the weather through RealTimeWeatherHelper and reports onSuccess or onFailed.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.comm.common_sdk.base.response.BaseResponse
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.main.bean.QjWeatherBean
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.AreaCache
import unnamed.AppPreferences
import unnamed.FilterItem
import unnamed.JsonParser2
import unnamed.LocationPermissionCallback
import unnamed.Logger
import unnamed.RealTimeWeatherHelper
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.WeatherApi6
import unnamed.WeatherCache
import unnamed.WeatherDataParser
import unnamed.WeatherIconUtil
import unnamed.WeatherManager

class QjRealtimeModel(application: Application) : AndroidViewModel(application) {



    companion object {

        /**
         * JvmField exposes this as a plain static field to Java callers, with no getter.
         */
        @JvmField
        val KEYS_REALTIME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }



    /**
     * 获取实时数据的APP内部的缓存数据
     */
    private fun doCacheRealTime(activity: Activity?, areaCode: String, cityName: String, callback: LocationPermissionCallback?) {
        // A null activity returns without calling the callback, so the caller then gets neither
        // onSuccess nor onFailed.
        if (null == activity) {
            return
        }
        val realTimeWeatherBean: QjRealTimeWeatherBean? = RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, cityName)
        if (null != realTimeWeatherBean) {
            val model = FilterItem("")
            model.title = realTimeWeatherBean.skycon
            model.subtitle = WeatherIconUtil.getWeatherLabel(realTimeWeatherBean.skycon)
            // Math.round rounds half up, so a temperature of 23.5 becomes "24".
            model.summary = Math.round(realTimeWeatherBean.temperature).toString()
            model.content = realTimeWeatherBean.cityName
            // Unlike the network path, this path sets no icon, and selected comes from the stored
            // agreement flag rather than from isPosition.
            model.selected = AppPreferences.getInstance().isAgreed
            callback?.onSuccess(model)

        } else {
            if (null != callback) {
                callback?.onFailed()
            }
        }
    }

    /**
     * Formats the current moment with a decoded date pattern; the second Date holds the same
     * millisecond value as the first.
     */
    private fun getPublishTime(): String {
        val calendar = Date()
        val format: SimpleDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return format.format(Date(calendar.time))
    }
    private fun parseRealTimeData(activity: Activity?, weatherBean: QjWeatherBean?, areaCode: String, cityName: String): QjRealTimeWeatherBean? {
        // Without a realtime section the method skips caching and builds the weather through
        // RealTimeWeatherHelper instead.
        if (null != weatherBean && weatherBean.realTime != null) {
            var realTimeWeatherBean: QjRealTimeWeatherBean?
            realTimeWeatherBean = WeatherDataParser.updateNightFlag(activity, weatherBean.realTime)
            if (null != realTimeWeatherBean) {
                realTimeWeatherBean.areaCode = (areaCode)
                realTimeWeatherBean.cityName = (cityName)
                realTimeWeatherBean.publishTime = (getPublishTime())
            }
            // Both caches are keyed by areaCode, so an empty code skips caching and the bean is
            // still returned.
            if (!TextUtils.isEmpty(areaCode)) {
                // 缓存
                WeatherCache.putBean(areaCode, realTimeWeatherBean)

                WeatherManager.getInstance().saveWeather(areaCode, JsonParser2.toJson(realTimeWeatherBean))
            }
            return realTimeWeatherBean
        } else {
            return RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, cityName)
        }
    }

    private suspend fun requestRealtimeData(activity: Activity?, weather: AttentionCityEntity?, callback: LocationPermissionCallback?) {
        // A null city returns at once and the callback is never invoked.
        if (null == weather) {
            return
        }

        var areaCode = weather.areaCode
        // 优先使用区县名称
        var cityName = if ((TextUtils.isEmpty(weather.district))) weather.cityName else weather.district

        try {
            coroutineScope {
                    // If the holder returns no Retrofit, the not-null assertion throws and the
                    // outer catch falls back to the cache path.
                    val retrofit = RetrofitHolder.getInstance().getRetrofit()!!
                    val tm = retrofit.create(WeatherApi6::class.java)
                    val keySix: String? = AreaCache.readValueSix()
                    val keyFive: String? = AreaCache.readValueFive()
                    // Reads the same areaCode as the outer variable and shadows it inside this
                    // block.
                    val areaCode = weather.areaCode
                    val isPosition : Int = weather.isPosition
                    val type : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val response: BaseResponse<QjWeatherBean>? = tm.getWeatherByLocation(areaCode, keySix, keyFive, isPosition, type)

                    if (response == null) {
                        doCacheRealTime(activity, areaCode, cityName, callback)
                        // Ends only the coroutineScope block; the method then returns normally.
                        return@coroutineScope
                    }
                if (response.isSuccess()) {
                    try {

                        // A success response with no data throws here, and the catch below turns
                        // that into the cache fallback.
                        val weatherBean: QjWeatherBean = response.data ?: throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


                        val realTimeBean: QjRealTimeWeatherBean = parseRealTimeData(activity, weatherBean, areaCode, cityName)
                            ?: throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                        // 获取实时数据成功
                        var model = FilterItem("")
                        model.title = realTimeBean.skycon
                        model.subtitle = WeatherIconUtil.getWeatherLabel(realTimeBean.skycon)
                        model.icon = WeatherIconUtil.getWeatherBackground(activity, realTimeBean.skycon, realTimeBean.isNight)
                        model.summary = Math.round(realTimeBean.temperature).toString()
                        model.content = realTimeBean.cityName
                        // The item is marked selected only for the located city, where isPosition
                        // equals 1.
                        model.selected = weather.isPosition == 1
                        callback?.onSuccess(model)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        doCacheRealTime(activity, areaCode, cityName, callback)
                    }
                } else {
                    // Logs the failing response code before falling back to the cache path.
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.getCode())
                    doCacheRealTime(activity, areaCode, cityName, callback)
                }
            }
        } catch (e: Exception) {
            // Catches exceptions from the request itself or from building the Retrofit service, so
            // these also end in the cache fallback.
            doCacheRealTime(activity, areaCode, cityName, callback)
        }
    }

    /**
     * Returns at once; the work runs in viewModelScope, which uses the main dispatcher and is
     * cancelled when the ViewModel is cleared, so the callback is invoked from that coroutine.
     */
    fun requestRealData(activity: Activity?, weatherCity: AttentionCityEntity?, callback: LocationPermissionCallback?) {

        viewModelScope.launch(block =  {
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weatherCity?.district)
            try {
                coroutineScope {
                    requestRealtimeData(activity, weatherCity, callback)
                }

            }catch (e: Exception) {
                // Only prints the exception; any failure that reaches this point does not invoke
                // the callback.
                e.printStackTrace()

            }
        })
    }




}
