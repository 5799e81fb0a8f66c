/*
 * Makes an activity's status bar transparent and can lay a black overlay of chosen alpha across
 * it. setTranslucentStatusBar runs setTranslucentStatus, which sets window flags and makes each
 * direct ViewGroup child of the content view fit system windows. It then calls setStatusBarAlpha,
 * which tints the overlay found by translucentViewId or adds a new one sized by
 * getStatusBarHeight. Both public entry points return at once below KitKat.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.pelnovo.tianqi.R

object StatusBarUtil3 {

    //Fake status bar view id
    val fakeStatusBarViewId: Int = R.id.statusbarutil_fake_status_bar_view
    /**
     * Id given to the overlay view so later calls find and reuse it instead of adding another.
     */
    val translucentViewId: Int = R.id.statusbarutil_translucent_view

    private fun setStatusBarAlpha(activity: Activity, @IntRange(from = 0, to = 255) statusBarAlpha: Int) {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val fakeTranslucentView = contentView.findViewById<View>(translucentViewId)
        // Reusing the existing overlay keeps repeated calls from stacking views; one hidden with
        // GONE is made visible again before its colour is updated.
        if (fakeTranslucentView != null) {
            if (fakeTranslucentView.visibility == View.GONE) {
                fakeTranslucentView.visibility = View.VISIBLE
            }
            // Alpha sets only the black's opacity: 0 gives a fully clear overlay, 255 opaque
            // black, 128 about half.
            fakeTranslucentView.setBackgroundColor(
                Color.argb(
                    statusBarAlpha,
                    0,
                    0,
                    0
                )
            )
        } else {
            contentView.addView(
                createTranslucentView(
                    activity,
                    statusBarAlpha
                )
            )
        }
    }

    private fun createTranslucentView(activity: Activity, alpha: Int): View {
        val statusBarView = View(activity)
        // Width fills the parent and height equals the status bar, so the view covers just that
        // strip.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        statusBarView.layoutParams = params
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        statusBarView.id = translucentViewId
        return statusBarView
    }

    //Get height of status bar
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Name, type and package come from tx1.a; if getIdentifier finds nothing it returns 0, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        val resourceId = resources.getIdentifier(
            tx1.a(byteArrayOf(), byteArrayOf()),
            tx1.a(byteArrayOf(), byteArrayOf()),
            tx1.a(byteArrayOf(), byteArrayOf())
        )
        return resources.getDimensionPixelSize(resourceId)
    }

    private fun setChildrenFitsSystemWindows(activity: Activity) {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val childCount = contentView.childCount
        for (i in 0 until childCount) {
            val childView = contentView.getChildAt(i)
            // fitsSystemWindows makes each ViewGroup child pad its content clear of the system
            // bars, and clipToPadding stops it drawing into that padding; other views are left
            // unchanged.
            if (childView is ViewGroup) {
                childView.fitsSystemWindows = true
                childView.clipToPadding = true
            }
        }
    }

    fun setTranslucentStatusBar(activity: Activity, @IntRange(from = 0, to = 255) statusBarAlpha: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        setTranslucentStatus(activity)
        setStatusBarAlpha(activity, statusBarAlpha)
    }

    fun setTranslucentStatus(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        setTransparentStatusBarFlags(activity)
        setChildrenFitsSystemWindows(activity)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun setTransparentStatusBarFlags(activity: Activity) {
        // From Lollipop, statusBarColor only applies with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // and FLAG_TRANSLUCENT_STATUS cleared, so both are done before the colour is made
        // transparent; the navigation bar is also made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 支持5.0以及以上
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            // 5.0以下支持透明状态栏
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
