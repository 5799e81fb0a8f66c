/*
 * Feeds the 24-hour row on the home screen. Each holder is inflated from its binding and gets the
 * adapter's current PositionSelectCallback at creation. On bind it receives its QjHourBean, its
 * position as index, and a last-item marker. setCallback must be called before holders are
 * created, because holders that already exist never see a later callback.
 */
package com.pelnovo.weather.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.CommAdapter
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.pelnovo.weather.databinding.QjViewItemHomeHour24Binding
import com.pelnovo.weather.main.bean.QjHourBean
import com.pelnovo.weather.main.holder.item.QjHomeHour24Holder
import unnamed.PositionSelectCallback

class QJJHome24HourAdapter(lifecycle: Lifecycle) : CommAdapter(lifecycle) {
    /**
     * Returns the adapter's own backing list object, not a copy, so it reflects every later
     * setData.
     */
    val data: List<CommItemBean>
        get() = mList
    var mCallback: PositionSelectCallback? = null
    public override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): CommItemHolder<*> {
        val binding: QjViewItemHomeHour24Binding = QjViewItemHomeHour24Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = QjHomeHour24Holder(binding)
        // The callback is copied in only here, so replacing mCallback afterwards does not reach
        // holders that already exist.
        holder.setCallback(mCallback)
        return holder
    }

    public override fun onBindBaseViewHolder(
        holder: CommItemHolder<Any>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Guards against binding when the list is empty.
        if (mList.isEmpty()) {
            return
        }
        val bean = mList[position]
        // Assumes every holder is a QjHomeHour24Holder and every item is a QjHourBean; any other
        // type throws ClassCastException.
        val holder: QjHomeHour24Holder = holder as QjHomeHour24Holder
        holder.bindData(bean as QjHourBean, payloads)
        // Only the final position, for example 23 in a 24-item list, is marked as the last view.
        if (position == mList.size - 1) {
            holder.setLastView()
        }
        holder.index = position
    }

    /**
     * 刷新数据
     */
    fun setData(data: MutableList<out CommItemBean>) {
        // Replaces all contents and redraws every row with no diffing.
        mList.clear()
        mList.addAll(data)
        notifyDataSetChanged()
    }

    fun setCallback(callback: PositionSelectCallback) {
        mCallback = callback
    }
}
