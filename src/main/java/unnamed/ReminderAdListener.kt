/*
 * Puts an arriving ad's view into the given container and runs the supplied action when the ad is
 * closed.
 */
package unnamed

import android.view.ViewGroup
import com.comm.ads.lib.bean.OsAdCommModel

/**
 * 天气提醒弹窗里的广告：广告到达时放进容器，广告关闭时执行关闭动作
 */
class ReminderAdListener(private val block: () -> Unit, private val parentView: ViewGroup) : AdListener2 {

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        val adView = model?.adView ?: return
        // The container is cleared first, so a later ad replaces the earlier one instead of being
        // added beside it.
        parentView.removeAllViews()
        parentView.addView(adView)
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        block()
    }
}
