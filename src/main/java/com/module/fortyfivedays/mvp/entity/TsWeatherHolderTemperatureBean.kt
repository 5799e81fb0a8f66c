/*
 * Temperature-trend list item, view type 4; unlike the detail and rain beans, its D45RainTrend
 * payload is non-null.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45RainTrend

/**
 * 气温趋势 Bean
 * */
data class TsWeatherHolderTemperatureBean(
    var dataBean: D45RainTrend
) : CommItemBean() {
    override fun getViewType(): Int = 4
}
