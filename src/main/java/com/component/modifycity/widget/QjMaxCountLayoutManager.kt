/*
 * Caps the list's measured height by intercepting setMeasuredDimension. When there are more items
 * than maxCount, the height becomes maxCount times the first child's decorated height plus
 * margins, plus vertical padding, but never more than the height offered.
 */
package com.component.modifycity.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖直列表：最多显示 maxCount 个条目的高度，超出部分在列表内滚动
 */
class QjMaxCountLayoutManager(context: Context?) : LinearLayoutManager(context) {

    /**
     * -1 disables the cap until setMaxCount sets a positive value.
     */
    private var maxCount = -1

    fun setMaxCount(count: Int) {
        maxCount = count
    }

    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        val count = itemCount
        if (maxCount > 0 && count > maxCount && childCount > 0) {
            val child: View? = getChildAt(0)
            if (child != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Treats the first child's height as every row's height. Example: 48px rows with
                // no margins, maxCount 3 and padding 8+8 give min(heightSize, 160).
                val itemHeight = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin
                super.setMeasuredDimension(widthSize, minOf(heightSize, itemHeight * maxCount + paddingTop + paddingBottom))
                return
            }
        }
        super.setMeasuredDimension(widthSize, heightSize)
    }
}
