/*
 * Routes callback requests to the rest of the app, and is registered under a router path so it can
 * be looked up at runtime. Downloads go to ApkInstaller or to an OssServerDelegate found through
 * ServiceLocator. Page openings go through AppNavigator or ServiceLocator routes, ad requests
 * become AdPreloadManager preloads, and tab switches become TsHomeTabEvent posts on EventBus after
 * a short delay on the main thread. The remaining methods compare or map strings against tables of
 * strings produced by StringDecoder.decode. The class declares no fields, so every call reaches
 * its collaborators through their singletons and no order of calls is required.
 */
package com.pelnovo.weather.ad.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.callback.OsCallbackAppService;
import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.component.statistic.QjPageId;
import com.component.statistic.event.QjMainTabItem;
import com.jalriria.ossservice.service.OssServerDelegate;
import com.pelnovo.weather.app.QjMainApp;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.AppActivityManager;
import unnamed.YywField;
import unnamed.ServiceLocator;
import unnamed.AppUsageStore;
import unnamed.AppNavigator;
import unnamed.Logger;
import unnamed.CallbackHelper;
import unnamed.DownloadCallback;
import unnamed.RequestParamsBuilder;
import unnamed.DownloadInfo;
import unnamed.ApkInstaller;
import unnamed.AdPreloadManager;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

/**
 * <pre>
 *     desc   : OsCallback接口服务实现类
 * </pre>
 */
@Route(name = "", path = "/weatherServer/callback")
public class QjCallbackAppServiceImpl implements OsCallbackAppService {

    /**
     * Does nothing with the context: the class keeps no state, and each other method fetches what
     * it needs from QjMainApp or a singleton at call time.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Returns true for every behaviorKey, null included, without consulting any store or
     * configuration.
     */
    @Override
    public boolean isAvailable(String behaviorKey) {
        return true;
    }

    /**
     * Like isAvailable, this answers true for any behaviorKey, so any gating decision has to be
     * made by the caller.
     */
    @Override
    public boolean canShow(String behaviorKey) {
        return true;
    }

    /**
     * The event is dropped: none of the four arguments is read, so null or empty lists are
     * harmless here.
     */
    @Override
    public void onEvent(@NonNull String behaviorKey, @NonNull String subTabName, List<String> contentList, List<YywField> params) {
    }

    /**
     * Ad events are ignored; the nullable arguments and adEventType are never read, so any value,
     * including null, is accepted.
     */
    @Override
    public void onAdEvent(@Nullable String subTabName, @Nullable String adPosition, @Nullable String adSource, int adEventType) {
    }

    /**
     * Builds a download task and hands it straight to ApkInstaller; nothing is returned and both
     * flags are passed through unchanged.
     */
    @Override
    public void startApkDownload(String url, boolean installNotification, boolean installAuto) {
        // The task is created with the application context from QjMainApp, so it holds no
        // reference to whichever Activity made the request.
        DownloadInfo task = new DownloadInfo(QjMainApp.getContext(), url);
        // The second argument is null, so this path gives the requester no progress or completion
        // notice; only installNotification and installAuto shape what happens afterwards.
        ApkInstaller.getInstance().startDownload(task, null, installNotification, installAuto);
    }

    /**
     * Looks up the download service, bails out in two cases, and otherwise starts the download and
     * forwards its outcome to callback. On either early return the callback is never invoked, so a
     * caller must not block waiting for it.
     */
    @Override
    public void startVideoDownload(String url, ResultCallback callback) {
        // The service is resolved on every call rather than cached, so a service registered later
        // is picked up by the next request.
        OssServerDelegate service = ServiceLocator.getInstance()
                .getService(OssServerDelegate.class);
        // With no registered OssServerDelegate the request is silently dropped.
        if (service == null) {
            return;
        }
        // When isVoiceReady reports true, no download is started and the callback is not called.
        if (service.isVoiceReady()) {
            return;
        }
        // The anonymous DownloadCallback adapts the service's two outcomes to the single
        // ResultCallback given by the caller.
        service.downloadVideo(url, new DownloadCallback() {
            @Override
            public void onComplete(String path) {
                // The success flag is derived from the path: a null or empty path yields
                // onResult(false, path), and any non-empty path such as "a.mp4" yields
                // onResult(true, "a.mp4"). A null callback simply discards the result.
                if (callback != null) {
                    callback.onResult(!TextUtils.isEmpty(path), path);
                }
            }

            @Override
            public void onError(String message) {
                // On failure the caller's ResultCallback is not invoked here; the message and this
                // DownloadCallback are handed to CallbackHelper.notifyError instead.
                CallbackHelper.notifyError(this, message);
            }
        });
    }

