/*
 * Derives check-in summaries from detailList, such as days signed, days before today that can
 * still be countersigned with their energy total, and the day before today. Every derived property
 * rescans the list on each read, in stored order, and takes the first entry with current == 1 as
 * today, so the list must be ordered by day.
 */
package com.service.ranking.pojo

data class QjCountersignPojo(
    var clockIconUrl: String? = null,//打卡图标
    var noClockIconUrl: String? = null,//未打卡图标
    var propNum: Int = 0,//剩余的补签卡数
    var currentDay: Int = 0,//当前日期累计签到天数
    var detailList: ArrayList<QjCountersignDayPojo> = arrayListOf()
) {
    /**
     * 已签到天数
     */
    val signCount: Int
        get() = detailList.count { it.status == 1 }

    /**
     * 当前可以傍卡的天数
     */
    val unSignCount: Int
        get() {
            var unSignCount = 0
            for (itBean in detailList) {
                // Only days before the first current entry are counted, and the whole list if none
                // is current; for example, statuses [1, 0, 0 (current)] all with dayType 0 give 1.
                if (itBean.current == 1) break
                if (itBean.enableCountersign()) unSignCount++
            }
            return unSignCount
        }

    /**
     * 当前可以傍卡可获得的能量值
     */
    val enableCountersignEnergy: Int
        get() {
            var enableCountersignEnergy = 0
            for (itBean in detailList) {
                if (itBean.current == 1) break
                if (itBean.enableCountersign())
                    enableCountersignEnergy += itBean.energy
            }
            return enableCountersignEnergy
        }

    /**
     * 昨日是否签到
     */
    val yesterdaySignState: Boolean
        get() {
            for (i in detailList.indices) {
                if (detailList[i].current == 1) {
                    // If today is the first entry, or no entry is current, this reports true.
                    return if (i != 0) detailList[i - 1].status == 1 else true
                }
            }
            return true
        }

    /**
     * 昨日签到数据
     */
    val yesterdaySignData: QjCountersignDayPojo?
        get() {
            for (i in detailList.indices) {
                if (detailList[i].current == 1) {
                    // Returns null both when today is the first entry and when no entry is
                    // current.
                    return if (i != 0) detailList[i - 1] else null
                }
            }
            return null
        }

}
