/*
 * Computes the height left for content after taking the bars and panels out of the window's
 * visible frame, but never less than a minimum dimension.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import com.pelnovo.tianqi.R

class ScreenUtils2 {

    companion object {
        /**
         * 计算内容区域的可用高度
         */
        fun calculateContentHeight(activity: Activity): Int {
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            val topNavHeight = DensityUtils.dpToPx(activity, 44f)
            val bottomViewHeight = DensityUtils.dpToPx(activity, 239F)
            val tabHeight = activity.resources.getDimension(R.dimen.bg_main_tab_height)
            // For example, a 2000 px frame with 717, 150 and 132 px for the bottom view, tab and
            // top bar leaves 1001 px. The tab dimension is truncated to an int first.
            val contentHeight = rect.height() - bottomViewHeight - tabHeight.toInt() - topNavHeight
            val minContentHeight = activity.getDimenOffset(R.dimen.dp_349)
            // The minimum wins whenever it is at least the computed height.
            return if (contentHeight > minContentHeight) contentHeight else minContentHeight
        }
    }
}
