/*
 * Data holder wrapping a single AttentionCityEntity label type value.
 */
package com.service.editcity.bean

import com.service.dbcitys.entity.AttentionCityEntity

data class QjSearchWeatherMyCityPopupLabelPojo(var labelType: AttentionCityEntity.LabelType)
