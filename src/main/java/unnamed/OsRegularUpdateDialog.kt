/*
 * Builds the update-protocol dialog and fills it from an OsDialogBean when the dialog is
 * constructed. The bean supplies the colours, backgrounds and texts, and the content text is
 * formatted with the app's version name and code. Afterwards the positive button, the negative
 * button and the privacy links in the description are wired to the dialog's callback.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

class OsRegularUpdateDialog(context: Context, dialogBean: OsDialogBean?) :
    RegularDialog2(context, dialogBean) {

    /**
     * Styling and text are applied before any listener is attached, and both steps run during
     * construction.
     */
    init {
        applyDialogBean(dialogBean)
        bindClickListeners()
    }

    override fun getCustomLayoutId(): Int = R.layout.os_regular_dialog_update_protocol

    fun applyDialogBean(dialogBean: OsDialogBean?) {
        // Version values are read before the bean block so they can fill the content format's
        // placeholders.
        val verName = AppConfig.getInstance().getVerName()
        val verCode = AppConfig.getInstance().getVerCode()

        dialogBean?.apply {
            // A value of 0 means unset, so only nonzero colours and backgrounds replace what the
            // layout already defines.
            if (okColor != 0) setViewTextColor(R.id.tv_regular_positive, okColor)
            if (cancelColor != 0) setViewTextColor(R.id.tv_regular_negative, cancelColor)
            if (titleColor != 0) setViewTextColor(R.id.tv_regular_title, titleColor)
            if (contentColor != 0) setViewTextColor(R.id.tv_regular_describe, contentColor)
            if (smallBackground != 0) setViewBackground(R.id.llyt_regular_container, smallBackground)
            if (bigBackground != 0) setViewBackground(R.id.llyt_regular_rootview, bigBackground)

            // Fall back to the default protocol text when the bean has none
            var contentFormat = content
            if (TextUtils.isEmpty(contentFormat)) {
                contentFormat = AppConfig.getInstance().getString(R.string.regular_protocal_update_content)
            }
            // The version name and code are the format arguments. For example, a format of "v%1$s
            // (%2$s)" with name 1.2 and code 12 gives "v1.2 (12)".
            val contentText = contentFormat!!.format(verName, verCode)
            setViewText(R.id.tv_regular_describe, contentText)
            // This runs after the description text is set and passes contentColor, which may still
            // be 0 when the bean left it unset.
            highLightText?.let { setTextWithSecondStyle(R.id.tv_regular_describe, contentColor, *it) }
            setViewText(R.id.tv_regular_positive, ok)
            setViewText(R.id.tv_regular_negative, cancel)
            setViewText(R.id.tv_regular_title, title)
        }

        // This sits outside the bean block, so the positive button gets the default background
        // even when dialogBean is null.
        ButtonDrawables.applyDefaultBackground(findViewById(R.id.tv_regular_positive))
    }

    fun bindClickListeners() {
        // With no callback set, a click only writes the log line.
        setViewClickListener(R.id.tv_regular_positive, object : RegularDialog2.OnViewClickListener {
            override fun onClick(view: View) {
                callback?.onPositiveClick(view)
                Log.w("", "click ok")
            }
        })

        setViewClickListener(R.id.tv_regular_negative, object : RegularDialog2.OnViewClickListener {
            override fun onClick(view: View) {
                callback?.onNegativeClick(view)
                Log.w("", "click cancel")
            }
        })

        // The description view must be a TextView for this cast; its protocol and policy links
        // forward to the same callback.
        PrivacyTextHelper.setPrivacyClick(
            findViewById<View>(R.id.tv_regular_describe) as TextView,
            object : OnPrivacyClickListener {
                override fun onProtocolClick() {
                    callback?.onProtocolClick()
                }
                override fun onPolicyClick() {
                    callback?.onPolicyClick()
                }
            }
        )
    }

}
