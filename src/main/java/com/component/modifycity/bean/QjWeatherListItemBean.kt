/*
 * List row model with no data of its own; it reports view type 4.
 */
package com.component.modifycity.bean

import com.comm.common_res.entity.CommItemBean

class QjWeatherListItemBean : CommItemBean() {
    override fun getViewType(): Int {
        return 4
    }
}
