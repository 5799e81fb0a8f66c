/*
 * Resolves one theme attribute to a colour state list and applies it as a TextView's hint colour.
 * Other views are ignored.
 */
package unnamed

import android.view.View
import android.widget.TextView

class HintColorApplier(private val attr: Int) : ViewStyler {

    override fun applyStyle(view: View) {
        if (view is TextView) {
            try {
                view.context.theme
                    .obtainStyledAttributes(intArrayOf(attr))
                    .apply {
                        // An attribute that resolves to nothing gives null, so the hint keeps its
                        // current colour.
                        getColorStateList(getIndex(0))?.let { view.setHintTextColor(it) }
                        recycle()
                    }
            } catch (e: Throwable) {
                // 属性解析失败时忽略
            }
        }
    }

    fun getType(): Int = attr
}
