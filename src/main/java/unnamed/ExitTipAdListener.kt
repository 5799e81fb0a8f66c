/*
 * Shows the ad loaded by loadExitAd inside a HomeInteractionDialog with two fixed text lines, and
 * dismisses the manager's dialog when the ad fails, closes or is clicked.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.adtipviews.TsAdTwoTipsView

/**
 * 广告弹窗加载监听
 */
class ExitTipAdListener(private val activity: Activity?, private val manager: AdDialogManager3): AdListener2 {
    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        val adView = model?.getAdView()
        // A missing ad view or a null or destroyed activity ends the call silently, leaving any
        // current dialog in place.
        if (adView == null || activity == null || activity.isDestroyed) {
            return
        }
        try {
            // Only one dialog stays on screen: one left from an earlier load is dismissed before
            // the new one replaces it in manager.dialog.
            if (manager.dialog != null && manager.dialog!!.isShowing()) {
                manager.dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val tsAdInteractView = TsAdTwoTipsView(activity)
        tsAdInteractView.setContentFirst(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tsAdInteractView.setContentSecond(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        manager.dialog = HomeInteractionDialog(activity, adView, tsAdInteractView)
        manager.dialog!!.show()
    }

    override fun onAdError(
        model: OsAdCommModel<*>?,
        errorCode: Int,
        errorMsg: String?
    ) {
        manager.dismissDialog()
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        manager.dismissDialog()
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        manager.dismissDialog()
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {}
}
