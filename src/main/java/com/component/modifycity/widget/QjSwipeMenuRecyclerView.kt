/*
 * Splits a horizontal swipe between two handlers. onInterceptTouchEvent records the down point and
 * the row under it, and claims the gesture once it becomes a horizontal drag. onTouchEvent then
 * moves that row's scrollX and settles it on release. openItem tracks the row left open, and a
 * touch on any other row closes it first.
 */
package com.component.modifycity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 可左滑露出右侧菜单（如"删除"）的列表：条目根布局为横向容器，最后一个子 View 是菜单，
 * 左滑时整条目向左滚动至多菜单宽度，松手后按滑过一半与否展开或收起
 */
class QjSwipeMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var touchItem: View? = null
    private var openItem: View? = null
    private var swiping = false

    /**
     * Returns 0, which disables swiping on that row, when the row is not a ViewGroup, has fewer
     * than two children, or its last child is not visible.
     */
    private fun menuWidth(item: View?): Int {
        val group = item as? ViewGroup ?: return 0
        if (group.childCount < 2) return 0
        val menu = group.getChildAt(group.childCount - 1)
        return if (menu.visibility == View.VISIBLE) menu.width else 0
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                swiping = false
                touchItem = findChildViewUnder(e.x, e.y)
                // A touch on a different row closes the open menu and is consumed, so that tap
                // does not also reach the row. Touching the open row itself lets it be swiped
                // closed.
                if (openItem != null && openItem !== touchItem) {
                    closeMenuNow()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // Claims the gesture only when it is past the touch slop, more horizontal than
                // vertical, and on a row with a menu; vertical drags stay with normal scrolling.
                if (!swiping && abs(dx) > touchSlop && abs(dx) > abs(dy) && menuWidth(touchItem) > 0) {
                    swiping = true
                    // Stops ancestors from taking over the horizontal drag.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val item = touchItem
        if (swiping && item != null) {
            val maxScroll = menuWidth(item)
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // Finger movement maps to scroll in reverse: scrollX 40, lastX 300 and x 280
                    // give 60, which is then clamped to the range from 0 to the menu width.
                    val target = (item.scrollX + (lastX - e.x)).toInt().coerceIn(0, maxScroll)
                    item.scrollTo(target, 0)
                    lastX = e.x
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Snaps at half the menu width: with a 120px menu, scrollX 70 opens it fully
                    // and 50 closes it.
                    if (item.scrollX > maxScroll / 2) {
                        item.scrollTo(maxScroll, 0)
                        openItem = item
                    } else {
                        item.scrollTo(0, 0)
                        if (openItem === item) openItem = null
                    }
                    swiping = false
                }
            }
            lastX = e.x
            return true
        }
        return super.onTouchEvent(e)
    }

    /**
     * 立即收起已展开的菜单
     */
    fun closeMenuNow() {
        openItem?.scrollTo(0, 0)
        openItem = null
        // Also resets any other row left scrolled, such as a recycled view, not only openItem.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.scrollX != 0) child.scrollTo(0, 0)
        }
    }
}
