/*
 * Builds the display name of a followed city: the located city (isPosition 1) draws on the
 * delegate service's location data, and any other city uses its stored city name.
 */
package com.component.modifycity.utils

import com.component.modifycity.service.QjEdSubDelegateService
import com.service.dbcitys.entity.AttentionCityEntity

/**
 *  des: 获取关注城市的显示名称
 *
 */
fun AttentionCityEntity.getShowName(): String? {
    var notifyShowName : String? = null
    if (1 == getIsPosition()) {
        notifyShowName = QjEdSubDelegateService.getInstance().locationDistrict
        if (notifyShowName.isNullOrBlank()) {
            notifyShowName = getCityName()
        } else {
            // The detail address overrides the district, but it is read only once a district
            // exists.
            val locationDetailAddress = QjEdSubDelegateService.getInstance().locationDetailAddress
            if (!locationDetailAddress.isNullOrBlank()) {
                notifyShowName = locationDetailAddress
            }
        }
    } else {
        notifyShowName = getCityName()
    }
    return notifyShowName
}
