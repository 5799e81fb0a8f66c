package com.comm.common_res.entity

/**
 * 图表组装bean
 */

data class ChartAssembleBean(
    val tempEntity: MinutelyShowerImages,
    val windEntity: MinutelyShowerImages,
    val humidityEntity: MinutelyShowerImages,
    val minutesEntity: MinutelyShowerImages? = null,
)
