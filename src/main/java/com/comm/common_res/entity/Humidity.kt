/*
 * Carries average, maximum and minimum humidity plus an optional target string, and can be passed
 * between Android components through Java serialization or as a Parcel. The Parcel constructor and
 * writeToParcel must handle fields in the same order, and the CREATOR companion rebuilds instances
 * through that constructor.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import unnamed.CodeUtils
import unnamed.StringDecoder

/**
 * Humidity entity
 */
data class Humidity(val avg:Float,val max:Float,val min:Float,val target:String?):Serializable,Parcelable{

    /**
     * Reads avg, max, min, then target, mirroring writeToParcel; reordering either side would
     * silently swap values, since the three floats share one type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avg)
        parcel.writeFloat(max)
        parcel.writeFloat(min)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Humidity> {
        override fun createFromParcel(parcel: Parcel): Humidity {
            return Humidity(parcel)
        }

        override fun newArray(size: Int): Array<Humidity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * get humidity value
     *
     * @return String
     */
    fun getHumidityValue():String{
        // Formats avg with CodeUtils and appends whatever StringDecoder.decode returns.
        return CodeUtils.format(avg)+StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
