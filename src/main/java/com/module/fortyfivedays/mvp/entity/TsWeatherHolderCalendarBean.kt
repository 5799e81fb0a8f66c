/*
 * Calendar list item wrapping the nullable multi-day weather list, with mutable state for the
 * current pager page, a full-refresh flag (set from Java via setAllRefresh) and the selected
 * index.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45WeatherX

/**
 * 天气日历 bean
 * */
data class TsWeatherHolderCalendarBean(
    var dataList: List<D45WeatherX>?
) : CommItemBean() {

    /**标记 当前的viewPager是处于什么位置*/
    var currentSelectPage: Int = 0

    /**多日数据全量刷新 标记*/
    @set:JvmName("setAllRefresh")
    var isRefresh: Boolean = true

    /**标记当前选中的日期索引 -1 表示未选中*/
    var currentSelectIndex: Int = -1
    /**
     * Type 1 is distinct from the other item beans here (2 to 5).
     */
    override fun getViewType(): Int = 1
}
