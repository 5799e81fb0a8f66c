/*
 * Carries a mutable list of detail items as one adapter row of view type 1.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.CommItemBean

//生活指数详情页图标数据拼接

class QjLifeDetailWeatherHolderBean(var itemDatas: MutableList<LifeIndexDetailBeanItem>) :
	CommItemBean() {
	override fun getViewType(): Int {
		return 1
	}
}
