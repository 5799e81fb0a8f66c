/*
 * One calendar row with date, weather icon resource, text and a nullable selection flag.
 */
package com.module.fortyfivedays.mvp.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 天气 日历列表实体类
 * */
data class TsCalendarItemEntity(
    val date: String,//日期
    val weatherIcon: Int,//风和天气小图标
    val weather: String,//天气文案描述
    var isSelected: Boolean? = false,//是否选中此条目
) : MultiItemEntity {
    /**
     * The constant type 1 lets a multi-type adapter pick this row's layout.
     */
    override fun getItemType(): Int = 1
}
