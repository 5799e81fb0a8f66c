/*
 * Adapts the nearby city weather list. Every position gets the same item holder, and binding
 * passes the item at that position straight to the holder with its payloads.
 */
package com.module.surrounding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.CommAdapter
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.module.surrounding.databinding.QjSurroundingItemViewBinding
import com.module.surrounding.holder.QjSurroundItemHolder

/**
 * 周边城市天气列表 adapter
 */
class QjSurroundingAdapter(lifecycle: Lifecycle) : CommAdapter(lifecycle) {

    override fun replace(list: List<CommItemBean>?) {
        // A null list becomes an empty one, so mList is never null after replace, and the whole
        // list is redrawn.
        mList = list ?: ArrayList<CommItemBean>()
        notifyDataSetChanged()
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): CommItemHolder<*> {
        return QjSurroundItemHolder(QjSurroundingItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindBaseViewHolder(holder: CommItemHolder<Any>, position: Int, payloads: List<Any>) {
        holder.bindData(mList[position], payloads)
    }
}
