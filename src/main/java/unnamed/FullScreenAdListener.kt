/*
 * Turns the callbacks of one full-screen interaction ad into a yes/no answer for a suspended
 * caller. onAdSuccess wraps the ad view in a dialog and stores it in the shared reference, so the
 * later click and close callbacks can dismiss it. A load error resumes the continuation with
 * false, and a click or close resumes it with true. Every resume is guarded by isActive, so only
 * the first of these callbacks decides the result.
 */
package unnamed

import android.util.Log
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjStatisticHelper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class FullScreenAdListener(
    private val dialogRef: Ref.ObjectRef<FullInteractionDialogLife?>,
    private val controller: HuafeiAdController,
    private val continuation: CancellableContinuation<Boolean>
) : AdListener2 {

    override fun onAdSuccess(model: OsAdCommModel<out Any>?) {
        // A null model leaves the continuation pending until another callback or cancellation ends
        // it.
        if (model == null) {
            return
        }
        val adView = model.getAdView()
        // Without an ad view, no dialog is shown and no show event is recorded.
        if (adView != null) {
            dialogRef.element = FullInteractionDialogLife(controller.mActivity, adView)
            dialogRef.element?.show()
            DialogAnimHelper.playEnterAnim(controller.mActivity, adView)
            QjStatisticHelper.huaFeiEntryShow(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }

    override fun onAdError(model: OsAdCommModel<out Any>, errorCode: Int, msg: String?) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    /**
     * The result is delivered first; dismissal, the commodity page and the click statistic follow.
     */
    override fun onAdClicked(model: OsAdCommModel<out Any>) {
        if (continuation.isActive) {
            continuation.resume(true)
        }
        dialogRef.element?.dismiss()
        controller.userService?.openCommodityPage(
            controller.mActivity,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        QjStatisticHelper.huaFeiEntryClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    override fun onAdClose(model: OsAdCommModel<out Any>?) {
        if (continuation.isActive) {
            continuation.resume(true)
        }

        if (model != null) {
            // With a model, the ad level of its position selects the exit animation; without one,
            // the dialog is simply dismissed.
            val level = AdServiceManager3.getInstance().getAdLevel(model.adPosition)
            DialogAnimator.dismissWithAnimation(dialogRef.element, controller.mActivity, level)
        } else {
            dialogRef.element?.dismiss()
        }
        QjStatisticHelper.huaFeiEntryClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * Exposure only logs the position, because the show event was already recorded in onAdSuccess.
     */
    override fun onAdExposed(model: OsAdCommModel<out Any>?) {
        Log.e(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + model?.adPosition
        )
    }
}
