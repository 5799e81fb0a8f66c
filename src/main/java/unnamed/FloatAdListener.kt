/*
 * Puts a floating-icon ad into a caller's ViewGroup and records show and click statistics with
 * elementContent. When a closed ad is flagged to show again, it asks the manager to load the same
 * slot, which creates a fresh listener.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.comm.ads.lib.bean.OsAdCommModel
import com.component.statistic.helper.QjStatisticHelper

/**
 * 浮窗广告加载监听，关闭后可按需重新加载
 */
class FloatAdListener(private val group: ViewGroup?, private val elementContent: String?, private val manager: AdDialogManager3, private val activity: Activity?, private val adPosition:String): AdListener2 {
    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        val adView = model?.getAdView()
        // The group's previous contents are replaced by the new ad view; with a null group both
        // calls do nothing.
        if (adView != null) {
            group?.removeAllViews()
            group?.addView(adView)
        }
    }

    override fun onAdError(
        model: OsAdCommModel<*>?,
        errorCode: Int,
        errorMsg: String?
    ) {

        // On failure the group is emptied, so an icon from an earlier load does not stay behind.
        group?.removeAllViews()
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        QjStatisticHelper.weatherFloatIconClick(elementContent, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        group?.removeAllViews()
        // Reloads only when the model is present and getCloseShowAgain is true; since each reload
        // uses the same arguments, this can repeat after every close.
        if (null != model && model.getCloseShowAgain()) {
            manager.loadFloatIcon(activity, group,adPosition,elementContent)
        }
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        QjStatisticHelper.weatherFloatIconClick(elementContent, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        QjStatisticHelper.weatherFloatIconShow(elementContent)
    }
}
