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

class ToastUtil {
    companion object {
        fun showToast(context: Context?, text: String?, duration: Int, index: Int) {
            if (context == null) {
                return
            }
            try {
                val layout = LayoutInflater.from(context).inflate(R.layout.toast_view, null)
                val textView = layout.findViewById<View>(R.id.toast_msg) as TextView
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

        fun showToastWithLayout(context: Context?, text: String?, duration: Int, index: Int, gravity: Int, layout: Int = R.layout.toast_view) {
            if (context == null) {
                return
            }
            try {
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
            showToast(BaseApplication.c.getContext(), text,
                Toast.LENGTH_LONG, -1)
        }

        @JvmStatic
        fun showLong(text: String?) {
            showToastWithLayout(BaseApplication.c.getContext(), text,
                Toast.LENGTH_LONG, -1, Gravity.CENTER)
        }

        @JvmStatic
        fun showWithLayout(text: String?, @IdRes layout: Int) {
            showToastWithLayout(BaseApplication.c.getContext(), text,
                Toast.LENGTH_LONG, -1, Gravity.CENTER, layout)
        }

        @JvmStatic
        fun showShortDefault(text: String?) {
            showToast(BaseApplication.c.getContext(), text,
                Toast.LENGTH_SHORT, -1)
        }

        @JvmStatic
        fun showShort(text: String?) {
            showToastWithLayout(BaseApplication.c.getContext(), text,
                Toast.LENGTH_SHORT, -1, Gravity.CENTER)
        }

        @JvmStatic
        fun doNothing() {
        }
    }
}
