/*
 * Single no-argument callback; it gives no reason for the dismissal.
 */
package unnamed

/**
 * 反馈弹窗关闭时的回调
 */
interface FeedbackDialogListener {
    fun onDismiss()
}
