/*
 * Turns ad clicks, closes and shows into navigation, downloads and tracking. onAdClick tries the
 * ad's deep link first. If that fails and a network is present, it falls back from an empty
 * download URL to the landing URL and branches on clickAction. trackAdEvent uses flags on the
 * AdData so show, click and complete events are each reported only once, then reports that event's
 * URL list. buildReport packs the ad's URL lists into an AdReport whose callback turns results
 * into state codes through notifyStateChanged. Listeners should be set before clicks arrive,
 * because state changes are dropped while no state listener is set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.halomobi.ssp.base.core.common.ConstantPool;
import com.halomobi.ssp.base.core.e.a_2;
import com.halomobi.ssp.base.utils.KeyUtil;
import com.halomobi.ssp.base.utils.LogUtils;
import com.halomobi.ssp.base.utils.NetworkUtils;
import com.halomobi.ssp.base.utils.SystemUtils;
import com.halomobi.ssp.base.utils.Utils;
import com.pelnovo.tianqi.R;

import java.net.URISyntaxException;
import java.util.Arrays;

/**
 * Also acts as the listener for the notification-permission TipsDialog shown from onAdClick, so
 * the user's answer lands in onCancelClicked or onEnsureClicked.
 */
public final class AdActionHandler implements AdHandler, TipsDialog.DialogClickListener {
    public Context context;
    public AdStateListener stateListener;
    /**
     * Stored only by initAd.
     */
    public AdRequestConfig adConfig;
    public AdEventListener adListener;
    /**
     * Set on the first show event this handler tracks. After that, show events for banner-type ads
     * go to onBannerClicked instead of being reported.
     */
    public boolean bannerClicked;

    public AdActionHandler(Context context) {
        this.context = context;
        this.bannerClicked = false;
    }

    /**
     * Codes sent from this class are 5 after a deep link opens, 32 when the mobile-data
     * confirmation is raised, and 16 to 20 from the report callback in buildReport.
     */
    public final void notifyStateChanged(int state) {
        if (stateListener == null) return;
        stateListener.onClickAdStateChang(state);
    }

    @Override
    public final synchronized void setAdListener(AdEventListener listener) {
        adListener = listener;
    }

    @Override
    public final AdView createAdView(Context context, int width, int height) {
        return new a_2(context, width, height);
    }

    @Override
    public final void setStateListener(AdStateListener listener) {
        stateListener = listener;
    }

    @Override
    public final void onAdClick(AdData ad) {
        LogUtils.i("clickAd----" + LogUtils.formatDate(System.currentTimeMillis()));
        boolean enabled = AdGlobalConfig.enabled;
        // When the deep link opens, openDeepLink already records the click and complete events, so
        // the click ends here. If it fails, the normal click handling continues.
        if (!TextUtils.isEmpty(ad.deepLink)
                && openDeepLink(ad, ad.deepLink, true)) {
            return;
        }
        int netType = NetworkUtils.getNetworkType();
        // The warning logged here says -1 means no network is available. The click then ends with
        // nothing tracked.
        if (netType == -1) {
            LogUtils.w("点击广告时当前网络不可用");
            Utils.showToastSafe("");
            return;
        }
        if (TextUtils.isEmpty(ad.downloadUrl)) {
            // This changes the AdData itself, so later cases and buildReport also see the landing
            // URL as the download URL.
            ad.downloadUrl=ad.landingUrl;
        }
        // clickAction values other than 1 to 4 do nothing.
        switch (ad.clickAction) {
            case 1:
                // The URL goes to a new AdDownloader, which takes the state listener that is
                // current at this moment.
                openDownload(ad, ad.downloadUrl);
                break;
            case 2:
                openDownload(ad, ad.landingUrl);
                boolean areNotificationEnabled= Utils.areNotificationsEnabled();
                boolean isFirstNotification=Utils.getSp().getBoolean("isFirstNotification",false);
                // Asks only when notifications are off and the prompt was never answered. Either
                // button sets isFirstNotification, so the prompt appears once; closing it any
                // other way leaves the flag unset, and a later click asks again.
                if(!areNotificationEnabled&&!isFirstNotification){
                    TipsDialog tipsDialog = new TipsDialog(context, R.style.dialog);
                    tipsDialog.setTipTitle("是否开启通知栏消息?");
                    tipsDialog.setEnsureText("");
                    tipsDialog.setCancelText("");
                    tipsDialog.setListener(this);
                    tipsDialog.show();
                }
                // Network type 2, or the dwlconfirm preference set to false (it defaults to true),
                // skips the confirmation and requests the download at once. Otherwise the positive
                // button of the dialog sends the request.
                if (NetworkUtils.getNetworkType() == 2 || !Utils.getSp().getBoolean("dwlconfirm", true)) {
                    requestDownload(ad, null);
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setTitle("")
                            .setMessage("确认使用移动网络进行下载？")
                            .setNegativeButton("",
                                    new NegativeClickListener())
                            .setPositiveButton("",
                                    new PositiveClickListener(ad))
                            .setOnCancelListener(
                                    new CancelListener()).create()
                            ;
                    if (dialog != null) {
                        // The context is cast to Activity here, so a handler built with a
                        // non-Activity context fails at this line when the prompt is needed.
                        // isFinishing stops the dialog from being shown on a closing activity.
                        if (!dialog.isShowing() && !((Activity) context).isFinishing())
                            dialog.show();
                        notifyStateChanged(32);
                    }
                }
                break;
            case 3:
                // The click is recorded before the URL is handed to SystemUtils.loopWeb.
                trackAdEvent(ad, 1);
                SystemUtils.loopWeb(ad.downloadUrl);
                break;
            case 4:
                // Tracking is off in this case, so a deep link opened here is not reported as a
                // click or complete event.
                openDeepLink(ad, ad.downloadUrl, false);
                break;
        }
    }

