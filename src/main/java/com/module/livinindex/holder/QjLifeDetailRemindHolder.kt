/*
 * Binds a reminder row by setting a fixed decoded title and showing the note of the first entry in
 * the bean's itemDatas.
 */
package com.module.livinindex.holder

import android.view.View
import com.comm.common_res.holder.CommItemHolder
import com.module.livinindex.bean.QjLifeDetailRemindHolderBean
import com.module.livinindex.databinding.QjViewLifeDetailRemindLayoutBinding
import unnamed.StringDecoder

class QjLifeDetailRemindHolder(itemView: View) : CommItemHolder<QjLifeDetailRemindHolderBean>(itemView) {

    /**
     * Bound once per holder from itemView and reused on every bindData call.
     */
    var binding: QjViewLifeDetailRemindLayoutBinding =
        QjViewLifeDetailRemindLayoutBinding.bind(itemView)

    override fun bindData(
        bean: QjLifeDetailRemindHolderBean?,
        payloads: List<Any>
    ) {
        super.bindData(bean, payloads)
        if (bean != null) {
            binding.lifeTvBaike.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // If the list is null or empty, or its first entry is null, the note text keeps
            // whatever it held before.
            bean.itemDatas?.let {
                if (it.isNotEmpty()) {
                    it[0]?.let {
                        binding.lifeTvBaikeRemind.text = it.note
                    }
                }
            }
        }
    }
}
