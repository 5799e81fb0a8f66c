/*
 * Static helpers that launch screens. They open one of two hot-news activities depending on
 * AppConfig2, the home screen, this package's app-market page, a settings screen for result,
 * in-app routes through ActivityRouter or ServiceLocator, and fixed URLs in an external browser.
 * Intent actions, categories, extra keys and route paths all come from StringDecoder. The route
 * overloads all end in navigateWithBundle, which packs the URL, optional title and flags into a
 * Bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldara.main.modules.flash.QjFlashHotActivity;
import com.caldara.main.modules.flash.QjMasterHotActivity;

public class NavigationHelper {

    /**
     * Decoded once, when the class is loaded.
     */
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static boolean enabled = false;

    /**
     * 打开新鲜事
     */
    public static void openHotPage(Activity activity){
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag chooses the target activity, and both targets receive the caller's simple class
        // name under the same decoded key.
        if(AppConfig2.useFlashHot()){
            Intent intent = new Intent(activity, QjFlashHotActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),activity.getClass().getSimpleName());
            activity.startActivity(intent);
        }else {
            Intent intent = new Intent(activity, QjMasterHotActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),activity.getClass().getSimpleName());
            activity.startActivity(intent);
        }
    }


    /**
     * 回到主页
     * @param context 上下文
     */
    public static void goHome(Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 如果是服务，里边没有Activity，就需要新建一个task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The decoded category is added after the flag, and the combined intent needs a context
        // that can start activities.
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.startActivity(intent);
    }

    /**
     * 跳转到应用市场
     */
    public static void openMarket(final Activity activity) {
        // A null activity is ignored. Failures such as ActivityNotFoundException when no app
        // handles the URI are caught and only printed.
        if (activity == null) return;
        try {
            // The URI is a decoded prefix followed directly by this app's package name.
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getPackageName());
            Intent intent = new Intent((StringDecoder.decode(new byte[]{}, new byte[]{})), uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开设置界面，请求码 1356
     *
     * @param context 上下文activity
     */
    public static void startForResult(Context context) {
        // The context must be an Activity, because the cast throws otherwise. Request code 1356
        // lets the caller pick out the result in onActivityResult.
        if (context == null) return;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((Activity) context).startActivityForResult(intent, 1356);
    }

    /**
     * Behaves like startForResult, including request code 1356, but uses a separately decoded
     * action.
     */
    public static void startSettingsForResult(Context context) {
        if (context == null) return;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((Activity) context).startActivityForResult(intent, 1356);
    }

    public static void openRoute(Context context, String name) {
        // Passing an empty title means navigateWithBundle leaves the title key out of the bundle.
        openRouteWithArgs(context, "", name, true);
    }

    public static void openNamedRoute(Context context, String name, String routeUrl) {
        // Here name becomes the page title and routeUrl becomes the route.
        openRouteWithArgs(context, name, routeUrl, true);
    }

    /**
     * 站内跳转
     *
     * @param context             上下文
     * @param pageTitle           页面title
     * @param routeWithQueryParam 目标地址路由
     */
    public static void openRouteWithArgs(Context context, String pageTitle, String routeWithQueryParam, boolean needJumpToWx) {
        // Reorders the arguments into navigateWithBundle's order, with url first and title second.
        navigateWithBundle(context, routeWithQueryParam, pageTitle, needJumpToWx, false, true);
    }

    public static void navigateWithBundle(Context context,
                                          String url,
                                          String pageTitle,
                                          boolean openWithWechatMiniProgram,
                                          boolean openInternally,
                                          boolean showButtonMoreWhenOpenInternal) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        // TextUtils.isEmpty treats null as empty, so neither null nor "" adds a title entry.
        if (!TextUtils.isEmpty(pageTitle)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageTitle);
        }
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), openWithWechatMiniProgram);
        // These two decoded boolean keys are set to true on every call.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // The bundle goes to ActivityRouter under a decoded route path.
        ActivityRouter.navigate(context, StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * 站内路由跳转：通过URL
     *
     * @param context 上下文
     */
    public static void openRouteWithUrl(Context context) {
        // Reads the URL from AppConstants at call time, so a later change to the constant takes
        // effect on the next call.
        String url = AppConstants.routeUrl;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        // Passes the context to navigation, unlike openRouteWithSuffix, which calls navigation
        // without one.
        ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).with(bundle).navigation(context);
    }

    public static void openBrowser(Context context) {
        String url = AppConstants.browserUrl;
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(url));
        // NEW_TASK lets a non-activity context start the browser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as openBrowser but opens AppConstants.altBrowserUrl. The different order of setFlags
     * and setData has no effect.
     */
    public static void openBrowserAlt(Context context) {
        String url = AppConstants.altBrowserUrl;
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 站内路由跳转：通过URL
     *
     * @param context 上下文
     * @param param   后缀参数
     */
    public static void openRouteWithSuffix(Context context, String param) {
        String url = AppConstants.routeBaseUrl;
        Bundle bundle = new Bundle();
        // The route is the base URL, a decoded separator and param. String concatenation turns a
        // null param into the text "null".
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
        ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).with(bundle).navigation();
    }
}
