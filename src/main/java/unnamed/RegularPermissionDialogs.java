/*
 * Runs the app's consent and runtime-permission dialogs through one shared instance. Each flow
 * fills an OsDialogBean, hands it to DialogManager, and turns the dialog's callbacks into calls on
 * a callback the caller passes in. Per-permission status is stored through MmkvPrefs under keys
 * from mapPermission. isRegularAgreed reads that status back to decide whether a rationale dialog
 * sends the user to system settings. The protocol dialog and the detain dialog open each other, so
 * a user who declines is offered the agreement again until they agree or exit. The static
 * PermissionFlags.isRequesting flag is raised when a request starts and cleared when its result
 * arrives.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.component.statistic.base.QjStatistic;
import com.component.statistic.helper.QjStatisticHelper;
import com.jalriria.component.regular.bean.OsDialogBean;
import com.jalriria.component.regular.bean.OsRegularBean;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.service.weather.service.QjWeatherServerDelegate;
import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;

import java.util.List;

public class RegularPermissionDialogs {

    /**
     * Preference key under which postAgreement stores the date the user accepted the protocol
     * dialog.
     */
    public static final String agreeEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String noticeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Permission keys that mapPermission, showPermissionRationale and showPermissionDialog compare
     * with TextUtils.equals to pick texts and storage keys; each call matches at most one branch.
     */
    public static final String locationPermission = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String storagePermission = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cameraPermission = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String phonePermission = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These two keys are not permissions: passing them to showPermissionDialog makes it render the
     * first and second logout prompts instead.
     */
    public static final String logoutAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String confirmLogoutAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the dialog most recently returned by showPermissionRationale or showPermissionDialog;
     * each call overwrites it, so only the latest one is reachable here.
     */
    public Dialog mainDialog;
    /**
     * Set by showProtocolDialog and closed by dismissProtocolDialog; reopening the protocol from
     * the detain dialog replaces it.
     */
    public Dialog protocolDialog;
    /**
     * Created eagerly when the class loads, so every caller shares the two dialog fields above.
     */
    private static final RegularPermissionDialogs instance = new RegularPermissionDialogs();

    public static RegularPermissionDialogs getInstance() {
        return instance;
    }

    /**
     * Callers pass the label actually shown on the pressed button, so a settings-mode dialog is
     * logged with its settings label.
     */
    public final void recordDialogClick(String button, String title) {
        QjStatisticHelper.dialogClick(button, title);
    }

    /**
     * The null check covers a protocol dialog that was never shown; calling this again only
     * dismisses the same stored dialog again.
     */
    public void dismissProtocolDialog() {
        if (protocolDialog != null) protocolDialog.dismiss();
    }

    /**
     * Every builder calls this first and then overrides fields such as titleColor or
     * highLightText. An override placed before this call would be reset to the shared values.
     */
    public void styleDialog(OsDialogBean dialog) {
        dialog.bigBackground = R.color.black_60;
        dialog.smallBackground = R.drawable.common_bg_white_corner_10;
        dialog.titleColor = R.color.color_first_level;
        dialog.contentColor = R.color.color_second_level;
        dialog.cancelColor = R.color.color_third_level;
        dialog.isBlur = false;
        dialog.cancelNormalColor = R.color.color_f0f0f0;
    }

    /**
     * Fills the permission description bean and passes it to setRegularBean on the result of
     * AppConfig's init(app). showProtocolDialog later reads its title and content through
     * AppConfig.
     */
    public void initRegularManager(Application app) {
        OsRegularBean regularBean = new OsRegularBean();
        regularBean.permissionInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        regularBean.permissionShort = StringDecoder.decode(new byte[]{}, new byte[]{});
        regularBean.permissionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        regularBean.highLightColor = R.color.color_F88319;
        regularBean.themeColor = R.color.app_theme_blue_color;
        regularBean.normalColor = R.color.app_theme_blue_color;
        regularBean.pressColor = R.color.app_theme_blue_color;
        AppConfig.getInstance().init(app).setRegularBean(regularBean);
    }

    // Maps a permission key to the key its stored status is kept under
    public final String mapPermission(String permission) {
        // Unmatched keys fall through with this initial empty string, so status reads and writes
        // for all of them share one key.
        String newValue = "";
        if (TextUtils.equals(permission, locationPermission)) {
            newValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(permission, storagePermission)) {
            newValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(permission, cameraPermission)) {
            // the camera status is stored under its own key
            newValue = permission;
        } else if (TextUtils.equals(permission, phonePermission)) {
            newValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return newValue;
    }

    /**
     * Writing NONE replaces an earlier AGREE, so isRegularAgreed returns false and the next
     * rationale dialog asks normally instead of pointing to settings.
     */
    public void saveStatusNone(String perm) {
        MmkvPrefs.putValue(mapPermission(perm), AgreeStatus.NONE.getValue());
    }

    /**
     * Any stored value other than AGREE, including NONE, yields false. showPermissionRationale
     * uses this result to switch into settings mode.
     */
    public boolean isRegularAgreed(String permission) {
        String value = MmkvPrefs.getValue(mapPermission(permission));
        return AgreeStatus.AGREE.getValue().equals(value);
    }

    /**
     * Called when the system reports the permission as never-ask. The stored AGREE makes later
     * rationale dialogs open in settings mode.
     */
    public void saveStatusAgree(String perm) {
        MmkvPrefs.putValue(mapPermission(perm), AgreeStatus.AGREE.getValue());
    }

    /**
     * Stores the current date under agreeEvent. The protocol dialog's OK handler calls it before
     * onAgree, so the date is saved by the time the caller continues.
     */
    public void postAgreement() {
        PreferenceHelper.getInstance().put(agreeEvent, DateUtils7.currentDate());
    }

    /**
     * Only location results reach statistics; results for every other permission key are dropped
     * here.
     */
    public final void recordGrantResult(String permission, String result) {
        if (TextUtils.equals(permission, locationPermission)) {
            QjStatistic.grand(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        }
    }

    /**
     * Shows the terms and privacy dialog. OK records the agreement and calls onAgree; cancel opens
     * the detain dialog; the two links open their pages only when a network is available.
     */
    public void showProtocolDialog(FragmentActivity activity, DialogCallback2 callback) {
        OsDialogBean dialog = new OsDialogBean();
        styleDialog(dialog);
        dialog.isBlur = false;
        dialog.cancel = StringDecoder.decode(new byte[]{}, new byte[]{});
        dialog.ok = QjMainApp.getContext().getResources().getString(R.string.regular_protocal_agree_signin);
        dialog.content = AppConfig.getInstance().getString(R.string.regular_protocal_content);
        dialog.title = AppConfig.getInstance().getString(R.string.regular_protocal_title);
        // The returned dialog is kept so dismissProtocolDialog can close it. Every forward to the
        // caller's callback is guarded against a null callback.
        protocolDialog = DialogManager.showProtocolDialog(activity, dialog, new PermissionCallback2() {
            @Override
            public void onPermissionFailure(List<String> perms) {
                if (callback != null) {
                    callback.onPermissionFailure(perms);
                }
            }

            @Override
            public void onUserAgreementClick() {
                // Both links check connectivity first and show a no-network toast instead of
                // opening a page that could not load.
                if (TsNetworkUtils.isNetworkConnected(activity)) {
                    PageLauncher.INSTANCE.openUserAgreement(activity);
                } else {
                    ToastUtils.show(activity.getResources().getString(R.string.xt_share_no_network_hint));
                }
            }

            @Override
            public void onPrivacyPolicyClick() {
                if (TsNetworkUtils.isNetworkConnected(activity)) {
                    PageLauncher.INSTANCE.openPrivacyPolicy(activity);
                } else {
                    ToastUtils.show(activity.getResources().getString(R.string.xt_share_no_network_hint));
                }
            }

            @Override
            public void clickCancel(View view) {
                // Declining does not notify the caller here. The detain dialog receives the same
                // callback, so it can either reopen this dialog or end the flow with onExit.
                showDetainDialog(activity, false, callback);
            }

            @Override
            public void clickOk(View view) {
                postAgreement();
                if (callback != null) {
                    callback.onAgree();
                }
            }

            @Override
            public void onPermissionNeverAsk(List<String> perms) {
                // A list of exactly two entries resets both decoded keys to NONE. Any other size
                // resets one of them, chosen by whether the list contains a given decoded key; a
                // list of three entries therefore takes the single-key branch.
                if (perms.size() == 2) {
                    saveStatusNone(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    saveStatusNone(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (perms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        saveStatusNone(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        saveStatusNone(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Forwarded only after the statuses are saved, so the caller sees the reset state.
                if (callback != null) {
                    callback.onPermissionNeverAsk(perms);
                }
            }

            @Override
            public void onPermissionSuccess() {
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
            }
        });
    }

    /**
     * Retention prompt shown when the protocol is declined: OK goes back to a new protocol dialog
     * and cancel calls onExit. isSecondRequest is not read in this method.
     */
    public final void showDetainDialog(FragmentActivity activity, boolean isSecondRequest, DialogCallback2 callback) {
        OsDialogBean dialog = new OsDialogBean();
        styleDialog(dialog);
        dialog.isBlur = false;
        // This is the only builder here that sets isThemeHighLight.
        dialog.isThemeHighLight = true;
        dialog.cancel = activity.getResources().getString(R.string.regular_protocal_naver);
        dialog.ok = activity.getResources().getString(R.string.regular_protocal_detain_back);
        dialog.content = activity.getResources().getString(R.string.regular_protocal_detain_content);
        dialog.title = activity.getResources().getString(R.string.regular_protocal_detain_title);
        DialogManager.showDialog(activity, dialog, new PermissionCallback2() {
            @Override
            public void clickOk(View view) {
                // Builds a new protocol dialog, which replaces protocolDialog. The decline and
                // retain cycle can repeat without limit.
                showProtocolDialog(activity, callback);
            }

            @Override
            public void clickCancel(View view) {
                if (callback != null) {
                    callback.onExit();
                }
            }
        });
    }

    /**
     * When the permission is already held, the callback succeeds at once. Otherwise the weather
     * service delegate shows its own dialog and only its success result is forwarded; its cancel,
     * ad-loaded and shown events do nothing. When no delegate is registered, or an exception is
     * caught and printed, the callback is not called at all.
     */
    public void checkWeatherPermission(FragmentActivity activity, PermissionCallback2 callback) {
        try {
            if (PermissionChecker.getInstance().hasPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                callback.onPermissionSuccess();
            } else {
                QjWeatherServerDelegate weatherServerDelegate = ServiceLocator.getInstance().getService(QjWeatherServerDelegate.class);
                if (weatherServerDelegate != null) {
                    weatherServerDelegate.createWeatherDialog(activity, null, new AdLoadCallback() {
                        @Override
                        public void clickCancel() {
                        }

                        @Override
                        public void onAdLoaded(String adId) {
                        }

                        @Override
                        public void onDialogShown(String dialogName) {
                        }

                        @Override
                        public void onPermissionSuccess() {
                            if (callback != null) {
                                callback.onPermissionSuccess();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Succeeds at once when the decoded permission is held. Otherwise it opens the storage
     * rationale with the upgrade icon.
     */
    public void showUpgradePermission(FragmentActivity activity, PermissionCallback2 callback) {
        if (PermissionChecker.getInstance().hasPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onPermissionSuccess();
        } else {
            showPermissionRationaleNoFragment(activity, storagePermission, StringDecoder.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_upgrade, callback);
        }
    }

    /**
     * Passes a null fragment, so DialogManager shows the dialog on the activity alone.
     */
    public Dialog showPermissionRationaleNoFragment(FragmentActivity activity, String permission, String title, int icon, PermissionCallback2 callback) {
        return showPermissionRationale(activity, null, permission, title, icon, callback);
    }

    /**
     * Explains a permission before requesting it. If the stored status is AGREE, meaning the user
     * chose never-ask earlier, the dialog opens in settings mode with the settings tips and label.
     * Never-ask and failure results open a follow-up dialog without an icon rather than reporting
     * to the caller directly.
     */
    public Dialog showPermissionRationale(FragmentActivity activity, Fragment fragment, String permission, String title, int icon, PermissionCallback2 callback) {
        boolean isSetting = isRegularAgreed(permission);

        OsDialogBean dialog = new OsDialogBean();
        styleDialog(dialog);
        dialog.cancel = activity.getResources().getString(R.string.str_regular_negative_use);
        dialog.ok = activity.getResources().getString(R.string.str_regular_positive_use);
        // An unmatched permission leaves word and tips empty and permissions null, but the content
        // below is still formatted with that empty word.
        String word = "";
        String[] permissions = null;
        String tips = "";
        if (TextUtils.equals(permission, locationPermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            permissions = new String[]{};
            tips = activity.getResources().getString(R.string.xt_dialog_permission_location_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, RegularPermissionDialogs.storagePermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            permissions = new String[]{};
            tips = activity.getResources().getString(R.string.xt_dialog_permission_storage_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, phonePermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            permissions = new String[]{};
            tips = activity.getResources().getString(R.string.xt_dialog_permission_phone_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, RegularPermissionDialogs.cameraPermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            permissions = new String[]{};
            tips = activity.getResources().getString(R.string.xt_dialog_permission_camera_setting_tips, activity.getString(R.string.app_name));
        }

        // Every permission uses this same content template; only the inserted word changes, and
        // that word is also highlighted.
        dialog.content = activity.getResources().getString(R.string.xt_dialog_permission_location_content, word);
        dialog.title = title;
        dialog.icon = icon;
        dialog.highLightText = new String[]{word};
        dialog.permissions = permissions;
        // In settings mode the OK label replaces the one set above, so the click logged later is
        // the settings label.
        if (isSetting) {
            dialog.permissionTips = tips;
            dialog.isSetting = true;
            dialog.ok = activity.getResources().getString(R.string.regular_permission_setting);
        }

        // Overwrites mainDialog with this dialog.
        mainDialog = DialogManager.showFragmentDialog(activity, fragment, dialog, new PermissionCallback2() {
            @Override
            public void clickOk(View view) {
                // The flag goes up when the user taps OK and is cleared by whichever result
                // arrives next. Cancel leaves it unchanged.
                PermissionFlags.isRequesting = true;
                if (callback != null) {
                    callback.clickOk(view);
                }
                // Reads dialog.ok at click time, so the label logged matches the one displayed.
                recordDialogClick(dialog.ok, title);
            }

            @Override
            public void clickCancel(View view) {
                if (callback != null) {
                    callback.clickCancel(view);
                }
                recordDialogClick(dialog.cancel, title);
            }

            @Override
            public void onPermissionNeverAsk(List<String> perms) {
                PermissionFlags.isRequesting = false;
                // Storing AGREE puts later rationale dialogs for this permission in settings mode.
                // The follow-up dialog is then opened as a second request, which points the user
                // to settings.
                saveStatusAgree(permission);
                // The caller's callback is passed on, so the caller gets its final result from the
                // follow-up dialog and not from this one.
                showPermissionDialogNoIcon(activity, permission, true, callback);
                recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionSuccess() {
                PermissionFlags.isRequesting = false;
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionFailure(List<String> perms) {
                PermissionFlags.isRequesting = false;
                // After a plain denial the follow-up is a first-request dialog, which asks for the
                // permission again instead of pointing to settings.
                showPermissionDialogNoIcon(activity, permission, false, callback);
                recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        return mainDialog;
    }

    /**
     * Unlike showUpgradePermission, this does not check whether storage is already held before
     * opening the album rationale.
     */
    public void showAlbumPermission(FragmentActivity activity, PermissionCallback2 callback) {
        showPermissionRationaleNoFragment(activity, storagePermission, StringDecoder.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_album, callback);
    }

    /**
     * The first logout prompt ignores OK. Its cancel opens a second warning prompt that receives
     * the caller's callback, so the caller hears only from that second prompt.
     */
    public void showLogoutDialog(FragmentActivity activity, PermissionCallback2 callback) {
        showPermissionDialog(activity, logoutAction, false, R.drawable.os_ic_regular_title_warn, new PermissionCallback2() {
            @Override
            public void clickCancel(View view) {
                // cancelling the first prompt shows the confirmation prompt
                showPermissionDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false, R.drawable.os_ic_regular_title_warn, callback);
            }

            @Override
            public void clickOk(View view) {
            }
        });
    }

    /**
     * An icon of 0 makes showPermissionDialog build the title from the keep template and the
     * permission word.
     */
    public Dialog showPermissionDialogNoIcon(FragmentActivity activity, String permission, boolean isSecondRequest, PermissionCallback2 callback) {
        return showPermissionDialog(activity, permission, isSecondRequest, 0, callback);
    }

    /**
     * Prompts again after a request did not succeed, or shows one of the logout prompts.
     * isSecondRequest switches OK to a settings label and adds settings tips; icon decides whether
     * the title comes from the branch or from the keep template.
     */
    public Dialog showPermissionDialog(FragmentActivity activity, String permission, boolean isSecondRequest, int icon, PermissionCallback2 callback) {
        OsDialogBean dialog = new OsDialogBean();
        styleDialog(dialog);

        dialog.cancel = activity.getResources().getString(R.string.regular_permission_cancel);
        // A second request cannot ask the system again, so OK leads to settings instead of asking.
        if (isSecondRequest) {
            dialog.ok = activity.getResources().getString(R.string.regular_permission_setting);
        } else {
            dialog.ok = activity.getResources().getString(R.string.regular_permission_ok);
        }

        // The logout branches leave word empty and permissions null and set their own title.
        String word = "";
        String content = "";
        String[] permissions = null;
        String permissionTips = "";
        if (TextUtils.equals(permission, locationPermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_location_content);
            permissions = new String[]{};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_location_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, storagePermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_storage_content);
            permissions = new String[]{};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_storage_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, cameraPermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_camera_content);
            permissions = new String[]{};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_camera_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, phonePermission)) {
            word = StringDecoder.decode(new byte[]{}, new byte[]{});
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_phone_content);
            permissions = new String[]{};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_phone_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, logoutAction)) {
            content = activity.getResources().getString(R.string.xt_dialog_permission_logout_content);
            // The logout branches replace both button labels set above, so isSecondRequest has no
            // effect on their labels.
            dialog.title = StringDecoder.decode(new byte[]{}, new byte[]{});
            dialog.titleColor = R.color.app_theme_blue_color;
            dialog.highLightText = new String[]{};
            dialog.cancel = StringDecoder.decode(new byte[]{}, new byte[]{});
            dialog.ok = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(permission, confirmLogoutAction)) {
            content = activity.getResources().getString(R.string.xt_dialog_permission_confirm_logout_content);
            dialog.title = StringDecoder.decode(new byte[]{}, new byte[]{});
            dialog.titleColor = R.color.app_theme_blue_color;
            dialog.highLightText = new String[]{};
            dialog.cancel = StringDecoder.decode(new byte[]{}, new byte[]{});
            dialog.ok = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        dialog.content = content;
        dialog.permissions = permissions;
        // Settings tips are shown only for second requests.
        if (isSecondRequest) {
            dialog.permissionTips = permissionTips;
            dialog.isSetting = true;
        }
        // With a nonzero icon, such as the warning icon from showLogoutDialog, the title set by
        // the branch is kept. With 0, as from showPermissionDialogNoIcon, the title and highlight
        // come from the keep template and word.
        if (icon != 0) {
            dialog.isShowTitleIcon = true;
            dialog.icon = icon;
        } else {
            dialog.title = activity.getResources().getString(R.string.xt_dialog_permission_keep_title, word);
            dialog.highLightText = new String[]{word};
        }

        mainDialog = DialogManager.showDialog(activity, dialog, new PermissionCallback2() {
            // Each shown dialog gets its own listener, so this counter starts at 0 for every
            // dialog.
            private int retryCount = 0;

            @Override
            public void clickOk(View view) {
                if (!isSecondRequest) {
                    PermissionFlags.isRequesting = true;
                }
                if (callback != null) {
                    callback.clickOk(view);
                }
                recordDialogClick(dialog.ok, dialog.title);
            }

            @Override
            public void clickCancel(View view) {
                if (callback != null) {
                    callback.clickCancel(view);
                }
                recordDialogClick(dialog.cancel, dialog.title);
            }

            @Override
            public void onPermissionStatus(List<String> perms) {
                // the first two reports are ignored
                if (retryCount < 2) {
                    retryCount++;
                    return;
                }

                // A null or empty list is treated as failure, and the caller receives a null list.
                if (perms == null || perms.isEmpty()) {
                    if (callback != null) {
                        callback.onPermissionFailure(null);
                    }
                    recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Resets every permission of this dialog to NONE before the size check.
                for (String perm : dialog.permissions) {
                    saveStatusNone(perm);
                }

                // Only a list with more than one entry counts as success; exactly one entry resets
                // the statuses and reports nothing.
                if (perms.size() > 1) {
                    if (callback != null) {
                        callback.onPermissionSuccess();
                    }
                    recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPermissionNeverAsk(List<String> perms) {
                // A second request only opens settings and never starts a request, so it leaves
                // the flag alone.
                if (!isSecondRequest) {
                    PermissionFlags.isRequesting = false;
                }
                // Stores AGREE so later rationale dialogs for this permission open in settings
                // mode.
                saveStatusAgree(permission);
                if (callback != null) {
                    callback.onPermissionNeverAsk(perms);
                }
                recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionSuccess() {
                if (!isSecondRequest) {
                    PermissionFlags.isRequesting = false;
                }
                if (callback != null) {
                    callback.onPermissionSuccess();
                }
                recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onPermissionFailure(List<String> perms) {
                if (!isSecondRequest) {
                    PermissionFlags.isRequesting = false;
                }
                if (callback != null) {
                    callback.onPermissionFailure(perms);
                }
                recordGrantResult(permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        return mainDialog;
    }

    /**
     * Checks two decoded permissions. If neither is held, the camera rationale runs first, and its
     * success opens a second rationale that carries the caller's callback. If only one is missing,
     * that single rationale is shown; if both are held, the caller succeeds at once.
     */
    public void requestCameraPermission(FragmentActivity activity, PermissionCallback2 callback) {
        boolean hasCamera = PermissionChecker.getInstance().hasPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasStorage = PermissionChecker.getInstance().hasPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!hasCamera && !hasStorage) {
            // The first dialog's OK tap is swallowed by the empty clickOk below; only its failure
            // and never-ask results reach the caller.
            showPermissionRationaleNoFragment(activity, cameraPermission, StringDecoder.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_camera, new PermissionCallback2() {
                @Override
                public void onPermissionSuccess() {
                    showPermissionRationaleNoFragment(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_camera, callback);
                }

                @Override
                public void onPermissionFailure(List<String> perms) {
                    if (callback != null) callback.onPermissionFailure(perms);
                }

                @Override
                public void onPermissionNeverAsk(List<String> perms) {
                    if (callback != null) callback.onPermissionNeverAsk(perms);
                }

                @Override
                public void clickOk(View view) {
                }
            });
        } else if (!hasCamera) {
            showPermissionRationaleNoFragment(activity, cameraPermission, StringDecoder.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_camera, callback);
        } else if (!hasStorage) {
            showPermissionRationaleNoFragment(activity, storagePermission, StringDecoder.decode(new byte[]{}, new byte[]{}), R.mipmap.icon_regular_dialog_camera, callback);
        } else {
            // Both permissions are already held, so no dialog is shown.
            if (callback != null) callback.onPermissionSuccess();
        }
    }
}
