/*
 * Builds permission prompt dialogs for several app features. Each show method fills a DialogBean
 * with texts, an icon, a denial tip, a permission list and a statistics key.
 * requestPermissionsWithDialog then creates the dialog, sets PermissionFlags.keep, logs a show
 * event and asks PermissionChecker for the permissions with a PermissionCallback. When the answer
 * arrives, that callback clears the flag, forwards the result to the caller's AdLoadCallback,
 * dismisses the dialog and logs a click event; a never-ask answer also stores the denial tip
 * through PermissionDialogs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.component.statistic.helper.QjPermissionStatisticHelper;
import com.pelnovo.tianqi.R;

import java.util.List;

/**
 * 各页面自定义弹窗
 */
public class PermissionDialogManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this object.
     */
    public static final PermissionDialogManager INSTANCE=new PermissionDialogManager();

    public static PermissionDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * A non-static inner class, so the never-ask branch can call the enclosing manager's
     * reportMessage. The dialog and params are used without null checks and must be non-null;
     * callback may be null.
     */
    public class PermissionCallback implements PermissionRequestListener {
        public Dialog dialog;
        public DialogBean params;
        public AdLoadCallback callback;

        public PermissionCallback(Dialog dialog, DialogBean params, AdLoadCallback callback) {
            this.dialog = dialog;
            this.callback = callback;
            this.params = params;
        }

        @Override
        public void onPermissionsGranted(@NonNull List<String> list) {
            // Each of the three outcomes first clears the flag set by
            // requestPermissionsWithDialog, so the caller's callback already sees it false.
            PermissionFlags.keep = false;
            if (callback != null) {
                callback.onPermissionsGranted(list);
            }
            // Dismissed after the callback returns, so the callback runs while the dialog is still
            // on screen.
            dialog.dismiss();
            // The click event reuses the statisticKey logged with the show event, pairing both
            // events for this dialog.
            QjPermissionStatisticHelper.jurisdictionPopupClick(params.statisticKey, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        @Override
        public void onPermissionsDenied() {
            PermissionFlags.keep = false;
            if (callback != null) {
                callback.onPermissionsDenied();
            }
            dialog.dismiss();
            QjPermissionStatisticHelper.jurisdictionPopupClick(params.statisticKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onPermissionsNeverAsk(@NonNull List<String> list) {
            PermissionFlags.keep = false;
            if (callback != null) {
                callback.onPermissionsNeverAsk(list);
            }
            dialog.dismiss();
            // Only the never-ask outcome records the denial tip, after dismissing the dialog.
            reportMessage(params.denyTip);
            QjPermissionStatisticHelper.jurisdictionPopupClick(params.statisticKey, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Receives the dialog's denyTip and stores it through PermissionDialogs.saveGranted.
     */
    public void reportMessage(String number) {
        PermissionDialogs.getInstance().saveGranted(number);
    }


    /**
     * 定位权限
     */
    public Dialog showLocationPermissionDialog(Context context, @Nullable Fragment fragment, AdLoadCallback callback) {
        // The location dialog accepts a plain Context plus an optional fragment; its hint is left
        // empty while the other dialogs set one.
        DialogBean params = new DialogBean();
        params.title = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.message = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.hint = "";
        params.iconRes = R.mipmap.qj_regular_icon_location;
        params.denyTip = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.permissions = new String[]{};
        params.statisticKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        return requestPermissionsWithDialog(context, fragment, params, callback);
    }

    /**
     * The minute, news and days dialogs follow the same pattern and differ only in texts, icon and
     * statistics key; a non-null fragment makes the request go through that fragment.
     */
    public Dialog showMinutePermissionDialog(final FragmentActivity activity, Fragment fragment, AdLoadCallback callback) {
        DialogBean params = new DialogBean();
        params.title = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.message = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.iconRes = R.mipmap.qj_regular_icon_minute;
        params.denyTip = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.permissions = new String[]{};
        params.statisticKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        return requestPermissionsWithDialog(activity, fragment, params, callback);
    }

    public Dialog showNewsPermissionDialog(FragmentActivity activity, Fragment fragment, AdLoadCallback callback) {
        DialogBean params = new DialogBean();
        params.title = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.message = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.iconRes = R.mipmap.qj_regular_icon_news;
        params.denyTip = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.permissions = new String[]{};
        params.statisticKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        return requestPermissionsWithDialog(activity, fragment, params, callback);
    }

    public Dialog showDaysPermissionDialog(FragmentActivity activity, Fragment fragment, AdLoadCallback callback) {
        DialogBean params = new DialogBean();
        params.title = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.message = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.iconRes = R.mipmap.qj_regular_icon_days;
        params.denyTip = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.permissions = new String[]{};
        params.statisticKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        return requestPermissionsWithDialog(activity, fragment, params, callback);
    }

    /**
     * Adapts a PermissionAction to AdLoadCallback: only a denial calls action.onFinished, granted
     * and never-ask answers go to PermissionListenerDefaults, and the other three methods do
     * nothing. A null action is allowed.
     */
    public void showVoicePermissionWithCallback(FragmentActivity activity, PermissionDialogs.PermissionAction action) {
        showVoicePermissionDialog(activity, new AdLoadCallback() {
            @Override
            public void b(String str) {

            }

            @Override
            public void clickCancel() {

            }

            @Override
            public void onConfirm(String str) {

            }

            @Override
            public void onPermissionsNeverAsk(List<String> list) {
                PermissionListenerDefaults.onDenied(this, list);
            }

            @Override
            public void onPermissionsDenied() {
                if (action != null) {
                    action.onFinished();
                }

            }

            @Override
            public void onPermissionsGranted(List<String> list) {
                PermissionListenerDefaults.onGranted(this, list);
            }
        });
    }

    public Dialog showVoicePermissionDialog(FragmentActivity activity, AdLoadCallback callback) {
        DialogBean params = new DialogBean();
        params.title = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.message = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.iconRes = R.mipmap.qj_regular_icon_voice;
        params.denyTip = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.permissions = new String[]{};
        params.statisticKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The fragment is always null here, so the request goes through the activity branch.
        return requestPermissionsWithDialog(activity, null, params, callback);

    }

    /**
     * 权限提示框
     */
    public Dialog requestPermissionsWithDialog(Context context, Fragment fragment, DialogBean params, AdLoadCallback callback) {
        // A null or empty permission list ends early with null: no dialog is created, the flag and
        // statistics stay untouched and the callback is never called, so callers must accept a
        // null result.
        if (params.permissions == null || params.permissions.length == 0) {
            return null;
        }
        // With a fragment, the dialog is built on the fragment's host activity instead of the
        // given context.
        Dialog newdialog = BigImageDialogs.createDialog(fragment != null ? fragment.getActivity() : context, params);
        // Set before the request and cleared by whichever PermissionCallback method fires.
        PermissionFlags.keep = true;
        QjPermissionStatisticHelper.jurisdictionPopupShow(params.statisticKey);
        // A fragment takes priority over the context. A context that is not a FragmentActivity
        // gets null back, after the dialog was already created, the flag set and the show event
        // logged.
        if (fragment != null) {
            PermissionChecker.getInstance().requestPermissions(fragment, new PermissionCallback(newdialog, params, callback), params.permissions);
        } else if (context instanceof FragmentActivity) {
            PermissionChecker.getInstance().requestPermissions(((FragmentActivity) context), new PermissionCallback(newdialog, params, callback), params.permissions);
        } else {
            return null;
        }
        return newdialog;
    }

}
