package com.comm.common_res.entity

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import unnamed.WeatherIconUtil

/**
 * Skycon entity (天气)
 *
 * @param all  全天
 * @param day  白天
 * @param night  晚上
 */
data class Skycon(val all:String?,val day:String?,val night:String?):Serializable,Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(all)
        parcel.writeString(day)
        parcel.writeString(night)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Skycon> {
        override fun createFromParcel(parcel: Parcel): Skycon {
            return Skycon(parcel)
        }

        override fun newArray(size: Int): Array<Skycon?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * get Skycon values
     *
     * @return  a drawable of Skycon value
     */
    fun getSkycon(context: Context,isNight:Boolean = false):Drawable?{
        return WeatherIconUtil.getWeatherBackground(context,day,isNight)
    }

    /**
     * get night Skycon values
     *
     * @return  a drawable of night Skycon value
     */
    fun getNightSkycon(context: Context,isNight:Boolean = true):Drawable?{
        return WeatherIconUtil.getWeatherBackground(context,night,isNight)
    }

    /**
     * get all Skycon values
     *
     * @return  a drawable of all Skycon value
     */
    fun getSkyconAll(context: Context,isNight:Boolean = false):Drawable?{
        return WeatherIconUtil.getWeatherBackground(context,all,isNight)
    }

    fun getWeatherDesc():String{
        return WeatherIconUtil.getWeatherLabel(day)
    }

    fun getWeatherDesc(status:String?):String{
        return WeatherIconUtil.getWeatherLabel(status)
    }
}
