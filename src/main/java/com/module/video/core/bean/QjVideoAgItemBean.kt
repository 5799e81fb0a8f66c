/*
 * List item of view type 1 that wraps an optional QjVideoAgBean; data stays null until it is set.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.CommItemBean
import com.service.video.bean.QjVideoAgBean

class QjVideoAgItemBean : CommItemBean() {
    override fun getViewType(): Int {
        return 1
    }

    var data: QjVideoAgBean?=null

}
