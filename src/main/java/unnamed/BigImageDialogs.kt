/*
 * Builds and immediately shows a centred dialog from the big-image layout, filling its top icon,
 * title and coloured message from a DialogBean. createDialog uses BaseCenterDialogLife when the
 * context is a FragmentActivity and a plain CenterDialog otherwise, then fills each view only when
 * its model field is set. The dialog it returns is already visible and does not close on outside
 * touches.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.widget.dialog.BaseCenterDialogLife
import com.pelnovo.tianqi.R

class BigImageDialogs {

    companion object {
        @JvmStatic
        fun createDialog(context: Context?, model: DialogBean): Dialog {
            val dialog: CenterDialog = if (context is FragmentActivity) {
                BaseCenterDialogLife(context, R.layout.xt_dialog_regular_big_image)
            } else {
                // A null context is not a FragmentActivity, so it reaches this branch and the !!
                // throws a NullPointerException.
                CenterDialog(context!!, R.layout.xt_dialog_regular_big_image)
            }

            // An iconRes of 0 means no icon, so the layout's own image stays.
            if (model.iconRes != 0) {
                val ivDialogTop = dialog.getChildView(R.id.iv_dialog_top) as ImageView
                ivDialogTop.setImageResource(model.iconRes)
            }
            if (!TextUtils.isEmpty(model.title)) {
                var titleTv = dialog.getChildView(R.id.tv_dialog_title) as TextView
                titleTv.setText(model.title)
            }

            if (!TextUtils.isEmpty(model.message)) {
                val vipTv = dialog.getChildView(R.id.tv_dialog_high_tips) as TextView
                val leftStr = model.message
                val rightStr = model.hint
                // The hint follows the message directly, and a null hint adds nothing.
                val spannableString = SpannableString(leftStr + (rightStr ?: ""))
                // The text always starts with leftStr, which is non-empty here, so this index is
                // 0. Only the message is coloured; for "Upgrade" plus " now" the span covers 0 to
                // 7 and the hint keeps the view's colour.
                val coldSpanStartIndex = spannableString.indexOf(leftStr, 0)
                val color2 = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                spannableString.setSpan(
                    ForegroundColorSpan(color2), coldSpanStartIndex,
                    coldSpanStartIndex + leftStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                vipTv.text = spannableString
            }
            dialog.touchOutside = false
            dialog.show()
            return dialog
        }
    }

}
