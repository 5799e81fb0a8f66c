/*
 * Holds one flag, which Gson fills from the has_fish_farm JSON key.
 */
package com.module.livinindex.bean

import com.google.gson.annotations.SerializedName

data class FishInfoBean(
    @SerializedName("has_fish_farm")
    val haveFishingInfo: Boolean
)
