/*
 * Fetches weather for a followed city over Retrofit and routes the outcome. A response that
 * succeeds and has data goes to parseWeatherData. A null response goes straight to doCacheData.
 * Any other failure is counted in the shared RetryCounter, so requestWeatherData runs once more
 * before cached data is shown.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.util.Log
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.weather.main.bean.QjWeatherBean
import unnamed.AppConfig2
import unnamed.AreaCache
import unnamed.RetrofitHolder
import unnamed.RetryCounter
import unnamed.StringDecoder
import unnamed.WeatherApi6

suspend fun QjWeatherModel.fetchWeatherSuspend(
    entity: AttentionCityEntity,
    activity: Activity?,
    pageTag: String?,
    subtitle: String?
) {
    val api = RetrofitHolder.getInstance().getRetrofit()!!.create(WeatherApi6::class.java)
    val response = api.getWeatherByLocation(
        entity.areaCode,
        AreaCache.readValueSix(),
        AreaCache.readValueFive(),
        entity.isPosition,
        buildString {
            // The last query argument is built from one decoded string, with a second decoded
            // piece appended only when AppConfig2.isAotEnabled() returns true.
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (AppConfig2.isAotEnabled()) append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    ) ?: run {
        // A null response leaves the retry counter untouched and shows cached data at once.
        doCacheData(activity, pageTag, subtitle)
        return
    }
    try {
        // Both checks throw so that they reach the same catch and retry path as an exception from
        // parseWeatherData.
        if (!response.isSuccess) throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val data = response.data as QjWeatherBean? ?: throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        parseWeatherData(activity, data, pageTag, subtitle)
        // Resetting on success gives the next failure its own retry.
        RetryCounter.count = 0
        return
    } catch (e: Exception) { e.printStackTrace() }
    // Retry the request once; after a second failure fall back to cached data
    RetryCounter.count++
    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RetryCounter.count + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // Example: a first failure raises count from 0 to 1, so the request is repeated; a second
    // failure raises it to 2 and passes this check.
    if (RetryCounter.count > 1) {
        RetryCounter.count = 0
        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        doCacheData(activity, pageTag, subtitle)
        return
    }
    try { requestWeatherData(activity, entity) } catch (e: Exception) { e.printStackTrace() } catch (e: Error) { e.printStackTrace() }
}
