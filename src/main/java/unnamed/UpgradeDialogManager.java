/*
 * Drives the app-upgrade dialog flow from a dialog-type code on an OsUpgradeShowInfoEntity.
 * showDialog maps the type to a confirm-button text, a cancel-button text and a force flag, and
 * hands them to WeatherServiceFacade2. The facade's dismiss listener comes back through the static
 * showUpgradeDialog, which binds the current activity and builds an UpgradeDialog. Its confirm and
 * cancel handlers start, stop, download or clean up through UpgradeManager, or exit the app, and
 * most of them report to the NewVersionCallback. The singleton holds the activity, the open
 * dialogs, the callback and the last upgrade info as shared state.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.comm.common_res.entity.event.TsExitEvent;
import com.service.upgrade.bean.OsUpgradeShowInfoEntity;

import org.simple.eventbus.EventBus;

/**
 * 版更管理类，单例
 */
public class UpgradeDialogManager {
    /**
     * These texts are decoded once at class load; showDialog passes the mode and button texts on
     * as button labels.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FORCE_UPDATE_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NORMAL_UPDATE_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String UPGRADE_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIRM_BUTTON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CANCEL_BUTTON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DISMISS_BUTTON = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A double-checked lazy singleton; the static entry point and every listener go through this
     * one instance, so its fields are shared across dialogs.
     */
    public volatile static UpgradeDialogManager instance = null;
    /**
     * Host activity for both dialogs; while it is null, createUpgradeDialog skips the dialog and
     * updateProgress does nothing.
     */
    public Activity activity;
    public UpgradeDialog upgradeDialog;
    public ProgressDialog progressDialog;
    public NewVersionCallback callback;

    /**
     * Holds the info passed to showDialog so updateDialogType can re-show it. On that path it is
     * the same object the dialog listeners read, so a type change made here is seen by an open
     * dialog's buttons.
     */
    public OsUpgradeShowInfoEntity upgradeInfo;

