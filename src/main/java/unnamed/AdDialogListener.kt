/*
 * Turns an ad load into a suspended Boolean result. When the ad arrives, its view is wrapped in a
 * full-screen interaction dialog stored in the shared dialogRef. The error, click and close
 * callbacks dismiss that dialog and resume the continuation: false on error, true on click or
 * close. Every resume is guarded by isActive, so only the first of these callbacks delivers a
 * result. Only onAdSuccess fills dialogRef, so if no ad view was ever shown the dismiss paths find
 * null and skip the dismiss.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjShoppingStatisticHelper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

private class AdDialogListener(
    private val dialogRef: Ref.ObjectRef<FullInteractionDialogLife?>,
    private val controller: ShoppingAdDialogController,
    private val continuation: CancellableContinuation<Boolean>,
) : AdListener2 {

    override fun onStartActivity(
        model: OsAdCommModel<*>?,
        arg1: String,
        arg2: String,
        arg3: String,
    ) {
        super.onStartActivity(model, arg1, arg2, arg3)
    }

    override fun onAdSuccess(p0: OsAdCommModel<*>?) {
        // A null model or a missing ad view returns early, leaving dialogRef unset and the
        // continuation still suspended.
        val model = p0 ?: return
        val adView = model.adView ?: return
        // The dialog is stored before the enter animation runs so that later callbacks can find
        // and dismiss it.
        dialogRef.element = FullInteractionDialogLife(controller.activity, adView).apply { show() }
        DialogAnimHelper.playEnterAnim(controller.activity, adView)
        QjShoppingStatisticHelper.goodsEntryPopupShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onAdError(p0: OsAdCommModel<*>?, p1: Int, p2: String?) {
        // An error resumes with false, meaning no ad was shown; the dialog is then dismissed only
        // if one is still on screen.
        if (continuation.isActive) {
            continuation.resume(false)
        }
        val activeDialog = dialogRef.element
        if (activeDialog?.isShowing == true) {
            activeDialog.dismiss()
        }
    }

    override fun onAdVideoComplete(p0: OsAdCommModel<*>?) {
        super.onAdVideoComplete(p0)
    }

    override fun onAdExposed(p0: OsAdCommModel<*>?) {
    }

    override fun onAdClicked(model: OsAdCommModel<*>) {
        QjShoppingStatisticHelper.goodsEntryPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ""
        )
        // A click closes the dialog and then resumes with true, the same result a close gives.
        val activeDialog = dialogRef.element
        if (activeDialog?.isShowing == true) {
            activeDialog.dismiss()
        }
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    override fun onAdClose(p0: OsAdCommModel<*>?) {
        QjShoppingStatisticHelper.goodsEntryPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ""
        )
        val model = p0
        // With a model, the close uses the animated dismiss, configured from the ad manager's
        // value for this ad position; without one there is no position to look up, so a showing
        // dialog is dismissed directly.
        if (model != null) {
            DialogAnimator.dismissWithAnimation(
                dialogRef.element,
                controller.activity,
                OsAdManager.getInstance().getConfigValue(model.adPosition)
            )
        } else {
            val activeDialog = dialogRef.element
            if (activeDialog?.isShowing == true) {
                activeDialog.dismiss()
            }
        }
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    override fun onAdNext(p0: OsAdCommModel<*>?) {
        super.onAdNext(p0)
    }

    override fun onImageLoadEnd(p0: OsAdCommModel<*>?) {
        super.onImageLoadEnd(p0)
    }

    override fun onAdAnimShowNext(p0: OsAdCommModel<*>?) {
        super.onAdAnimShowNext(p0)
    }
}
