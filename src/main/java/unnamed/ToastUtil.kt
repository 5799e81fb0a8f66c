/*
 * Shows toasts with an inflated custom layout whose toast_msg TextView carries the given text or,
 * when text is null, the string for a resource id. showToast and showToastWithLayout use
 * toast_view or a given layout, the BaseApplication context and ToastPresenter; showToastInternal
 * and its gravity variant use the mutable toastLayoutId, the AppContextHolder context and
 * ToastCompat. The shorthand methods fix duration, gravity and a -1 resource id and route into one
 * of these paths.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import com.jess.arms.base.BaseApplication
import com.pelnovo.tianqi.R
import kotlin.jvm.JvmField

class ToastUtil {
    companion object {
        /**
         * A null context returns silently, and any inflate, cast or show failure is swallowed, so
         * callers get no signal that a toast did not appear.
         */
        fun showToast(context: Context?, text: String?, duration: Int, index: Int) {
            if (context == null) {
                return
            }
            try {
                val layout = LayoutInflater.from(context).inflate(R.layout.toast_view, null)
                val textView = layout.findViewById<View>(R.id.toast_msg) as TextView
                // With null text, index is used as a string resource id; the -1 passed by the
                // shorthands makes getString throw, so the text stays as inflated while the toast
                // still shows.
                if (text == null) {
                    // 无文本时按资源 id 取字符串
                    try {
                        textView.text = context.getString(index)
                    } catch (ignore: Exception) {
                    }
                } else {
                    textView.text = text
                }
                val toast = Toast(context)
                toast.duration = duration
                toast.view = layout
                ToastPresenter.show(toast)
            } catch (ignore: Exception) {
            }
        }

        /**
         * layout defaults to toast_view; unlike showToast this sets gravity with zero offsets and
         * prints failures instead of ignoring them.
         */
        fun showToastWithLayout(context: Context?, text: String?, duration: Int, index: Int, gravity: Int, layout: Int = R.layout.toast_view) {
            if (context == null) {
                return
            }
            try {
                // The inflated View shadows the layout id parameter from here on.
                val layout = LayoutInflater.from(context).inflate(layout, null)
                val textView = layout.findViewById<View>(R.id.toast_msg) as TextView
                if (text == null) {
                    try {
                        textView.text = context.getString(index)
                    } catch (ignore: Exception) {
                    }
                } else {
                    textView.text = text
                }
                val toast = Toast(context)
                toast.setGravity(gravity, 0, 0)
                toast.duration = duration
                toast.view = layout
                ToastPresenter.show(toast)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showLongDefault(text: String?) {
            showToast(BaseApplication.getContext(), text,
                Toast.LENGTH_LONG, -1)
        }

        @JvmStatic
        fun showLong(text: String?) {
            showToastWithLayout(BaseApplication.getContext(), text,
                Toast.LENGTH_LONG, -1, Gravity.CENTER)
        }

        @JvmStatic
        fun showWithLayout(text: String?, @IdRes layout: Int) {
            showToastWithLayout(BaseApplication.getContext(), text,
                Toast.LENGTH_LONG, -1, Gravity.CENTER, layout)
        }

        @JvmStatic
        fun showShortDefault(text: String?) {
            showToast(BaseApplication.getContext(), text,
                Toast.LENGTH_SHORT, -1)
        }

        @JvmStatic
        fun showShort(text: String?) {
            showToastWithLayout(BaseApplication.getContext(), text,
                Toast.LENGTH_SHORT, -1, Gravity.CENTER)
        }

        @JvmStatic
        fun doNothing() {
        }


        /**
         * Read on every call of the two internal variants, so changing it affects later toasts;
         * the layout it names must contain toast_msg, or the cast throws and the toast is dropped.
         */
        @JvmField
        var toastLayoutId: Int = R.layout.ts_lib_common_toast_view

        @JvmStatic
        fun cancelToast() {
            // no-op
        }

        fun showToastInternal(context: Context?, msg: String?, duration: Int, resMes: Int) {
            // Shadows the nullable parameter with a non-null value; a null context returns at
            // once.
            var context = context ?: return
            try {
                val inflate = LayoutInflater.from(context).inflate(toastLayoutId, null)
                val textView: TextView = inflate.findViewById<View>(R.id.toast_msg) as TextView
                if (msg != null) {
                    textView.setText(msg)
                } else {
                    try {
                        textView.setText(context.getString(resMes))
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                val toast = Toast(context)
                toast.setDuration(duration)
                toast.setView(inflate)
                // Shown through ToastCompat, whereas showToast and showToastWithLayout use
                // ToastPresenter.
                ToastCompat.show(toast)
            } catch (e: Exception) {
            }
        }

        fun showToastInternalWithGravity(context: Context?, msg: String?, duration: Int, resMes: Int, gravity: Int) {
            var context = context ?: return
            try {
                val inflate = LayoutInflater.from(context).inflate(toastLayoutId, null)
                val textView: TextView = inflate.findViewById<View>(R.id.toast_msg) as TextView
                if (msg != null) {
                    textView.setText(msg)
                } else {
                    try {
                        textView.setText(context.getString(resMes))
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                val toast = Toast(context)
                toast.setGravity(gravity, 0, 0)
                toast.setDuration(duration)
                toast.setView(inflate)
                ToastCompat.show(toast)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showToastWithGravity(str: String?, gravity: Int) {
            // Long duration with caller-chosen gravity; with the -1 id, a null str shows the toast
            // with its inflated text.
            showToastInternalWithGravity(AppContextHolder.getInstance().getContext(), str, Toast.LENGTH_LONG, -1, gravity)
        }

        @JvmStatic
        fun showShortToastText(msg: String?) {
            showToastInternal(AppContextHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT, -1)
        }

        @JvmStatic
        fun showCenteredToastText(text: String?) {
            showToastInternalWithGravity(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_SHORT, -1, Gravity.CENTER)
        }

        @JvmStatic
        fun showResToast(resMes: Int) {
            // msg is null, so resMes supplies the text; an invalid id leaves the inflated text but
            // the toast is still shown.
            showToastInternal(AppContextHolder.getInstance().getContext(), null, Toast.LENGTH_SHORT, resMes)
        }

        /** Kotlin callers reach the helpers as `ToastUtil.helper.x()` / `ToastUtil.instance.x()`. */
        val helper: Companion
            get() = this

        val instance: Companion
            get() = this

        /**
         * show and showToast(String) both take the short, default-gravity ToastPresenter path,
         * while showMessage takes the centered one.
         */
        @JvmStatic
        fun show(text: String?) {
            showShortDefault(text)
        }

        @JvmStatic
        fun showToast(text: String?) {
            showShortDefault(text)
        }

        @JvmStatic
        fun showMessage(text: String?) {
            showShort(text)
        }

        /**
         * These two reach the ToastCompat family, which inflates toastLayoutId.
         */
        @JvmStatic
        fun showShortToast(text: String?) {
            showShortToastText(text)
        }

        @JvmStatic
        fun showCenteredToast(text: String?) {
            showCenteredToastText(text)
        }
    }
}
