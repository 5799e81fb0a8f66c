/*
 * Shows a full-screen interaction ad popup after a configured delay and reports the outcome to a
 * DialogResultCallback. showFullInteractionAd starts a coroutine on the main dispatcher that waits
 * out the delay and then suspends in awaitAdResult until the ad listener resumes it. Clicks and
 * closes resume with true, and errors resume with false. The listener keeps the dialog it creates
 * and dismisses it on each of those callbacks.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjSelfAdStatisticHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AdPopupController(
    val activity: FragmentActivity,
    val callback: DialogResultCallback
) {

    /**
     * Converts the configured delay from seconds to milliseconds; for example, a value of 2 gives
     * 2000. With no config for the position it returns 0, and delay(0) returns immediately.
     */
    private fun computeDelayMillis(position: String): Long {
        val config = AdServiceManager3.getInstance().getAdInfo(position) ?: return 0L
        val delaySeconds = config.getDelaySeconds()!!
        return (delaySeconds * 1000).toLong()
    }

    /**
     * The caller can cancel the returned Job. Cancelling during the delay or while waiting for the
     * ad ends the coroutine before callback.onResult runs, because both suspension points are
     * cancellable.
     */
    fun showFullInteractionAd(): Job = AppDispatchers.launch(DispatcherProvider.main()) {
        val pos = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val delayMillis = computeDelayMillis(pos)
        delay(delayMillis)

        val result = awaitAdResult()
        if (result) {
            callback.onResult(true)
        } else {
            callback.onResult(false)
        }
    }

    // Suspends until the ad listener reports whether the popup was shown and handled.
    private suspend fun awaitAdResult(): Boolean = suspendCancellableCoroutine { continuation ->
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // The listener object holds the dialog so that later callbacks dismiss the same instance
        // it showed.
        AdServiceManager3.getInstance().requestAd(params, object : AdListener2 {
            var dialog: FullInteractionDialogLife? = null

            override fun onAdSuccess(bean: OsAdCommModel<*>?) {
                if (bean == null) return
                val adView = bean.adView
                if (adView != null) {
                    // A dialog is only created when the ad has a view; otherwise dialog stays null
                    // and the dismiss checks below do nothing.
                    dialog = FullInteractionDialogLife(activity, adView).apply { show() }
                    DialogAnimHelper.playEnterAnim(activity, adView)
                }
                QjSelfAdStatisticHelper.homeSelfadPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdClicked(bean: OsAdCommModel<*>?) {
                QjSelfAdStatisticHelper.homeSelfadPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
                // The isActive check prevents a second resume, such as a close after a click,
                // which would throw IllegalStateException.
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdClose(bean: OsAdCommModel<*>?) {
                QjSelfAdStatisticHelper.homeSelfadPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdError(bean: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
                // An error resumes with false, which the launching coroutine passes on as
                // onResult(false).
                if (continuation.isActive) continuation.resume(false)
            }

            override fun onAdExposed(bean: OsAdCommModel<*>?) { }
        })
    }
}
