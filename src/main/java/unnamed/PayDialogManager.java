/*
 * Builds and shows the payment dialogs for one Activity: a retain dialog with yes and no buttons,
 * and a success dialog with a single confirm button. Each show call creates a fresh CenterDialog,
 * stores it in its field, and does nothing once the Activity is destroyed. Button clicks report to
 * Tracker, and for the retain dialog also to QjStatisticHelper. They then call the listener before
 * dismissing, so onConfirm or onCancel arrives before onDismiss. dismissAll closes whichever
 * stored dialogs are showing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;

public class PayDialogManager {

    public CenterDialog firstDialog;
    public CenterDialog successDialog;
    public CenterDialog retainDialog;

    public Activity activity;
    public PayDialogManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Callbacks are optional, since every call site checks for a null listener.
     */
    public interface  DialogActionListener{
        public void onConfirm();

        public void onCancel();

        public void onDismiss();
    }

    public void dismissAll(){
        if(firstDialog != null && firstDialog.isShowing()){
            firstDialog.dismiss();
        }

        if(successDialog != null && successDialog.isShowing()){
            successDialog.dismiss();
        }

        if(retainDialog != null && retainDialog.isShowing()){
            retainDialog.dismiss();
        }
    }

    /**
     * 显示挽留弹窗
     */
    public void showRetain(final DialogActionListener listener) {
        // Skipped on a destroyed Activity, because showing a window there would fail.
        if (activity.isDestroyed()) {
            return;
        }
        // Each call replaces the field, so dismissAll reaches only the most recent retain dialog.
        retainDialog = new CenterDialog(activity, R.layout.qj_dialog_paycenter_retain_noad);
        View dialogView = retainDialog.getDialogView();
        TextView desc = (TextView) dialogView.findViewById(R.id.os_dialog_desc);
        desc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogView.findViewById(R.id.os_yes).setOnClickListener(v -> onRetainYesClick(listener, v));
        dialogView.findViewById(R.id.os_no).setOnClickListener(v -> onRetainNoClick(listener, v));

        // Fires for button dismissals and for back-key or outside-touch cancels, so onDismiss is
        // the one callback that every way of closing produces.
        retainDialog.setOnDismissListener(dialog -> onRetainDismiss(listener, dialog));
        retainDialog.setTouchOutside(true);
        retainDialog.setCancelable(true);
        retainDialog.setCanceledOnTouchOutside(true);
        retainDialog.show();
        // The impression is reported only after show has been called.
        QjStatisticHelper.hfretainPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void showPaySuccess(final DialogActionListener listener){
        if (activity.isDestroyed()) {
            return;
        }
        successDialog = new CenterDialog(activity, R.layout.qj_dialog_phone_pay_ticket_pay_success);
        View dialogView = successDialog.getDialogView();
        TextView desc = (TextView) dialogView.findViewById(R.id.os_dialog_desc);
        desc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogView.findViewById(R.id.os_yes).setOnClickListener(v -> onConfirmClick(listener, v));

        successDialog.setOnDismissListener(dialog -> onDismissCallback(listener, dialog));
        successDialog.setTouchOutside(true);
        successDialog.setCancelable(true);
        successDialog.setCanceledOnTouchOutside(true);
        successDialog.show();
    }

    private void onConfirmClick(final DialogActionListener listener, View v) {
        Tracker.onClick(v);
        if (listener != null) {
            listener.onConfirm();
        }
        successDialog.dismiss();
    }

    public static void onDismissCallback(final DialogActionListener listener, DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void onRetainYesClick(final DialogActionListener listener, View v) {
        Tracker.onClick(v);
        QjStatisticHelper.hfretainPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (listener != null) {
            listener.onConfirm();
        }
        retainDialog.dismiss();
    }

    private void onRetainNoClick(final DialogActionListener listener, View v) {
        Tracker.onClick(v);
        QjStatisticHelper.hfretainPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (listener != null) {
            // The no button maps to onCancel, while closing by back key or outside touch gives
            // only onDismiss.
            listener.onCancel();
        }
        retainDialog.dismiss();
    }

    public static void onRetainDismiss(final DialogActionListener listener, DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
