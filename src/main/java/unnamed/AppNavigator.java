/*
 * Routes the app to its screens, web pages, system settings pages and router targets, and posts a
 * weather-detail refresh event. Most web entry points build a Bundle of flags and strings and hand
 * it to ActivityRouter.start with a fixed route string. The short overloads only forward to fuller
 * ones with fixed flags, so a call's arguments shift position on the way down. The settings
 * helpers need an Activity because they start screens for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.comm.common_res.entity.event.TsWeatherDetailRefEvent;
import com.component.statistic.QjPageId;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.mvp.ui.activity.QjAirQualityActivity;
import com.pelnovo.weather.business.typhoon.mvp.ui.activity.QjTyphoonDetailActivity;
import com.pelnovo.weather.business.weatherdetail.mvp.ui.activity.QjEverydayDetailActivity;

import org.simple.eventbus.EventBus;

public class AppNavigator {
    public static final String pageTag =
     StringDecoder.decode(new byte[]{}, new byte[]{});
    public static boolean enabled = false;

    /**
     * Forwards to the everyday detail activity, inserting a fixed decoded string between the
     * context and the caller's location fields.
     */
    public static void launchEverydayDetail(Context context, String location, String locDesc, String ad_code) {
        QjEverydayDetailActivity.launch(context,
         StringDecoder.decode(new byte[]{}, new byte[]{}), location,
         locDesc, ad_code);
    }

    /**
     * The event carries no data; every subscriber registered on the default EventBus for this
     * event type receives it.
     */
    public static void postWeatherDetailRefresh() {
        TsWeatherDetailRefEvent event = new TsWeatherDetailRefEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Trace: openWebPage(t, u) calls openWebViewSimple(t, u, true, false), which calls
     * openWebView(fixed, t, u, true, false). There t lands in the url slot and u in the scean
     * slot.
     */
    public static void openWebPage(String title, String url) {
        openWebViewSimple(title, url, true, false);
    }

    /**
     * Same as the flag variant with the last flag fixed to false; both reach openWebViewFull
     * through openWebViewWithTitle.
     */
    public static void openWebPageWithSubtitle(String title, String url, String subtitle) {
        openWebViewWithTitle(title, url, subtitle, false);
    }

    public static void openWebPageWithSubtitleFlag(String title, String url, String subtitle, boolean isHideBackFlag) {
        openWebViewWithTitle(title, url, subtitle, isHideBackFlag);
    }

    /**
     * Two of the booleans are fixed (false, then true); only url, scean and full come from the
     * caller.
     */
    public static void openWebView(String title, String url, String scean, boolean isHWConfig, boolean full) {
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);

        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), scean);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), full);
        // Starts from the application context, so callers need no Activity at hand.
        ActivityRouter.start(QjMainApp.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * Reached from openWebViewWithTitle as (fixed, title, url, true, false, subtitle, flag), so
     * the caller's title is stored under the url key here.
     */
    public static void openWebViewFull(String title, String url, String scean, boolean isHideTitle, boolean isShowBack, String jumpTips, boolean isRefresh) {
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), scean);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isShowBack);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpTips);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isRefresh);
        // The page id is read at call time, so it records whichever page the statistic singleton
        // holds when navigation starts.
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
         QjPageId.Companion.getInstance().getPageId());

        ActivityRouter.start(QjMainApp.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public static void openWebViewSimple(String title, String url, boolean isHideTitle, boolean isShowBack) {
        // The decoded string takes the first slot, pushing title and url one position right.
        openWebView(StringDecoder.decode(new byte[]{}, new byte[]{}), title, url, isHideTitle, isShowBack);
    }

    public static void openWebViewWithTitle(String title, String url, String scean, boolean isRefresh) {
        // isHideTitle and isShowBack are fixed to true and false; the caller's scean becomes
        // jumpTips.
        openWebViewFull(StringDecoder.decode(new byte[]{}, new byte[]{}), title, url, true, false, scean, isRefresh);
    }

    public static void openAirQuality(Context context, String address, String cityId) {
        QjAirQualityActivity.launch(context);
    }

    /**
     * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which lets the route start an
     * activity outside an existing task.
     */
    public static void openRouteWithAction() {
        ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withAction(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addFlags(268435456).navigation();
    }

    public static void openAppSettings(Context context) {
        // A null context returns silently. Any other non-Activity context fails the cast below
        // with a ClassCastException.
        if (context == null) {
            return;
        }
        // Appending the package name makes the URI point at this app's own entry.
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageURI);
        ((Activity) context).startActivityForResult(intent, 1356);
    }

    /**
     * Uses request code 1356, as the two neighbouring methods do, so onActivityResult cannot tell
     * these three apart by code.
     */
    public static void openSystemSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((Activity) context).startActivityForResult(intent, 1356);
    }

    public static void openSettingsIntent(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((Activity) context).startActivityForResult(intent, 1356);
    }

    /**
     * Request code 1248 sets this result apart from the 1356 group.
     */
    public static void openSettingsIntentForResult(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((Activity) context).startActivityForResult(intent, 1248);
    }


    /**
     * Has no null check; a null context throws a NullPointerException.
     */
    public static void openTyphoonDetail(Context context) {
        context.startActivity(new Intent(context, QjTyphoonDetailActivity.class));
    }

    /**
     * Trace: openPage(ctx, "x") calls openPageWithTitle(ctx, "", "x", true), then
     * openRoutedPage(ctx, "x", "", true, false, true). The title key then holds "x" and the url
     * key is left out.
     */
    public static void openPage(Context context, String url) {
        openPageWithTitle(context, "", url, true);
    }

    public static void openPageWithTitle(Context context, String title, String url, boolean isHideTitle) {
        openRoutedPage(context, url, title, isHideTitle, false, true);
    }

    public static void openRoutedPage(Context context, String title, String url, boolean isHideTitle, boolean isShowBack,
                                       boolean isH5Refresh) {
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        // A null or empty url leaves the key absent rather than storing an empty value.
        if (!TextUtils.isEmpty(url)) {
            data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        }
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isHideTitle);
        // Both of these flags are always true whatever the caller passes.
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        ActivityRouter.start(context, StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public static void openStyledWebPage(Context context, String title, String url, String tag, String jumpTips) {
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // These are color resource ids, not resolved ARGB values; the receiving page must resolve
        // them against resources.
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.color.color_262626);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.color.color_F6F6F6);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.color.color_F6F6F6);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpTips);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        ActivityRouter.start(context, StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public static void openPrivacyPolicy(Context context) {
        // The address comes from a JsActionCodes constant and the title from a localized string
        // resource.
        String url = JsActionCodes.deviceTokenPrefix;
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getResources().getString(R.string.h5_privacy_policy));
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        ActivityRouter.start(context,
         StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public static void openUserProtocol(Context context) {
        // Built like openPrivacyPolicy, with a different constant and title resource.
        String url = JsActionCodes.deviceHeaderPrefix;
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getResources().getString(R.string.h5_user_protocol));
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        ActivityRouter.start(context, StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * Unlike openRouteWithAction, no intent flags are added here; only the Bundle with the url
     * rides along.
     */
    public static void openRouteWithBundle(String url) {
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .with(data).navigation();
    }
}
