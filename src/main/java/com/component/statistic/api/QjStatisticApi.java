/*
 * Static facade that forwards app analytics calls to QjAppLogUtil. init starts the logging
 * instance and sets the helper log's debug flag from BuildConfig.LOG_DEBUG. Login and logout set
 * or clear the user id, and each event method passes an event name and parameter map to
 * QjAppLogUtil.onEvent. Calls made before init do nothing because QjAppLogUtil ignores them while
 * its instance is null.
 */
package com.component.statistic.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.component.statistic.BuildConfig;
import com.component.statistic.applog.QjAppLogUtil;
import com.component.statistic.utils.QjStatisticHelperLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class QjStatisticApi {

    /**
     * The two overloads differ only in the context type. The Activity overload lets QjAppLogUtil
     * pass the activity to the SDK alongside the application context.
     */
    public static void init(Application app, Context currentContext, String channel) {
        QjAppLogUtil.init(app, currentContext, channel);
        // The debug flag is reset on every call, but the SDK instance is only created by the first
        // init.
        QjStatisticHelperLog.setDebug(BuildConfig.LOG_DEBUG);
    }

    public static void init(Application app, Activity currentContext, String channel) {
        QjAppLogUtil.init(app, currentContext, channel);
        QjStatisticHelperLog.setDebug(BuildConfig.LOG_DEBUG);
    }

    /**
     * 设置用户id
     *
     * @param uniqueID 用户id
     */
    public static void onLogin(String uniqueID) {
        QjAppLogUtil.setUserUniqueID(uniqueID);
    }

    /**
     * 清除用户id
     */
    public static void onLogout() {
        // Passing null clears the user id held by the SDK instance.
        QjAppLogUtil.setUserUniqueID(null);
    }

    /**
     * Page start and page end both go through onViewPageEvent, which reports only eventName with
     * an empty map. The decoded page id and name do not reach the report.
     */
    public static void onViewPageStart(String eventName) {
        onViewPageEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                eventName,
                ""
        );
    }

    /**
     * parameters is accepted but dropped, because onViewPageEvent sends an empty map.
     */
    public static void onViewPageEnd(String eventName, String parameters) {
        onViewPageEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                eventName,
                parameters
        );

    }

    public static void onSlide(String eventName, HashMap<String, Object> params) {
        QjAppLogUtil.onEvent(eventName, params);

    }

    public static void onShow(String eventName, HashMap params) {
        QjAppLogUtil.onEvent(eventName, params);

    }

    public static void onClick(String eventName, HashMap params) {
        QjAppLogUtil.onEvent(eventName, params);
    }

    /**
     * Keys need not be strings, because the map is turned into JSON by Gson inside
     * QjAppLogUtil.onEvent.
     */
    public static void onDataEvent(String eventName, Map<Object, ? extends Object> params) {

        QjAppLogUtil.onEvent(eventName, params);
    }

    /**
     * 自定义事件上报
     *
     * @param params 事件参数
     */
    public static void onCustom(String from, HashMap<String, Object> params) {
        QjAppLogUtil.onEvent(
                from, params
        );
    }

    /**
     * Uses a fixed decoded event name with the caller's parameters. onGrand below follows the same
     * pattern.
     */
    public static void onAfterPrivacy(HashMap<String, Object> params) {
        QjAppLogUtil.onEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), params
        );
    }

    public static void onGrand(HashMap<String, Object> params) {
        QjAppLogUtil.onEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), params
        );
    }


    /**
     * 页面事件上报，只上报事件名，参数为空
     */
    public static void onViewPageEvent(String pageId, String pageName, String eventName,
                                        String parameters) {
        QjAppLogUtil.onEvent(
                eventName, new HashMap<>()
        );

    }

}
