package com.service.ranking.pojo

import unnamed.SelectableItem

data class QjCountersignDayPojo(
    var dayNum: Int = 0 //第几天的数字
    , var energy: Int = 0 //可获得的打卡能量值
    , var status: Int = 0 //是否打卡，0 未打卡，1 已打卡
    , var current: Int = 0 //是否为当前日期，0 否，1 是
    , var dayType: Int = 0 //傍卡天数的类型，0 为正常时间
    , override var selected: Boolean = false
) : SelectableItem {

    /**
     * 是否可以傍卡：正常时间且未打卡
     */
    fun enableCountersign(): Boolean = dayType == 0 && status == 0
}