    @Override
    public final void onAdClose(AdData ad) {
        // Event 2 has no flag in trackAdEvent, so every close is reported.
        trackAdEvent(ad, 2);
    }

    @Override
    public final void loadImage(View imageView, String imageUrl) {
        AdImageLoader.display(imageView, imageUrl);
    }

    /**
     * Copies the ad's URL lists into the report as Arrays.toString text, for example "[u1, u2]".
     * Finish URLs are added only when a deep link exists, and start URLs only when templateType is
     * 4.
     */
    public final AdReport buildReport(AdData ad, AdReportCallback callback) {
        AdReport report = new AdReport();
        // The MD5 is taken from the URL before trimming, while the stored URL is trimmed, so
        // surrounding whitespace changes the key but not the URL.
        report.setDownloadMd5(KeyUtil.getMD5(ad.downloadUrl));
        report.setDownloadUrl(ad.downloadUrl.trim());
        report.setDeepLink(ad.deepLink);
        report.setShowUrls(Arrays.toString(ad.getUrls(4).toArray()));
        report.setClickUrls(Arrays.toString(ad.getUrls(5).toArray()));
        report.setInstallUrls(Arrays.toString(ad.getUrls(7).toArray()));
        report.setDownloadUrls(Arrays.toString(ad.getUrls(6).toArray()));
        report.setOpenUrls(Arrays.toString(ad.getUrls(8).toArray()));
        if (!TextUtils.isEmpty(ad.deepLink)) {
            report.setFinishUrls(Arrays.toString(ad.getUrls(9).toArray()));
        }
        if (ad.templateType == 4L) {
            report.setStartUrls(Arrays.toString(ad.getUrls(1).toArray()));
        }
        // Maps each outcome to a state code: success 16, show 17, failed 18, error 19, timeout 20.
        // Only success, show and error are passed on to the caller's callback; failure calls
        // AdTracker.track instead.
        report.setCallback(new AdReportCallback() {

            @Override
            public void onSuccess(AdReport report, AdData ad) {
                notifyStateChanged(16);
                if (callback != null) callback.onSuccess(report, ad);
            }

            @Override
            public void onShow(AdReport report, AdData ad) {
                notifyStateChanged(17);

                if (callback != null) callback.onShow(report, ad);
            }

            @Override
            public void onError(AdReport report, AdData ad) {
                notifyStateChanged(19);

                if (callback != null) callback.onError(report, ad);
            }

            @Override
            public void onFailed(String msg) {
                notifyStateChanged(18);

                AdTracker.track();
            }

            @Override
            public void onTimeout() {
                notifyStateChanged(20);

            }

        });
        return report;
    }

