/*
 * Shows a feedback dialog that builds one text from the labels of five checkboxes and a free-text
 * field, then hands it to a view model for submission. The views are looked up lazily, and the
 * init block wires click listeners to them and a text watcher that shows or hides the clear
 * button. onClick sends commit clicks to submitFeedback, which refuses empty input and otherwise
 * dismisses the dialog before submitting. Every dismissal, whether from commit or cancel, goes
 * through the overridden dismiss, so the listener hears about each one.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.applog.tracker.Tracker
import com.pelnovo.tianqi.R
import com.pelnovo.weather.business.feedback.QjVideoFeedbackViewModel

class FeedbackDialog2(
    private val mContext: Context,
    private val dialogListener: FeedbackDialogListener?,
    owner: ViewModelStoreOwner = if (mContext is ViewModelStoreOwner) mContext else throw Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
) : CenterDialog(mContext, R.layout.qj_dialog_video_feedback), View.OnClickListener {

    private val check1 by lazy { dialogView.findViewById<CheckBox>(R.id.check1) }
    private val check2 by lazy { dialogView.findViewById<CheckBox>(R.id.check2) }
    private val check3 by lazy { dialogView.findViewById<CheckBox>(R.id.check3) }
    private val check4 by lazy { dialogView.findViewById<CheckBox>(R.id.check4) }
    private val check5 by lazy { dialogView.findViewById<CheckBox>(R.id.check5) }
    private val contentText by lazy { dialogView.findViewById<EditText>(R.id.content_text) }
    private val clearButton by lazy { dialogView.findViewById<View>(R.id.content_clear) }
    private val commitButton by lazy { dialogView.findViewById<TextView>(R.id.commit_button) }
    private val cancelButton by lazy { dialogView.findViewById<TextView>(R.id.cancel_button) }

    /**
     * This is created during construction, before the init block runs, so the view model comes
     * from the owner's store when the dialog is built.
     */
    private val viewModel = ViewModelProvider(owner).get(QjVideoFeedbackViewModel::class.java)


    init {
        // Touching outside the dialog does not close it, so it closes only through commit or
        // cancel.
        setTouchOutside(false)
        clearButton.setOnClickListener(this)
        commitButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        contentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button stays hidden while the field is empty. It shows as soon as one
                // character is typed and hides again when the text is cleared.
                clearButton.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun dismiss() {
        // The listener is told before the dialog actually closes.
        dialogListener?.onDismiss()
        super.dismiss()
    }

    /**
     * The builder is passed back so calls can be chained. Unchecked boxes leave it unchanged.
     */
    private fun appendChecked(builder: StringBuilder, checkBox: CheckBox): StringBuilder {
        if (checkBox.isChecked) {
            builder.append(checkBox.text.toString()).append("")
        }
        return builder
    }

    private fun submitFeedback() {
        var builder = StringBuilder()
        builder = appendChecked(builder, check1)
        builder = appendChecked(builder, check2)
        builder = appendChecked(builder, check3)
        builder = appendChecked(builder, check4)
        builder = appendChecked(builder, check5)

        val textStr = contentText.text.toString()
        if (!TextUtils.isEmpty(textStr)) {
            // Trims control characters and spaces from both ends
            val trim = textStr.trim { it <= ' ' }
            if (!TextUtils.isEmpty(trim)) {
                builder.append(trim)
            }
        }


        // With no box checked and a text that is empty or whitespace only, a toast is shown and
        // the dialog stays open.
        if (builder.isBlank()) {
            ToastUtil.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // The dialog closes before the request is made, so the submission runs after the
        // listener's onDismiss.
        dismiss()

        viewModel.submitFeedBack(mContext, builder.toString())
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        when (v.id) {
            R.id.content_clear -> {
                contentText.setText("")
            }

            R.id.commit_button -> {
                // Rapid repeated taps are ignored, so one feedback is not sent twice.
                if (ClickGuard.isFastClick()) {
                    return
                }
                submitFeedback()
            }

            R.id.cancel_button -> {
                dismiss()
            }
        }
    }
}
