/*
 * Handles popup items whose code is 3 by showing an ad dialog on the current foreground activity
 * and relaying its outcome to the item's own callback. Every outcome first dismisses the dialog
 * through the base class. Most outcomes also cancel task 4 in TaskDialogManager.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 权限请求处理器
 */
public class PermissionRequestHandler extends BaseRequestHandler {
    public PermissionRequestHandler(FragmentActivity activity) {
        super(activity);
        // Set after super() so that it replaces whatever value the base constructor assigned.
        expectedCode = 3;
    }

    @Override
    public void onSuccess(PopupItem popupItem) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdLoadCallback callback = popupItem.callback;
        // Uses the current foreground activity from AppActivityManager, not the activity passed to
        // the constructor.
        final Activity activity = AppActivityManager.getInstance().getCurrentActivity();
        attachDialog(AdDisplayGuard.getInstance().createAdDialog(
                activity, popupItem.fragment, popupItem.title, new AdLoadCallback() {
                    @Override
                    public void onResult(String area) {
                        dismissDialog();
                        TaskDialogManager.getInstance().cancelTask(4);
                        if (callback != null) {
                            callback.onResult(area);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors and onFailure leave task 4 in place; result, cancel, denial and
                        // refusal cancel it.
                        dismissDialog();
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void clickCancel() {
                        dismissDialog();
                        TaskDialogManager.getInstance().cancelTask(4);
                        if (callback != null) {
                            callback.clickCancel();
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied) {
                        dismissDialog();
                        TaskDialogManager.getInstance().cancelTask(4);
                        if (callback != null) {
                            // Denied permissions reach the caller as clickCancel, so the caller
                            // cannot tell a denial from a user cancel.
                            callback.clickCancel();
                        }
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        if (callback != null) {
                            // onFailure passes an empty message to the caller's onError.
                            callback.onError("");
                        }
                    }

                    @Override
                    public void onRefused(List<String> permissions) {
                        dismissDialog();
                        TaskDialogManager.getInstance().cancelTask(4);
                        if (callback != null) {
                            callback.clickCancel();
                        }
                    }
                }));
    }
}
