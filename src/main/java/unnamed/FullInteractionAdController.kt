/*
 * Loads one ad for an activity through the ad library service and shows it in a full-screen
 * dialog. showFullInteractionAd builds the request and hands loadAd a new AdEventListener, whose
 * callbacks the library then drives. On success the listener builds and shows the dialog with the
 * ad view, plays an enter animation and records a show statistic. Click and close forward to the
 * caller's callback, dismiss the listener's own dialog and record a click statistic, while errors
 * only call onFail.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjRedPacketStatisticHelper

class FullInteractionAdController(val activity: FragmentActivity) {

    /**
     * The service is resolved on first access of adService and then cached for this controller; if
     * it is null, showFullInteractionAd loads nothing and no callback ever fires.
     */
    private val adServiceLazy = lazy { AdServiceManager.getInstance().getLibService() }
    val adService: OsAdLibService?
        get() = adServiceLazy.value

    interface AdActionCallback {
        fun onClick()
        fun onClose()
        fun onFail()
    }

    /**
     * Each call builds new params and a new listener, so repeated calls start separate loads, each
     * able to show its own dialog.
     */
    fun showFullInteractionAd(callback: AdActionCallback?) {

        val adPositionToLoad = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        var fullscreenDialog: FullInteractionDialogLife? = null

        val adRequestParams = OsAdRequestParams()
        adRequestParams.setActivity(activity).setAdPosition(adPositionToLoad)

        adService?.loadAd(
            adRequestParams,
            AdEventListener(fullscreenDialog, this, callback)
        )
    }

    // Shows the loaded ad in a full-screen dialog and dismisses it on click or close.
    class AdEventListener(
        private var dialog: FullInteractionDialogLife?,
        private val controller: FullInteractionAdController,
        private val callback: AdActionCallback?
    ) : AdListener2 {

        override fun onAdSuccess(osAdCommModel: OsAdCommModel<*>?) {
            // A null model is ignored, and a model without an ad view shows nothing and calls no
            // callback.
            osAdCommModel ?: return
            osAdCommModel.adView?.let { adContentView ->
                dialog = FullInteractionDialogLife(controller.activity, adContentView).apply { show() }
                DialogAnimHelper.playEnterAnim(controller.activity, adContentView)

                QjRedPacketStatisticHelper.hongbaoPayDetainShow()
            }
        }

        override fun onAdError(osAdCommModel: OsAdCommModel<*>?, errCode: Int, errMsg: String?) {
            // Only onFail is forwarded; errCode and errMsg are dropped here.
            callback?.onFail()
        }

        override fun onAdExposed(osAdCommModel: OsAdCommModel<*>?) {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + osAdCommModel?.adPosition)
        }

        override fun onAdClicked(osAdCommModel: OsAdCommModel<*>?) {
            callback?.onClick()
            // The dialog is null when onAdSuccess showed nothing, and then only the callback and
            // statistic run.
            dialog?.dismiss()

            QjRedPacketStatisticHelper.hongbaoPayDetainClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onAdClose(osAdCommModel: OsAdCommModel<*>?) {
            callback?.onClose()
            dialog?.dismiss()

            QjRedPacketStatisticHelper.hongbaoPayDetainClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
