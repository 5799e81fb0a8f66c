/*
 * Builds two centered dialogs on the given activity that show a red packet's paidFree value with
 * confirm and cancel buttons: one when a packet is received, one while the next packet is still
 * counting down. Confirm clicks are logged through Tracker and passed, with the dialog, to an
 * optional ConfirmCallback, which is left to close it. Cancel clicks are logged and close the
 * dialog. The countdown dialog also starts a CountDownTimer2 that drives a CountdownTick, and
 * cancels that timer when the dialog is dismissed, so the timer lives only as long as the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.BaseCenterDialogLife
import com.module.redpacket.activity.QjRedPacketActivity
import com.service.redpacket.bean.RedPacketPojo
import com.pelnovo.tianqi.R

class RedPacketDialogHelper(var activity: QjRedPacketActivity) {

    /**
     * 收到新的红包的时候弹窗
     *
     * @param pojo
     */
    fun showReceiveDialog(callback: ConfirmCallback?, pojo: RedPacketPojo) {
        val life = BaseCenterDialogLife(activity, R.layout.qj_dialog_receive_red_packet)
        val view = life.dialogView
        val paidFree = view.findViewById<TextView>(R.id.tvPaidFree)
        paidFree.text = pojo.paidFree.toString()
        val confirm = view.findViewById<View>(R.id.vConfirm)
        val cancel = view.findViewById<View>(R.id.vCancel)
        // The handlers live in the companion object and get the dialog and view as arguments, so
        // the listeners hold no reference to this helper.
        confirm.setOnClickListener { v -> onReceiveConfirm(callback,life,v) }
        cancel.setOnClickListener { v -> onReceiveCancel(life,v) }
        life.show()
    }

    /**
     * 领取红包操作
     *
     * @param pojo
     */
    fun showUnmockDialog(
        callback: ConfirmCallback?,
        pojo: RedPacketPojo
    ) {
        val life = BaseCenterDialogLife(activity, R.layout.qj_dialog_unmock_red_packet)
        val view = life.dialogView
        val paidFree = view.findViewById<TextView>(R.id.tvPaidFree)
        paidFree.text = pojo.paidFree.toString()
        val confirm = view.findViewById<View>(R.id.vConfirm)
        val cancel = view.findViewById<View>(R.id.vCancel)
        confirm.setOnClickListener { v -> onUnmockConfirm(callback, life,v) }
        cancel.setOnClickListener { v -> onUnmockCancel(life,v) }

        //倒计时
        val nextReceiveTime: Long = pojo.nextReceiveTime
        val tvHour = view.findViewById<TextView>(R.id.tvHour)
        val tvMinute = view.findViewById<TextView>(R.id.tvMinute)
        val tvSecond = view.findViewById<TextView>(R.id.tvSecond)
        val timerView = CountDownTimer2("")
        // The digits shown come from nextReceiveTime minus the current clock inside CountdownTick,
        // not from the timer's own count, so the timer only decides when they are refreshed.
        timerView.start(100000, 1000, CountdownTick(nextReceiveTime, tvHour, tvMinute, tvSecond))
        // Cancelling here keeps the timer from writing to the views of a dialog that is already
        // closed.
        life.setOnDismissListener { di -> onUnmockDismiss(timerView,di) }
        life.show()
    }

    interface ConfirmCallback {
        /**
         * 点击确定之后
         *
         * @param dialog
         */
        fun onConfirm(dialog: Dialog?)
    }

    companion object {

        /**
         * 收到红包的时候的弹窗 - 点击确定
         *
         * @param callback
         * @param life
         */
        private fun onReceiveConfirm(callback: ConfirmCallback?,life: BaseCenterDialogLife,v: View)  {
            Tracker.onClick(v)
            // With a null callback, confirm only logs the click, and the dialog stays open because
            // nothing here dismisses it.
            if (callback != null) {
                callback.onConfirm(life)
            }
        }

        /**
         * 收到红包的时候的弹窗 - 点击取消
         *
         * @param life
         */
        private fun onReceiveCancel(life: BaseCenterDialogLife,v: View)  {
            Tracker.onClick(v)
            life.dismiss()
        }

        /**
         * 红包正在倒计时的时候的弹窗 - 点击确定
         *
         * @param callback
         * @param life
         */
        private fun onUnmockConfirm(callback: ConfirmCallback?,life: BaseCenterDialogLife,v: View)  {
            Tracker.onClick(v)
            if (callback != null) {
                callback.onConfirm(life)
            }
        }

        /**
         * 红包正在倒计时的时候的弹窗 - 点击取消
         *
         * @param life
         */
        private fun onUnmockCancel(life: BaseCenterDialogLife,v: View)  {
            Tracker.onClick(v)
            life.dismiss()
        }

        /**
         * 红包正在倒计时的时候的弹窗 - 消失
         *
         * @param timerView
         */
        private fun onUnmockDismiss(timerView: CountDownTimer2,di: DialogInterface)  {
            timerView.cancel()
        }
    }
}
