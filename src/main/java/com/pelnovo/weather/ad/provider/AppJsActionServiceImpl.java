/*
 * Bridges calls from H5 web pages to native app features. It decodes page parameters and answers
 * status, device, version and user queries as small JSON objects whose keys come from
 * StringDecoder. It forwards login, payment, logout, routing, statistics and reload requests to
 * services from ServiceLocator or to EventBus. Most user actions look up QjUserService on each
 * call and silently do nothing when it is absent. Login results come back through the static
 * notifyLoginResult and finishAfterLogin, which either route the result by tab number or close the
 * activity.
 */
package com.pelnovo.weather.ad.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.entity.event.TsReloadEvent;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.common.webviewservice.OsAppJsActionService;
import com.common.webviewservice.OsWebPageService;
import com.component.statistic.helper.QjH5StatisticHelper;
import com.jalriria.webview.web.activity.OsWebPageWithoutTitleActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.service.luckdraw.QjLuckDrawService;
import com.service.user.QjUserService;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjShoppingVipPaySuccessEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.rank.QjRankingShareActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.AppActivityManager;
import unnamed.AppConfig2;
import unnamed.AppNavigator;
import unnamed.AreaCache;
import unnamed.DataCodec;
import unnamed.GsonHolder;
import unnamed.JsStateManager;
import unnamed.KeyValueItem;
import unnamed.Logger;
import unnamed.RankingServiceFacade;
import unnamed.RequestJsonBuilder;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.ToastUtil;
import unnamed.WeekPickerLauncher;

/**
 * <pre>
 *      desc   : Web页面延伸功能
 * </pre>
 */
@Route(path = "/AppMou/webPage/AppJsActionService")
public class AppJsActionServiceImpl implements OsAppJsActionService {

    /**
     * Filled by init from ServiceLocator, so it stays null until init has run.
     */
    public OsWebPageService webPageService;

    @Override
    public void init(Context context) {
        webPageService = ServiceLocator.getInstance().getService(OsWebPageService.class);
    }

    /**
     * 解码h5传递的参数
     */
    @Nullable
    @Override
    public String decodeParam(@Nullable String str) {
        // Null and empty input both return null without reaching DataCodec.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Decodes the raw parameter first, then converts the decoded data to text.
        return DataCodec.toText(DataCodec.decode(str));
    }

