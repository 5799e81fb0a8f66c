/*
 * Decides, once a response succeeds, whether to show the policy update dialog by comparing the
 * current app code with the code stored in preferences. The stored code defaults to 1, and the
 * last check time defaults to 0, which is the epoch and so never today.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.Date;
import java.util.List;

public class DailyPromptPresenter extends BaseRequestHandler {
    public DailyPromptPresenter(FragmentActivity activity) {
        super(activity);
        this.expectedCode = 1;
    }

    @Override
    public void onSuccess(PopupItem popupItem) {
        final int appCode = AppConfig2.getAppCode();
        long lastCheckTime = PreferenceHelper.getInstance().getLong(StringConstants.KEY_LAST_CHECK_TIME, 0L);
        int lastPopupCode = PreferenceHelper.getInstance().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        Date date = new Date();
        date.setTime(lastCheckTime);
        // If the last check happened today, the stored code is moved up to the current one, and
        // that suppresses the dialog. Example: appCode 5, stored code 3, last check yesterday: 5 >
        // 3, so the dialog shows. If the last check was today, the stored code becomes 5 and the
        // dialog is skipped.
        boolean isToday = DateUtils7.instance.isToday(DateUtils7.startOfDay(date));
        if (isToday) {
            PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), appCode);
            lastPopupCode = appCode;
        }
        if (appCode > lastPopupCode) {
            PermissionDialogs.getInstance().showPolicyUpdateDialog(activity, new PermissionCallback() {
                @Override
                public void onAgree() {
                    // Agreeing exits the whole app rather than dismissing the dialog.
                    AppActivityManager.getInstance().exitApp();
                }

                @Override
                public void onRefuse() {
                    // Records the current code, so this dialog does not appear again for this
                    // version.
                    PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), appCode);
                    dismissDialog();
                }

                @Override
                public void onDenied(List<String> list) {
                }

                @Override
                public void onGranted() {
                }

                @Override
                public void onNeverAskAgain(List<String> list) {
                }
            });
        } else {
            dismissDialog();
        }
    }
}
