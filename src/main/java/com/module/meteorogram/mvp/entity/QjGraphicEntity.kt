/*
 * Gson payload of the shower-images request; weather_map is bound from the JSON key
 * weather_map_caiyun.
 */
package com.module.meteorogram.mvp.entity

import com.google.gson.annotations.SerializedName

class QjGraphicEntity {
    @JvmField
    @SerializedName("weather_map_caiyun")
    var weather_map : String? = null

    @JvmField
    var minutes_img : String? = null
}
