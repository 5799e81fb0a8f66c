/*
 * Extension helpers on View that change its size, its margins or its click handling. Setters edit
 * the current layout params and assign them back, so the view lays out again. They return the view
 * for chaining. The margin setters do nothing when the params are not MarginLayoutParams.
 */
@file:JvmName("ViewUtilsKt")

package unnamed

import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker

/**
 * 设置View的高度
 */
fun View.setViewHeight(height: Int): View {
    // Null params, as on a view with no parent or params yet, make the next line throw.
    val layoutParams = this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
    return this
}

/**
 * 设置底部margin
 */
fun View.setBottomMargin(bottom: Int): View {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = bottom
        this.layoutParams = layoutParams
    }
    return this
}

/**
 * 设置顶部margin
 */
fun View.setTopMargin(top: Int): View {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = top
        this.layoutParams = layoutParams
    }
    return this
}

fun View.setMargins2(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): View {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(left, top, right, bottom)
        this.layoutParams = layoutParams
    }
    return this
}

/**
 * 点击方法,带两次防抖
 */
fun View.setDebouncedClickListener(listener: View.OnClickListener?) {
    // Tracker sees every click, even ones ClickGuard blocks or ones with no listener.
    setOnClickListener {
        Tracker.onClick(it)
        if (ClickGuard.state.isBlocked()) {
            return@setOnClickListener
        }
        val debouncedClickListener = listener ?: return@setOnClickListener
        debouncedClickListener.onClick(it)
    }
}

/**
 * Like setViewHeight, this needs layout params to be set already.
 */
fun View.setViewSize(width: Int, height: Int): View {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
    return this
}
