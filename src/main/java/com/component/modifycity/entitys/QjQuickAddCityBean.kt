package com.component.modifycity.entitys

/**
 * 用于添加城市时候的模块展示
 */
data class QjQuickAddCityBean(val moduleName: String, val moduleIconUrl: String, var cityList: List<QjAreaEntity>?, var itemType: Int = 0)
