/*
 * Builds and shows the app's permission-request, logout and agreement dialogs, and records what
 * the user chose. Most entry methods first ask PermissionChecker whether the permission is already
 * held and finish the caller's PermissionAction at once if so; otherwise they call createDialog,
 * which fills an OsDialogBean with style, text and permission list and hands it to DialogManager
 * with a wrapping callback. That wrapper forwards results to the caller, toggles the shared
 * PermissionFlags.isRequesting flag, reports clicks and grant results to statistics, and on a
 * refusal opens a follow-up dialog through createPermissionDialog. Per-type outcomes are written
 * to MmkvStore2 under keys from mapPermissionKey, and isPermissionEnabled reads them back to
 * decide whether the next dialog points the user to system settings. showPolicyUpdateDialog and
 * showDetainDialog call each other, looping between an agreement-update prompt and a stay-back
 * prompt until the user agrees or finally refuses.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.component.statistic.base.QjStatistic;
import com.component.statistic.helper.QjStatisticHelper;
import com.jalriria.component.regular.bean.OsDialogBean;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;

import java.util.List;

/**
 * 权限弹窗工具类
 */
public class PermissionDialogs {
    public static final String reservedPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String sparePermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * The type tokens in this block are passed around as permissionType or permission and compared
     * by value with TextUtils.equals in mapPermissionKey, createPermissionDialog and createDialog,
     * so a caller may pass an equal string built elsewhere.
     */
    public static final String locationPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String storagePermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String cameraPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String phonePermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * The two logout tokens are matched only in createPermissionDialog, which gives them their own
     * title and button text; mapPermissionKey has no key for them.
     */
    public static final String logoutPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String confirmLogoutPermission = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    /**
     * Eagerly created shared instance; several methods below reach each other through
     * getInstance(), so the dialog field they write is the one on this object.
     */
    public static final PermissionDialogs INSTANCE = new PermissionDialogs();

    /**
     * Holds the most recent dialog shown by createPermissionDialog or createDialog; every such
     * call overwrites it, and createPermissionDialog leaves it untouched when it returns null for
     * a finishing activity.
     */
    public Dialog dialog;
    public static PermissionDialogs getInstance() {
        return INSTANCE;
    }

    //录音权限弹窗是否已弹出的标记
    public static boolean voiceRequested = false;


