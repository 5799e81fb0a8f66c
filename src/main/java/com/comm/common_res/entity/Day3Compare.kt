package com.comm.common_res.entity

/**
 * 三天天气对比
 */
data class Day3Compare(
    // 今天比昨天
    var yesterday: String? = null,
    // 今天比明天
    var tomorrow: String? = null,
)
