/*
 * One-method hook; each implementation decides how its attribute reaches the view.
 */
package unnamed

import android.view.View

/**
 * 视图样式：把主题里的一项属性应用到视图上
 */
interface ViewStyler {
    fun applyStyle(view: View)
}
