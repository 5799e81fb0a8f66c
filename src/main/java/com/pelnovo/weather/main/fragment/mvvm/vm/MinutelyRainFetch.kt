/*
 * Fetches minute-by-minute rain data for a followed city through WeatherApi2 and hands it to
 * QjWeatherModel. A null, unsuccessful or data-less response ends quietly. Otherwise the
 * description is stored on the model and the rain data is posted to the model's minutely holder.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.util.Log
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.Logger
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.WeatherApi2

suspend fun minutelyRainFetch(
	attentionCity: AttentionCityEntity,
	altitude: String?,
	latitude: String?,
	curTime: Int,
	isSwitch: Boolean,
	qjWeatherModel: QjWeatherModel
) {
	val retrofit = RetrofitHolder.getInstance().getRetrofit()!!
	val api2 = retrofit.create(
		WeatherApi2::class.java
	)
	val response = api2.fetchWeatherSuspend(
		attentionCity.areaCode,
		altitude,
		latitude,
		curTime,
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
	)
	Logger.log(
		StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), StringDecoder.decode(byteArrayOf(), byteArrayOf())
	)
	// Returning here leaves the model untouched, so observers keep whatever rain data was posted
	// before.
	if (response == null || !response.isSuccess) {
		return
	}
	val bean = response.data ?: return
	try {
		val minutesRainData = bean.minutesRainInfo
		Logger.print(
			StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			) + minutesRainData
		)
		if (minutesRainData != null) {
			// The caller's isSwitch flag is copied onto the object before posting, so it travels
			// with what observers receive.
			minutesRainData.isFirst = isSwitch
			qjWeatherModel.setMDescription(minutesRainData.description)
			//发送降雨数据
			qjWeatherModel.getMinutelyData().postValue(minutesRainData)
		}
	} catch (e: Exception) {
		// Any exception thrown while reading, storing or posting the data is logged and swallowed,
		// so the function still completes normally.
		Log.e(
			StringDecoder.decode(byteArrayOf(), byteArrayOf()),
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
		)
		e.printStackTrace()
	}
}
