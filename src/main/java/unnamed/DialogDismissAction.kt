/*
 * Closes the dialog if it is showing, then resumes the waiting coroutine with true unless the
 * coroutine is no longer active, because resuming it twice would throw.
 */
package unnamed

import android.app.Dialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 关闭弹窗，并以 true（弹窗已展示）恢复等待它的协程
 */
class DialogDismissAction(
    private val dialog: Dialog,
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (dialog.isShowing) dialog.dismiss()
        if (continuation.isActive) continuation.resume(true)
    }
}