    /**
     * Records the click first (at most once per ad), then sends the report through the
     * AdReportManager singleton. The report is built with no outer callback, so its result reaches
     * others only as state codes.
     */
    public final void requestDownload(AdData ad, AdReportCallback callback) {
        trackAdEvent(ad, 1);
        AdReportManager.getInstance(context).sendReport(buildReport(ad, null), ad);
    }

    public final void openDownload(AdData ad, String downloadUrl) {
        // A new downloader is made on each call.
        AdDownloader downloader = new AdDownloader(context, ad);
        downloader.setStateListener(stateListener);
        downloader.start(downloadUrl);
    }

    public final boolean openDeepLink(AdData ad, String deepLinkUrl, boolean needTrackEvent) {
        try {
            // URI_INTENT_SCHEME lets the link carry a full intent description. A malformed link
            // ends in the URISyntaxException branch and returns false.
            Intent intent = Intent.parseUri(deepLinkUrl, Intent.URI_INTENT_SCHEME);
            // The BROWSABLE category and the cleared component and selector keep the link from
            // naming a specific component, so only activities that accept browsable intents can
            // match.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // setFlags replaces any flags parsed from the URI. NEW_TASK allows starting from a
            // context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checking resolveActivity first means a link nothing can handle returns false without
            // an exception. The catch below covers the case where the activity disappears between
            // the check and the start.
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent);
                LogUtils.d("" + deepLinkUrl);
                if (stateListener != null)
                    stateListener.onClickAdStateChang(5);

                // The click is recorded before the complete event (9). Both are deduplicated by
                // flags on the AdData.
                if (needTrackEvent) {
                    trackAdEvent(ad, 1);
                    trackAdEvent(ad, 9);
                }
                return true;
            } else {
                LogUtils.w("DeepLink NotFound  :  " + deepLinkUrl);
            }
        } catch (ActivityNotFoundException e) {
            LogUtils.w("DeepLink NotFound  :  " + deepLinkUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();

            LogUtils.w("DeepLink NotFound  :  " + deepLinkUrl);
        }
        return false;
    }


    @Override
    public final synchronized void trackAdEvent(AdData ad, int eventType) {
        if (ad == null) return;
        switch (eventType) {
            case 0:
                // after the first show, further banner shows are only forwarded to the listener
                if (ad.adType == ConstantPool.a.BANNER.getType() && bannerClicked) {
                    if (adListener != null) adListener.onBannerClicked();
                    return;
                }
                bannerClicked = true;
                if (ad.showReported) return;
                ad.showReported = true;
                ad.showTime = System.currentTimeMillis();
                LogUtils.i("" + LogUtils.formatDate(System.currentTimeMillis()));
                break;
            case 1:
                if (ad.clickReported) return;
                ad.clickReported = true;
                ad.clickTime = System.currentTimeMillis();
                LogUtils.i("" + LogUtils.formatDate(System.currentTimeMillis()));
                break;
            case 9:
                if (ad.completeReported) return;
                ad.completeReported = true;
                LogUtils.i("" + LogUtils.formatDate(System.currentTimeMillis()));
                break;
            default:
        }
        // Pending events are flushed before this event's URLs, taken from ad.getUrls(eventType),
        // are reported.
        AdEventTracker.flush();
        AdEventTracker.report(eventType, adListener, ad.getUrls(eventType));
    }

    @Override
    public final synchronized void initAd(AdRequestParams params, AdRequestConfig config, AdInitConfig initConfig) {
        // The config is stored before the initializer runs, and initialize is called before start.
        this.adConfig = config;
        AdInitializer.initialize();
        AdInitializer.start(params, config, initConfig);
    }


    @Override
    public void onCancelClicked() {
        // Either answer marks the prompt as answered, so onAdClick does not show it again.
        Utils.getSp().edit().putBoolean("isFirstNotification",true).apply();
    }

    @Override
    public void onEnsureClicked() {
        Utils.getSp().edit().putBoolean("isFirstNotification",true).apply();
        // The flag is saved before opening settings.
        Utils.gotoSet();
    }

    /**
     * Dismissing or cancelling the mobile-data confirmation sends no request and no state code.
     */
    class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    class NegativeClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    class PositiveClickListener implements DialogInterface.OnClickListener {
        private AdData ad;

        PositiveClickListener(AdData ad) {
            this.ad = ad;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // AlertDialog closes itself after a button click, so only the download request is
            // needed here.
            requestDownload(ad, null);
        }
    }
}
