/*
 * Static helpers around the WeChat open SDK that share one IWXAPI held in the api field. Each
 * method reaches that object through api(Context), which calls init on first use, so callers need
 * not call init themselves. createApi and requestAuth check APP_ID and whether WeChat is installed
 * before touching the SDK. They report an early exit as a failed QjPayEvent or QjAuthEvent on the
 * default EventBus instead of throwing or returning an error code.
 */
package com.pelnovo.tianqi.wxapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.module.core.user.event.QjAuthEvent;
import com.service.user.event.QjPayEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

import unnamed.NotInstallDialogHelper;
import unnamed.PermissionFlags;
import unnamed.WxPayCallback;

/**
 * 微信登录、支付与跳转（微信开放平台 SDK）。
 * 本构建不带微信开放平台的应用 id：登录授权回报未授权，支付回报未支付，需要应用 id 的跳转不进行。
 */
public class WeChatFactory {

    /** 微信开放平台的应用 id（本构建不带） */
    private static final String APP_ID = "";

    /** 授权范围：获取用户信息 */
    private static final String SCOPE_USER_INFO = "snsapi_userinfo";

    /**
     * Shared by every method; null until init first runs, and replaced by each later init call.
     */
    private static IWXAPI api;

    public static void init(Context context) {
        // Built from the application context, not from the Activity or Context the caller passed.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        // registerApp runs only with a non-empty APP_ID, but the api object is created either way,
        // so isInstalled still has an object to query.
        if (!TextUtils.isEmpty(APP_ID)) {
            api.registerApp(APP_ID);
        }
    }

    private static IWXAPI api(Context context) {
        if (api == null) {
            init(context);
        }
        return api;
    }

    public static boolean isInstalled(Context context) {
        return api(context).isWXAppInstalled();
    }

    /**
     * 支付用的接口对象；没有应用 id 时回报未支付，未安装微信时按需提示
     */
    public static IWXAPI createApi(Context context, boolean showNotInstalled, WxPayCallback callback) {
        // Without an APP_ID the pay flow ends here: PermissionFlags.paying is cleared and
        // QjPayEvent(false, 0) is posted before returning null.
        if (TextUtils.isEmpty(APP_ID)) {
            PermissionFlags.paying = false;
            EventBus.getDefault().post(new QjPayEvent(false, 0));
            return null;
        }
        // Not installed also returns null but posts no event; the dialog, which receives callback,
        // appears only when showNotInstalled is true.
        if (!isInstalled(context)) {
            if (showNotInstalled) {
                NotInstallDialogHelper.showNotInstallDialog(context, callback);
            }
            return null;
        }
        return api(context);
    }

    /** 请求微信授权（登录或绑定），结果以 QjAuthEvent 回报 */
    public static void requestAuth(Activity activity, String source) {
        // Both early exits post QjAuthEvent(false), so a listener hears back even when no request
        // is sent.
        if (TextUtils.isEmpty(APP_ID) || !isInstalled(activity)) {
            EventBus.getDefault().post(new QjAuthEvent(false));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USER_INFO;
        // The caller's source travels as the request state; login passes null.
        req.state = source;
        api(activity).sendReq(req);
    }

    /** 微信登录 */
    public static void login(ComponentActivity activity, LifecycleOwner owner) {
        requestAuth(activity, null);
    }

    /** 微信登录不可用时没有要观察的用户状态 */
    public static void observeUserState(Context context, LifecycleOwner owner) {
    }

    /** 微信登录不可用时没有要观察的登录状态 */
    public static void observeLoginState(Context context, String source, LifecycleOwner owner) {
    }

    /** 绑定手机号随微信登录提供，本构建不提供 */
    public static void openBindPhone(Context context, String source, String phone) {
    }

    /** 打开微信客服：需要应用 id */
    public static void openCustomerService(Activity activity, LifecycleOwner owner) {
    }

    /** 在微信中打开目标（小程序或客服链接）：需要应用 id */
    public static void open(Activity activity, String target, LifecycleOwner owner) {
    }

    public static void openWeChat(Activity activity, LifecycleOwner owner) {
        // When WeChat is missing, nothing happens and nothing is posted.
        if (isInstalled(activity)) {
            api(activity).openWXApp();
        }
    }

    public static void openWeChatTarget(Context context, String target, Context owner) {
        if (isInstalled(context)) {
            api(context).openWXApp();
        }
    }
}
