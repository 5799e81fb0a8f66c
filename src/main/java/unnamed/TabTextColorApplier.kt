/*
 * Looks up the theme attribute held in type as a colour state list and sets it as a TabLayout's
 * tab text colours; other views are ignored and any error is swallowed.
 */
package unnamed

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabTextColorApplier(val type: Int) : ViewStyler {
    override fun applyStyle(view: View) {
        if (view is TabLayout) {
            try {
                val ta = view.context.theme.obtainStyledAttributes(
                    intArrayOf(type)
                )
                val cs = ta.getColorStateList(0)
                if (cs != null) {
                    view.setTabTextColors(cs)
                }
                ta.recycle()
            } catch (_: Throwable) {
            }
        }
    }
}
