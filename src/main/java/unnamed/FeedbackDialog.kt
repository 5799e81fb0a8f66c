/*
 * Shows a centered feedback dialog that collects checked reasons, free text and a phone number
 * with separators, validates them and hands the combined text to a view model. The constructor
 * wires all clicks to onClick, which routes them to submitFeedback or dismiss. Every close goes
 * through dismiss, so the listener hears about it before the dialog closes, including just before
 * a submission is sent.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.widget.PhoneLimitEditText
import com.module.panorama.busness.feedback.QjVideoFeedbackViewModel
import com.service.user.QjUserService
import com.pelnovo.tianqi.R

/**
 * The view model is taken from owner, which defaults to the activity itself, so every request for
 * QjVideoFeedbackViewModel from the same store gets the same instance.
 */
class FeedbackDialog(
    private val mContext: ComponentActivity,
    private val feedback: FeedbackType,
    private val dialogListener: DialogDismissListener?,
    owner: ViewModelStoreOwner = (mContext as? ViewModelStoreOwner)
        ?: throw Exception(tx1.a(byteArrayOf(), byteArrayOf()))
) : CenterDialog(mContext, R.layout.qj_dialog_panorama_feedback), View.OnClickListener {
    /**
     * Views are looked up lazily in dialogView, and the init block touches most of them, so they
     * resolve while the dialog is being built.
     */
    private val centerTitle by lazy {
        dialogView.findViewById<TextView>(R.id.tv_center_title)
    }
    private val checkTitle by lazy {
        dialogView.findViewById<TextView>(R.id.tv_check_title)
    }
    private val check1 by lazy {
        dialogView.findViewById<CheckBox>(R.id.check1)
    }
    private val check2 by lazy {
        dialogView.findViewById<CheckBox>(R.id.check2)
    }
    private val check3 by lazy {
        dialogView.findViewById<CheckBox>(R.id.check3)
    }
    private val check4 by lazy {
        dialogView.findViewById<CheckBox>(R.id.check4)
    }
    private val contentText by lazy {
        dialogView.findViewById<EditText>(R.id.content_text)
    }
    private val contentPhone by lazy {
        dialogView.findViewById<PhoneLimitEditText>(R.id.content_phone)
    }
    private val customerServiceView by lazy {
        dialogView.findViewById<View>(R.id.btn_to_customer_service)
    }
    private val commitButton by lazy {
        dialogView.findViewById<TextView>(R.id.commit_button)
    }
    private val cancelButton by lazy {
        dialogView.findViewById<TextView>(R.id.cancel_button)
    }
    private val viewModel = ViewModelProvider(owner)[QjVideoFeedbackViewModel::class.java]

    init {
        setTouchOutside(false)
        commitButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        customerServiceView.setOnClickListener(this)
        // Title and hint come from the feedback type. Only TEXT_ONLY changes the layout, hiding
        // the check title and all four checkboxes; any other type leaves them as laid out.
        centerTitle.text = feedback.title
        contentText.hint = feedback.hint
        when (feedback) {
            FeedbackType.TEXT_ONLY -> {
                checkTitle.visibility = View.GONE
                check1.visibility = View.GONE
                check2.visibility = View.GONE
                check3.visibility = View.GONE
                check4.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * The optional listener is notified first and skipped when null; the dialog then closes.
     */
    override fun dismiss() {
        dialogListener?.onDismiss()
        super.dismiss()
    }

    /**
     * Appends the label only when the box is checked, with no separator, and returns the same
     * builder. For example, checked boxes labelled A and B give AB.
     */
    fun appendIfChecked(string: StringBuilder,checkBox: CheckBox): StringBuilder{
        if (checkBox.isChecked) string.append("${checkBox.text}")
        return string
    }

    /**
     * Builds the text in a fixed order: checked labels, then trimmed free text, then the phone
     * suffix. The checks run in order: blank phone, phone length, empty feedback, phone pattern.
     * The first failure shows a toast and returns with the dialog still open, and only a full pass
     * dismisses and submits.
     */
    fun submitFeedback() {
        var feedbackText = StringBuilder()
        feedbackText = appendIfChecked(feedbackText,check1)
        feedbackText = appendIfChecked(feedbackText,check2)
        feedbackText = appendIfChecked(feedbackText,check3)
        feedbackText = appendIfChecked(feedbackText,check4)

        val content = contentText.text.toString()
        // trim { it <= ' ' } strips spaces and control characters at both ends, so input made only
        // of whitespace adds nothing.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim { it <= ' ' })) {
            feedbackText.append(content.trim { it <= ' ' })
        }
        val phone = contentPhone.text.toString()
        if (phone.isBlank()) {
            ToastUtil.showShortToast(tx1.a(byteArrayOf(), byteArrayOf()))
            return
        }
        // Thirteen characters include the two separator positions removed below, leaving 11
        // characters to match.
        if (phone.length != 13) {
            ToastUtil.showShortToast(tx1.a(byteArrayOf(), byteArrayOf()))
            return
        }
        if (feedbackText.isBlank()){
            ToastUtil.showShortToast(tx1.a(byteArrayOf(), byteArrayOf()))
            return
        }
        // 去掉号码中的两个分隔符后再校验
        val origin = StringBuilder(phone).delete(8, 9).delete(3, 4)
        // Index 8 is deleted before index 3, so the first deletion does not shift the second. For
        // example, 138 1234 5678 loses the spaces at 8 and 3 and becomes 13812345678.
        val matches = RegexValidator.matchesPattern1(origin.toString())
        if (matches) {
            // The matched number, without separators, follows the feedback text after a prefix
            // string.
            feedbackText.append(tx1.a(byteArrayOf(), byteArrayOf()) + origin)
        } else {
            ToastUtil.showShortToast(tx1.a(byteArrayOf(), byteArrayOf()))
            return
        }
        // Because dismiss runs first, the listener fires before submitFeedBack is called.
        dismiss()
        viewModel.submitFeedBack(
            mContext, feedbackText.toString()
        )
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        when (v.id) {
            R.id.btn_to_customer_service -> {
                // If no user service is registered, the let block is skipped and the dialog stays
                // open. Otherwise the service starts observing user state, with the activity
                // passed in both arguments, and the dialog closes.
                ServiceLocator.getInstance().getService(QjUserService::class.java)?.let {service ->
                    service.observeUserState(mContext, mContext)
                    dismiss()
                }
            }
            R.id.commit_button -> {
                // Repeated quick taps are dropped whenever ClickGuard.isFastClick returns true.
                if (ClickGuard.isFastClick()) return
                submitFeedback()
            }
            R.id.cancel_button -> {
                dismiss()
            }
        }
    }

}
