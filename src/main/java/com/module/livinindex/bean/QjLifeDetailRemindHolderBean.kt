/*
 * Carries a mutable list of detail items as one adapter row of view type 2.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.CommItemBean

//生活指数详情页re文字咨询

class QjLifeDetailRemindHolderBean(var itemDatas: MutableList<LifeIndexDetailBeanItem>) : CommItemBean() {
    override fun getViewType(): Int {
        return 2
    }

}
