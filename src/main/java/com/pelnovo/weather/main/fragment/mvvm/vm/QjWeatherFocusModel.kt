/*
 * Fetches a city's hourly focus data and, optionally, its minutely rain data from the weather
 * service, and reports the focus result to a FocusCallback. requestHourFocus is the public entry
 * point. It launches a coroutine in the ViewModel's scope that runs the rain request to completion
 * before the focus request. The rain request only logs its result and swallows its errors, so it
 * never stops the focus request from running. Both requests build their Retrofit service from the
 * shared RetrofitHolder and read location values from AreaCache.store.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.service.dbcitys.entity.AttentionCityEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.AreaCache
import unnamed.FocusCallback
import unnamed.Logger
import unnamed.PrefsStore3
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.WeatherApi2
import unnamed.WeatherApi6

class QjWeatherFocusModel(application: Application) : AndroidViewModel(application) {

    companion object {
        @JvmField
        val key_minutely_rain: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEYS_FOCUS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Reports through the callback only. A null city, a null response, an unsuccessful response or
     * a null data payload all end in onFailed. A successful response passes hourFocus?.focus to
     * onSuccess, and that value may itself be null.
     */
    internal suspend fun requestFocusData(activity: Activity?, weatherCity: AttentionCityEntity?, callback: FocusCallback?) {
        // A null city fails at once, before any network work is done.
        weatherCity ?: run { callback?.onFailed() ; return }
        try {
            coroutineScope {
                // The !! makes a missing Retrofit instance throw here. The outer catch turns that
                // into a logged onFailed.
                val fetchWeatherByLocation = RetrofitHolder.getInstance().getRetrofit()!!.create(WeatherApi6::class.java)
                // Unlike requestWaterData, this request sends the cached location values for every
                // city and passes isPosition as it is.
                val baseResponse = fetchWeatherByLocation.getWeatherByLocation(
                    weatherCity.areaCode,
                    AreaCache.store.readKeySix(),
                    AreaCache.store.readKeyFive(),
                    weatherCity.isPosition,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                baseResponse ?: kotlin.run {
                    callback?.onFailed()
                    return@coroutineScope
                }
                try {
                    // Both failure branches throw so that the inner catch handles them, giving one
                    // place that calls onFailed.
                    if (baseResponse.isSuccess) {
                        baseResponse.data?.run {
                            callback?.onSuccess(hourFocus?.focus)
                        } ?: throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } catch (exception: Exception) {
                    callback?.onFailed()
                }
            }

        } catch (exception: Exception) {
            // Catches exceptions thrown by the service call or the Retrofit setup, which are
            // outside the inner try.
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            callback?.onFailed()
        }
    }

    internal suspend fun requestWaterData(activity: Activity?, weatherCity: AttentionCityEntity?) {
        weatherCity ?: return
        // Resets the stored value for this area code before the request is made. This write
        // happens even when the method then returns because the activity is null.
        PrefsStore3.setPrefixedValueAlt(weatherCity.areaCode, "")
        // A city that is not the located city keeps these defaults and position 0.
        var realKeySix: String? = ""
        var realKeyFive: String? = ""
        var position = 0
        // Only the located city sends the cached location values
        if (weatherCity.isPositionCity) {
            realKeySix = AreaCache.store.readKeySix()
            realKeyFive = AreaCache.store.readKeyFive()
            position = 1
        }
        activity ?: return
        try  {
            coroutineScope {
                val fetchWeatherByLocation = RetrofitHolder.getInstance().getRetrofit()!!.create(WeatherApi2::class.java)
                val baseResponse = fetchWeatherByLocation.fetchWeatherSuspend(
                    weatherCity.areaCode,
                    realKeySix,
                    realKeyFive,
                    position,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                Logger.instance.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // A null or unsuccessful response is ignored silently, and nothing is returned or
                // stored from it.
                if (baseResponse?.isSuccess == true) {
                    baseResponse.data?.run {
                        try {
                            Logger.instance.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minutesRainInfo)
                        } catch (e: Exception) {
                            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // All errors stop here, so the caller always goes on to the focus request.
            exception.printStackTrace()
        }
    }

    /**
     * When the ViewModel is cleared, viewModelScope cancels the launched work, and the callback
     * may then never be called.
     */
    fun requestHourFocus(activity: Activity?, weatherCity: AttentionCityEntity?, needWaterData: Boolean, callback: FocusCallback?) {
        viewModelScope.launch {
            if (needWaterData) {
                requestWaterData(activity, weatherCity)
            }
            // This runs only after requestWaterData has finished, because both are suspend calls
            // made in sequence in one coroutine.
            requestFocusData(activity, weatherCity, callback)
        }
    }
}
