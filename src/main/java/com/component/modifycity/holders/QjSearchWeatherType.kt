/*
 * Integer row types for the search page: my city, add city, nearby, and city list.
 */
package com.component.modifycity.holders

interface QjSearchWeatherType {
    companion object {
        //我的
        const val TYPE_MY_CITY = 1

        //新增
        const val TYPE_ADD_CITY = 2

        //周边
        const val TYPE_NEARBY_CITY = 3

        //城市列表
        const val TYPE_WEATHER_LIST = 4
    }
}