    public static UpgradeDialogManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeDialogManager.class) {
                if (instance == null) {
                    instance = new UpgradeDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called from the facade's dismiss listener; it takes the activity now in front, not the one
     * set earlier, before building the dialog.
     */
    public static Dialog showUpgradeDialog(String tipStr, String rightBtnStr, OsUpgradeShowInfoEntity upgradeShowInfo, boolean isForceUpdate) {
        Activity currentActivity = AppActivityManager.getInstance().getCurrentActivity();
        getInstance().setActivity(currentActivity);
        return getInstance().createUpgradeDialog(tipStr, rightBtnStr, upgradeShowInfo, isForceUpdate);
    }

    /**
     * Finishes the host activity and posts TsExitEvent on the org.simple bus; only if either step
     * throws is the process killed and the VM exited.
     */
    public final void exitApp() {
        try {
            if (activity != null) {
                activity.finish();
            }
            EventBus.getDefault().post(new TsExitEvent());
        } catch (Exception e) {
            e.getMessage();
            // 杀死该应用进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Types of zero or below are ignored, as is a call made before showDialog stored any info;
     * otherwise the stored info's type is overwritten and dispatched again.
     */
    public void updateDialogType(int dialogType) {
        if (upgradeInfo != null && dialogType > 0) {
            upgradeInfo.setDialogType(dialogType);
            showDialog(upgradeInfo);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(NewVersionCallback callback) {
        this.callback = callback;
    }

    public void showDialog(OsUpgradeShowInfoEntity upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
        if (upgradeInfo == null) {
            return;
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int updateType = upgradeInfo.getDialogType();
        // Types 1 and 11 show the force-mode text with force set, and 2 and 12 the normal-mode
        // text with force set. 3 and 4 use the same texts without force, and 5 and 6 pair them
        // with the dismiss label instead of confirm. Any other type shows nothing. The first
        // argument becomes the confirm button's label and the second the cancel button's.
        switch (updateType) {
            case 11:
                showUpgradeDialogSafely(FORCE_UPDATE_MODE, CONFIRM_BUTTON, upgradeInfo, true);
                break;
            case 1:
                showUpgradeDialogSafely(FORCE_UPDATE_MODE, CONFIRM_BUTTON, upgradeInfo, true);
                break;
            case 12:
                showUpgradeDialogSafely(NORMAL_UPDATE_MODE, CONFIRM_BUTTON, upgradeInfo, true);
                break;
            case 2:
                showUpgradeDialogSafely(NORMAL_UPDATE_MODE, CONFIRM_BUTTON, upgradeInfo, true);
                break;
            case 3:
                showUpgradeDialogSafely(FORCE_UPDATE_MODE, CONFIRM_BUTTON, upgradeInfo, false);
                break;
            case 4:
                showUpgradeDialogSafely(NORMAL_UPDATE_MODE, CONFIRM_BUTTON, upgradeInfo, false);
                break;
            case 5:
                showUpgradeDialogSafely(FORCE_UPDATE_MODE, DISMISS_BUTTON, upgradeInfo, false);
                break;
            case 6:
                showUpgradeDialogSafely(NORMAL_UPDATE_MODE, DISMISS_BUTTON, upgradeInfo, false);
                break;
            default:
                break;
        }
    }

    /**
     * 设置最新进度
     */
    public void updateProgress(long progress) {
        // A new progress dialog is created only when none is showing and an activity is bound; the
        // long progress is cast to int, so values past the int range wrap.
        if (progressDialog == null || !progressDialog.isShowing()) {
            if (activity == null) {
                return;
            }
            progressDialog = new ProgressDialog(activity);
            progressDialog.setWindow(activity.getWindow());
            progressDialog.show();
        }
        progressDialog.setProgress((int) progress);
    }

    public void showUpgradeDialogSafely(String tipStr, String rightBtnStr, OsUpgradeShowInfoEntity upgradeShowInfo, boolean isForceUpdate) {
        // The UpgradeDialog is not built here. The facade receives the callback and a listener
        // whose onDismiss calls the static showUpgradeDialog with the same arguments.
        WeatherServiceFacade2.INSTANCE.showUpgradeDialog(tipStr, rightBtnStr, upgradeShowInfo, isForceUpdate, callback, new DialogShowListener() {
            @Override
            public void onDismiss() {
                showUpgradeDialog(tipStr, rightBtnStr, upgradeShowInfo, isForceUpdate);
            }

        });
    }

    public CenterDialog createUpgradeDialog(String tipStr, String rightBtnStr, OsUpgradeShowInfoEntity upgradeShowInfo, boolean isForceUpdate) {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without an activity the callback still fires so the caller's flow continues, and null is
        // returned.
        if (activity == null) {
            if (callback != null) {
                callback.onAction();
            }
            return null;
        }
        // A dialog that is already showing is dismissed first, so this manager keeps one upgrade
        // dialog on screen.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }

        upgradeDialog = new UpgradeDialog(activity);
        upgradeDialog.setWindow(activity.getWindow());
        upgradeDialog.setChangeDesc(upgradeShowInfo.getChangeDesc());
        upgradeDialog.setForceUpdate(isForceUpdate);
        String upgradeTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Types 5 and 6 replace the default title with a second one.
        if (5 == upgradeShowInfo.getDialogType() || 6 == upgradeShowInfo.getDialogType()) {
            upgradeTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        upgradeDialog.setTitle(upgradeTitle);
        upgradeDialog.setVersionName(upgradeShowInfo.getNewVersionName());
        upgradeDialog.setConfirmButton(tipStr, new UpgradeDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + upgradeShowInfo.getDialogType());
                // The type is read at click time, not when the dialog was built, so a later
                // updateDialogType changes what the button does.
                int newUpdateType = upgradeShowInfo.getDialogType();
                // On confirm, types 1, 11 and 5 stop the upgrade and 2, 12 and 6 start a download,
                // each then dismissing the dialog and firing the callback. Type 3 only stops the
                // upgrade and leaves the dialog open. Type 4 starts a download and dismisses
                // without the callback.
                switch (newUpdateType) {
                    case 11:
                        UpgradeManager.Companion.getInstance().stopUpgrade();
                        upgradeDialog.dismiss();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    case 1:
                        UpgradeManager.Companion.getInstance().stopUpgrade();
                        upgradeDialog.dismiss();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    case 12:
                        UpgradeManager.Companion.getInstance().startDownload(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        upgradeDialog.dismiss();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    case 2:
                        UpgradeManager.Companion.getInstance().startDownload(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        upgradeDialog.dismiss();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    case 3:
                        UpgradeManager.Companion.getInstance().stopUpgrade();

                        break;
                    case 4:
                        UpgradeManager.Companion.getInstance().startDownload(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        upgradeDialog.dismiss();
                        break;
                    case 5:
                        UpgradeManager.Companion.getInstance().stopUpgrade();
                        upgradeDialog.dismiss();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    case 6:
                        UpgradeManager.Companion.getInstance().startDownload(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        upgradeDialog.dismiss();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        upgradeDialog.setCancelButton(rightBtnStr, new UpgradeDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                int newUpdateType = upgradeShowInfo.getDialogType();
                // On cancel, types 11 and 12 start the upgrade and fire the callback. Types 1 and
                // 2 fire it only when UpgradeManager reports no download in progress for the
                // activity. Types 3 and 4 exit the app, and 5 and 6 clean up and fire it. Every
                // listed type dismisses the dialog first.
                switch (newUpdateType) {
                    case 11:
                        upgradeDialog.dismiss();
                        UpgradeManager.Companion.getInstance().startUpgrade();
                        if (callback != null) {
                            callback.onAction();
                        }

                        break;
                    case 1:
                        upgradeDialog.dismiss();
                        if (!UpgradeManager.Companion.getInstance().isDownloading(activity)) {
                            if (callback != null) {
                                callback.onAction();
                            }
                        }
                        break;
                    case 12:
                        upgradeDialog.dismiss();
                        UpgradeManager.Companion.getInstance().startUpgrade();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    case 2:
                        upgradeDialog.dismiss();
                        if (!UpgradeManager.Companion.getInstance().isDownloading(activity)) {
                            if (callback != null) {
                                callback.onAction();
                            }
                        }
                        break;
                    case 3:
                        upgradeDialog.dismiss();
                        exitApp();
                        break;
                    case 4:
                        upgradeDialog.dismiss();
                        exitApp();
                        break;
                    case 5:
                        upgradeDialog.dismiss();
                        UpgradeManager.Companion.getInstance().cleanUp();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    case 6:
                        upgradeDialog.dismiss();
                        UpgradeManager.Companion.getInstance().cleanUp();
                        if (callback != null) {
                            callback.onAction();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        upgradeDialog.setOnDismissListener(new UpgradeDialog.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The dialog is shown before returning, so callers of showUpgradeDialog get an already
        // visible Dialog or null.
        upgradeDialog.show();
        return upgradeDialog;
    }


}
