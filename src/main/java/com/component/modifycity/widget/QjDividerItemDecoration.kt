/*
 * getItemOffsets leaves room under each qualifying row, and onDraw paints the drawable into that
 * room. Both use the same position rule and height, so the two must change together.
 */
package com.component.modifycity.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表条目之间的分割线（最后一条下面不画）
 */
class QjDividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Rows 0 to last-1 qualify. With 5 items, last is 4, so rows 0 to 3 get space; the final
        // row and a view with no adapter position (-1) get none.
        if (divider != null && position in 0 until last) {
            // coerceAtLeast(1) turns a drawable with no intrinsic height, which reports -1, into a
            // one-pixel line.
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(1))
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= last) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the line attached to rows while they animate.
            val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight.coerceAtLeast(1))
            drawable.draw(c)
        }
    }
}