    /**
     * Opens a web page through AppNavigator.
     */
    @Override
    public void openPage(String pageTitle, String pageUrl, String spm) {
        // The argument order flips here: pageUrl is passed first and pageTitle second, with spm
        // third; keep this order when changing either signature.
        AppNavigator.openWebPageWithSubtitle(pageUrl, pageTitle, spm);
    }

    @Override
    public void openSubtitlePage(@NonNull String pageTitle, @NonNull String pageUrl, @NonNull String subtitle, boolean fromTab) {
        // As in openPage, url comes before title, followed by the subtitle and the fromTab flag,
        // all passed through unchanged.
        AppNavigator.openWebPageWithSubtitleFlag(pageUrl, pageTitle, subtitle, fromTab);
    }

    /**
     * Reports whether pageTitle equals any of twenty decoded strings.
     */
    @Override
    public boolean isSpecialPage(String pageTitle) {
        // The || chain stops at the first match, and each comparison decodes its string afresh, so
        // a title that matches nothing costs all twenty decodes on every call.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pageTitle);
    }

    /**
     * Builds a Bundle that combines the current page id with the caller's key/value pairs, then
     * routes to path with it.
     */
    @Override
    public void navigateTo(List<YywField> params, String path) {
        Bundle bundle = new Bundle();
        // The page id from QjPageId is stored first under a decoded key. The params are copied
        // afterwards, and Bundle.putString replaces existing keys, so a param with that same key
        // overwrites the page id.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), QjPageId.Companion.getInstance().getPageId());
        // A null or empty list skips the copy, and the route still receives a bundle holding just
        // the page id.
        if (params != null && params.size() != 0) {
            for (YywField entry : params) {
                // Entries are copied in list order, so if two fields share a key, the later value
                // is the one that reaches the destination.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // navigation() is called here without a context, unlike switchTab, which passes the
        // application context explicitly.
        ServiceLocator.getInstance().build(path).with(bundle).navigation();
    }

    @Override
    public int getLaunchCount() {
        // Delegates straight to AppUsageStore; no counting or caching happens in this class.
        return AppUsageStore.getLaunchCount();
    }

    @Nullable
    @Override
    public Context getContext() {
        return QjMainApp.getContext();
    }

    /**
     * Nothing is displayed directly: the request becomes a preload keyed by adStyleType, and
     * adPosition and params are not read. There are three outcomes: a null activity preloads with
     * no host, a FragmentActivity preloads with itself as host, and any other Activity subclass
     * does nothing.
     */
    @Override
    public void showAd(Activity activity, String adPosition, String adStyleType, List<YywField> params) {
        if (activity == null) {
            // A missing activity still triggers the preload, passing null as the host; the
            // application context is used in both branches.
            AdPreloadManager.getInstance().preload(QjMainApp.getContext(), adStyleType, null);
        } else if (activity instanceof FragmentActivity) {
            // The cast is guarded by the instanceof check, so a plain Activity never reaches it
            // and falls through without any preload.
            AdPreloadManager.getInstance().preload(QjMainApp.getContext(), adStyleType, (FragmentActivity) activity);
        }
    }

    /**
     * Brings the app to the screen whose class name is decoded below, if it is not already on top,
     * then selects the tab named by tabName after a delay. The params argument is not read.
     */
    @Override
    public void switchTab(List<YywField> params, final String tabName) {
        // The current activity comes from AppActivityManager's singleton, not from any argument.
        Activity topActivity = AppActivityManager.Companion.getInstance().getCurrentActivity();
        // With no current activity the whole request is dropped: no navigation, no log line and no
        // tab event.
        if (topActivity == null) {
            return;
        }
        // The top activity's simple class name is compared with a decoded name, and navigation
        // starts only when they differ. If that screen is already on top, only the delayed tab
        // event is sent.
        if (!TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), topActivity.getClass().getSimpleName())) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity context; Android rejects such a
            // start without that flag.
            ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(QjMainApp.getContext());
        }
        // The warning-level log line ends with the raw tabName, so a null tabName appears as the
        // text "null".
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tabName);

        // The event is posted 300 ms later on the main thread, after the navigation request above
        // has been issued. The same delay applies when no navigation was needed.
        QjMainApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // tabName is tested against each QjMainTabItem's elementName in turn, and the
                // first match posts one TsHomeTabEvent for that item. For example, a name equal to
                // VIDEO_TAB.elementName posts TsHomeTabEvent(VIDEO_TAB). TextUtils.equals accepts
                // null on either side.
                if (TextUtils.equals(tabName, QjMainTabItem.HOME_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.HOME_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.EVERY_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.EVERY_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.VIDEO_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.VIDEO_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.LUCK_DRAW_TAB.elementName)) {
                    // LUCK_DRAW_TAB is the only branch that changes the event before posting it.
                    TsHomeTabEvent event = new TsHomeTabEvent(QjMainTabItem.LUCK_DRAW_TAB);
                    // isDrawYyw is set only for this tab; every other branch posts the event with
                    // the field at its default.
                    event.isDrawYyw = true;
                    EventBus.getDefault().post(event);
                } else if (TextUtils.equals(tabName, QjMainTabItem.SHOPPING_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.SHOPPING_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.SCENIC_VOTE_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.SCENIC_VOTE_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.PERSONAL_RANK_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.PERSONAL_RANK_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.VOICE_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.VOICE_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.AQI_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.AQI_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.SET_TAB.elementName)) {
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.SET_TAB));
                } else if (TextUtils.equals(tabName, QjMainTabItem.ACTIVITY_TAB.elementName)) {
                    // A tabName that matches none of the eleven elementName values posts nothing,
                    // and the caller is not told.
                    EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.ACTIVITY_TAB));
                }
            }
        }, 300L);
    }

    /**
     * Returns true when the key matches none of the known entries.
     */
    @Override
    public boolean validateKey(String choice) {
        // The && chain compares choice with 114 decoded strings and stops at the first equal one,
        // jumping to the false branch. A key that matches nothing therefore pays for all 114
        // decodes. Because TextUtils.equals accepts null, a null choice goes through the same
        // comparisons without throwing.
        if (!TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)
                && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), choice)) {
            // Before returning true, logs choice followed by a decoded suffix, with a decoded
            // string as the tag.
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), choice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // A match ends here: choice is logged with its own decoded suffix and the method returns
        // false.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), choice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Maps identifier to a tag string in two stages. The first switch turns the identifier into an
     * index from 0 to 94, or -1 when nothing matches. The second switch maps groups of indices to
     * one decoded return value per group.
     */
    @Override
    public String resolveTag(String identifier) {
        // TextUtils.isEmpty covers null as well as "", so both return "" before hashCode is
        // called, which would otherwise throw on null.
        if (TextUtils.isEmpty(identifier)) {
            return "";
        }
        // Match on the hash first, then confirm with equals to get the entry index
        int index = -1;
        // A hash case only narrows the search. An identifier that shares a hash with a table entry
        // but differs in text fails the equals check, leaves index at -1 and ends with "".
        switch (identifier.hashCode()) {
            case -2143336739:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 8;
                }
                break;
            case -2119759549:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 53;
                }
                break;
            case -2100807100:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 30;
                }
                break;
            case -2065480120:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 17;
                }
                break;
            case -2061111418:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 40;
                }
                break;
            case -2059425932:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 24;
                }
                break;
            case -2057594473:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 23;
                }
                break;
            case -1946223241:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 21;
                }
                break;
            case -1799032292:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 11;
                }
                break;
            case -1724151906:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            case -1599176662:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 32;
                }
                break;
            case -1575512348:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 67;
                }
                break;
            case -1511582420:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 42;
                }
                break;
            case -1469446928:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 72;
                }
                break;
            case -1428440184:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 27;
                }
                break;
            case -1314587231:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 94;
                }
                break;
            case -1257835695:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 36;
                }
                break;
            // Adjacent hash values such as -1257835695 to -1257835692 map to consecutive indices
            // 36 to 39. Since String.hashCode is s[0]*31^(n-1)+...+s[n-1], strings that differ
            // only in a last character one code point apart have hashes exactly one apart.
            case -1257835694:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 37;
                }
                break;
            case -1257835693:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 38;
                }
                break;
            case -1257835692:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 39;
                }
                break;
            case -1234468806:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 65;
                }
                break;
            case -1002980816:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 31;
                }
                break;
            case -913721743:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 75;
                }
                break;
            case -717827287:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 91;
                }
                break;
            case -707511505:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 93;
                }
                break;
            case -642648793:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 78;
                }
                break;
            // The same pattern shows at -642648793 to -642648790, which give indices 78 to 81, and
            // again at the pairs ending in 1651700023/24, 1975191889/90 and -377991127/26.
            case -642648792:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 79;
                }
                break;
            case -642648791:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 80;
                }
                break;
            case -642648790:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 81;
                }
                break;
            case -613581015:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 43;
                }
                break;
            case -580584312:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 35;
                }
                break;
            case -532950203:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 54;
                }
                break;
            case -494642359:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 69;
                }
                break;
            case -478606004:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 22;
                }
                break;
            case -414350586:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 58;
                }
                break;
            case -409445442:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                }
                break;
            case -404747035:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 5;
                }
                break;
            case -399278301:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 44;
                }
                break;
            case -396913270:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 16;
                }
                break;
            case -377991127:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 82;
                }
                break;
            case -377991126:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 83;
                }
                break;
            case -357567157:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 62;
                }
                break;
            case -254126713:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 84;
                }
                break;
            case -201800045:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 57;
                }
                break;
            case -124371543:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 66;
                }
                break;
            case -37326145:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 7;
                }
                break;
            case -21040869:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 87;
                }
                break;
            case -20868055:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 88;
                }
                break;
            case 16608259:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case 43926720:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 76;
                }
                break;
            case 154479708:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 73;
                }
                break;
            case 161923750:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 56;
                }
                break;
            case 167638938:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 173446459:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 92;
                }
                break;
            case 191976023:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 15;
                }
                break;
            case 291813760:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 64;
                }
                break;
            case 308044457:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 14;
                }
                break;
            case 358029417:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 18;
                }
                break;
            case 367030249:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 68;
                }
                break;
            case 368818030:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 46;
                }
                break;
            case 487048473:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 29;
                }
                break;
            case 596727645:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 675723867:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 86;
                }
                break;
            case 733488110:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 9;
                }
                break;
            case 817421111:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 59;
                }
                break;
            case 817572018:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 60;
                }
                break;
            case 817609905:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 61;
                }
                break;
            case 818349361:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 47;
                }
                break;
            case 912224518:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 34;
                }
                break;
            case 959294472:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 13;
                }
                break;
            case 984614787:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 12;
                }
                break;
            case 990996309:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 28;
                }
                break;
            case 1077478460:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 45;
                }
                break;
            // Worked trace: an identifier whose hashCode is 1318538708 and which equals this
            // case's decoded string sets index 0. The second switch then returns the value shared
            // by indices 0 to 3.
            case 1318538708:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            case 1401215733:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 71;
                }
                break;
            case 1406217058:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 70;
                }
                break;
            case 1407391670:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 50;
                }
                break;
            case 1440108860:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 77;
                }
                break;
            case 1459262029:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 19;
                }
                break;
            case 1479464820:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 48;
                }
                break;
            case 1575043273:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 49;
                }
                break;
            case 1651700023:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 89;
                }
                break;
            case 1651700024:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 90;
                }
                break;
            case 1664535807:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 10;
                }
                break;
            case 1665786771:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 41;
                }
                break;
            case 1666794787:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 25;
                }
                break;
            case 1687220706:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 85;
                }
                break;
            case 1708141218:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 33;
                }
                break;
            case 1867965725:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 55;
                }
                break;
            case 1888851211:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 63;
                }
                break;
            case 1900199737:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 20;
                }
                break;
            case 1910187823:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 74;
                }
                break;
            case 1975191889:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 51;
                }
                break;
            case 1975191890:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 52;
                }
                break;
            case 2029169669:
                if (identifier.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 26;
                }
                break;
            // Any hash not listed leaves index at -1. Adding an entry needs both a case here with
            // the string's exact hashCode and an index handled by the switch below; missing either
            // one makes the lookup return "".
            default:
                break;
        }
        // The 95 indices fall into 18 consecutive groups, for example 0–3, 4–42 and 43–50, each
        // ending in its own return statement. An index's position therefore decides its tag, and
        // moving one between groups changes what it resolves to.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
                // The largest group, indices 4 to 42, covers 39 of the 95 table entries, all
                // resolving through this one return.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 51:
            case 52:
            case 53:
            case 54:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 62:
            case 63:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 64:
            case 65:
            case 66:
            case 67:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 74:
            case 75:
            case 76:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 82:
            case 83:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 84:
                // Indices 84, 85 and 86 each form a group of one, so each of those identifiers has
                // its own return statement.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 85:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 86:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 87:
            case 88:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 89:
            case 90:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 91:
            case 92:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 93:
            case 94:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only index -1 can reach default, because every index the first switch can assign is
            // listed above.
            default:
                break;
        }
        // Reached only when no table entry matched, so unknown identifiers get the same "" as null
        // or empty ones.
        return "";
    }

    /**
     * Delegates to RequestParamsBuilder.buildHeaders with a decoded first argument and the
     * caller's token. The result is typed Object, so callers must cast it to whatever buildHeaders
     * returns.
     */
    @Override
    public Object getHeaders(String token) {
        return RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
    }
}
