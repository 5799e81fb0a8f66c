/*
 * Area entry mapped by Gson and used in city lists. It remaps the server's field names for the
 * parent code and the city type.
 */
package com.component.modifycity.entitys

import com.google.gson.annotations.SerializedName

class QjAreaEntity {
    var name: String? = null
    var areaCode: String? = null
    var isHasAttentioned: Boolean = false// 是否已经关注
    @SerializedName("areaCodeParent")
    var parentAreaCode: String? = null// 上级地区code
    @SerializedName("cityType")
    var cityType: Int = 0
    // 热门标识（热门城市、热门景区、热门国外城市），取值见 CITY_TAG
    var cityTag: Int = 0

    /**
     * 热门城市标识
     */
    interface CITY_TAG {
        companion object {
            /**
             * These are the values for cityTag. The default of 0 matches none of them.
             */
            const val HOT_CITY = 1
            const val HOT_SCENE = 2
            const val FOREIGN_HOT_CITY = 3
        }
    }
}
