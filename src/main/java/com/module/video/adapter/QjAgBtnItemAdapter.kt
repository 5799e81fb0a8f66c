/*
 * Shows a list of QjVideoBean items as button rows in a RecyclerView, each row built by
 * QjVideoAgBtnItemHolder with the adapter's VideoCallback. replace swaps the list and redraws
 * everything, and all binding goes through the payload overload.
 */
package com.module.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.comm.common_res.holder.CommItemHolder
import com.module.video.core.holder.QjVideoAgBtnItemHolder
import com.module.video.databinding.QjLayoutItemVideoAgBtnBinding
import com.service.video.bean.QjVideoBean

import unnamed.VideoCallback

class QjAgBtnItemAdapter(list: MutableList<QjVideoBean>?) :
    RecyclerView.Adapter<CommItemHolder<Any>>() {
    private var mList: List<QjVideoBean>?
    private var mCallback: VideoCallback? = null
    /**
     * A null list counts as zero items.
     */
    override fun getItemCount(): Int {
        return if (mList == null) 0 else if (mList!!.isEmpty()) 0 else mList!!.size
    }

    fun replace(list: MutableList<QjVideoBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * The callback reaches only holders created after this call, since it is handed over in
     * onCreateViewHolder.
     */
    fun setVideoCallback(callback: VideoCallback?) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommItemHolder<Any> {
        val binding = QjLayoutItemVideoAgBtnBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return QjVideoAgBtnItemHolder(binding, mCallback) as CommItemHolder<Any>
    }

    /**
     * Left empty because the payload overload below does the binding, and its super call lands
     * here.
     */
    override fun onBindViewHolder(viewHolder: CommItemHolder<Any>, position: Int) {}
    override fun onBindViewHolder(
        viewHolder: CommItemHolder<Any>,
        position: Int,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(viewHolder, position, payloads)
        if (mList == null) return
        if (mList!!.isEmpty()) return
        // Position comes from getItemCount, so it stays below mList.size.
        val bean = mList!![position]
        viewHolder.bindData(bean, payloads)
    }

    init {
        mList = list
    }
}
