package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.pelnovo.tianqi.R
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ToastUtil {

    companion object ToastCompanion {

        @JvmField
        var toastLayoutId: Int = R.layout.ts_lib_common_toast_view

        @JvmStatic
        fun cancelToast() {
            // no-op
        }

        fun showToastInternal(context: Context?, msg: String?, duration: Int, resMes: Int) {
            var context = context ?: return
            try {
                val inflate = LayoutInflater.from(context).inflate(toastLayoutId, null)
                val textView: TextView = inflate.findViewById(R.id.toast_msg) as TextView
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
                ToastCompat.show(toast)
            } catch (e: Exception) {
            }
        }

        fun showToastInternalWithGravity(context: Context?, msg: String?, duration: Int, resMes: Int, gravity: Int) {
            var context = context ?: return
            try {
                val inflate = LayoutInflater.from(context).inflate(toastLayoutId, null)
                val textView: TextView = inflate.findViewById(R.id.toast_msg) as TextView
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
            showToastInternal(AppContextHolder.getInstance().getContext(), null, Toast.LENGTH_SHORT, resMes)
        }
    }
}
