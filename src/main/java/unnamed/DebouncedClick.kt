package unnamed

import android.view.View

/** Sets a click listener that ignores a tap coming too soon after the previous one. */
fun View.setDebouncedClickListener(listener: View.OnClickListener?) {
    setOnClickListener { view ->
        if (!ClickGuard.isFastClick()) {
            listener?.onClick(view)
        }
    }
}
