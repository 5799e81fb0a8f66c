package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The home popup queue's upgrade task (priority 10011, queued by enqueueUpgrade): shows the upgrade dialog for the
 * version information it was queued with; without any, nothing is shown and the queue goes on.
 */
public class UpgradeDialogTask extends BaseRequestHandler {

    public UpgradeDialogTask(FragmentActivity activity) {
        super(activity);
        this.expectedCode = 10011;
    }

    @Override
    public void onSuccess(PopupItem result) {
        if (result.upgradeInfo == null) {
            result.visible = false;
            return;
        }
        UpgradeDialogManager manager = UpgradeDialogManager.getInstance();
        manager.setActivity(activity);
        manager.setCallback(result.clickListener);
        manager.showDialog(result.upgradeInfo);
    }
}
