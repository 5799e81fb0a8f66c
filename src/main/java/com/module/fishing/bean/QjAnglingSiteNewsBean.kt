/*
 * getViewType returns the constant 3, and nothing else is overridden.
 */
package com.module.fishing.bean

import com.comm.common_res.entity.CommItemBean

/**
 * 钓点页资讯卡片
 */
class QjAnglingSiteNewsBean : CommItemBean() {
    override fun getViewType(): Int {
        return 3
    }
}
