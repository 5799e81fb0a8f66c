/*
 * Fetches the air quality ranking for a coordinate pair and publishes it on the model's
 * aqiRankData. The payload goes through DataCodec and is then parsed into a QjRankEntity.
 */
package com.module.weatherlist.vm

import android.text.TextUtils
import com.module.weatherlist.bean.QjRankEntity
import unnamed.DataCodec
import unnamed.JsonParser2
import unnamed.RankApiService
import unnamed.RetrofitHolder
import unnamed.StringDecoder

internal object AqiRankRequest {
    suspend operator fun invoke(lat: String, lon: String, model: QjRankModel) {
        val retrofit = RetrofitHolder.getInstance().getRetrofit()!!
        val service = retrofit.create(RankApiService::class.java)
        val rankResponse = service.getAqiRank(lat, lon)
        // A null response and an empty payload both post null, which the screen shows as the error
        // layout.
        if (rankResponse == null) {
            model.aqiRankData.value = null
            return
        }
        if (!rankResponse.isSuccess) {
            // An unsuccessful response throws instead; QjRankModel catches the exception and posts
            // null itself.
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (!TextUtils.isEmpty(rankResponse.data)) {
            val dataStr = DataCodec.decodeToString(DataCodec.decode((rankResponse.data)))
            val rankEntity = JsonParser2.fromJson(dataStr, QjRankEntity::class.java)
            // Setting value directly needs the main thread, which viewModelScope uses by default.
            model.aqiRankData.value = rankEntity
        } else {
            //数据为空显示异常布局
            model.aqiRankData.value = null
        }
    }
}
