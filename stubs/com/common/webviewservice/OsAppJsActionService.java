// Stand-in for the outside web-view library's JS action interface (com.common.webviewservice): a plain stand-in,
// not the real library. The app implements it (AppJsActionServiceImpl) to answer the H5 pages' JS calls.
package com.common.webviewservice;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.gson.JsonObject;

public interface OsAppJsActionService extends IProvider {

    String decodeParam(String str);

    String getEnabledStatus();

    JsonObject getStatusByKey(String key);

    void handleAdAction(ComponentActivity activity, String params);

    void openUserAction(ComponentActivity activity, String params, String source);

    void performLoginAction(ComponentActivity activity, String requestData, String currentTabNum);

    void notifyVipPaySuccess(ComponentActivity activity);

    void openAccountPage(ComponentActivity activity, String params, String source, String tabNumber);

    String getDeviceInfo();

    JsonObject getAppVersionInfo(ComponentActivity activity);

    void openUserWebPage(ComponentActivity activity, String params);

    void ignoreReportCall(String str);

    void reportPageStatistic(String str);

    String getDefaultValue();

    void ignoreParamsCall(String param1, String param2);

    void openCityList(ComponentActivity activity, String unused);

    void reloadWeather(ComponentActivity activity);

    String getSystemInfo();

    void openRankingShare(String phoneNumber);

    void openRoutePage(ComponentActivity activity, String pagePathUrl);

    void startActivity(ComponentActivity currentActivity, String targetPath, String bundleValue, String dataListJson);

    void showToast(String amount);

    void logoutUser(ComponentActivity currentActivity);

    JsonObject getUserStatus(ComponentActivity currentActivity);

    JsonObject getTabBarHeight(ComponentActivity currentActivity);

    String getUserInfo();

    void ignoreStringCall(String param);

    void noOpAction();
}
