/*
 * Holds a 45-day forecast list with warming and cooling tip strings, and formats three stored
 * dates through DateUtils7. It also has body fields for the start date, day count and temperature
 * of warming and of cooling, plus diffDay and diffTemp. Only the three constructor values take
 * part in data-class equality, copy and toString; the eight body fields are assigned after
 * construction. For parceling, the list and tips are written first, then the body fields in a
 * fixed order that the Parcel constructor mirrors.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import unnamed.DateUtils7

/**
 * 45天天气预报model
 */
data class D45RainTrend(
    /**
     * 45天天气预报
     */
    val dayInfos: List<D45RainDayInfo>?,
    /**
     * 升温提示
     */
    val heatTip: String?,
    /**
     * 降温提示
     */
    val coolTip: String?

) :
    Parcelable {
    /**
     * 升温开始日期
     */
    var heatDate: Long = 0
    /**
     * 升温天数
     */
    var heatDays: Int = 0
    /**
     * 升温气温
     */
    var headTemp: Int = 0
    /**
     * 降温开始日期
     */
    var coolDate: Long = 0
    /**
     * 降温天数
     */
    var coolDays: Int = 0
    /**
     * 降温气温
     */
    var coolTemp: Int = 0
    /**
     * 降水日期
     */
    var diffDay: Long = 0
    /**
     * diffTemp is carried through the parcel alongside diffDay, but no method here reads it.
     */
    var diffTemp: Int = 0

    /**
     * The list and tips are read in the delegating call, then the body fields in exactly the order
     * writeToParcel writes them. Reordering either side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(D45RainDayInfo.CREATOR),
        parcel.readString(),
        parcel.readString()
    ) {
        coolDate = parcel.readLong()
        coolDays = parcel.readInt()
        coolTemp = parcel.readInt()
        diffDay = parcel.readLong()
        diffTemp = parcel.readInt()
        headTemp = parcel.readInt()
        heatDate = parcel.readLong()
        heatDays = parcel.readInt()
    }

   //降温日期
    fun getCoolDateDesc(): String? {
        // An unset coolDate of 0 is still passed to formatDate as Date(0), so it is not treated as
        // missing.
        return DateUtils7.instance.formatDate(Date(coolDate))
    }

   //升温日期
    fun getHeatDateDesc(): String? {
        return DateUtils7.instance.formatDate(Date(heatDate))
    }

    //降水日期
    fun getDiffDateDesc(): String? {
        return DateUtils7.instance.formatDate(Date(diffDay))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList writes a null list as a marker, and createTypedArrayList reads that
        // marker back as null.
        parcel.writeTypedList(dayInfos)
        parcel.writeString(heatTip)
        parcel.writeString(coolTip)
        parcel.writeLong(coolDate)
        parcel.writeInt(coolDays)
        parcel.writeInt(coolTemp)
        parcel.writeLong(diffDay)
        parcel.writeInt(diffTemp)
        parcel.writeInt(headTemp)
        parcel.writeLong(heatDate)
        parcel.writeInt(heatDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<D45RainTrend> {
        override fun createFromParcel(parcel: Parcel): D45RainTrend {
            return D45RainTrend(parcel)
        }

        override fun newArray(size: Int): Array<D45RainTrend?> {
            return arrayOfNulls(size)
        }
    }

}
