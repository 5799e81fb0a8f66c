/*
 * Decodes the d45_temp_trend string and parses it as a D45RainTrend, returning its dayInfos as a
 * mutable list.
 */
package com.module.fortyfivedays.mvp.entity

import android.text.TextUtils
import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.entity.D45RainTrend
import com.google.gson.annotations.SerializedName
import unnamed.DataCodec
import unnamed.JsonUtils

/**
 * 45天温度趋势
 */
data class QjD45Temperature(
    @SerializedName("d45_temp_trend")
    val tempTrend:String
){
    fun getTempTrendList():MutableList<D45RainDayInfo>?{
        if (TextUtils.isEmpty(tempTrend)) {
            // An empty field or empty decoded text gives an empty list. A parse failure gives
            // null, so callers must handle both.
            return ArrayList()
        }
        val json = DataCodec.decode(tempTrend)
        if(TextUtils.isEmpty(json)){
            return ArrayList()
        }
        try {
            return JsonUtils.fromJson(json,D45RainTrend::class.java).dayInfos?.toMutableList()
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }
    }
}
