/*
 * A list item that always reports view type 3 to its adapter.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.CommItemBean

//生活指数详情页资讯卡片

class QjLifeDetailNewsBean : CommItemBean() {
    override fun getViewType(): Int {
        return 3
    }
}
