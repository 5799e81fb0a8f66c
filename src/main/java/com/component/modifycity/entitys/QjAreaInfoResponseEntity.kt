/*
 * Area record mapped by Gson, with a shallow clone and a readable string form.
 */
package com.component.modifycity.entitys

import com.google.gson.annotations.SerializedName
import unnamed.StringDecoder

/**
 * 地区信息模型
 *
 */
class QjAreaInfoResponseEntity : Cloneable {
    var areaCode: String? = null
    var areaName: String? = null
    var childCities: String? = null
    var isHasAttentioned: Boolean = false
    @SerializedName("areaCodeParent")
    var parentAreaCode: String? = null

    @SerializedName("cityType")
    var cityType: Int = 0

    @SerializedName("isLastArea")
    var isLastArea: Boolean = false
    // 表示是否最后一级地区

    public override fun clone(): Any {
        var cloneEntity: QjAreaInfoResponseEntity? = null
        try {
            // super.clone makes a shallow copy. Every field is a String, a Boolean or an Int, so a
            // copy shares no mutable state with the original.
            cloneEntity = super.clone() as QjAreaInfoResponseEntity
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }

        // The class implements Cloneable, so the catch branch is not expected to run.
        return cloneEntity!!
    }

    override fun toString(): String {
        // Joins code, name, child cities, parent code and city type with decoded separators.
        // isHasAttentioned and isLastArea are not included.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + childCities + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + parentAreaCode + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cityType + "}"
    }
}
