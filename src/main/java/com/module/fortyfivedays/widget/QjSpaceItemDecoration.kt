/*
 * Adds a 10dp top gap above RecyclerView items from a given layout position onward.
 */
package com.module.fortyfivedays.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.DensityUtils

class QjSpaceItemDecoration(val number: Int): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //从第 number 项开始设置顶部间距
        val i = parent.getChildLayoutPosition(view)
        // Items at positions below number, such as positions 0 and 1 when number is 2, get no top
        // offset.
        if (i >= number){
            outRect.top = DensityUtils.dpToPx(view.context, 10f)
        }else{
            outRect.top = 0
        }

    }
}