    /**
     * When the permission is held the action finishes without any dialog; otherwise an
     * activity-hosted dialog is shown under the storage type, so its stored state, settings tips
     * and keys come from the storage branches. Any exception is printed and swallowed.
     */
    public void checkVideoPermission(FragmentActivity activity, final PermissionAction action) {
        try {
            if (PermissionChecker.getInstance().hasActivityPermission(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                action.onFinished();
            } else {
                showPermissionDialog(activity, storagePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_video, action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkVoicePermission(FragmentActivity activity, final PermissionAction action) {
        // Checks through ContextCompat directly instead of PermissionChecker. On a grant it calls
        // onPermissionSuccess, which a PermissionAction turns into onFinished; voiceRequested is
        // set before the dialog so other code can tell this prompt has appeared.
        int mRecordAudioPermissionResult = ContextCompat.checkSelfPermission(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        //当权限已授予时
        if (mRecordAudioPermissionResult == PackageManager.PERMISSION_GRANTED) {
            action.onPermissionSuccess();
        } else {
            //当权限未授予时
            voiceRequested = true;
            showPermissionDialog(activity, storagePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_voice, action);
        }
    }

    /**
     * 当天首次调用时弹出权限弹窗
     */
    public boolean showRainIfChanged(FragmentActivity oneself, Fragment fragment) {
        // Once-per-day gate: the stored date string is compared with today's from DateUtils7.
        // Example: stored date is yesterday's, so it differs, today's date is saved first and the
        // rain request runs, returning true; a second call the same day finds a match and returns
        // false even if the first dialog was dismissed.
        String mLastRequestDatePhone = PreferenceHelper.getInstance().getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String currentDate = DateUtils7.getCurrentDate();
        if (!currentDate.equals(mLastRequestDatePhone)) {
            PreferenceHelper.getInstance().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentDate);
            PermissionDialogs.getInstance().requestRainPermission(oneself, fragment, null);
            return true;
        }
        return false;
    }

    /**
     * 当天首次调用时弹出权限弹窗
     */
    public boolean showNewsIfChanged(FragmentActivity oneself, Fragment fragment) {
        // Same daily gate as showRainIfChanged but under its own stored key, and it returns
        // showNewsDialog's result, so true means a dialog was actually created. The date is saved
        // before the check, so the day is used up even when the permission was already held.
        String mLastRequestDatePhone = PreferenceHelper.getInstance().getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String currentDate = DateUtils7.getCurrentDate();
        if (!currentDate.equals(mLastRequestDatePhone)) {
            PreferenceHelper.getInstance().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentDate);
            return  PermissionDialogs.getInstance().showNewsDialog(oneself, fragment, null);
        }
        return false;
    }


    /**
     * 上报弹窗按钮点击
     */
    public final void recordDialogClick(String buttonContent, String title) {
        // Reports the button text and title exactly as they were shown on the dialog.
        QjStatisticHelper.dialogClick(buttonContent, title);
    }


    /**
     * 上报定位权限的授权结果
     */
    public final void recordGrant(String permissionType, String isSuccess) {
        // Only the location type is reported; calls for any other type do nothing.
        if (TextUtils.equals(permissionType, locationPermission)) {
            QjStatistic.grand(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isSuccess);
        }

    }


    /**
     * 申请权限弹窗样式
     */
    public void applyDialogStyle(OsDialogBean bean) {
        // Shared base look for the permission dialogs; builders call it first so that later
        // assignments, such as the extra flags in showDetainDialog, override these values.
        bean.bigBackground = R.color.black_60;
        bean.smallBackground = R.drawable.common_bg_white_corner_10;
        bean.titleColor = R.color.color_first_level;
        bean.contentColor = R.color.color_second_level;
        bean.cancelColor = R.color.color_third_level;
        bean.isBlur = false;
        bean.cancelNormalColor = R.color.color_f0f0f0;
    }

    /**
     * 保存拒绝
     *
     * @param permissionType 权限类型
     */
    public void saveDenied(String permissionType) {
        // Writes the DENIED state value under the key for this type; a type with no mapping falls
        // to the empty key returned by mapPermissionKey.
        MmkvStore2.putString5(mapPermissionKey(permissionType), PrefsState.DENIED.getValue());
    }

    /**
     * 保存授权
     *
     * @param permissionType 权限类型
     */
    public void saveGranted(String permissionType) {
        // Writes the GRANTED state value; isPermissionEnabled later returns true for this type,
        // which makes createDialog open in settings mode.
        MmkvStore2.putString5(mapPermissionKey(permissionType), PrefsState.GRANTED.getValue());
    }

    //权限类型key
    public final String mapPermissionKey(String permissionType) {
        // Starts from an empty key, which is returned unchanged for any type that none of the
        // branches below matches.
        String key = "";
        if (TextUtils.equals(permissionType, locationPermission)) {
            key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(permissionType, storagePermission)) {
            key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(permissionType, cameraPermission)) {
            // 相机权限直接以类型本身作为 key
            key = permissionType;
        } else if (TextUtils.equals(permissionType, phonePermission)) {
            key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return key;
    }

    /**
     * 判断该权限类型记录的状态是否为授权
     *
     * @param permissionType 权限类型
     */
    public boolean isPermissionEnabled(String permissionType) {
        // The constant is on the left of equals, so a missing value read back as null gives false
        // rather than throwing; only a stored GRANTED value yields true, DENIED or nothing yields
        // false.
        String mapPermissionKey = mapPermissionKey(permissionType);
        String mGranted = MmkvStore2.getString5(mapPermissionKey);
        return PrefsState.GRANTED.getValue().equals(mGranted);
    }


    /**
     * 创建权限申请弹窗确认
     *
     * @param permissionType 权限类型
     * @param callback       回调
     */
    public Dialog createPermissionDialogDefault(FragmentActivity activity, String permissionType, boolean isForceSetting, PermissionCallback2 callback) {
        // Passes icon 0, so the dialog shows no title icon and builds its title from
        // dialog_permission_keep_title with the type name highlighted.
        return createPermissionDialog(activity, permissionType, isForceSetting, 0, callback);
    }

    /**
     * 创建权限申请弹窗确认
     *
     * @param permissionType 权限类型
     * @param callback       回调
     */
    public Dialog createPermissionDialog(FragmentActivity activity, String permissionType, boolean isSetting, int icon, final PermissionCallback2 callback) {
        // Builds the follow-up dialog shown after a refusal, or a logout confirmation; isSetting
        // switches both the ok label and the settings-tips text, and also decides whether the
        // wrapper touches PermissionFlags.isRequesting.
        final OsDialogBean bean = new OsDialogBean();
        String title = "";
        String content = "";
        String setting = "";
        String[] permissionStringArray = null;
        // 申请弹窗样式
        applyDialogStyle(bean);
        bean.cancel = activity.getResources().getString(R.string.regular_permission_cancel);

        if (isSetting) {
            bean.ok = activity.getResources().getString(R.string.regular_permission_setting);
        } else {
            bean.ok = activity.getResources().getString(R.string.regular_permission_ok);
        }

        // Each permission branch fills the local title, the content text, the bean's permission
        // array and a settings hint formatted with the app name; an unmatched type keeps empty
        // text and a null array.
        if (TextUtils.equals(permissionType, locationPermission)) {

            //位置权限
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.dialog_permission_keep_location_content);
            permissionStringArray = new String[]{};
            setting = activity.getResources().getString(R.string.dialog_permission_location_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permissionType, storagePermission)) {
            //存储权限
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.dialog_permission_keep_storage_content);
            permissionStringArray = new String[]{};
            setting = activity.getResources().getString(R.string.dialog_permission_storage_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permissionType, cameraPermission)) {
            // 相机权限
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.dialog_permission_keep_camera_content);
            permissionStringArray = new String[]{};
            setting = activity.getResources().getString(R.string.dialog_permission_camera_setting_tips, activity.getString(R.string.app_name));

        } else if (TextUtils.equals(permissionType, phonePermission)) {
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.dialog_permission_keep_phone_content);
            permissionStringArray = new String[]{};
            setting = activity.getResources().getString(R.string.dialog_permission_phone_setting_tips, activity.getString(R.string.app_name));
        } else if(TextUtils.equals(permissionType,logoutPermission)){
            //申请退出登录

            content = activity.getResources().getString(R.string.dialog_permission_logout_content);
            // The logout branches write bean.title, highLightText and button text directly. These
            // title values survive only when a non-zero icon is passed; with icon 0 the block
            // further down replaces them using the local title, which these branches leave at its
            // initial value.
            bean.title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            bean.highLightText=new String[]{};
            bean.cancel=StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            bean.ok=StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        }else if(TextUtils.equals(permissionType, confirmLogoutPermission)){
            //退出登录再次确认
            content = activity.getResources().getString(R.string.dialog_permission_confirm_logout_content);
            bean.title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            bean.highLightText = new String[]{};
            bean.cancel=StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            bean.ok=StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        }
        bean.content = content;
        // Stays null for the logout types and for any unmatched type.
        bean.permissions = permissionStringArray;
        //前往设置引导文案
        if (isSetting) {
            // The settings hint is attached only in settings mode; a plain retry dialog shows no
            // hint.
            bean.permissionTips = setting;
            bean.isSetting = true;
        }
        // A non-zero icon keeps whatever bean.title was set above and shows the icon; icon 0
        // builds the title from the template and highlights the type name inside it.
        if (icon != 0) {
            bean.isShowTitleIcon = true;
            bean.icon = icon;
        }else{
            bean.title = activity.getResources().getString(R.string.dialog_permission_keep_title, title);
            bean.highLightText = new String[]{title};
        }

        // Checked after the bean is built so that no dialog is shown on a finishing activity;
        // callers get null in that case and must handle it.
        if (activity.isFinishing()) {
            return null;
        }
        dialog = DialogManager.showCommonDialog(activity, bean, new PermissionCallback2() {
            // Per-dialog counter: the first two onPermissionsRequested calls only raise it, 0 to 1
            // to 2, and from the third call on the check finds 2 not below 2 and runs the result
            // handling.
            private int retryCount = 0;

            @Override
            public void onOkClick(View view) {
                // Only a non-settings dialog marks a runtime request in flight; each result
                // callback below clears the flag again under the same condition, so settings-mode
                // dialogs never change it.
                if (!isSetting) {
                    PermissionFlags.isRequesting = true;
                }
                if (callback != null) {
                    callback.onOkClick(view);
                }
                // Reported after forwarding, using the labels as finally set on the bean.
                PermissionDialogs.this.recordDialogClick(bean.ok, bean.title);
            }

            @Override
            public void onCancelClick(View view) {
                if (callback != null) {
                    callback.onCancelClick(view);
                }
                PermissionDialogs.this.recordDialogClick(bean.cancel, bean.title);
            }

            @Override
            public void onPermissionFailure(List<String> permissions) {
                if (!isSetting) {
                    PermissionFlags.isRequesting = false;
                }
                if (callback != null) {
                    callback.onPermissionFailure(permissions);
                }
                // Every result callback sends a fixed result string to recordGrant, which reports
                // only when the type is location.
                PermissionDialogs.this.recordGrant(permissionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionNeverAsk(List<String> permissions) {
                if (!isSetting) {
                    PermissionFlags.isRequesting = false;
                }
                // Stores the GRANTED marker for this type on a never-ask result, so
                // isPermissionEnabled returns true and the next createDialog for it opens in
                // settings mode.
                PermissionDialogs.this.saveGranted(permissionType);
                if (callback != null) {
                    callback.onPermissionNeverAsk(permissions);
                }
                PermissionDialogs.this.recordGrant(permissionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionSuccess() {
                if (!isSetting) {
                    PermissionFlags.isRequesting = false;
                }
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                PermissionDialogs.this.recordGrant(permissionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionsRequested(List<String> permissions) {
                if (retryCount < 2) {
                    retryCount++;
                } else {
                	// With a non-empty list every entry of bean.permissions is passed to
                	// saveDenied as a type. Example: a list of two entries also reports success to
                	// the callback and statistics; a list of one stores the states but calls
                	// nothing. A null or empty list sends onPermissionFailure(null).
                	if (permissions != null && !permissions.isEmpty()) {
                        for (String s : bean.permissions) {
                            PermissionDialogs.this.saveDenied(s);
                        }
                        if (permissions.size() > 1) {
                            if (callback != null) {
                                callback.onPermissionSuccess();
                            }
                            PermissionDialogs.this.recordGrant(permissionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (callback != null) {
                            callback.onPermissionFailure(null);
                        }
                        PermissionDialogs.this.recordGrant(permissionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onUserAgreementClick() {
                // Link and never-ask events go to the PermissionCallbacks helpers with this
                // wrapper; the caller's callback does not see them.
                PermissionCallbacks.onUserAgreementClick(this);
            }

            @Override
            public void onPrivacyPolicyClick() {
                PermissionCallbacks.onPrivacyPolicyClick(this);
            }

            @Override
            public void onNeverAskChecked(boolean neverAsk) {
                PermissionCallbacks.onNeverAskChecked(this, neverAsk);
            }

        });
        return dialog;
    }

    // 申请定位权限
    public void requestLocationPermission(FragmentActivity activity, final PermissionCallback2 callback) {
        try {
            // Activity-based check; an already-held permission goes straight to
            // onPermissionSuccess, otherwise the activity-hosted dialog uses the location type,
            // its title resource and icon.
            if (PermissionChecker.getInstance().hasActivityPermission(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                callback.onPermissionSuccess();
            } else {
                PermissionDialogs.getInstance().showPermissionDialog(activity, locationPermission, activity.getResources().getString(R.string.dialog_permission_location_title), R.mipmap.icon_regular_dialog_location, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the held-permission check. On an exception the action is finished so its caller is not
     * left waiting, and null is returned.
     */
    public Dialog showRainDialogWithoutCheck(FragmentActivity activity, PermissionAction action) {
        try {
            return showPermissionDialog(activity, phonePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_rain, action);
        } catch (Exception e) {
            e.printStackTrace();
            action.onFinished();
            return null;
        }
    }

    /**
     * Fragment-based check. Returns the created dialog only when one was built; both the
     * already-held path and the error path finish the action and return null.
     */
    public Dialog showRainDialog(FragmentActivity activity, Fragment fragment, PermissionAction action) {
        try {
            PermissionChecker permissionChecker = PermissionChecker.getInstance();
            boolean flag = permissionChecker.hasFragmentPermission(fragment, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (flag) {
                action.onFinished();
            } else {
                return createDialog(activity, fragment, true, phonePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_rain, action);
            }
        } catch (Exception e) {
            e.printStackTrace();
            action.onFinished();
        }
        return null;
    }

    /**
     * Same check and dialog as showRainDialog, but the dialog is not returned and the error path
     * only prints the exception.
     */
    public void requestRainPermission(FragmentActivity activity, Fragment fragment, PermissionAction action) {
        try {
            boolean flag = PermissionChecker.getInstance().hasFragmentPermission(fragment, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (flag) {
                action.onFinished();
            } else {
                createDialog(activity, fragment, true, phonePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_rain, action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as requestRainPermission: fragment-based check, then the fragment-hosted rain
     * dialog.
     */
    public void showRainDialogRetry(FragmentActivity activity, Fragment fragment, PermissionAction action) {
        try {
            boolean flag = PermissionChecker.getInstance().hasFragmentPermission(fragment, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (flag) {
                action.onFinished();
            } else {
                createDialog(activity, fragment, true, phonePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_rain, action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks against the activity but hosts on the fragment when one is given; a null fragment
     * makes oneFragment false so DialogManager gets the activity. Returns true when a dialog path
     * was taken, false when the permission is held or an exception occurred; a null action is
     * tolerated here.
     */
    public boolean showNewsDialog(FragmentActivity activity, Fragment fragment, PermissionAction action) {
        try {
            if (!PermissionChecker.getInstance().hasActivityPermission(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                if (fragment != null) {
                    createDialog(activity, fragment, true, phonePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_news, action);
                } else {
                    createDialog(activity, fragment, false, phonePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_news, action);
                }
                return true;
            }
            if (action != null) {
                action.onFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the first request dialog. oneFragment only decides whether the activity is passed on
     * to DialogManager; the activity is still used by the follow-up dialogs the wrapper opens.
     */
    public Dialog createDialog(FragmentActivity activity, Fragment fragment, boolean oneFragment, String permission, String permissionContent, int permissionImg, final PermissionCallback2 callback) {
        String title = "";
        String[] permissionStringArray = null;
        String setting = "";
        // A stored GRANTED marker for this type, as written by saveGranted after a never-ask
        // result, switches this dialog into settings mode below.
        boolean isDeniedLocation = isPermissionEnabled(permission);
        final OsDialogBean bean = new OsDialogBean();
        // 通用样式
        applyDialogStyle(bean);
        // Button labels come from the application context's resources rather than the activity's.
        bean.cancel = QjMainApp.getContext().getResources().getString(R.string.str_regular_negative_use);
        bean.ok = QjMainApp.getContext().getResources().getString(R.string.str_regular_positive_use);
        if (TextUtils.equals(permission, locationPermission)) {
            //定位权限
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            permissionStringArray = new String[]{};
            setting = QjMainApp.getContext().getResources().getString(R.string.dialog_permission_location_setting_tips, QjMainApp.getContext().getString(R.string.app_name));
        } else if (TextUtils.equals(permission, storagePermission)) {
            //存储权限
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            permissionStringArray = new String[]{};
            setting = QjMainApp.getContext().getResources().getString(R.string.dialog_permission_storage_setting_tips, QjMainApp.getContext().getString(R.string.app_name));
        } else if (TextUtils.equals(permission, PermissionDialogs.phonePermission)) {
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            permissionStringArray = new String[]{};
            setting = QjMainApp.getContext().getResources().getString(R.string.dialog_permission_phone_setting_tips, QjMainApp.getContext().getString(R.string.app_name));
        } else if (TextUtils.equals(permission, cameraPermission)) {
            // 相机权限
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            permissionStringArray = new String[]{};
            setting = QjMainApp.getContext().getResources().getString(R.string.dialog_permission_camera_setting_tips, QjMainApp.getContext().getString(R.string.app_name));
        }

        // The content template takes the type title, the caller's text becomes the heading, and
        // the type title is highlighted; for an unmatched type the permission array stays null.
        bean.content = QjMainApp.getContext().getResources().getString(R.string.dialog_permission_location_content, title);
        bean.title = permissionContent;
        bean.icon = permissionImg;
        bean.highLightText = new String[]{title};
        bean.permissions = permissionStringArray;
        // Settings mode replaces the ok label with the settings label and attaches the settings
        // hint for this type.
        if (isDeniedLocation) {
            bean.permissionTips = setting;
            bean.isSetting = true;
            bean.ok = QjMainApp.getContext().getResources().getString(R.string.regular_permission_setting);
        }

        // Unlike the wrapper in createPermissionDialog, this one always toggles
        // PermissionFlags.isRequesting and does not forward refusals directly; the caller hears
        // about them through the follow-up dialog, which receives the same callback.
        PermissionCallback2 call = new PermissionCallback2() {
            @Override
            public void onOkClick(View view) {
                PermissionFlags.isRequesting = true;
                if (callback != null) {
                    callback.onOkClick(view);
                }
                // Reports the caller's text as the title, which equals bean.title as set above.
                recordDialogClick(bean.ok, permissionContent);
            }

            @Override
            public void onCancelClick(View view) {
                if (callback != null) {
                    callback.onCancelClick(view);
                }
                recordDialogClick(bean.cancel, permissionContent);
            }


            /**
             * 拒绝授权权限
             */
            @Override
            public void onPermissionFailure(List<String> permissions) {
                PermissionFlags.isRequesting = false;
                // Example: the user refuses, so a retry dialog opens with isForceSetting false and
                // its ok button asks again; the caller's callback then gets the outcome from that
                // dialog.
                createPermissionDialogDefault(activity, permission, false, callback);
                recordGrant(permission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onPermissionNeverAsk(List<String> permissions) {
                PermissionFlags.isRequesting = false;
                saveGranted(permission);
                // A never-ask result opens the follow-up in settings mode after storing the
                // GRANTED marker, so both this follow-up and later first dialogs for the type
                // point to settings.
                createPermissionDialogDefault(activity, permission, true, callback);
                recordGrant(permission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));


            }

            @Override
            public void onPermissionSuccess() {
                PermissionFlags.isRequesting = false;
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                recordGrant(permission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionsRequested(List permissionsRequest) {
                // No retry counting here; the event goes straight to the PermissionCallbacks
                // helper.
                PermissionCallbacks.onPermissionsRequested(this, permissionsRequest);
            }

            @Override
            public void onUserAgreementClick() {
                PermissionCallbacks.onUserAgreementClick(this);
            }

            @Override
            public void onPrivacyPolicyClick() {
                PermissionCallbacks.onPrivacyPolicyClick(this);
            }

            @Override
            public void onNeverAskChecked(boolean neverAsk) {
                PermissionCallbacks.onNeverAskChecked(this, neverAsk);
            }
        };

        if (oneFragment) {
            // Passing a null activity makes DialogManager host the dialog on the fragment.
            dialog = DialogManager.showRequestDialog(null, fragment, bean, call);
        } else {
            dialog = DialogManager.showRequestDialog(activity, fragment, bean, call);
        }
        return dialog;
    }

    /**
     * 在 Activity 中弹出权限申请弹窗
     */
    public Dialog showPermissionDialog(FragmentActivity activity, String permission, String permissionContent, int permissionImg, PermissionCallback2 action) {
        // Activity-hosted variant: no fragment, so oneFragment false and the activity reaches
        // DialogManager.
        return createDialog(activity, null, false, permission, permissionContent, permissionImg, action);
    }

    /**
     * 展示滞留提示弹窗
     */
    public final void showDetainDialog(final FragmentActivity activity, final boolean needNext, final PermissionCallback callback) {
        // Stay-back prompt shown when the agreement update is refused. Ok with needNext true
        // reopens the agreement dialog, ok with needNext false only closes it through
        // DialogManager's own handling, and cancel reports onDisagree. The dialog is not stored in
        // the dialog field.
        final OsDialogBean bean =new OsDialogBean();
        applyDialogStyle(bean);
        // Set again after applyDialogStyle, together with the theme highlight flag specific to
        // this prompt.
        bean.isBlur =false;
        bean.isThemeHighLight =true;
        bean.cancel =activity.getResources().getString(R.string.regular_protocal_naver);
        bean.ok =activity.getResources().getString(R.string.regular_protocal_detain_back);
        bean.content = activity.getResources().getString(R.string.regular_protocal_detain_content);
        bean.title =activity.getResources().getString(R.string.regular_protocal_detain_title);
        DialogManager.showCommonDialog(activity, bean, new PermissionCallback2() {


            @Override
            public void onUserAgreementClick() {
                PermissionCallbacks.onUserAgreementClick(this);
            }

            @Override
            public void onPrivacyPolicyClick() {
                PermissionCallbacks.onPrivacyPolicyClick(this);
            }

            @Override
            public void onPermissionFailure(List permissionsDenied) {
                PermissionCallbacks.onPermissionFailure(this,permissionsDenied);
            }

            @Override
            public void onPermissionSuccess() {
                PermissionCallbacks.onPermissionSuccess(this);
            }

            @Override
            public void onPermissionNeverAsk(List permissionsApplied) {
                PermissionCallbacks.onPermissionNeverAsk(this,permissionsApplied);
            }

            @Override
            public void onOkClick(View view) {
                if (needNext) {
                    // Closes the loop: agreement cancel opens this prompt with needNext true, and
                    // its ok reopens the agreement dialog; the loop ends only through onAgree
                    // there or onDisagree here.
                    showPolicyUpdateDialog(activity, callback);
                }
            }

            @Override
            public void onPermissionsRequested(List permissionsRequest) {
                PermissionCallbacks.onPermissionsRequested(this,permissionsRequest);
            }

            @Override
            public void onNeverAskChecked(boolean neverAsk) {
                PermissionCallbacks.onNeverAskChecked(this,neverAsk);
            }

            @Override
            public void onCancelClick(View view) {
                if (callback != null) {
                    callback.onDisagree();

                }
            }
        });
    }



    /**
     * 用户协议更新弹窗
     *
     */
    public void showPolicyUpdateDialog(final FragmentActivity activity, final PermissionCallback callback) {

        // No applyDialogStyle here; button labels come from the application context and title and
        // content from AppConfig, and DialogManager.showProtocolDialog renders it.
        final OsDialogBean mBean = new OsDialogBean();
        // 取消按钮名称
        mBean.cancel = QjMainApp.getContext().getResources().getString(R.string.regular_protocal_disagree);
        // 确认按钮名称
        mBean.ok = QjMainApp.getContext().getResources().getString(R.string.regular_protocal_agree);
        //内容
        mBean.content = AppConfig.getInstance().getString(R.string.regular_protocal_update_content);
        mBean.title = AppConfig.getInstance().getString(R.string.regular_protocal_update);

        DialogManager.showProtocolDialog(activity, mBean, new PermissionCallback2() {

            @Override
            public void onUserAgreementClick() {
                // Links open only when a network is available; offline the user gets a centered
                // toast instead, and the dialog stays as it is.
                if (TsNetworkUtils.isNetworkAvailable(activity)) {
                    AppNavigator.openUserProtocol(activity);
                } else {
                    ToastUtils.showCenteredToast(activity.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onPrivacyPolicyClick() {
                if (TsNetworkUtils.isNetworkAvailable(activity)) {
                    AppNavigator.openPrivacyPolicy(activity);
                } else {
                    ToastUtils.showCenteredToast(activity.getResources().getString(R.string.share_no_network_hint));
                }
            }

            @Override
            public void onPermissionFailure(List permissionsDenied) {
                PermissionCallbacks.onPermissionFailure(this,permissionsDenied);
            }

            @Override
            public void onPermissionSuccess() {
                PermissionCallbacks.onPermissionSuccess(this);
            }

            @Override
            public void onPermissionNeverAsk(List permissionsApplied) {
                PermissionCallbacks.onPermissionNeverAsk(this,permissionsApplied);
            }

            @Override
            public void onOkClick(View view) {
                if (callback != null) {
                    // Agreement is reported only through the caller's callback; a null callback
                    // leaves the click with no effect here.
                    callback.onAgree();
                }
            }

            @Override
            public void onPermissionsRequested(List permissionsRequest) {
                PermissionCallbacks.onPermissionsRequested(this,permissionsRequest);
            }

            @Override
            public void onNeverAskChecked(boolean neverAsk) {
                PermissionCallbacks.onNeverAskChecked(this,neverAsk);
            }

            @Override
            public void onCancelClick(View view) {
                // Refusing does not report onDisagree yet; it first shows the stay-back prompt
                // with needNext true.
                showDetainDialog(activity, true, callback);
            }
        });

    }

    public void checkSharePermission(FragmentActivity activity, final PermissionAction action) {
        try {
            if (PermissionChecker.getInstance().hasActivityPermission(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                action.onFinished();
            } else {
                showPermissionDialog(activity, storagePermission, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_share, action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 除确认按钮外，授权结果与取消统一回调 onFinished
     */
    public static abstract class PermissionAction implements PermissionCallback2 {
        /**
         * Single completion hook: cancel, refusal, never-ask and success all end here, so a caller
         * learns that the flow is over but not which outcome it was.
         */
        public abstract void onFinished();

        @Override
        public void onOkClick(View view) {

        }

        @Override
        public void onCancelClick(View view) {
            onFinished();
        }

        @Override
        public void onPermissionFailure(List<String> permissions) {
            onFinished();
        }

        @Override
        public void onPermissionNeverAsk(List<String> permissions) {
            onFinished();
        }

        @Override
        public void onPermissionSuccess() {
            onFinished();
        }

        @Override
        public void onUserAgreementClick() {
            PermissionCallbacks.onUserAgreementClick(this);
        }

        @Override
        public void onPrivacyPolicyClick() {
            PermissionCallbacks.onPrivacyPolicyClick(this);
        }

        @Override
        public void onPermissionsRequested(List permissionsRequest) {
            // Retry and link events are handed to the PermissionCallbacks helpers and never reach
            // onFinished.
            PermissionCallbacks.onPermissionsRequested(this, permissionsRequest);
        }

        @Override
        public void onNeverAskChecked(boolean neverAsk) {
            PermissionCallbacks.onNeverAskChecked(this, neverAsk);
        }
    }

}
