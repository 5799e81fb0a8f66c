/*
 * Shows an ad for an Activity inside one of two dialog kinds: an interaction dialog or a tip
 * dialog. showAd and showAdWithCallback ask AdServiceManager2 whether the first ad position is
 * available, fall back to the second, and start an asynchronous loadAd whose AdListener2 builds
 * the dialog on success and dismisses it on click, close or error. The singleton stores the
 * current dialogs in adDialog and adTipDialog, so a new success dismisses the previous dialog of
 * the same kind before replacing it, and the requestDismiss methods act on whatever is stored
 * there. The callback variants also tell an AdCallback3 whether the caller should exit or keep on.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.panorama.widget.QjAdTipExitView;

public class AdDialogManager2 {
    /**
     * Created eagerly, so adDialog and adTipDialog are shared by every caller that goes through
     * getInstance.
     */
    public static AdDialogManager2 instance = new AdDialogManager2();
    /**
     * Set only by a successful interaction-dialog load, and still referenced after dismissal until
     * the next success replaces it.
     */
    public AdInteractionDialog adDialog;
    /**
     * Same role for the HomeInteractionDialog built by both tip loaders.
     */
    public HomeInteractionDialog adTipDialog;

    public static AdDialogManager2 getInstance() {
        return instance;
    }

    /**
     * Dismisses only a dialog that exists and is showing; any exception from dismiss is printed
     * and swallowed so the calling ad listener carries on.
     */
    public final void requestDismissDialog() {
        try {
            if (adDialog != null && adDialog.isShowing()) {
                adDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tip-dialog counterpart of requestDismissDialog, with the same guard and exception handling.
     */
    public final void requestDismissTipDialog() {
        try {
            if (adTipDialog != null && adTipDialog.isShowing()) {
                adTipDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAd(Activity activity) {
        // The interaction position is checked first and the tip position only when it is
        // unavailable, so at most one load starts per call; when neither is available nothing
        // happens and the caller is not told.
        if (AdServiceManager2.getInstance().isAdAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loadDialogAd(activity);
        } else if (AdServiceManager2.getInstance().isAdAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loadTipAd(activity);
        }
    }

    /**
     * Ties the request to the activity and a position key; nothing is shown until onAdSuccess runs
     * later on the listener.
     */
    public final void loadDialogAd(Activity activity) {
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdServiceManager2.getInstance().loadAd(requestParams, new AdListener2() {

            @Override
            public void onAdExposed(OsAdCommModel<?> osAdCommModel) {
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> osAdCommModel) {
                // Click, close and error all end in requestDismissDialog, which also copes with an
                // error arriving before any dialog exists.
                requestDismissDialog();
            }

            @Override
            public void onAdClose(OsAdCommModel<?> osAdCommModel) {
                requestDismissDialog();
            }

            @Override
            public void onAdError(OsAdCommModel<?> adCommModel, int errorCode, String errorMsg) {
                requestDismissDialog();
            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> adCommModel) {
                // The activity may have been destroyed or started finishing while the load was in
                // flight, so the result is dropped instead of attaching a dialog to it; a null
                // model or a null ad view is dropped the same way.
                if (activity == null || activity.isDestroyed() || activity.isFinishing() || adCommModel == null)
                    return;
                View adView = adCommModel.getAdView();
                if (adView == null) {
                    return;
                }
                try {
                    // A previous interaction dialog is closed before its reference is overwritten;
                    // otherwise it would stay on screen with no field left to dismiss it through.
                    if (adDialog != null && adDialog.isShowing()) {
                        adDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Storing the new dialog in adDialog is what lets the click, close and error
                // callbacks find and close it.
                adDialog = new AdInteractionDialog(activity, adView);
                adDialog.show();
            }
        });
    }

    /**
     * Same flow as loadDialogAd, but for the tip position, closing through requestDismissTipDialog
     * and showing a HomeInteractionDialog.
     */
    public final void loadTipAd(Activity activity) {
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdServiceManager2.getInstance().loadAd(requestParams, new AdListener2() {
            @Override
            public void onAdExposed(OsAdCommModel<?> osAdCommModel) {
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> osAdCommModel) {
                requestDismissTipDialog();
            }

            @Override
            public void onAdClose(OsAdCommModel<?> osAdCommModel) {
                requestDismissTipDialog();
            }

            @Override
            public void onAdError(OsAdCommModel<?> adCommModel, int errorCode, String errorMsg) {
                requestDismissTipDialog();
            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> adCommModel) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing() || adCommModel == null) {
                    return;
                }
                View adView = adCommModel.getAdView();
                if (adView == null) {
                    return;
                }
                try {
                    // Same replace-before-store rule as the interaction dialog, applied to
                    // adTipDialog.
                    if (adTipDialog != null && adTipDialog.isShowing()) {
                        adTipDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Built from the ad view alone; the callback variant adds an exit view as a third
                // argument.
                adTipDialog = new HomeInteractionDialog(activity, adView);
                adTipDialog.show();
            }
        });
    }

    /**
     * When neither position is available the callback gets onExit at once. Otherwise the answer
     * comes from the chosen loader's listener, which can also end without calling back, for
     * example when onAdSuccess finds the activity finishing or the ad view null.
     */
    public void showAdWithCallback(Activity activity, final AdCallback3 callback) {
        if (AdServiceManager2.getInstance().isAdAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loadDialogAdWithCallback(activity, callback);
        } else if (AdServiceManager2.getInstance().isAdAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loadTipAdWithCallback(activity, callback);
        } else {
            if (callback != null) {
                callback.onExit();
            }
        }
    }

    /**
     * Click, close and error each dismiss the interaction dialog and then send onExit; a success
     * only shows the dialog and reports later, when the user clicks or closes.
     */
    public final void loadDialogAdWithCallback(Activity activity, final AdCallback3 callback) {
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdServiceManager2.getInstance().loadAd(requestParams, new AdListener2() {
            @Override
            public void onAdExposed(OsAdCommModel<?> osAdCommModel) {
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> osAdCommModel) {
                requestDismissDialog();
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdClose(OsAdCommModel<?> osAdCommModel) {
                requestDismissDialog();
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdError(OsAdCommModel<?> adCommModel, int errorCode, String errorMsg) {
                requestDismissDialog();
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> adCommModel) {
                // Returning here, or at the null-view check, means this listener sends the
                // callback nothing for this load.
                if (activity == null || activity.isDestroyed() || activity.isFinishing() || adCommModel == null)
                    return;
                View adView = adCommModel.getAdView();
                if (adView == null) {
                    return;
                }
                try {
                    if (adDialog != null && adDialog.isShowing()) {
                        adDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adDialog = new AdInteractionDialog(activity, adView);
                adDialog.show();
            }
        });
    }

    /**
     * Click and close on the tip ad send onKeepOn, while a load error sends onExit, so the caller
     * learns whether the tip was seen or failed.
     */
    public final void loadTipAdWithCallback(Activity activity, final AdCallback3 callback) {
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdServiceManager2.getInstance().loadAd(requestParams, new AdListener2() {
            @Override
            public void onAdExposed(OsAdCommModel<?> osAdCommModel) {
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> osAdCommModel) {
                requestDismissTipDialog();
                if (callback != null) {
                    callback.onKeepOn();
                }
            }

            @Override
            public void onAdClose(OsAdCommModel<?> osAdCommModel) {
                requestDismissTipDialog();
                if (callback != null) {
                    callback.onKeepOn();
                }
            }

            @Override
            public void onAdError(OsAdCommModel<?> adCommModel, int errorCode, String errorMsg) {
                requestDismissTipDialog();
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> adCommModel) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing() || adCommModel == null) {
                    return;
                }
                View adView = adCommModel.getAdView();
                if (adView == null) {
                    return;
                }
                try {
                    if (adTipDialog != null && adTipDialog.isShowing()) {
                        adTipDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The exit view offers two choices; each dismisses the tip dialog first and then
                // forwards the matching AdCallback3 method.
                QjAdTipExitView adTipExitView = new QjAdTipExitView(activity, new QjAdTipExitView.ExitCallback() {
                    @Override
                    public void onExit() {
                        requestDismissTipDialog();
                        if (callback != null) {
                            callback.onExit();
                            // Both choices log through statisticExit with the current page id from
                            // QjPageId; the call sits inside the null check, so without a callback
                            // nothing is recorded.
                            QjStatisticHelper.statisticExit(QjPageId.Companion.getInstance().getPageId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onKeepOn() {
                        requestDismissTipDialog();
                        if (callback != null) {
                            callback.onKeepOn();
                            QjStatisticHelper.statisticExit(QjPageId.Companion.getInstance().getPageId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The three-argument constructor places the exit view in the dialog next to the ad
                // view.
                adTipDialog = new HomeInteractionDialog(activity, adView, adTipExitView);
                adTipDialog.show();
            }
        });
    }
}
