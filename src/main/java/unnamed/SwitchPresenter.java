/*
 * Popup handler with reminder priority. When a popup arrives it is dismissed unless prefKey is the
 * top task. Otherwise a red-packet popup is shown, and its checkbox result is saved before the
 * dialog is dismissed.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public class SwitchPresenter extends BaseRequestHandler {
    public static String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SwitchPresenter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.expectedCode = DialogPriority.reminderPriority;
    }

    @Override
    public void onSuccess(PopupItem qjPopUpEntity) {
        if (!TaskStackManager.Companion.isTopTask(prefKey)) {
            dismissDialog();
            return;
        }
        RedPacketPopupHelper redPacketPopupHelper = new RedPacketPopupHelper(this.activity, isChecked -> {
            saveSwitchState(isChecked);
        });
        redPacketPopupHelper.checkAndShowPopup();
    }

    /**
     * Checked moves the prefKey task to the top and unchecked replaces it; the dialog is dismissed
     * in both cases.
     */
    private void saveSwitchState(boolean isChecked) {

        if (isChecked) {
            TaskStackManager.Companion.moveTaskToTop(prefKey);
        } else {
            TaskStackManager.Companion.replaceTask(prefKey);
        }
        dismissDialog();
    }
}
