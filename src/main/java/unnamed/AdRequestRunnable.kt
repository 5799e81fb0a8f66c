/*
 * Starts one ad request for a suspended coroutine, giving it a fresh dialog holder and an
 * AdLoadListener so the request's callbacks resume that coroutine.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.FullInteractionDialogLife
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class AdRequestRunnable(
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>,
    private val controller: HuafeiAdController,
) : Runnable {
    override fun run() {
        // A cancelled caller gets no ad request.
        if (continuation.isCancelled) {
            continuation.resume(false)
            return
        }
        val params = OsAdRequestParams()
        val dialogRef = Ref.ObjectRef<FullInteractionDialogLife?>()
        params.setActivity(controller.mActivity)
            .setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AdServiceManager3.getInstance().requestAd(
            params, AdLoadListener(dialogRef, controller, continuation)
        )
    }
}
