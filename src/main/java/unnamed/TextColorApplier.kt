/*
 * Sets a TextView's text color from the theme attribute given by type, and leaves any other kind
 * of view unchanged.
 */
package unnamed

import android.view.View
import android.widget.TextView

class TextColorApplier(val type:Int) : ViewStyler {
    override fun applyStyle(view: View) {
        if(view is TextView){
            try {
                val ta = view.context.theme.obtainStyledAttributes(intArrayOf(type))
                val colorStateList = ta.getColorStateList(ta.getIndex(0))
                colorStateList?.let {
                    view.setTextColor(it)
                }
                // This recycle call is skipped if reading the color throws.
                ta.recycle()
            } catch (e: Throwable) {

            }
        }
    }
}
