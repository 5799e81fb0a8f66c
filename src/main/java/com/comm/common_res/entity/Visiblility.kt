/*
 * Immutable pair of a distance and a description, parcelled as a float followed by a nullable
 * string.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 能见度：白天的能见距离（公里）和描述
 */
data class Visiblility(val day: Float, val target: String?) : Serializable, Parcelable {

    /**
     * The field order must match writeToParcel: day first, then target. A null target comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(day)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that it is exposed as the static field Parcel reads.
     */
    companion object CREATOR : Parcelable.Creator<Visiblility> {
        override fun createFromParcel(parcel: Parcel): Visiblility {
            return Visiblility(parcel)
        }

        override fun newArray(size: Int): Array<Visiblility?> {
            return arrayOfNulls(size)
        }
    }
}
