/*
 * Mutable temperature triple that can be passed both through Java serialization and as a
 * Parcelable, flattened as three floats.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 温度：平均、最高、最低（当天的最高最低会按实况温度修正，所以可改）
 */
data class Temp(var avg: Float, var max: Float, var min: Float) : Serializable, Parcelable {

    /**
     * Reads avg, max and min in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(avg)
        parcel.writeFloat(max)
        parcel.writeFloat(min)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java callers the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Temp> {
        override fun createFromParcel(parcel: Parcel): Temp {
            return Temp(parcel)
        }

        override fun newArray(size: Int): Array<Temp?> {
            return arrayOfNulls(size)
        }
    }
}
