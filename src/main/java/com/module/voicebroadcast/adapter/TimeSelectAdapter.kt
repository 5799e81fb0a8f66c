/*
 * Adapter that shows a list of SelectableItem2 entries, each in a data-bound item layout with the
 * shared TimeClickDispatcher set as its click listener. addData appends to dataList and setData
 * replaces it; both then redraw every row. Each ViewHolder works out a spacing value from the
 * screen width and uses it to set each row's outer margins.
 */
package com.module.voicebroadcast.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.module.voicebroadcast.databinding.QjVoiceLayoutItemRepeatBinding
import unnamed.AppContextHolder
import unnamed.DensityUtils
import unnamed.SelectableItem2
import unnamed.TimeClickDispatcher

class TimeSelectAdapter(private val onTaskClickListener: TimeClickDispatcher) : RecyclerView.Adapter<TimeSelectAdapter.ViewHolder>() {
    val dataList = ArrayList<SelectableItem2>()

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: MutableList<SelectableItem2>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun getTotalSize(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<SelectableItem2>) {
        dataList.clear()
        dataList.addAll(list)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * itemCount is passed in so the holder can tell whether it is the last row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], itemCount, onTaskClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder(private val binding: QjVoiceLayoutItemRepeatBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = QjVoiceLayoutItemRepeatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        // First item gets a double left margin, the last a double right margin
        private fun initLayoutParams(binding: QjVoiceLayoutItemRepeatBinding, itemCount: Int) {
            val params = binding.textDate.layoutParams as RecyclerView.LayoutParams
            // With a single item only this first branch runs, so its right margin stays at margin,
            // not margin * 2; only the right margin is set for middle rows.
            if (layoutPosition == 0) {
                params.leftMargin = margin * 2
                params.rightMargin = margin
            } else if (layoutPosition == itemCount - 1) {
                params.rightMargin = margin * 2
            } else {
                params.rightMargin = margin
            }
        }

        /**
         * Worked once per holder: a 1080 px screen where 280dp comes to 840 px gives (1080 - 840)
         * / 10 = 24 px. It throws if the app context is null.
         */
        private val margin = (DensityUtils.getScreenWidth(AppContextHolder.instance.context!!) - DensityUtils.dp2px(AppContextHolder.instance.context!!, 280f)) / 10

        fun bind(timeEntity: SelectableItem2, itemCount: Int, onTaskClickListener: TimeClickDispatcher) {
            binding.timeEntity = timeEntity
            initLayoutParams(binding, itemCount)
            binding.onClickListener = onTaskClickListener
            // Applies the bindings right away, so the row shows the new item and margins before
            // RecyclerView lays it out.
            binding.executePendingBindings()
        }
    }
}
