/*
 * Applies a themed drawable to a CompoundButton; type is a theme attribute id resolved through the
 * view's theme each time applyStyle runs.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton

class ButtonDrawableStyler(val type: Int): ViewStyler {

    /**
     * @param view 需要设置开关 Drawable 样式的视图
     */
    override fun applyStyle(view: View) {
        try {
            val context = view.context
            val theme = context.theme
            val typedAttrIds = intArrayOf(type)
            val typedArray = theme.obtainStyledAttributes(typedAttrIds)
            if (view is CompoundButton) {
                val drawable = typedArray.getDrawable(typedArray.getIndex(0))
                view.buttonDrawable = drawable
            }
            // Recycling runs for every view type, since the array is obtained before the type
            // check.
            typedArray.recycle()
        } catch (_: Throwable) {
        }
    }
}
