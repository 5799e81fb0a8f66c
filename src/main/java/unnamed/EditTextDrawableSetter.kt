/*
 * Sets an EditText's private TextView drawable field, through reflection and only on API 29 and
 * above, to the drawable from a theme attribute. The attribute id in type is resolved against the
 * view's theme. Any failure is swallowed, and the TypedArray is recycled in every case.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView

internal class EditTextDrawableSetter(val type: Int) : ViewStyler {
    override fun applyStyle(view: View) {
        if (view !is EditText) return
        var ta: TypedArray? = null
        try {
            val context: Context = view.getContext()
            ta = context.getTheme().obtainStyledAttributes(intArrayOf(type))
            // Only one attribute is requested, so index 0 refers to it.
            val drawable = ta.getDrawable(ta.getIndex(0))
            // 反射获取EditText的父类TextView
            if (Build.VERSION.SDK_INT >= 29) {
                val drawableField = TextView::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                drawableField.isAccessible = true
                drawableField[view] = drawable
            }
        } catch (_: Throwable) {
        } finally {
            ta?.recycle()
        }
    }
}
