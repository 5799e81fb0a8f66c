/*
 * Holds one day of a 45-day forecast: an epoch-millisecond date, plus a Skycon and a Temp that may
 * each be null. Its methods turn these into display strings using DateUtils7 and CodeUtils, and
 * getTemperatureDesc joins the date label, sky text and temperature range with spaces. It is
 * Parcelable: writeToParcel writes date, skycon and temp in that order, and the Parcel constructor
 * must read them back in the same order.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Date
import unnamed.CodeUtils
import unnamed.DateUtils7

/**
 * 45天天气预报model
 */
data class D45RainDayInfo(
    val date: Long, val skycon: Skycon?, val temp: Temp?
) : Parcelable {
    /**
     * Skycon and Temp are each read with their own class loader, and either may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readParcelable(Skycon::class.java.classLoader), parcel.readParcelable(Temp::class.java.classLoader)
    )

    /**
     * 日期
     */
    fun getDateDesc(): String? {
        return DateUtils7.instance.formatDate(Date(date))
    }

    /**
     * 天气状况
     */
    fun getWeatherDesc(): String? {
        return getSkyStatusDesc(skycon);
    }


    // 当天最低气温~最高气温
    fun getTempScope(): String? {
        // A null temp gives an empty string. Otherwise min and max each go through
        // CodeUtils.formatTemp and are joined with a tilde, for example min 3 and max 12 become
        // their formatted forms around "~".
        if (temp == null) return ""
        else
            return "${CodeUtils.formatTemp(temp.min)}~${CodeUtils.formatTemp(temp.max)}"
    }


    /**
     * 日期 天气 最低气温~最高气温
     */
    fun getTemperatureDesc(): String? {
        return StringBuilder().apply {
            append(DateUtils7.instance.formatDateLabel(Date(date)))
            append(" ")
            // Calls Skycon's own no-argument getWeatherDesc, so the day/night merging in
            // getSkyStatusDesc does not apply to this summary.
            append(skycon?.getWeatherDesc())
            append(" ")
            append(getTempScope())
        }.toString()
    }

    /**
     * Returns 0f when temp is null, so a day without temperature data averages to zero.
     */
    fun getAvgTemp(): Float {
        return temp?.avg ?: 0f
    }

    /**
     * Chooses which codes to describe. An empty day uses night, an empty night uses day, and equal
     * codes are described once. Different codes are concatenated day first, then night, with no
     * separator between them.
     */
    fun getSkyStatusDesc(skyStatus: Skycon? = skycon): String {
        if (skyStatus == null) {
            return ""
        }
        if (TextUtils.isEmpty(skyStatus.day)) {
            return skyStatus.getWeatherDesc(skyStatus.night)
        } else if (TextUtils.isEmpty(skyStatus.night)) {
            return skyStatus.getWeatherDesc(skyStatus.day)
        } else if (TextUtils.equals(skyStatus.day, skyStatus.night)) {
            return skyStatus.getWeatherDesc(skyStatus.day)
        } else {
            return "${skyStatus.getWeatherDesc(skyStatus.day)}" + skyStatus.getWeatherDesc(skyStatus.night)
        }
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeParcelable(skycon, flags)
        parcel.writeParcelable(temp, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<D45RainDayInfo> {
        override fun createFromParcel(parcel: Parcel): D45RainDayInfo {
            return D45RainDayInfo(parcel)
        }

        override fun newArray(size: Int): Array<D45RainDayInfo?> {
            return arrayOfNulls(size)
        }
    }

}
