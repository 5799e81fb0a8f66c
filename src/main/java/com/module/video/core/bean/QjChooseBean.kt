/*
 * Date option list item of view type 0, carrying its selection flag and list index.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.CommItemBean

class QjChooseBean(var time: String?) : CommItemBean() {
    override fun getViewType(): Int {
        return 0
    }

    var checked = false
    /**
     * The index that QjChooseHolder reports to its ChooseListener on tap.
     */
    var position = 0
}
