/*
 * Opens the user agreement page from the phone-bill popup's service-terms text; nothing opens when
 * the controller's user service is null.
 */
package unnamed

import android.view.View
import com.bytedance.applog.tracker.Tracker

/** 话费弹窗的“服务协议”：打开用户协议页。 */
class ServiceClickListener(private val controller: HuafeiAdController) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        controller.userService?.openAgreementPage(controller.mActivity, false, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
