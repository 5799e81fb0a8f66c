/*
 * Shows the app's toasts through one private path. That path inflates the configurable layout,
 * writes the message into its toast_msg view, cancels the previous toast, then shows the new one
 * through ToastCompat. The public methods differ only in duration and gravity. The last toast is
 * kept so the next one, or cancelToast, can cancel it.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.pelnovo.tianqi.R

/**
 * The app's toasts: the text in the toast layout [toastLayoutId] (its `toast_msg` view), one toast at a time.
 */
object ToastUtils {

    /** The toast layout; the app sets its own at start. */
    @JvmField
    var toastLayoutId: Int = R.layout.ts_lib_common_toast_view

    /**
     * The toast shown last; the next one cancels it before showing, so messages replace each other
     * instead of queueing.
     */
    private var currentToast: Toast? = null

    /**
     * Uses the app-wide context from the holder so callers pass none; with no context nothing is
     * shown.
     */
    private fun context(): Context? = AppContextHolder.getInstance().getContext()

    private fun showText(msg: String?, duration: Int, gravity: Int?) {
        val context = context() ?: return
        // Null or empty text shows nothing and leaves the current toast in place.
        if (msg.isNullOrEmpty()) return
        try {
            // A bad layout id or a failed show only logs in the catch below.
            val view = LayoutInflater.from(context).inflate(toastLayoutId, null)
            // A layout without toast_msg still shows, just without the text.
            view.findViewById<TextView>(R.id.toast_msg)?.text = msg
            currentToast?.cancel()
            val toast = Toast(context)
            // Null gravity keeps the platform's default position.
            if (gravity != null) {
                toast.setGravity(gravity, 0, 0)
            }
            toast.duration = duration
            toast.view = view
            currentToast = toast
            ToastCompat.show(toast)
        } catch (e: Exception) {
            Logger.e("ToastUtils", e.toString())
        }
    }

    @JvmStatic
    fun show(msg: String?) = showText(msg, Toast.LENGTH_SHORT, null)

    @JvmStatic
    fun show(msg: String?, gravity: Int) = showText(msg, Toast.LENGTH_SHORT, gravity)

    @JvmStatic
    fun showToast(msg: String?) = showText(msg, Toast.LENGTH_SHORT, null)

    @JvmStatic
    fun showMessage(msg: String?) = showText(msg, Toast.LENGTH_SHORT, null)

    @JvmStatic
    fun showShort(msg: String?) = showText(msg, Toast.LENGTH_SHORT, null)

    @JvmStatic
    fun showShortToast(msg: String?) = showText(msg, Toast.LENGTH_SHORT, null)

    @JvmStatic
    fun showTip(msg: String?) = showText(msg, Toast.LENGTH_SHORT, Gravity.CENTER)

    @JvmStatic
    fun showCenteredToast(msg: String?) = showText(msg, Toast.LENGTH_SHORT, Gravity.CENTER)

    /**
     * Without a context the text is null, which showText ignores.
     */
    @JvmStatic
    fun showCenteredToast(resId: Int) = showText(context()?.getString(resId), Toast.LENGTH_SHORT, Gravity.CENTER)

    @JvmStatic
    fun showLong(msg: String?) = showText(msg, Toast.LENGTH_LONG, null)

    @JvmStatic
    fun showLongToast(msg: String?) = showText(msg, Toast.LENGTH_LONG, null)

    @JvmStatic
    fun showToastAt(msg: String?, gravity: Int) = showText(msg, Toast.LENGTH_SHORT, gravity)

    @JvmStatic
    fun cancelToast() {
        currentToast?.cancel()
        currentToast = null
    }

    /** Called when a page goes away: drops the toast so it holds no context. */
    @JvmStatic
    fun release() {
        cancelToast()
    }
}
