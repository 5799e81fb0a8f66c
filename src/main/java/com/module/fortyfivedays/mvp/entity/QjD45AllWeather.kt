/*
 * Holds three encoded strings read from the d45_weather, d15_rain_trend and d15_temp_trend JSON
 * keys. Each getter decodes its own field with DataCodec and then parses the result with
 * JsonUtils. Every getter returns null when the field is empty, when the decoded text is empty, or
 * when parsing throws, after printing the stack trace. Only the rain getter reduces D45RainTrend
 * to its dayInfos.
 */
package com.module.fortyfivedays.mvp.entity

import android.text.TextUtils
import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import unnamed.DataCodec
import unnamed.JsonUtils

/**
 * 45天天气数据，包含45天天气、15天降雨趋势和15天温度趋势
 */

data class QjD45AllWeather(
    @SerializedName("d45_weather")
    val weatherData:String,
    @SerializedName("d15_rain_trend")
    val rainData:String,
    @SerializedName("d15_temp_trend")
    val tempData:String,
){
    fun getD45Weather():MutableList<D45WeatherX>?{
        if (TextUtils.isEmpty(weatherData)) {
            return null
        }
        val json = DataCodec.decode(weatherData)
        if(TextUtils.isEmpty(json)){
            return null
        }
        // A TypeToken keeps the element type D45WeatherX, which a plain List class would lose to
        // erasure.
        val type: Type = object : com.google.gson.reflect.TypeToken<List<D45WeatherX>>() {}.type
        try {
            return JsonUtils.fromJson(json,type);
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }

    }
    fun getRainDataList():MutableList<D45RainDayInfo>?{
        if (TextUtils.isEmpty(rainData)) {
            return null
        }
        val json = DataCodec.decode(rainData)
        if(TextUtils.isEmpty(json)){
            return null
        }
        try {
            // If dayInfos is null, this returns null. Otherwise it returns a new mutable copy of
            // the list.
            return JsonUtils.fromJson(json, D45RainTrend::class.java).dayInfos?.toMutableList()
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }

    }
    fun getTempTrendList():D45RainTrend?{
        if (TextUtils.isEmpty(tempData)) {
            return null
        }
        val json =  DataCodec.decode(tempData)
        if(TextUtils.isEmpty(json)){
            return null
        }
        try {
            // The temperature trend returns the whole D45RainTrend, not just its dayInfos.
            return JsonUtils.fromJson(json, D45RainTrend::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }
    }
}
