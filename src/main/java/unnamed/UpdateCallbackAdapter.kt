/*
 * Passes the version checker's one action callback on to onClose; a null callback makes it do
 * nothing.
 */
package unnamed

/** 把升级服务的 [NewVersionCallback]（用户处理完升级弹窗或无需弹窗）转给 [UpdateCallback.onClose] */
class UpdateCallbackAdapter(private val callback: UpdateCallback?) : NewVersionCallback {

    override fun onAction() {
        callback?.onClose()
    }
}
