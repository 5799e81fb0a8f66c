/*
 * Marks a news list item with the fixed view type 3.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.CommItemBean

class QjNewsItemBean : CommItemBean() {
    override fun getViewType(): Int {
        return 3
    }
}
