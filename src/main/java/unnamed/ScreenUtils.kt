/*
 * Provides screen measurements and navigation-bar tracking through static wrappers on the
 * ScreenUtils object, each delegating to one ScreenUtilsHelper instance. Density conversion and
 * screen width both read fresh DisplayMetrics from the default display. Navigation tracking
 * installs a NavigationInsetsListener on the activity's decor view and uses a dimension resolved
 * by name as the bar height.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

@TargetApi(14)
object ScreenUtils {

    val helper = ScreenUtilsHelper()
    /**
     * The API level flags are evaluated once, when the object is first loaded.
     */
    var isApi14OrAbove = Build.VERSION.SDK_INT >= 14
    var isApi11OrAbove = Build.VERSION.SDK_INT >= 11
    var isBelowApi11 = Build.VERSION.SDK_INT < 11

    class ScreenUtilsHelper {
        fun getNavigationBarHeight(context: Context): Int {
            // Loads a class by decoded name through reflection, reads a field that holds a
            // resource id, and returns that dimension in pixels; any exception falls back to 38.
            return try {
                val statusBarClass = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val statusBarObject = statusBarClass.newInstance()
                val height = Integer.parseInt(
                    statusBarClass.getField(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .get(statusBarObject).toString()
                )
                context.resources.getDimensionPixelSize(height)
            } catch (e: Exception) {
                e.printStackTrace()
                38
            }
        }

        fun getSystemDimenHeight(activity: Context?): Int {
            if (activity == null) return 0
            val resources = activity.resources
            // Resolves a dimension id from a decoded name, type and package; an id of 0 means not
            // found, and the method then returns 0, as it does for a null context.
            val resourceId = resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        fun dpToPx(context: Context, dp: Float): Float {
            // Scales by densityDpi/160, so at 480 dpi, 10dp becomes 30px.
            return dp * (getDisplayMetrics(context).densityDpi / 160.0f)
        }

        fun getDisplayMetrics(context: Context): DisplayMetrics {
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getMetrics(metrics)
            return metrics
        }

        fun getScreenWidth(context: Context): Float {
            return getDisplayMetrics(context).widthPixels.toFloat()
        }

        fun listenNavigationBar(activity: Activity?, listener: NavigationStateListener?) {
            if (activity == null) return
            val navigationBarHeight = getSystemDimenHeight(activity)
            // Replaces any insets listener already on the decor view; a null activity leaves it
            // untouched.
            activity.window.decorView.setOnApplyWindowInsetsListener(
                NavigationInsetsListener(navigationBarHeight, listener)
            )
        }
    }

    interface NavigationStateListener {
        fun onNavigationStateChanged(isVisible: Boolean)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        return helper.dpToPx(context, dp)
    }

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        return helper.getDisplayMetrics(context)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Float {
        return helper.getScreenWidth(context)
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        return helper.getNavigationBarHeight(context)
    }

    @JvmStatic
    fun setNavigationBarListener(activity: Activity?, listener: NavigationStateListener?) {
        helper.listenNavigationBar(activity, listener)
    }
}
