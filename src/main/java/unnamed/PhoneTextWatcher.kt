/*
 * Keeps a phone-number dialog's confirm button in step with the input: after each edit it is
 * enabled, and set to dismiss the dialog, only while the number is valid.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.comm.widget.dialog.BaseCenterDialogLife

/** 手机号输入框：号码有效时才能点确认，确认后关闭弹窗 */
class PhoneTextWatcher(private val confirm: TextView, private val dialog: BaseCenterDialogLife) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Spaces are stripped before validation, so a number typed with separating spaces is
        // checked as its digits alone.
        val valid = RegexValidator.matchesPattern1(s?.toString()?.replace(" ", ""))
        confirm.isEnabled = valid
        // The listener is replaced on every edit and removed while the number is invalid, so an
        // earlier dismiss action is not left on the button.
        confirm.setOnClickListener(if (valid) android.view.View.OnClickListener { dialog.dismiss() } else null)
    }
}
