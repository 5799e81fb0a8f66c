/*
 * Lists QjVideoBean items as button rows built by QjVideoBtnItemHolder. The list given to the
 * constructor or to replace is kept as the same reference, and every row is bound with the bean at
 * its position plus any payloads.
 */
package com.module.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.comm.common_res.holder.CommItemHolder
import com.module.video.core.holder.QjVideoBtnItemHolder
import com.module.video.databinding.QjLayoutItemVideoBtnBinding
import com.service.video.bean.QjVideoBean

import unnamed.VideoCallback

class QjBtnItemAdapter(list: MutableList<QjVideoBean>?) :
    RecyclerView.Adapter<CommItemHolder<Any>>() {
    private var mList: List<QjVideoBean>?
    private var mCallback: VideoCallback? = null
    override fun getItemCount(): Int {
        return if (mList == null) 0 else if (mList!!.isEmpty()) 0 else mList!!.size
    }

    fun replace(list: MutableList<QjVideoBean>?) {
        mList = list
        // notifyDataSetChanged rebinds all rows, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    fun setVideoCallback(callback: VideoCallback?) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommItemHolder<Any> {
        val binding = QjLayoutItemVideoBtnBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The unchecked cast lets one holder type serve the adapter's CommItemHolder<Any>
        // signature.
        return QjVideoBtnItemHolder(binding, mCallback) as CommItemHolder<Any>
    }

    override fun onBindViewHolder(viewHolder: CommItemHolder<Any>, position: Int) {}

    override fun onBindViewHolder(
        viewHolder: CommItemHolder<Any>,
        position: Int,
        payloads: List<Any>
    ) {
        // The super call runs the empty two-argument overload, so it adds no binding of its own.
        super.onBindViewHolder(viewHolder, position, payloads)
        if (mList == null) return
        if (mList!!.isEmpty()) return
        val bean = mList!![position]
        viewHolder.bindData(bean, payloads)
    }

    init {
        mList = list
    }
}
