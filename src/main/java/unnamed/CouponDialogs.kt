/*
 * Builds three centered coupon dialogs: two pay-success variants and a login prompt. Each one
 * inflates its own layout into a BaseCenterDialogLife, plays the enter animation on root_view,
 * turns off dismissal by outside touch and shows. The confirm button and the close icon each call
 * a private handler that logs the click with Tracker, dismisses the dialog and then calls the
 * caller's Callback2. Confirm leads to next() and close leads to close().
 */
package unnamed

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.BaseCenterDialogLife
import com.service.user.bean.QjPriceBean
import com.pelnovo.tianqi.R

class CouponDialogs {

    companion object {

        @JvmStatic
        fun showPaySuccess199(context: FragmentActivity?, dismiss: Callback2, bean: QjPriceBean?) {
            // With a null activity nothing is shown and no Callback2 method is ever called, so a
            // caller waiting for next() or close() to continue its flow gets neither.
            if (context == null) return

            // The description text comes from bean?.description as HTML. With a null bean, a null
            // string is passed to Html.fromHtml.
            val dialog = BaseCenterDialogLife(context, R.layout.qj_dialog_coupons_pay_success_199)
            DialogAnimHelper.playEnterAnim(context, dialog.getChildView(R.id.root_view))
            (dialog.getChildView(R.id.tvDescription) as TextView)
                .setText(Html.fromHtml(bean?.description))
            (dialog.getChildView(R.id.commit_button) as TextView).setOnClickListener {
                onPay199ConfirmClick(
                    dialog,
                    dismiss,
                    it
                )
            }
            dialog.getChildView(R.id.icon_close).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    onPay199CloseClick(dialog, dismiss, v)
                }
            })
            // Outside taps can't close this dialog, so the shown ways out are the two tracked
            // buttons, and each of them reaches a Callback2 method.
            dialog.setTouchOutside(false)
            dialog.show()
        }

        @JvmStatic
        fun showPaySuccess99(context: FragmentActivity?, next: Callback2, bean: QjPriceBean?) {
            // Works the same way as showPaySuccess199 with a different layout. Here the lambda and
            // the anonymous listener are swapped between confirm and close, which changes nothing
            // in behavior.
            if (context == null) return

            val dialog = BaseCenterDialogLife(context, R.layout.qj_dialog_coupons_pay_success_99)
            DialogAnimHelper.playEnterAnim(context, dialog.getChildView(R.id.root_view))
            (dialog.getChildView(R.id.tvDescription) as TextView)
                .setText(Html.fromHtml(bean?.description))
            (dialog.getChildView(R.id.commit_button) as TextView).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    onPay99ConfirmClick(dialog, next, v)
                }
            })
            dialog.getChildView(R.id.icon_close).setOnClickListener {
                onPay99CloseClick(
                    dialog,
                    next,
                    it
                )
            }
            dialog.setTouchOutside(false)
            dialog.show()

        }

        @JvmStatic
        fun showLoginCoupon(
            context: FragmentActivity?,
            hasLogin: Boolean,
            next: Callback2
        ) {
            if (context == null) return

            val dialog = BaseCenterDialogLife(context, R.layout.qj_dialog_coupons)
            val button = dialog.getChildView(R.id.commit_button) as TextView
            // Only the button label depends on hasLogin, and each branch decodes its own text. The
            // click still leads to next() in both cases.
            if (hasLogin) {
                button.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                button.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // Unlike the pay dialogs, no bean text is filled in. The layout supplies everything
            // except the button label.
            DialogAnimHelper.playEnterAnim(context, dialog.getChildView(R.id.root_view))
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onLoginConfirmClick(dialog, next, v)
                }
            })
            dialog.getChildView(R.id.icon_close).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    onLoginCloseClick(dialog, next, v)
                }
            })
            dialog.setTouchOutside(false)
            dialog.show()
        }


        /**
         * Every handler keeps the order log, dismiss, callback. Because of this order the caller's
         * code runs after the dialog is gone, so any new dialog it opens does not stack on this
         * one.
         */
        private fun onPay199ConfirmClick(
            dialog: BaseCenterDialogLife,
            dismiss: Callback2,
            v: View?
        ){
            Tracker.onClick(v)
            dialog.dismiss()
            dismiss?.next()
        }

        private fun onPay199CloseClick(
            dialog: BaseCenterDialogLife,
            dismiss: Callback2,
            v: View?
        ){
            Tracker.onClick(v)
            dialog.dismiss()
            dismiss?.close()
        }

        private fun onPay99ConfirmClick(
            dialog: BaseCenterDialogLife,
            next: Callback2,
            v: View?
        ){
            Tracker.onClick(v)
            dialog.dismiss()
            next.next()
        }

        private fun onPay99CloseClick(
            dialog: BaseCenterDialogLife,
            next: Callback2,
            v: View?
        ){
            Tracker.onClick(v)
            dialog.dismiss()
            next.close()
        }

        private fun onLoginConfirmClick(
            dialog: BaseCenterDialogLife,
            callback: Callback2,
            v: View?
        ){
            Tracker.onClick(v)
            dialog.dismiss()
            callback.next()

        }

        private fun onLoginCloseClick(
            dialog: BaseCenterDialogLife,
            callback: Callback2,
            v: View?
        ){
            Tracker.onClick(v)
            dialog.dismiss()
            callback.close()
        }

        /**
         * Callback2 is told how a coupon dialog ended: next() after a confirm click and close()
         * after a close-icon click.
         */
        interface Callback2 {

            fun next()
            fun close()
        }
    }

}
