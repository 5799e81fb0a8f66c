package com.comm.common_res.entity

/**
 * 黄历信息：当天时间、下一个节假日及距今天数、宜、忌
 */
data class CalendarBean(
    // 当天的时间戳（毫秒）
    var startTime: Long = 0L,
    // 下一个节假日名称
    var nextHoliday: String? = null,
    // 距下一个节假日的天数，0 表示就是今天
    var nextHolidayDay: Int = 0,
    // 宜
    var suitList: List<String> = emptyList(),
    // 忌
    var avoid: List<String> = emptyList()
)
