/*
 * Reads the dialog from a shared Ref when the event arrives, so it dismisses whatever dialog the
 * ref holds at that moment, or none if the ref is empty.
 */
package unnamed

import android.app.Dialog
import com.service.user.bean.QjPayExtraBean
import com.service.user.bean.QjPriceBean
import com.service.user.event.QjPayEvent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** 话费弹窗里确认支付的结果：支付成功时通知用户模块、结束等待并关闭弹窗；未支付时弹窗留着。 */
class PayResultCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val dialogRef: Ref.ObjectRef<out Dialog?>,
    private val controller: HuafeiAdController,
    private val priceBean: QjPriceBean,
    private val extraBean: QjPayExtraBean
) : PayCallback2 {
    override fun onPayEvent(payEvent: QjPayEvent) {
        if (!payEvent.flag) {
            return
        }
        // With a null userService the notice is skipped, but the wait still ends and the dialog
        // closes.
        controller.userService?.notifyPaySuccess(controller.mActivity, payEvent, priceBean, extraBean)
        // The wait is resumed before the dismiss, and only while the continuation is active, so a
        // cancelled wait is left alone.
        if (continuation.isActive) {
            continuation.resume(true)
        }
        dialogRef.element?.dismiss()
    }
}
