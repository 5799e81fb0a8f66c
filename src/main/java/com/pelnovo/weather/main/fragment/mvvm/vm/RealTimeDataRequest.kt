/*
 * Logs the followed city's district, then passes the activity and city unchanged to
 * QjWeatherModel.requestRealTimeData; either argument may be null.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity
import com.service.dbcitys.entity.AttentionCityEntity
import unnamed.Logger
import unnamed.StringDecoder

suspend fun realTimeDataRequest(
	attentionCity: AttentionCityEntity?,
	qjWeatherModel: QjWeatherModel,
	mActivity: Activity?
) {
	Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	) + attentionCity?.district)
	
	qjWeatherModel.requestRealTimeData(mActivity, attentionCity)
}
