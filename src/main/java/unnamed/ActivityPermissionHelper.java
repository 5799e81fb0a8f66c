/*
 * Decides whether a permission still needs to be asked for and drives the prompt for it. The entry
 * methods check the permission through PermissionChecker, then read a stored status from
 * MmkvPrefs. If that status equals AgreeStatus.agreed they show a dialog or the settings prompt;
 * otherwise they start a runtime request. The request sets the shared PermissionFlags.requesting
 * flag while it is pending, and its callbacks clear that flag again. On denial the request falls
 * back to the settings prompt, and the dialog text comes from a fixed chain of substring matches
 * on the permission string.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import com.component.statistic.helper.QjPermissionStatisticHelper;

/**
 * 权限管理工具类
 */
public class ActivityPermissionHelper {
    /**
     * Volatile, so the double-checked lock in getInstance never publishes a half-built instance to
     * another thread.
     */
    public volatile static ActivityPermissionHelper instance;

    /**
     * Lazily creates one shared instance. The second null check inside the lock stops two threads
     * that both saw null from each building their own.
     */
    public static ActivityPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (ActivityPermissionHelper.class) {
                if (instance == null) {
                    instance = new ActivityPermissionHelper();
                }
            }
        }
        return instance;
    }

    //    申请第一次申请权限
    public boolean showFirstPermission(FragmentActivity activity) {
        //        如果没有权限
        if (!hasPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //        获取用户拒绝权限的状态
            String isShowTip = MmkvPrefs.getValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // equals is called on the constant, so a null stored value counts as not agreed and
            // leads to the runtime request.
            if (AgreeStatus.agreed.getValue().equals(isShowTip)) {
                RegularPermissionDialogs.getInstance().showPermissionDialogNoIcon(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), true, null);
            } else {
                requestPermissions3(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // True means some prompt was started, whichever branch ran; false means the permission
            // is already held.
            return true;
        }
        return false;
    }

    /**
     * 申请权限操作
     */
    public boolean showPermissionOrSettings(FragmentActivity activity) {
        if (!hasPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String isShowTip = MmkvPrefs.getValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AgreeStatus.agreed.getValue().equals(isShowTip)) {
                openPermissionSettings(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                requestPermissions3(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        return false;
    }

    /**
     * Same decision as showPermissionOrSettings, written with an early return when the permission
     * is already held.
     */
    public boolean showPermissionOrSettingsAlt(FragmentActivity activity) {
        if (hasPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }

        String isShowTip = MmkvPrefs.getValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AgreeStatus.agreed.getValue().equals(isShowTip)) {
            openPermissionSettings(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            requestPermissions3(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    //判断是否有权限
    public boolean hasPermission(FragmentActivity activity, String permission) {
        // Delegates to PermissionChecker, which holds all the checks and requests used here.
        return PermissionChecker.getInstance().check(activity, permission);
    }

    /**
     * 方法描述：打开应用权限设置页面
     */
    public void openPermissionSettings(final FragmentActivity activity,
                                       String permission) {
        // A null or empty permission returns before any statistic is recorded or any dialog is
        // shown.
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        QjPermissionStatisticHelper.jurisdictionPopupShow(permission);

        // 弹框文本
        List<String> permissionList = new ArrayList<>();
        String desc = "", tip = "";
        // Only the first matching substring sets the text, so a permission string matching several
        // keys uses the earliest branch.
        if (permission.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (permission.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (permission.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // When no branch matched, desc keeps its empty default and no dialog is shown.
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        permissionList.add(desc);
        RegularPermissionDialogs.getInstance().showPermissionDialogNoIcon(activity, tip, true, null);
    }

    public void requestPermissions3(FragmentActivity activity, String permission) {
        if (activity == null) {
            return;
        }
        // Returns before the requesting flag is set, so an empty permission never leaves the flag
        // stuck on true.
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        String desc = "";
        String tip = "";
        if (permission.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (permission.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (permission.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        //正在申请
        PermissionFlags.requesting = true;
        // Copied into final locals so the anonymous listener can capture the texts chosen above.
        final String requestTip = desc;
        final String renqueTip = tip;
        PermissionChecker.getInstance().requestPermissions(activity, new PermissionRequestListener() {
            @Override
            public void onGranted(List<String> grantedList) {
                //申请结束
                PermissionFlags.requesting = false;
                QjPermissionStatisticHelper.jurisdictionPopupShow(permission);

                //显示用户同意的权限信息
                List<String> permissionList = new ArrayList<>();
                permissionList.add(requestTip);
                // Passes false here, where the settings prompt and showFirstPermission pass true.
                RegularPermissionDialogs.getInstance().showPermissionDialogNoIcon(activity, renqueTip, false, null);
            }

            @Override
            public void onCancel() {
                //申请结束
                PermissionFlags.requesting = false;
            }

            @Override
            public void onDenied(List<String> deniedList) {
                //申请结束
                PermissionFlags.requesting = false;
                // A null or empty denied list skips saveStatusNone, but the settings prompt below
                // still runs.
                if (deniedList != null && !deniedList.isEmpty()) {
                    //记录被拒绝的权限
                    RegularPermissionDialogs.getInstance().saveStatusNone(renqueTip);
                }
                //弹框提醒，用户拒绝了某一权限
                openPermissionSettings(activity, permission);
            }
        }, requestTip);
    }

}
