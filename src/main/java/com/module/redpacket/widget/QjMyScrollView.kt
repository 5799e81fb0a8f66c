/*
 * Extends NestedScrollView to pass scroll offsets and touch state to one optional listener. Scroll
 * changes forward the new and old offsets after the base class has handled them. Touch events
 * report pressed on down or move and released on up or cancel, then always go on to normal
 * scrolling.
 */
package com.module.redpacket.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class QjMyScrollView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NestedScrollView(context!!, attributeSet, defStyleAttr) {

    private var mOnScrollChanged: OnScrollChangedListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mOnScrollChanged?.onScroll(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Move also reports true, so the listener hears pressed again and again during a drag,
            // not just once.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> mOnScrollChanged?.onTouch(true)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> mOnScrollChanged?.onTouch(false)
        }
        return super.onTouchEvent(ev)
    }

    fun setOnScrollChanged(onScrollChanged: OnScrollChangedListener?) {
        mOnScrollChanged = onScrollChanged
    }

    interface OnScrollChangedListener {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)

        fun onTouch(isDown: Boolean)
    }

}
