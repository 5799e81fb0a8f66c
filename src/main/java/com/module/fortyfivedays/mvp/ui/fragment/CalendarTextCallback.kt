/*
 * Each instance is tied to one date, view and adapter given at construction, and onSuccess uses
 * that dateTime as the cache key.
 */
package com.module.fortyfivedays.mvp.ui.fragment

import android.text.TextUtils
import android.widget.TextView
import com.module.fortyfivedays.mvp.entity.QjFestivalBean
import unnamed.ResultCallback

/**
 * 日历文字回调：有传统节日或节气时显示节日名，否则显示默认日期，并写入缓存
 */
class CalendarTextCallback(
    private val titleView: TextView,
    private val adapter: CalendarAdapter,
    private val dateTime: Long,
    private val defaultText: String
) : ResultCallback<QjFestivalBean> {

    override fun onSuccess(bean: QjFestivalBean?) {
        var festivalTitle: String? = null
        if (bean != null) {
            // chuantong wins when both are set: a bean with non-empty chuantong and solarTerm24
            // shows chuantong.
            if (!TextUtils.isEmpty(bean.chuantong)) {
                festivalTitle = bean.chuantong
            } else if (!TextUtils.isEmpty(bean.solarTerm24)) {
                festivalTitle = bean.solarTerm24
            }
        }
        // The !! cannot fail, because TextUtils.isEmpty returns true for null, so only a non-empty
        // title reaches it.
        val text = if (TextUtils.isEmpty(festivalTitle)) defaultText else festivalTitle!!
        titleView.text = text
        // Overwrites any earlier cached text for the same dateTime.
        adapter.dataHelper.getDateTextCache()[dateTime] = text
    }
}
