/*
 * Gathers static UI helpers for unit conversion, a reused toast, lookup of the application's
 * component and starting activities. Snackbars and most activity starts go through the
 * AppActivityManager singleton, and they are silently dropped when getInstance returns null.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.widget.Toast

class UiHelper {
    companion object {
        // Single Toast instance, reused so that a new message replaces the previous one
        var toast: Toast? = null

        /**
         * Multiplies by the screen density. For example, 10 dp at density 2.75 gives 27.5 + 0.5 =
         * 28.0, which truncates to 28 px.
         */
        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Int {
            // Rounds to the nearest pixel
            return (dpValue * getResources(context).displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        @SuppressLint("ShowToast")
        fun showToast(context: Context?, string: String?) {
            // The Toast is built only on the first call, with that call's context. Later calls
            // only change the text of the same instance.
            if (toast == null) {
                toast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
            }
            toast!!.setText(string)
            ToastCompat.show(toast!!)
        }

        @JvmStatic
        fun getAppComponent(context: Context): AppComponent {
            Preconditions2.requireNonNullWithTemplate(
                context, StringDecoder.a(byteArrayOf(), byteArrayOf()), Context::class.java.name
            )
            // The cast below depends on the application context implementing ComponentProvider.
            // Both class names are passed in as arguments for the message.
            Preconditions2.checkState(
                context.applicationContext is ComponentProvider,
                StringDecoder.a(byteArrayOf(), byteArrayOf()),
                context.applicationContext.javaClass.name,
                ComponentProvider::class.java.name
            )
            return (context.applicationContext as ComponentProvider).getAppComponent()
        }

        @JvmStatic
        fun showMessage(text: String?) {
            AppActivityManager.getInstance()?.showSnackbar(text, false)
        }

        @JvmStatic
        fun getResources(context: Context): Resources {
            return context.resources
        }

        @JvmStatic
        fun startActivity(activityClass: Class<*>?) {
            AppActivityManager.getInstance()?.startActivity(activityClass!!)
        }

        @JvmStatic
        fun startActivity(content: Intent?) {
            AppActivityManager.getInstance()?.startActivity(content!!)
        }

        fun startActivity(activity: Activity, homeActivityClass: Class<*>?) {
            activity.startActivity(Intent(activity.applicationContext, homeActivityClass))
        }

        fun startActivity(activity: Activity, intent: Intent?) {
            activity.startActivity(intent)
        }
    }
}
