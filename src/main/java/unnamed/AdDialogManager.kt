/*
 * Requests an ad for a position and, on success, shows its view in one of two dialogs: a portrait
 * dialog with a two-line tip, or a landscape tip dialog, chosen by videoIsFull. Both dialogs live
 * in companion fields shared across all calls, so a later request can dismiss a dialog left by an
 * earlier one. An error, a click, a close, or a success with no ad view each dismisses any showing
 * dialog where noted below and then calls the callback's onFinish.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.module.video.widget.QjVideoAdTipForLandscapeView
import com.module.video.widget.QjVideoAdTipView
import kotlin.jvm.JvmStatic

class AdDialogManager {
    companion object {
        private var dialog: HomeInteractionDialog? = null
        private var landscapeDialog: TipAdDialog? = null

        /**
         * Closes whichever shared dialog is showing. Exceptions from dismiss are printed and
         * swallowed, so callers still go on to onFinish.
         */
        private fun dismissDialogs() { try {
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                if (landscapeDialog != null && landscapeDialog!!.isShowing) landscapeDialog!!.dismiss()
            } catch (e: Exception) { e.printStackTrace() } }

        @JvmStatic
        fun showAd(
            activity: Activity?,
            adPosition: String?,
            title: String,
            content: String?,
            videoIsFull: Boolean,
            callback: VideoAdCallback?
        ) {
            val info = OsAdRequestParams()
            info.setActivity(activity)
            info.setAdPosition(adPosition)
            // If getInstance returns null, no request is made and the callback is never called.
            val manager = AdManager7.getInstance()
            manager?.requestAd(info, object : AdListener2 {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val adView = model?.getAdView()
                    // Closes a portrait dialog left from an earlier request before the field can
                    // be replaced.
                    try { if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                    } catch (e: Exception) { e.printStackTrace() }

                    // With no ad view there is nothing to show, so the flow ends here with
                    // onFinish.
                    if (adView == null) { callback?.onFinish()
                        return
                    }
                    // A dialog needs a live activity window. When the activity is finishing or
                    // destroyed, nothing is shown and onFinish is not called on this path.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // When videoIsFull is false the portrait dialog is used and gets title and
                        // content. When it is true the landscape dialog is used and takes neither.
                        if (!videoIsFull) {
                            val tipAdView =
                                QjVideoAdTipView(activity)
                            tipAdView.setContentFirst(title)
                            tipAdView.setContentSecond(content)
                            dialog = HomeInteractionDialog(activity, adView, tipAdView)
                            if (dialog != null) { dialog!!.show() }
                        } else {
                            val tipAdView =
                                QjVideoAdTipForLandscapeView(activity)
                            landscapeDialog = TipAdDialog(activity, adView, tipAdView)
                            if (landscapeDialog != null) { landscapeDialog!!.show() }
                        }
                    }
                }
                override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                    dismissDialogs()
                    callback?.onFinish()
                }
                // Exposure only logs. It neither dismisses a dialog nor calls onFinish.
                override fun onAdExposed(model: OsAdCommModel<*>?) { Logger.instance.log(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
                // A click and a close end the flow the same way as an error.
                override fun onAdClicked(model: OsAdCommModel<*>?) { dismissDialogs(); callback?.onFinish() }
                override fun onAdClose(model: OsAdCommModel<*>?) { dismissDialogs(); callback?.onFinish() }
            })
        }
    }
}
