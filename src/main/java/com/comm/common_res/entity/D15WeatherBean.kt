package com.comm.common_res.entity

/**
 * 趋势图天气预报model
 */
data class D15WeatherBean(
    val date: Long, val temp: Temp?, val precipitation: Double?

)
