/*
 * Sets a view's background to the drawable that the theme attribute given as type resolves to,
 * ignoring any failure.
 */
package unnamed

import android.view.View

class ThemeBackgroundSetter(val type: Int) : ViewStyler
{
    override fun applyStyle(view: View)
    {
        try
        {
            val array = view.context.theme.obtainStyledAttributes(intArrayOf(type))
            view.background = array.getDrawable(array.getIndex(0))
            array.recycle()
        }
        catch (ignored: Throwable)
        {
        }
    }
}
