/*
 * Placeholder row holder; it binds nothing and only walks the payloads, ignoring each one.
 */
package com.pelnovo.weather.main.holder.item

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.pelnovo.weather.databinding.QjLayoutItemPlaceHolderHolderBinding
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter

/**
 *  占位置的视图
 */
class QjPlaceHolderHolder(val binding: QjLayoutItemPlaceHolderHolderBinding) :
    CommItemHolder<CommItemBean>(binding.root) {

    override fun bindData(bean: CommItemBean?, payloads: List<Any>?) {
        if (bean == null) return
        if (payloads != null && payloads.isNotEmpty()) {
            try {
                payloads.forEach {
                    // Any payload that is not a ViewType throws ClassCastException, which is
                    // caught and printed.
                    when (it as QjMultiTypeAdapter.ViewType) {
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }


}