    @Nullable
    @Override
    public String getEnabledStatus() {
        JsonObject result = new JsonObject();
        // The flag is stored as the string "1" or "0", not as a number or boolean.
        int enabled = JsStateManager.getInstance().isEnabled() ? 1 : 0;
        result.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + enabled);
        return result.toString();
    }

    @Override
    public JsonObject getStatusByKey(String key) {
        JsonObject result = new JsonObject();
        boolean hasLogin = false;
        // The reported value comes only from JsStateManager's per-key check.
        hasLogin = JsStateManager.getInstance().isKeyEnabled(key);
        // Returns the JsonObject itself, while getEnabledStatus returns the serialized string.
        result.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (hasLogin ? 1 : 0));
        return result;
    }

    /**
     * 交给客户端处理的事件
     * @param activity 当前activity
     * @param params json数据
     */
    @Override
    public void handleAdAction(@Nullable ComponentActivity activity, @Nullable String params) {
        // Activity and raw params go to JsStateManager unchanged, and any parsing happens there.
        JsStateManager.getInstance().handleAction(activity, params);
    }

    @Override
    public void openUserAction(@Nullable ComponentActivity activity, @Nullable String params, @Nullable String source) {
        QjUserService userService = ServiceLocator.getInstance().navigation(QjUserService.class);
        // Without a user service the request is dropped and the caller is not told.
        if (userService != null) {
            userService.openBindPhone(activity, params, source);
        }
    }

    @Override
    public void performLoginAction(@Nullable ComponentActivity activity, @Nullable String requestData, @Nullable String currentTabNum) {
        // A null or non-numeric tab number makes parseInt throw, and the empty catch leaves page
        // 0. For example, "3" gives 3 and "abc" gives 0.
        int currentPage = 0;
        try {
            currentPage = Integer.parseInt(currentTabNum);
        } catch (Exception e) {
        }
        QjUserService userService = ServiceLocator.getInstance().navigation(QjUserService.class);
        if (userService != null) {
            // Copied into a final local so the lambda can capture it.
            int finalCurrentPage = currentPage;
            // With a null activity no login sheet is shown, so notifyLoginResult never runs.
            if (activity != null) {
                userService.showLoginSheet(activity, (QjLoginEvent loginEvent) -> {
                    // Each login result is routed using the tab number captured when the sheet was
                    // opened.
                    notifyLoginResult(finalCurrentPage, activity, requestData, loginEvent);
                }, requestData, finalCurrentPage);
            }

        }
    }

    /**
     * 根据当前标签页通知登录结果
     */
    public static void notifyLoginResult(int finalCurrentPage, ComponentActivity activity, String requestData, QjLoginEvent loginEvent) {
        // Tab 3 answers the page through a JS callback, but only if the activity is an
        // OsWebPageWithoutTitleActivity. Tab 4 gets no reply at all. Every other tab, including
        // the fallback 0, goes to the luck draw service.
        if (3 == finalCurrentPage) {
            if (activity instanceof OsWebPageWithoutTitleActivity) {
                JsonObject jsonObject = new JsonObject();
                // Here the flag is added as the integer 1 or 0, not as a string.
                jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), (loginEvent.flag ?
                        1 : 0));
                jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), requestData);
                ((OsWebPageWithoutTitleActivity) activity).jsCallback(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.toString());
            }
        } else if (4 != finalCurrentPage) {
            // For example, an unparsable tab number gives 0 and lands in this branch.
            QjLuckDrawService luckDrawService = ServiceLocator.getInstance().navigation(QjLuckDrawService.class);
            if (luckDrawService != null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), (loginEvent.flag ?
                        1 : 0));
                jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), requestData);
                // The activity is passed as is, and it may be null.
                luckDrawService.startLuckDraw(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
            }
        }
    }

    /**
     * 通知购买vip成功
     */
    @Override
    public void notifyVipPaySuccess(@Nullable ComponentActivity activity) {
        // The activity is not used; the event is posted on the default EventBus to whatever
        // subscribers are registered.
        EventBus.getDefault().post(new QjShoppingVipPaySuccessEvent());
    }

    @Override
    public void openAccountPage(@Nullable ComponentActivity activity, @Nullable String params, @Nullable String source, @Nullable String tabNumber) {
        // Same fallback as performLoginAction: bad or null input leaves tab 0.
        int currentTabNumber = 0;
        try {
            currentTabNumber = Integer.parseInt(tabNumber);
        } catch (Exception e) {
        }

        QjUserService userService = ServiceLocator.getInstance().navigation(QjUserService.class);
        if (userService != null && activity != null) {
            int finalCurrentTabNumber = currentTabNumber;
            // An anonymous subscriber is registered against the activity's lifecycle before the
            // pay dialog opens.
            LifecycleEventBusKt.registerEventBusSubscriber(activity, new Object() {
            });
            userService.showPayDialog(activity, params, source, 1);
        }
    }

    /**
     * 登录结果回调：成功时执行后续处理，失败时提示，最后关闭当前页面
     *
     * @param activity 当前活动
     */
    public static void finishAfterLogin(ComponentActivity activity, QjLoginEvent loginEvent) {
        // On success the activity is handed to RankingServiceFacade.releaseContext; on failure a
        // toast is shown with the main toast layout.
        if (loginEvent.flag) {
            RankingServiceFacade.releaseContext(activity);
        } else {
            ToastUtil.showWithLayout(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.toast_view_main);
        }
        // The activity is finished in both cases, so the page that started the login always
        // closes.
        activity.finish();
    }

    @Override
    public String getDeviceInfo() {
        JsonObject jsonObject = new JsonObject();
        // Three AreaCache values are serialized into one JSON string, each under its own decoded
        // key.
        jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), AreaCache.readValueSix());
        jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), AreaCache.readValueFive());
        jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), AreaCache.readValueThree());
        return jsonObject.toString();
    }

    @NonNull
    @Override
    public JsonObject getAppVersionInfo(@Nullable ComponentActivity com) {
        JsonObject jsonObject = new JsonObject();
        // The string concatenation makes the value a string; a null version name becomes "null".
        jsonObject.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AppConfig2.getVersionName());
        return jsonObject;

    }

    /**
     * 打开h5某个界面(需要判断登录态)
     */
    @Override
    public void openUserWebPage(@Nullable ComponentActivity activity, String params) {
        QjUserService userService = ServiceLocator.getInstance().navigation(QjUserService.class);
        if (userService != null) {
            // Empty or null params are replaced by a decoded default before login state is
            // observed. The activity is passed both as the first and the third argument.
            if (!TextUtils.isEmpty(params)) {
                userService.observeLoginState(activity, params, activity);
            } else {
                userService.observeLoginState(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), activity);
            }
        }

    }

    /**
     * Accepts the call and does nothing.
     */
    @Override
    public void ignoreReportCall(String str) {
    }

    /**
     * h5页面埋点
     */
    @Override
    public void reportPageStatistic(String str) {
        // Malformed JSON, or JSON that is not an object, throws here and is not caught.
        JsonObject jsonObject = new JsonParser().parse(str).getAsJsonObject();
        // Each field falls back to "" when its key is missing.
        String keyAction = jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? jsonObject.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
        String pageId = jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? jsonObject.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
        String title = jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? jsonObject.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
        String mSystemModel = jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? jsonObject.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
        String eventSource = jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? jsonObject.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";

        // With no action key nothing is reported, whatever the other fields hold.
        if (TextUtils.isEmpty(keyAction)) {
            return;
        }
        // One decoded action value reports a click and another reports a page show. Any other
        // value is ignored.
        if (keyAction.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            QjH5StatisticHelper.onPageClick(mSystemModel, pageId, title, eventSource);
        } else if (keyAction.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            QjH5StatisticHelper.onPageShow(mSystemModel, pageId, title, eventSource);
        }

    }

    @Override
    public String getDefaultValue() {
        // Always returns the empty string.
        return "";
    }

    @Override
    public void ignoreParamsCall(@Nullable String param1, @Nullable String param2) {
    }

    @Override
    public void openCityList(@Nullable ComponentActivity activity, @Nullable String unused) {
        // The second parameter is ignored, and the picker opens with fixed arguments.
        WeekPickerLauncher.launchWeekPicker(
                activity,
                11,
                0,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1
        );
    }

    /**
     * 重新加载天气数据
     */
    @Override
    public void reloadWeather(@Nullable ComponentActivity activity) {
        // The activity is not used; a reload event flagged true is posted globally.
        EventBus.getDefault().post(new TsReloadEvent(true));
    }


    @Override
    public String getSystemInfo() {
        // Returns whatever JSON RequestJsonBuilder produces, unchanged.
        return RequestJsonBuilder.buildRequestJson();
    }

    /**
     * H5调用app打开排行榜分享页
     */
    @Override
    public void openRankingShare(String phoneNumber) {
        // The phone number is passed straight to the share activity's start method.
        QjRankingShareActivity.start(phoneNumber);
    }

    /**
     * 按路由地址打开app内部页面
     * @param activity
     * @param pagePathUrl
     */
    @Override
    public void openRoutePage(@Nullable ComponentActivity activity, @NonNull String pagePathUrl) {
        // Logs the requested path before navigating.
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pagePathUrl);
        // Navigation uses the application context rather than the given activity. Android
        // therefore needs FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        ServiceLocator.getInstance().build(pagePathUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(QjMainApp.getContext());
    }

    /**
     * 开始新的Activity并传递数据
     * @param currentActivity 当前的Activity
     * @param targetPath 目标Activity的路径
     * @param bundleValue 存入bundle的值
     * @param dataListJson 动态数据的JSON字符串
     */
    @Override
    public void startActivity(@Nullable ComponentActivity currentActivity, @Nullable String targetPath,
                              @Nullable String bundleValue, @Nullable String dataListJson) {
        // One decoded target path is handled by a login form instead of routing. The return below
        // keeps it from also being routed.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), targetPath)) {
            QjUserService userService = ServiceLocator.getInstance().navigation(QjUserService.class);
            if (userService != null && currentActivity != null) {
                // 显示登录表单
                userService.showLoginForResult(
                        currentActivity,
                        (QjLoginEvent loginEvent) -> {
                            // Whatever the login result, finishAfterLogin closes this activity.
                            finishAfterLogin(currentActivity, loginEvent);
                        },
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        // 创建Bundle，存放放置activity之间传递的参数
        Bundle bundle = new Bundle();
        // bundleValue is stored under a decoded key even when it is null.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bundleValue);

        // 如果dataListJson不为空，解析动态数据并存入bundle
        if (!TextUtils.isEmpty(dataListJson)) {
            // Items are put in list order, so a later item with a duplicate key overwrites an
            // earlier one.
            List<KeyValueItem> dynamicDataList = GsonHolder.getInstance().fromJsonList(dataListJson, KeyValueItem.class);
            // A null or empty list leaves the bundle holding only the bundleValue entry.
            if (dynamicDataList != null && dynamicDataList.size() > 0) {
                for (KeyValueItem item : dynamicDataList) {
                    bundle.putString(item.getKey(), item.getValue());
                }
            }
        }

        // 使用ARouter跳转到目标界面
        ServiceLocator.getInstance()
                .build(targetPath)
                .with(bundle)
                .navigation();
    }

    /**
     * 在当前Activity上打开页面
     */
    @Override
    public void showToast(String amount) {
        // Opens a page through AppNavigator on the activity that AppActivityManager reports as
        // current, passing the argument through unchanged.
        AppNavigator.openPage(AppActivityManager.getInstance().getCurrentActivity(), amount);
    }

    /**
     * 清除用户信息
     * @param currentActivity 当前的Activity
     */
    @Override
    public void logoutUser(@Nullable ComponentActivity currentActivity) {
        QjUserService userService = ServiceLocator.getInstance().navigation(QjUserService.class);
        if (userService != null) {
            // The activity, possibly null, is handed to the user service's logout.
            userService.logoutUser(currentActivity);
        }
    }

    /**
     * 获取用户状态
     * @param currentActivity 当前的Activity
     * @return 用户状态信息
     */
    @NonNull
    @Override
    public JsonObject getUserStatus(@Nullable ComponentActivity currentActivity) {
        JsonObject userInfo = new JsonObject();
        QjUserService userService = ServiceLocator.getInstance().navigation(QjUserService.class);
        if (userService != null) {
            // Without a user service an empty object is returned. Otherwise the user id is stored
            // as its string form.
            userInfo.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + userService.getUserIdValue(currentActivity));
        }
        return userInfo;
    }

    /**
     * 获取tabbar的高度
     * @param currentActivity 当前的Activity
     * @return tabbar的高度
     */
    @NonNull
    @Override
    public JsonObject getTabBarHeight(@Nullable ComponentActivity currentActivity) {
        // The activity's resources are read directly, so this needs a non-null activity.
        // getDimension returns pixels as a float, so the value comes out as a string such as
        // "150.0".
        float tabBarHeight = currentActivity.getResources().getDimension(R.dimen.bg_main_tab_height);
        JsonObject tabBarInfo = new JsonObject();
        tabBarInfo.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + tabBarHeight);
        return tabBarInfo;
    }

    @Override
    public String getUserInfo() {
        // Always returns the empty string.
        return "";
    }

    @Override
    public void ignoreStringCall(String param) {
    }

    /**
     * 无操作方法
     */
    @Override
    public void noOpAction() {
    }
}
