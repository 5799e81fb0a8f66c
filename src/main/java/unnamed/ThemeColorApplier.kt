/*
 * Sets a view's background to the colour its theme gives for the attribute id in type. The colour
 * falls back to 0 (transparent) when the attribute is unset.
 */
package unnamed

import android.view.View

/**
 * 应用主题色策略实现：从主题属性中获取颜色
 */
class ThemeColorApplier(val type: Int) : ViewStyler {
    override fun applyStyle(view: View) {
        try {
            val array = view.context.theme.obtainStyledAttributes(intArrayOf(type))
            view.setBackgroundColor(array.getColor(array.getIndex(0), 0))
            array.recycle()
        } catch (e: Throwable) {
            // Ignore
        }
    }
}
