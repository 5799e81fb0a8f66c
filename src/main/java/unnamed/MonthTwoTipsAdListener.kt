/*
 * Shows the ad requested by loadAdByType in a HomeInteractionDialog whose second text line is the
 * log chosen there, and reports success, error and close to callBack. It replaces any dialog still
 * showing and dismisses the manager's dialog on error, close or click.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.adtipviews.TsAdTwoTipsView

/**
 * 广告弹窗加载监听
 * @param callBack
 */
class MonthTwoTipsAdListener(private var callBack : AdDialogManager3.AdCallback?, private val activity: Activity?, private val manager: AdDialogManager3, private val log:String): AdListener2 {
    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // success fires before the view is checked: a null view gives success then error, and a
        // null or destroyed activity gives success with no dialog.
        callBack?.success()
        val adView = model?.getAdView()
        if (adView == null) {
            callBack?.error()
            return
        }
        if (activity == null || activity.isDestroyed) {
            return
        }
        try {
            // Dismisses an earlier dialog still showing before this one takes the shared field.
            if (manager.dialog != null && manager.dialog!!.isShowing()) {
                manager.dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val tsAdInteractView = TsAdTwoTipsView(activity)
        tsAdInteractView.setContentFirst(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tsAdInteractView.setContentSecond(log)
        manager.dialog = HomeInteractionDialog(activity, adView, tsAdInteractView)
        manager.dialog!!.show()
    }

    override fun onAdError(
        model: OsAdCommModel<*>?,
        errorCode: Int,
        errorMsg: String?
    ) {
        callBack?.error()
        manager.dismissDialog()
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        // The caller hears about the close before the dialog is dismissed.
        callBack?.close()
        manager.dismissDialog()
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        manager.dismissDialog()
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {}
}
