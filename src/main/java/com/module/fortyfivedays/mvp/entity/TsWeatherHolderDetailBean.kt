/*
 * Detail list item wrapping a single nullable D45WeatherX, reported as view type 2.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45WeatherX

/**
 * 天气详情 bean
 * */
data class TsWeatherHolderDetailBean(
    var dataBean: D45WeatherX?
) : CommItemBean() {
    override fun getViewType(): Int = 2
}
