/*
 * Shows news items in a RecyclerView, drawing the first row from the big-image binding and every
 * later row from the text binding. Callers fill the list through setData or addData, and both
 * redraw the whole list. onCreateViewHolder picks a holder by view type, while onBindViewHolder
 * picks the cast by position, so the two position rules must stay in step. Each holder passes its
 * item and the shared click listener to its binding and applies them at once.
 */
package com.module.voicebroadcast.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.module.voicebroadcast.bean.QjInfoItemBean
import com.module.voicebroadcast.databinding.QjVoiceNewsBigImageBinding
import com.module.voicebroadcast.databinding.QjVoiceNewsTextBinding

import unnamed.QjInfoItemClickListener

class NewsListAdapter(private val onItemClickListener: QjInfoItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList = ArrayList<QjInfoItemBean>()

    /**
     * Replaces the whole contents, so an empty list clears the view.
     */
    fun setData(list: List<QjInfoItemBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, yet still rebinds every row, not only the new ones.
     */
    fun addData(list:List<QjInfoItemBean>){
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only position 0 gets type 0 (image-text); a list of 3 items yields types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }

        return 1
    }

    override fun getItemCount(): Int = dataList.size

    fun getTotalSize():Int{
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsBean = dataList[position]
        // The cast follows the position, not the holder's type, so it only works while
        // getItemViewType keeps the same position-0 rule; if the two differ, this throws
        // ClassCastException.
        if (position == 0) {
            (holder as ImageTextViewHolder).bind(newsBean, onItemClickListener)
        } else {
            (holder as TextViewHolder).bind(newsBean, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return ImageTextViewHolder.create(parent)
        }

        return TextViewHolder.create(parent)
    }

    class TextViewHolder(private val binding: QjVoiceNewsTextBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): TextViewHolder{
                // attachToRoot is false because RecyclerView adds the item view itself.
                val binding = QjVoiceNewsTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TextViewHolder(binding)
            }
        }

        fun bind(
            infoBean: QjInfoItemBean,
            onItemClickListener: QjInfoItemClickListener
        ){
            binding.dataBean = infoBean
            binding.clickListener = onItemClickListener
            // Applies the bound values now, so a recycled row never shows its old item until the
            // next frame.
            binding.executePendingBindings()
        }
    }

    class ImageTextViewHolder(private val binding: QjVoiceNewsBigImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ImageTextViewHolder {
                val binding = QjVoiceNewsBigImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ImageTextViewHolder(binding)
            }
        }

        fun bind(
            infoBean: QjInfoItemBean,
            onItemClickListener: QjInfoItemClickListener
        ) {
            binding.dataBean = infoBean
            binding.clickListener = onItemClickListener
            binding.executePendingBindings()
        }
    }
}
