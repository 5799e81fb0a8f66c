/*
 * Resolves a color resource id through the view's own context and getColorCompat.
 */
package unnamed

import android.view.View

fun View.getViewColor(id: Int): Int {
    return this.context.getColorCompat(id)
}
