/*
 * Requests real-time weather for a followed city through WeatherApi6, parses the result with
 * QjWeatherModel and posts it to the model's real-time holder. A null response, an unsuccessful
 * one, or a failure while reading or parsing the data instead calls doCacheRealTime with the same
 * activity, province and city.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.util.Log
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.AreaCache
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.WeatherApi6

suspend fun realTimeWeatherFetch(
	attentionCity: AttentionCityEntity,
	qjWeatherModel: QjWeatherModel,
	mActivity: Activity?,
	province: String?,
	city: String?
) {
	val api =
		RetrofitHolder.getInstance().getRetrofit()!!
			.create(WeatherApi6::class.java)
	val response = api.getWeatherByLocation(
		attentionCity.areaCode,
		AreaCache.store.readKeySix(),
		AreaCache.store.readKeyFive(),
		attentionCity.isPosition,
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
	)
	if (response == null) {
		qjWeatherModel.doCacheRealTime(mActivity, province, city)
		return
	}
	if (response.isSuccess) {
		try {
			// A missing data field and a null parse result are both turned into exceptions, so
			// they share the catch block's cache fallback.
			val realTimeData = response.data
				?: throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			
			//请求数据成功
			val realtimeData =
				qjWeatherModel.parseRealTimeData(mActivity, realTimeData, province, city)
					?: throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			
			qjWeatherModel.getRealtimeData().postValue(realtimeData)
		} catch (e: Exception) {
			e.printStackTrace()
			qjWeatherModel.doCacheRealTime(mActivity, province, city)
		}
		
	} else {
		// An unsuccessful response has its code logged before the cached real-time data is used
		// instead.
		Log.e(
			StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			) + response.code
		)
		qjWeatherModel.doCacheRealTime(mActivity, province, city)
	}
}
