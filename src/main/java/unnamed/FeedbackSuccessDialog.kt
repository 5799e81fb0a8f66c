/*
 * Shows a centred feedback dialog that cannot be closed by touching outside it and that closes
 * when its cancel button is tapped. Each call to dismiss first notifies the optional listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.pelnovo.tianqi.R

class FeedbackSuccessDialog(
    context: Context,
    private val listener: DialogDismissListener? = null
) : CenterDialog(context, R.layout.qj_dialog_panorama_feedback_success), View.OnClickListener {

    private val cancelButton by lazy { dialogView.findViewById<TextView>(R.id.cancel_button) }

    init {
        setTouchOutside(false)
        cancelButton.setOnClickListener(this)
    }

    override fun dismiss() {
        // Calling the listener before the superclass means it runs even when dismiss is triggered
        // from outside this class.
        listener?.onDismiss()
        super.dismiss()
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        if (v.id == R.id.cancel_button) {
            dismiss()
        }
    }

}
