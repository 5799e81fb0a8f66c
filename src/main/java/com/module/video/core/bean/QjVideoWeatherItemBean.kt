/*
 * List item of view type 2 that wraps an optional QjVideoWeatherBean, distinct from the choose (0)
 * and Ag (1) items.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.CommItemBean
import com.service.video.bean.QjVideoWeatherBean

class QjVideoWeatherItemBean : CommItemBean() {
    override fun getViewType(): Int {
        return 2
    }

    var data: QjVideoWeatherBean? = null
}
