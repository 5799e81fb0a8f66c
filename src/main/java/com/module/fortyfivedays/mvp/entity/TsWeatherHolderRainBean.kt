/*
 * Rain-trend list item wrapping a nullable list of D45RainDayInfo, reported as view type 3.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45RainDayInfo

/**
 * 说明: 下雨趋势 bean
 * */
data class TsWeatherHolderRainBean(
    var dataBean: List<D45RainDayInfo>?
) : CommItemBean() {
    override fun getViewType(): Int = 3
}
