/*
 * Requests an ad when leaving a screen and shows it in a HomeInteractionDialog with an exit tip
 * view. If no ad view arrives, it finishes the activity instead. showAd builds OsAdRequestParams
 * and passes an ExitAdListener to AdManager7. A successful result replaces the dialog held in the
 * companion's one shared field. The tip's buttons record a click statistic, and the exit button
 * also finishes the activity.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.adtipviews.TsAdExitTipView
import com.component.statistic.base.QjStatistic
import com.component.statistic.bean.QjEventBean
import com.module.video.widget.QjVideoAdTipExitView
import kotlin.jvm.JvmStatic

class ExitAdDialog2 {

    companion object ExitAdCompanion {
        /**
         * One slot shared by every caller, so a newer dialog replaces the older one; dismissing
         * does not clear it.
         */
        private var dialog: HomeInteractionDialog? = null

        /**
         * Any exception from dismiss is printed, not thrown, so the ad callbacks that call this
         * keep running.
         */
        private fun dismissDialog() {
            try {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private class ExitAdListener(private val activity: Activity?) : AdListener2 {
            /**
             * The old dialog is closed before the field is overwritten. A missing ad view finishes
             * the activity, and a null activity shows nothing.
             */
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                val adView: View? = model?.getAdView()
                dismissDialog()
                if (adView == null) {
                    activity?.finish()
                    return
                }
                if (activity != null) {
                    val callback = ExitTipCallback(activity)
                    val tip = QjVideoAdTipExitView(activity, callback)
                    dialog = HomeInteractionDialog(activity, adView, tip)
                    dialog!!.show()
                }
            }

            /**
             * On a failed request the activity still closes, so the user can leave even without an
             * ad.
             */
            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                dismissDialog()
                activity?.finish()
            }

            /**
             * Closing or clicking the ad only removes the dialog; the activity stays open.
             */
            override fun onAdClose(model: OsAdCommModel<*>?) {
                dismissDialog()
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
                dismissDialog()
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {
                Logger.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        // Listener for ad requests started together with an exit tip callback.
        private class ExitCallbackAdapter(
            private val callback: TsAdExitTipView.AdExitListener?,
            private val activity: Activity?
        ) : AdListener2 {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
            }

            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {
            }
        }

        /**
         * onExit finishes the activity before closing the dialog; onKeepOn only closes the dialog
         * and leaves the user on the screen.
         */
        private class ExitTipCallback(private val activity: Activity?) : QjVideoAdTipExitView.ExitCallback {
            override fun onExit() {
                val elementContent = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                trackClick(elementContent)
                activity?.finish()
                dismissDialog()
            }

            override fun onKeepOn() {
                trackClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dismissDialog()
            }
        }

        /**
         * Event code, page id and element content are fixed decoded strings; only clickContent
         * varies, taken from the caller's label.
         */
        private fun trackClick(content: String) {
            val event = QjEventBean()
            event.eventCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            event.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            event.elementContent = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            event.clickContent = "" + content
            QjStatistic.onClick(event)
        }

        @JvmStatic
        fun showAd(activity: Activity?, adPosition: String?) {
            val requestParams = OsAdRequestParams()
            requestParams.setActivity(activity)
            requestParams.setAdPosition(adPosition)
            AdManager7.getInstance()?.requestAd(requestParams, ExitAdListener(activity))
        }

        /**
         * Unlike showAd, getInstance() is dereferenced directly, and the parameter setters are
         * chained.
         */
        fun showAdWithCallback(activity: Activity?, adPosition: String?, callback: TsAdExitTipView.AdExitListener?) {
            val requestParams = OsAdRequestParams()
            requestParams.setActivity(activity).setAdPosition(adPosition)
            AdManager7.getInstance().requestAd(requestParams, ExitCallbackAdapter(callback, activity))
        }
    }
}
