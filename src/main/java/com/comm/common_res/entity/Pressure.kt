/*
 * Carries average, minimum and maximum pressure with an optional target string, serializable and
 * parcelable in the same way as the humidity entity. Its text getters read only avg; min, max and
 * target are just stored and parceled here.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import unnamed.CodeUtils
import unnamed.StringDecoder

/**
 * Pressure entity
 */
data class Pressure(val avg:Float,val min:Float,val max:Float,val target:String?):Serializable,Parcelable{

    /**
     * Field order here is avg, min, max, target, which differs from Humidity; it must stay matched
     * to writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avg)
        parcel.writeFloat(min)
        parcel.writeFloat(max)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pressure> {
        override fun createFromParcel(parcel: Parcel): Pressure {
            return Pressure(parcel)
        }

        override fun newArray(size: Int): Array<Pressure?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * get pressure
     */
    fun getPressure():String{
        // An avg of 0f or below returns the StringDecoder result instead of a number, while 1013.2
        // would go through CodeUtils.format.
        return if(avg<=0f) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else CodeUtils.format(avg)
    }

    /**
     * get pressure value
     *
     * @return String
     */
    fun getPressureValue():String{
        // Unlike getPressure, this has no check for non-positive values: an avg of 0f is still
        // formatted and suffixed.
        return CodeUtils.format(avg)+StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
