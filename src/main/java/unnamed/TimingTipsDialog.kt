/*
 * Centered tips dialog built from the timing-tips layout, whose confirm button reports the click
 * to Tracker and then closes the dialog.
 */
package unnamed

import android.content.Context
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.pelnovo.tianqi.R

/**
功能描述：提示弹框
 */
class TimingTipsDialog(context: Context) : CenterDialog(context, R.layout.qj_voice_dialog_timing_tips) {

    init {
        getView<View>(R.id.textConfirm).setOnClickListener { v ->
            Tracker.onClick(v)
            dismiss()
        }
    }
}
