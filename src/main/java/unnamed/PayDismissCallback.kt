/*
 * Resumes the coroutine waiting on the pay dialog with its changed flag, at most once.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** 话费支付弹窗关闭后，把“是否有变化”交还给等待中的弹窗流程。 */
class PayDismissCallback(
    private val continuation: CancellableContinuation<Boolean>
) : FinishCallback {
    override fun onFinish(changed: Boolean) {
        // A cancelled or already resumed continuation is skipped.
        if (continuation.isActive) {
            continuation.resume(changed)
        }
    }
}
