/*
 * A group of recommended areas with a tag label and its URL.
 */
package com.component.modifycity.entitys

/**
 * 推荐地区列表
 */
class QjRecommendAreaResponseEntityNew {
    var tag: String? = null
    var tagUrl: String? = null
    var recommendCityList: List<QjAreaEntity>? = null
}
