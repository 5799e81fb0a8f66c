/*
 * Extension that gives all four sides one padding and returns the view for chaining.
 */
package unnamed

import android.view.View

/**
 * 四边设置相同的padding
 */
fun View.setViewPadding(padding: Int): View {
    setPadding(padding, padding, padding, padding)
    return this
}
