/*
 * Base adapter for single- or multi-select lists whose items carry a mutable selected flag. In
 * single mode selectIndex holds the one selected position, with -1 meaning none. clickTag flips
 * item flags and refreshes the changed rows. convert tells the subclass whether each row counts as
 * selected. setNewData rebuilds selectIndex from the incoming items, so new lists should go
 * through it to keep the index and the flags in step. In multi mode only the per-item flags
 * matter.
 */
package com.comm.common_res.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.SelectableItem

/**
 * 支持单选 多选的 adapter
 */
abstract class SelectAdapter<U : SelectableItem, V : BaseViewHolder> : BaseQuickAdapter<U, V> {
    var selectIndex = -1
    var multSelect: Boolean = false

    constructor(layoutResId: Int, multSelect: Boolean = false) : super(layoutResId) {
        this.multSelect = multSelect
    }

    constructor(data: MutableList<U>?, multSelect: Boolean = false) : super(data) {
        this.multSelect = multSelect
    }

    constructor(layoutResId: Int, data: MutableList<U>?, multSelect: Boolean = false) : super(
        layoutResId,
        data
    ) {
        this.multSelect = multSelect
    }

    constructor(multSelect: Boolean = false) : super(null) {
        this.multSelect = multSelect
    }

    /**
     * 切换指定位置的选中状态，单选模式下同时切换上一个选中项
     */
    fun clickTag(position: Int){
        // Positions outside the data are ignored, so neither the flags nor selectIndex change.
        if (position !in data.indices) return
        if (!multSelect) {
            //单选模式，同一个就取消选择
            if (position == selectIndex) {
                // Clicking the row that is already selected clears the index; the flag flip at the
                // end of the method then deselects that item.
                selectIndex = -1
            } else {
                val date = data
                val dateSize = date.size
                //切换上一个选中项的状态
                val last = selectIndex
                // The bound check skips the -1 "none" value and an index left past the end of a
                // shorter list. Example: with selectIndex 2 and a click on 5, item 2 is flipped
                // off, the index becomes 5, and item 5 is flipped on.
                if (last >= 0 && last < dateSize) {
                    date[last].selected = !date[last].selected
                    notifyItemChanged(last)
                }
                selectIndex = position
            }
        }
        // This runs in both modes; in multi-select it is the only change a click makes.
        data[position].selected = !data[position].selected
        notifyItemChanged(position)
    }

    //获取选中下标「存在多个下标」，获取多个下标
    fun getSelectIndexList(): ArrayList<Int> {
        // Scans every item, so the indexes come back in ascending order.
        return ArrayList<Int>().apply {
            data.forEachIndexed { index, any ->
                if (any.selected) {
                    add(index)
                }
            }
        }
    }

    //获取选中的数据
    fun getSelectList(): ArrayList<U> {
        return ArrayList<U>().apply {
            data.forEach { any ->
                if (any.selected) {
                    add(any)
                }
            }
        }
    }

    /**
     * Only single mode returns an item; it indexes data directly, so selectIndex must be inside
     * the current list.
     */
    fun getSelectSingle(): U? = if (multSelect) null else if (selectIndex != -1) data[selectIndex] else null

    override fun setNewData(data: MutableList<U>?) {
        selectIndex = -1
        // If several incoming items are already selected, the last one becomes selectIndex; null
        // data leaves it at -1.
        data?.forEachIndexed { index, u ->
            if (u.selected) {
                selectIndex = index
            }
        }
        super.setNewData(data)
    }

    /**
     * 如果单选，true代表当前item是被选中的，false代表当前的item没被选中
     *
     * 如果多选，isSelect 是 item.selected 原有的状态
     */
    abstract fun convert(holder: V, item: U, isSelect: Boolean)
    public override fun convert(holder: V, item: U) {
        // Single mode compares the holder's layoutPosition with selectIndex instead of reading the
        // item's own flag.
        convert(holder, item, if (!multSelect) holder.layoutPosition == selectIndex else item.selected)
    }
}
