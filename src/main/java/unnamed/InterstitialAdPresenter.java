/*
 * Shows an interstitial ad in a dialog once its popup request succeeds. onSuccess checks the
 * shared task stack, picks an ad position and records the activity to show on, and may first run
 * AdDialogController2. loadNext then schedules loadAd after the configured delay, and loadAd's
 * listener puts the returned view in an AdDialog. The dialog and the adShowing flag are static, so
 * every presenter shares them. Most exit paths hand over to AdDialogController.showAd.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.pelnovo.weather.app.QjMainApp;

public class InterstitialAdPresenter extends BaseRequestHandler {

    public String adPosition = "";
    public static String adPositionKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The activity the ad is shown on: the handler's own activity unless the popup item supplies
     * one. It is set in onSuccess before any ad is requested.
     */
    public Activity activity2;
    public static AdDialog dialog = null;
    /**
     * True from the moment loadAd requests an ad until the listener reports success, click, error
     * or close.
     */
    public static boolean adShowing = false;

    public static Activity activityOf(InterstitialAdPresenter presenter) {
        return presenter.activity2;
    }

    public static AdDialog getDialog() {
        return dialog;
    }

    /**
     * Replaces the shared dialog without dismissing the old one and returns the new value, so
     * callers must close the previous dialog first, as onAdSuccess does.
     */
    public static AdDialog setDialog(AdDialog adDialog) {
        InterstitialAdPresenter.dialog = adDialog;
        return InterstitialAdPresenter.dialog;
    }

    public InterstitialAdPresenter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        expectedCode = DialogPriority.interstitialPriority;
    }

    private void loadAd() {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adShowing = true;
        final OsAdRequestParams osAdRequestParams = new OsAdRequestParams()
                .setActivity(activity2)
                .setAdPosition(adPosition);
        AdServiceManager3.getInstance().requestAd(osAdRequestParams, new AdListener2() {

            @Override
            public void onAdExposed(OsAdCommModel osAdCommModel) {

            }

            @Override
            public void onAdClicked(OsAdCommModel osAdCommModel) {
                adShowing = false;
                dismissDialog();
                InterstitialAdPresenter.dismissDialog2();
                try {
                    AdDialogController.getInstance().showAd(activity, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel osAdCommModel) {
                View view = osAdCommModel.getAdView();
                adShowing = false;
                // The view is shown only if the request produced one and the target activity still
                // exists and is not destroyed. Any dialog left from an earlier ad is dismissed
                // first, so only one AdDialog stays open.
                if (view != null && activityOf(InterstitialAdPresenter.this) != null && !activityOf(InterstitialAdPresenter.this).isDestroyed()) {
                    try {
                        if (getDialog() != null && getDialog().isShowing()) {
                            getDialog().dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setDialog(new AdDialog(activityOf(InterstitialAdPresenter.this), view));
                    dialog.show();
                    // Hands the new dialog to the base handler.
                    attachDialog(dialog);
                } else {
                    dismissDialog();
                }
            }

            @Override
            public void onAdError(OsAdCommModel osAdCommModel, int code, String message) {
                // Error takes the same path as click: both dialogs are closed and
                // AdDialogController is asked to show an ad, and its exceptions are logged, not
                // thrown.
                adShowing = false;
                dismissDialog();
                InterstitialAdPresenter.dismissDialog2();
                try {
                    AdDialogController.getInstance().showAd(activity, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClose(OsAdCommModel osAdCommModel) {
                adShowing = false;
                dismissDialog();
                // With a model, the shared dialog is dismissed with an animation chosen by the ad
                // level of the model's position; without one it is dismissed directly.
                if (getDialog() != null) {
                    if (osAdCommModel != null) {
                        int adLevel = AdServiceManager3.getInstance().getAdLevel(osAdCommModel.getAdPosition());
                        DialogAnimator.dismissWithAnimation(getDialog(), activity, adLevel);
                    } else {
                        dismissDialog2();
                    }
                }
                try {
                    AdDialogController.getInstance().showAd(activity, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdAnimShowNext(this, osAdCommModel);
            }

            @Override
            public void onAdNext(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdNext(this, osAdCommModel);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdVideoComplete(this, osAdCommModel);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onImageLoadEnd(this, osAdCommModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel osAdCommModel, String type, String title, String url) {
                AdListenerDefaults.onStartActivity(this, osAdCommModel, type, title, url);
            }
        });
    }

    public static void dismissDialog2() {
        try {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(final PopupItem popupItem) {
        // Stops and dismisses unless the task for adPositionKey is on top of the TaskStackManager.
        if (!TaskStackManager.Companion.isTopTask(adPositionKey)) {
            dismissDialog();
            return;
        }
        if (popupItem.dismissed) {
            adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // If an ad is ready for either position, the task is moved to the top; otherwise it is
        // replaced.
        if (AdServiceManager3.getInstance().isAdReady(StringDecoder.decode(new byte[]{}, new byte[]{})) || AdServiceManager3.getInstance().isAdReady(adPosition)) {
            TaskStackManager.Companion.moveTaskToTop(adPositionKey);
        } else {
            TaskStackManager.Companion.replaceTask(adPositionKey);
        }
        activity2 = this.activity;
        if (popupItem.activity != null) {
            activity2 = popupItem.activity;
        }
        // When the first position has an ad, AdDialogController2 runs before this presenter's own
        // ad. Its error callback falls through to loadNext, and finish dismisses the handler.
        if (AdServiceManager3.getInstance().isAdAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            new AdDialogController2(this.activity, new AdActivityCallback() {
                @Override
                public void error() {
                    loadNext();
                }

                @Override
                public void finish() {
                    dismissDialog();
                }
            }).loadAd();
        } else {
            loadNext();
        }
    }

    public void loadNext() {
        if (AdServiceManager3.getInstance().isAdAvailable(adPosition)) {
            AdConfig2 adConfig = AdServiceManager3.getInstance().getAdInfo(adPosition);
            if (adConfig != null) {
                // The configured delay is in seconds, so 3 becomes 3000 ms before loadAd is posted
                // to the main thread. A negative delay returns without loading or dismissing.
                long adDelay = adConfig.getDelaySeconds().intValue() * 1000;
                if (adDelay >= 0) {
                    QjMainApp.runOnMainThreadDelayed(this::loadAd, adDelay);
                    return;
                }
                return;
            }
            // An available position with no config only dismisses. An unavailable position
            // dismisses and then asks AdDialogController to show an ad.
            dismissDialog();
            return;
        }
        try {
            dismissDialog();
            try {
                AdDialogController.getInstance().showAd(activity, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
