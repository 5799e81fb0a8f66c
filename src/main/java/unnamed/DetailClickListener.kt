/*
 * Click handler for the detail link inside an ad dialog: it opens a commodity page through the
 * controller's user service, completes the waiting coroutine with true, and then dismisses
 * whichever dialog the shared reference holds at click time.
 */
package unnamed

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.BaseCenterDialogLife
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class DetailClickListener(
    private val controller: HuafeiAdController,
    private val continuation: CancellableContinuation<Boolean>,
    private val dialogRef: Ref.ObjectRef<BaseCenterDialogLife?>
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        Tracker.onClick(view)
        controller.userService?.openCommodityPage(
            controller.mActivity,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        // Resuming a continuation twice throws, so the isActive check makes repeat clicks
        // harmless.
        if (continuation.isActive) {
            continuation.resume(true)
        }
        val dialog = dialogRef.element
        dialog?.dismiss()
    }
}
