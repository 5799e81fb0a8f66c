/*
 * Shows an ad from the ad service in a full-screen dialog and turns its callbacks into the Boolean
 * result of a suspended coroutine. The shared dialogRef holder is filled by onAdSuccess and
 * emptied by the click, close and error paths. Closing resumes with true, an error resumes with
 * false, and a click resumes with true only after a paid ad loads. Each resume is guarded by
 * isActive, so only the first outcome reaches the caller.
 */
package unnamed

import android.util.Log
import android.view.View
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdLoadListener(
    private val dialogRef: Ref.ObjectRef<FullInteractionDialogLife?>,
    private val controller: HuafeiAdController,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>,
) : AdListener2 {

    override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
        // A null model creates no dialog and does not resume the continuation, so the caller stays
        // suspended until close or error.
        adCommModel ?: return
        val adView = adCommModel.adView
        if (adView != null) {
            // The dialog is kept in dialogRef so later callbacks can dismiss this same dialog;
            // with no adView the holder stays null and those dismiss calls do nothing.
            dialogRef.element = FullInteractionDialogLife(controller.mActivity, adView)
            dialogRef.element?.show()
            DialogAnimHelper.playEnterAnim(controller.mActivity, adView)
        }
    }

    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adCommModel?.adPosition)
        QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        ToastHelper.getInstance().showToast(controller.mActivity, R.mipmap.icon_toast_huafei_get)
        // Resumes and closes the dialog only when awaitPayAd() reports success
        AppDispatchers.scope.launch(Dispatchers.Main) {
            // loadPayAd suspends on the main dispatcher. On false nothing is resumed or dismissed
            // here, so the dialog stays open until onAdClose.
            val paid = controller.loadPayAd()
            if (paid) {
                AdPreloadManager.getInstance().preload(controller.mActivity)
                if (continuation.isActive) continuation.resume(true)
                dialogRef.element?.dismiss()
            }
        }
        QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
        // A close counts as success even without a click.
        if (continuation.isActive) continuation.resume(true)
        if (adCommModel != null) {
            // The ad level for this position picks the dismiss animation.
            val level = AdServiceManager3.getInstance().getAdLevel(adCommModel.adPosition)
            DialogAnimator.dismissWithAnimation(
                dialogRef.element, controller.mActivity, level
            )
        } else {
            dialogRef.element?.dismiss()
        }
    }

    override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, error: String?) {
        // On error the continuation resumes with false and the dialog is not touched.
        if (continuation.isActive) continuation.resume(false)
    }
}
