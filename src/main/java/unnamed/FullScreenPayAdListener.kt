/*
 * Follows the same full-screen ad flow as the entry listener, but is tied to one commodity and an
 * entry tag: a click opens that commodity's detail page, and both statistics calls carry the tag.
 * The dialog is kept in the shared reference from onAdSuccess onward so that click and close can
 * dismiss it. Only the first of error (false), click or close (true) resumes the continuation,
 * because each resume checks isActive.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjStatisticHelper
import com.service.user.bean.QjCommodityBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class FullScreenPayAdListener(
    private val dialogRef: Ref.ObjectRef<FullInteractionDialogLife?>,
    private val controller: HuafeiAdController,
    private val entryTag: String,
    private val continuation: CancellableContinuation<Boolean>,
    private val commodity: QjCommodityBean
) : AdListener2 {

    override fun onAdSuccess(model: OsAdCommModel<out Any>?) {
        // A null model or missing ad view shows nothing and leaves the continuation pending.
        if (model == null) {
            return
        }
        val adView = model.getAdView()
        if (adView != null) {
            dialogRef.element = FullInteractionDialogLife(controller.mActivity, adView)
            dialogRef.element?.show()
            DialogAnimHelper.playEnterAnim(controller.mActivity, adView)
        }
    }

    /**
     * An error is the only callback here that yields false.
     */
    override fun onAdError(adCommModel: OsAdCommModel<out Any>, errorCode: Int, msg: String?) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onAdClicked(model: OsAdCommModel<out Any>) {
        if (continuation.isActive) {
            continuation.resume(true)
        }
        dialogRef.element?.dismiss()
        controller.userService?.openCommodityDetail(controller.mActivity, commodity)
        QjStatisticHelper.huaFeiEntryClick(
            entryTag,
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
        // The ad level of the model's position selects the exit animation; a null model falls back
        // to a plain dismiss.
        if (model != null) {
            val level = AdServiceManager3.getInstance().getAdLevel(model.adPosition)
            DialogAnimator.dismissWithAnimation(dialogRef.element, controller.mActivity, level)
        } else {
            dialogRef.element?.dismiss()
        }
        QjStatisticHelper.huaFeiEntryClick(
            entryTag,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * The show event is sent on exposure rather than on success, with the same tag that the click
     * statistics use.
     */
    override fun onAdExposed(adCommModel: OsAdCommModel<out Any>?) {
        QjStatisticHelper.huaFeiEntryShow(entryTag)
    }
}
