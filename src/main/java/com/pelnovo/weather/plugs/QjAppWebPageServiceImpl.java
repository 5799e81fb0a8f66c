/*
 * Route-registered implementation of OsAppWebPageService that provides app-side hooks for a web
 * page module: ad loading into the page, page statistics, status bar styling, error views, web
 * page navigation and ranking sharing. init must run first, because it stores the context and
 * resolves webPageService through ServiceLocator. showPageAd passes the activity to webPageService
 * and then, on the UI thread, picks loadAd or loadAlternateAd by adType. Each of those maps
 * pageKey to an ad position, requests an ad from AdServiceManager3 and passes a successful ad view
 * to showAdView or showAlternateAdView.
 */
package com.pelnovo.weather.plugs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.callback.OsCallbackAppService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.widget.empty.StatusView;
import com.common.webviewservice.OsAppWebPageService;
import com.common.webviewservice.OsWebPageService;
import com.component.statistic.base.QjStatistic;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.rank.QjRankingShareActivity;

import unnamed.ActivityRouter;
import unnamed.AdListener2;
import unnamed.AdListenerDefaults;
import unnamed.AdServiceManager3;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.RetryCallback;
import unnamed.ServiceLocator;
import unnamed.ShareFacade;
import unnamed.StatusBarUtil2;
import unnamed.StatusBarUtils2;
import unnamed.StatusConfig;
import unnamed.StringDecoder;
import unnamed.WindowUtils;
import unnamed.WindowUtils2;

@Route(path = "/AppMou/webPage/AppWebPageService")
public class QjAppWebPageServiceImpl implements OsAppWebPageService {

    /**
     * Assigned in init and passed to ShareFacade on page start and end; it is null before init.
     */
    public Context context;
    public final int minHeight = 0;
    public final int maxHeight = 0;
    /**
     * 110 dp in pixels, converted with the application context at construction; e.g. density 3
     * gives 330 px.
     */
    public int topMargin;
    public int pageType;
    public int currentType = 0;

    public QjAppWebPageServiceImpl() {
        topMargin = DensityUtils.dp2px(QjMainApp.getContext(), 110.0f);
    }

    /**
     * Resolved in init; showPageAd and both success callbacks call it, so they need init to have
     * run first.
     */
    public OsWebPageService webPageService;

