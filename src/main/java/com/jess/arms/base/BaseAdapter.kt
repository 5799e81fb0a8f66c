/*
 * A generic RecyclerView adapter: subclasses pick the layout for each view type and build a
 * BaseHolder for it, and the adapter binds infos[position] to that holder through setData. Each
 * holder created here reports clicks back, and the adapter forwards them, with the view type and
 * the clicked item, to an optional OnItemClickListener. The infos list must be non-null before
 * counting, binding or clicking.
 */
package com.jess.arms.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用的 [RecyclerView.Adapter]，如果不想自己实现点击事件监听的话,
 * 可以直接使用此 [BaseAdapter] 自带的点击监听

 */
abstract class BaseAdapter<T>(infos: List<T>?) : RecyclerView.Adapter<BaseHolder<T>>() {
    private var mHolder: BaseHolder<T>? = null

    var infos: List<T>? = infos

    @JvmField
    var mInfos: List<@JvmSuppressWildcards T>? = null
    var mOnItemClickListener: OnItemClickListener<*>? = null

    fun getItem(position: Int): T? {
        // Returns null only when the list is null; an out-of-range position still throws.
        return if (infos == null) null else infos!![position]
    }

    override fun getItemCount(): Int {
        // Throws when infos is null, so a list must be set before the adapter is attached.
        return infos!!.size
    }

    abstract fun getHolder(v: View?, viewType: Int): BaseHolder<T>


    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // mHolder keeps only the most recently created holder.
        mHolder = getHolder(view, viewType)
        // The lambda captures the viewType of this creation. Clicks are dropped when no listener
        // is set or the list is empty.
        mHolder!!.setOnItemClickListener { v, position ->
            if (mOnItemClickListener != null && infos!!.size > 0) {
                mOnItemClickListener!!.onItemClick(v, viewType, infos!![position], position)
            }
        }
        return mHolder!!
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: BaseHolder<T>, position: Int) {
        holder.setData(infos!![position], position)
    }

    interface OnItemClickListener<T> {
        /**
         * 当 Item 被点击回调此方法
         *
         * @param view     被点击的 View
         * @param viewType View的类型,可用于多 ViewHodler 的情况
         * @param data     被点击的 View 的数据源
         * @param position 被点击的 View 的索引
         */
        fun onItemClick(view: View, viewType: Int, data: Any?, position: Int)
    }
    init {
        // Runs once at construction, so assigning infos later leaves mInfos on the original list.
        mInfos = infos
    }

    companion object
}
