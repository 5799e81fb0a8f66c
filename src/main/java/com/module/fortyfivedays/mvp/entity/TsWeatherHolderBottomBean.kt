/*
 * Bottom list item holding nullable text content, reported as view type 5.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.CommItemBean

/**
 * 天气底部 bean
 * */
data class TsWeatherHolderBottomBean(
    val content: String? = "",
) : CommItemBean() {
    override fun getViewType(): Int = 5
}