    @Override
    public void showPageAd(Activity activity, int adType, int pageType, String pageKey) {
        webPageService.setActivity(activity);
        this.pageType = pageType;
        // The load runs on the UI thread; an adType other than 1 or 2 requests nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adType == 1) {
                    loadAd(activity, pageKey);
                } else if (adType == 2) {
                    loadAlternateAd(activity, pageKey);
                }
            }
        });
    }

    public final void loadAd(Activity activity, String pageKey) {
        // A null or empty key returns before any ad request.
        if (TextUtils.isEmpty(pageKey)) {
            return;
        }
        String adPosition;
        // Only a key containing the marker gets an ad position; any other key leaves adPosition
        // empty and returns at the check below.
        if (pageKey.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            pageKey.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adPosition = "";
        }
        if (TextUtils.isEmpty(adPosition)) {
            return;
        }
        OsAdRequestParams params = new OsAdRequestParams().setActivity(activity).setAdPosition(adPosition);
        // Only onAdSuccess acts, and it ignores a null model. Clicks, close, exposure and errors
        // do nothing, and the remaining events defer to AdListenerDefaults.
        AdServiceManager3.getInstance().requestAd(params, new AdListener2() {
            @Override
            public void onAdSuccess(OsAdCommModel model) {
                if (model != null) {
                    webPageService.showAdView(model.getAdView());
                }
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel model) {
                AdListenerDefaults.onAdAnimShowNext(this, model);
            }

            @Override
            public void onAdClicked(OsAdCommModel model) {}

            @Override
            public void onAdClose(OsAdCommModel model) {}

            @Override
            public void onAdError(OsAdCommModel model, int errorCode, String errorMsg) {}

            @Override
            public void onAdExposed(OsAdCommModel model) {}

            @Override
            public void onAdNext(OsAdCommModel model) {
                AdListenerDefaults.onAdNext(this, model);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel model) {
                AdListenerDefaults.onAdVideoComplete(this, model);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel model) {
                AdListenerDefaults.onImageLoadEnd(this, model);
            }

            @Override
            public void onStartActivity(OsAdCommModel model, String target, String title, String extra) {
                AdListenerDefaults.onStartActivity(this, model, target, title, extra);
            }
        });
    }

    /**
     * Follows the same flow as loadAd but uses its own position and places the view through
     * showAlternateAdView.
     */
    public final void loadAlternateAd(Activity activity, String pageKey) {
        if (TextUtils.isEmpty(pageKey)) {
            return;
        }
        String adPosition;
        if (pageKey.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            pageKey.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adPosition = "";
        }
        if (TextUtils.isEmpty(adPosition)) {
            return;
        }
        OsAdRequestParams params = new OsAdRequestParams().setActivity(activity).setAdPosition(adPosition);
        AdServiceManager3.getInstance().requestAd(params, new AdListener2() {
            @Override
            public void onAdSuccess(OsAdCommModel model) {
                if (model != null) {
                    webPageService.showAlternateAdView(model.getAdView());
                }
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel model) {
                AdListenerDefaults.onAdAnimShowNext(this, model);
            }

            @Override
            public void onAdClicked(OsAdCommModel model) {}

            @Override
            public void onAdClose(OsAdCommModel model) {}

            @Override
            public void onAdError(OsAdCommModel model, int errorCode, String errorMsg) {}

            @Override
            public void onAdExposed(OsAdCommModel model) {}

            @Override
            public void onAdNext(OsAdCommModel model) {
                AdListenerDefaults.onAdNext(this, model);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel model) {
                AdListenerDefaults.onAdVideoComplete(this, model);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel model) {
                AdListenerDefaults.onImageLoadEnd(this, model);
            }

            @Override
            public void onStartActivity(OsAdCommModel model, String target, String title, String extra) {
                AdListenerDefaults.onStartActivity(this, model, target, title, extra);
            }
        });
    }

    @Override
    public void prepareWebView(Activity activity, ViewGroup viewGroup, String pageUrl, String pageName) {
        if (!TextUtils.isEmpty(pageUrl)) {
            TextUtils.isEmpty(pageName);
        }
    }

    @Override
    public void onPageStart(String activityName, String pageId) {
        ShareFacade.onPause(context);
        // Statistics are recorded only when both the activity name and the page id are non-empty.
        if (!TextUtils.isEmpty(activityName) && !TextUtils.isEmpty(pageId)) {
            QjStatistic.onViewPageStart(pageId);
        }
    }

    @Override
    public void onPageEnd(String activityName, String pageId) {
        ShareFacade.onResume(context);
        if (!TextUtils.isEmpty(activityName) && !TextUtils.isEmpty(pageId)) {
            QjStatistic.onViewPageEnd(pageId, activityName);
        }
    }

    @Override
    public void notifyCallback(@Nullable String jsonStr) {
        // Forwards the JSON to startApkDownload with fixed flags. If the service is missing
        // nothing happens, and any exception is printed and swallowed.
        try {
            OsCallbackAppService callbackAppService = ServiceLocator.getInstance().getService(OsCallbackAppService.class);
            if (callbackAppService != null) {
                callbackAppService.startApkDownload(jsonStr, false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void openWebPage(@Nullable Context context, @Nullable String url) {
        // Builds a bundle holding the url plus fixed string and boolean extras, then routes to a
        // path with it; a null url is stored as given.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) , "");
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) , url);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) , false);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}) , true);
        ActivityRouter.open(context, StringDecoder.decode(new byte[]{}, new byte[]{}) , bundle);
    }

    @Override
    public void setStatusBarStyle(Activity activity, int activityType) {

        // Type 0 makes the window full screen and transparent with a white status bar; type 2
        // applies the same colour and mode without full screen; type 1 uses StatusBarUtils2; any
        // other type changes nothing.
        if (activityType == 0) {
            WindowUtils2.setFullScreenTransparent(activity);
            StatusBarUtil2.setStatusBarColorWithAlpha(activity, activity.getResources().getColor(R.color.white), 0);
            WindowUtils.setStatusBarMode(activity, true, false);
        } else if (activityType == 1) {
            StatusBarUtils2.setStatusBarStyle(activity, true, true);
        } else if (activityType == 2) {
            StatusBarUtil2.setStatusBarColorWithAlpha(activity, activity.getResources().getColor(R.color.white), 0);
            WindowUtils.setStatusBarMode(activity, true, false);
        }

    }

    @Override
    public void setScrollEnabled(boolean isScroll) {

    }

    @Override
    public View createStatusView(Context context, RetryCallback callback) {
        // The view shows the error state straight away, and its retry button goes through
        // onRetryClick.
        StatusView statusView = new StatusView(context);
        StatusConfig statusConfig = new StatusConfig.Builder()
                .setOnRetryClickListener(v -> onRetryClick(callback, v))
                .build();
        statusView.setStatusConfig(statusConfig);
        statusView.showError();
        return statusView;
    }

    /**
     * The click is tracked before the fast-click check, so rapid repeat clicks are still recorded
     * but do not reach the callback; a null callback is ignored.
     */
    private static void onRetryClick(RetryCallback callback, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (callback != null) {
            callback.onRetry();
        }

    }

    @Override
    public void validatePageArgs(String pageUrl, String title, boolean isAutoOpen) {
        if (!TextUtils.isEmpty(pageUrl)) {
            TextUtils.isEmpty(title);
        }
    }

    @Override
    public void setTransparentStatusBar(@NonNull Activity activity) {
        // The status bar colour is set to transparent, with the mode flags reversed from the
        // white-bar styles above.
        StatusBarUtil2.setStatusBarColorWithAlpha(activity, activity.getResources().getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(activity, false, true);
    }

    @Override
    public void openRankingShare(@Nullable String imagePathsJson) {
        QjRankingShareActivity.start(imagePathsJson);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // Resolves the page service by route path and casts it; the ad methods depend on this
        // assignment.
        webPageService = (OsWebPageService) ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation(context);
    }

    @Override
    @Nullable
    public String getPageUrl() {
        return "";
    }


}
