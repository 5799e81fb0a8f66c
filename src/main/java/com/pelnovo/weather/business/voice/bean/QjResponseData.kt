/*
 * Mutable holder for a voice response, pairing item and warning lists with flags for cached or
 * invalidated data.
 */
package com.pelnovo.weather.business.voice.bean

import com.comm.common_res.entity.CommItemBean
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity

class QjResponseData {
    var list: List<CommItemBean>? = null
    var invalidate /*失效*/ = false
    var isCacheData /*是否是缓存数据*/ = false
    var warnList: ArrayList<QjWarnWeatherPushEntity>? = null //预警数据
    var source: String? = null
    var playType = 0
}
