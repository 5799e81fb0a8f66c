/*
 * Opens the help page from the phone-bill popup's rule text.
 */
package unnamed

import android.view.View
import com.bytedance.applog.tracker.Tracker

/** 话费弹窗的“规则”：打开帮助页。 */
class RuleClickListener(private val controller: HuafeiAdController) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        // Skipped when the controller holds no user service.
        controller.userService?.openHelpPage(controller.mActivity)
    }
}
