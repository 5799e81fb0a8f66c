package unnamed;

import androidx.fragment.app.FragmentActivity;

public class SwitchPresenter extends BaseRequestHandler {
    public static String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SwitchPresenter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.expectedCode = DialogPriority.SWITCH_DIALOG;
    }

    @Override
    public void onSuccess(PopupItem qjPopUpEntity) {
        if (!TaskStackManager.companion.isTopTask(prefKey)) {
            dismissDialog();
            return;
        }
        RedPacketPopupHelper redPacketPopupHelper = new RedPacketPopupHelper(this.activity, isChecked -> {
            saveSwitchState(isChecked);
        });
        redPacketPopupHelper.checkAndShowPopup();
    }

    private void saveSwitchState(boolean isChecked) {

        if (isChecked) {
            TaskStackManager.companion.moveTaskToTop(prefKey);
        } else {
            TaskStackManager.companion.replaceTask(prefKey);
        }
        dismissDialog();
    }
}
