/*
 * Holds the view binding for the bottom list item and routes the adapter's untyped bindData call
 * to an overload typed for TsWeatherHolderBottomBean.
 */
package com.module.fortyfivedays.mvp.holder

import com.comm.common_res.holder.CommItemHolder
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemBottomBinding
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderBottomBean

class QjWeatherBottomHolder(itemRainBinding: QjFortyfiveHolderItemBottomBinding) : CommItemHolder<Any>(itemRainBinding.root) {
    private val bindingView: QjFortyfiveHolderItemBottomBinding

    override fun bindData(o: Any, list: List<Any>?) {
        // The cast throws ClassCastException if the adapter passes an item of any other type.
        bindData(o as TsWeatherHolderBottomBean?, list)
    }

    fun bindData(beanTs: TsWeatherHolderBottomBean?, payloads: List<Any?>?) {

    }

    init {
        bindingView = itemRainBinding
    }
}
