/*
 * Turns window inset changes into navigation-bar visibility callbacks by comparing the bottom
 * inset with a fixed bar height.
 */
package unnamed

import android.view.View
import android.view.WindowInsets

class NavigationInsetsListener(
    private val navigationBarHeight: Int,
    private val listener: ScreenUtils.NavigationStateListener?,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets?): WindowInsets? {
        // Visible only on an exact match: with height 126, an inset of 126 reports true, 0 reports
        // false, and 300 reports nothing.
        val isVisible: Boolean = if (insets != null) {
            insets.getSystemWindowInsetBottom() == navigationBarHeight
        } else {
            false
        }

        // Missing insets count as a bottom inset of 0
        if (listener != null && (insets?.getSystemWindowInsetBottom() ?: 0) <= navigationBarHeight) {
            listener.onNavigationStateChanged(isVisible)
        }

        // Hands the insets on to the view's own handling.
        return v.onApplyWindowInsets(insets)
    }
}
