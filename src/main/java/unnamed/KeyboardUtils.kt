/*
 * Hides the soft keyboard for an activity: hideKeyboard takes the focused view, or else a tagged
 * EditText in the decor view, creating and adding one at zero width and height on first use, then
 * passes it to hideSoftInput, which asks InputMethodManager to hide input for that view's window
 * token.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 键盘工具类
 */
class KeyboardUtils {
    companion object {
        /**
         * 隐藏键盘
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            // 没有焦点视图时，借用带标记的隐藏 EditText 获取焦点
            var currentFocus: View? = activity.currentFocus
            if (currentFocus == null) {
                val decorView = activity.window.decorView
                currentFocus = decorView.findViewWithTag(StringCodec.propsFilter(byteArrayOf(), byteArrayOf()))
                // Reusing the tagged view means later calls add no further EditText to the decor
                // view.
                if (currentFocus == null) {
                    currentFocus = EditText(activity)
                    currentFocus.tag = StringCodec.propsFilter(byteArrayOf(), byteArrayOf())
                    (decorView as ViewGroup).addView(currentFocus, 0, 0)
                }
                currentFocus.requestFocus()
            }
            hideSoftInput(currentFocus)
        }

        /**
         * 隐藏输入法键盘
         */
        @JvmStatic
        fun hideSoftInput(v: View?) {
            if (v == null) return
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
