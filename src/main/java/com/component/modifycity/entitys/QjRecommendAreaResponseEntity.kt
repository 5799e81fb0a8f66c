/*
 * Recommendation response with separate lists for domestic, scenic and foreign areas. Each list
 * may be null.
 */
package com.component.modifycity.entitys

class QjRecommendAreaResponseEntity {
    var internal: List<QjAreaEntity>? = null //国内热门城市列表

    var scenic: List<QjAreaEntity>? = null // 热门景区列表

    var foreign: List<QjAreaEntity>? = null // 国外热门城市列表
}
