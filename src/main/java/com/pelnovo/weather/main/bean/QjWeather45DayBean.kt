/*
 * Holds the 45-day trend as one encoded string and rebuilds the list on each getD45Weather call:
 * DataCodec decodes it, then JsonParser2.JsonUtils.fromJson parses it with the token's type.
 * Equality and hashing use only that raw string.
 */
package com.pelnovo.weather.main.bean

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.google.gson.annotations.SerializedName
import unnamed.JsonParser2
import unnamed.StringDecoder
import unnamed.DataCodec

/**
 *
 * 45天天气趋势
 *
 **/
data class QjWeather45DayBean(@SerializedName(value = "d45_weather") val weatherData : String) {



    /**
     * 获取45天天气趋势数据
     * @return List<D45WeatherX>?
     */
    fun getD45Weather() : List<D45WeatherX>? {
        // An empty raw string or an empty decoded result returns null.
        if(!TextUtils.isEmpty(weatherData)){
            val json = DataCodec.decode(weatherData)
            if(!TextUtils.isEmpty(json)){
                val type = D45WeatherTypeToken().type
                return try {
                    // A parse exception is printed and yields null instead of propagating.
                    JsonParser2.JsonUtils.fromJson(json, type) as List<D45WeatherX>?
                }catch (e :Exception){
                    e.printStackTrace()
                    null
                }
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QjWeather45DayBean) return false

        if (weatherData != other.weatherData) return false

        return true
    }

    /**
     * Matches equals, so equal raw strings always give equal hashes.
     */
    override fun hashCode(): Int {
        return weatherData.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weatherData + ")"
    }
}
