/*
 * Runs the same dialog lifecycle as AdLoadListener, but a click resumes the coroutine with true at
 * once. It then dismisses the dialog and opens the redeem page through controller.userService.
 * Each resume is guarded by isActive, so after a click the later close only dismisses and records
 * statistics.
 */
package unnamed

import android.view.View
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjStatisticHelper
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class FullInteractionAdListener(
    private val dialogRef: Ref.ObjectRef<FullInteractionDialogLife?>,
    private val controller: HuafeiAdController,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>,
) : AdListener2 {

    override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
        adCommModel ?: return
        val adView = adCommModel.adView
        if (adView != null) {
            dialogRef.element = FullInteractionDialogLife(controller.mActivity, adView)
            dialogRef.element?.show()
            DialogAnimHelper.playEnterAnim(controller.mActivity, adView)
        }
    }

    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
        // Records only the entry-show statistic here, with no log.
        QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
        // The caller is resumed before the dialog closes, so it does not wait on the page opening
        // below.
        if (continuation.isActive) continuation.resume(true)
        dialogRef.element?.dismiss()
        // When userService is null no page opens, but the caller has already been resumed with
        // true.
        controller.userService?.openRedeemPage(controller.mActivity)
        QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
        if (continuation.isActive) continuation.resume(true)
        if (adCommModel != null) {
            val level = AdServiceManager3.getInstance().getAdLevel(adCommModel.adPosition)
            DialogAnimator.dismissWithAnimation(
                dialogRef.element, controller.mActivity, level
            )
        } else {
            dialogRef.element?.dismiss()
        }
        // This is the same entry-click statistic as onAdClicked, so a click followed by a close
        // calls it twice.
        QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, error: String?) {
        // An error resumes with false and leaves any shown dialog as it is.
        if (continuation.isActive) continuation.resume(false)
    }
}
