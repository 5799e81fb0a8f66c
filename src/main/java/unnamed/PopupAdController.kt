/*
 * Shows a full-screen popup ad after a configured delay and reports the outcome to a
 * DialogResultCallback. showPopupAd starts a main-thread coroutine that reads the delay, waits,
 * then suspends in showAdAndAwait until an ad callback resumes it. The ad listener keeps the
 * dialog it created so later click, close or error callbacks can dismiss it.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjSelfAdStatisticHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PopupAdController(
    val activity: FragmentActivity,
    val callback: DialogResultCallback
) {

    /**
     * Runs in GlobalScope, so it is not cancelled with the activity; cancelling the returned Job
     * during the delay or the wait skips callback.onResult.
     */
    fun showPopupAd(): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            val delayMillis = getDelayMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            delay(delayMillis)
            val result = showAdAndAwait()
            callback.onResult(result)
        }
    }

    fun getDelayMillis(position: String): Long {
        // Missing ad config means no delay.
        val adInfo = AdServiceManager3.getInstance().getAdInfo(position) ?: return 0L
        // Converts seconds to milliseconds, e.g. 3 gives 3000; a null delaySeconds throws.
        return (adInfo.delaySeconds!! * 1000).toLong()
    }

    /**
     * 展示弹窗广告；点击或关闭时返回 true，出错时返回 false。
     */
    suspend fun showAdAndAwait(): Boolean = suspendCancellableCoroutine { continuation ->

        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        var adInteractionDialog : FullInteractionDialogLife?=null

        // Only error, click and close resume the coroutine; success and exposure leave it
        // suspended, so a shown ad waits for the user to act.
        AdServiceManager3.getInstance().requestAd(params, object : AdListener2 {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (model == null) return
                val adView = model.adView
                if (adView != null) {
                    val dialog = FullInteractionDialogLife(activity, adView)
                    adInteractionDialog = dialog
                    dialog.show()

                    DialogAnimHelper.playEnterAnim(activity, adView)
                }
                // Logged for every non-null model, even when no view was available to show.
                QjSelfAdStatisticHelper.homeSelfadPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                adInteractionDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                // The isActive guard keeps a later callback from resuming a continuation that was
                // already resumed or cancelled.
                if (continuation.isActive) continuation.resume(false)
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
                QjSelfAdStatisticHelper.homeSelfadPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                adInteractionDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                // Closing reports through the same click statistic as a click and, like a click,
                // resumes with true.
                QjSelfAdStatisticHelper.homeSelfadPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                adInteractionDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {}
        })
    }
}
