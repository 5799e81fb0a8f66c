/*
 * A list bean with no fields of its own; its only behavior is reporting
 * QjSearchWeatherType.TYPE_ADD_CITY as its view type.
 */
package com.component.modifycity.widget

import com.comm.common_res.entity.CommItemBean
import com.component.modifycity.holders.QjSearchWeatherType

/**
 * 查询地区页列表的“添加城市”项
 */
class AddCityItem : CommItemBean() {

    override fun getViewType(): Int {
        return QjSearchWeatherType.TYPE_ADD_CITY
    }
}
