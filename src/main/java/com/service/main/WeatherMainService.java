/*
 * ARouter provider contract through which other modules reach main-module features: tab selection,
 * widget refresh, update checks, feedback pages, service lifecycle and app-state queries. Callers
 * get the implementation from ARouter, which calls the inherited init(Context) once before first
 * use. Because callers depend only on these methods, they need no compile-time link to the main
 * module.
 */
package com.service.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.UpdateCallback;

/**
 * 主模块服务：主页 tab、桌面小部件、升级检查与意见反馈页。
 */
public interface WeatherMainService extends IProvider {

    void checkWidgetsAndUpdate(Context context);

    void setCurrentSelectTab(String value);

    String getCurrentSelectTab();

    /**
     * The result of the update check comes back through the UpdateCallback, not a return value,
     * and isUserManualCheck marks a check that the user asked for.
     */
    void checkUpdate(FragmentActivity activity, boolean isUserManualCheck, UpdateCallback callback);

    boolean isApplicationInit();

    boolean isStartUp();

    void switchToHomeTab();

    boolean isHasVoiceTab();

    void handleWidgetAction(Context context);

    void openPersonalRankTab(Context context);

    boolean supportShowDialogInFragment();

    ViewGroup createFeedBackView(FragmentActivity activity);

    void onFeedBackActivityResult(int requestCode, int resultCode);

    void openFeedBack(Context context, int parentId);

    Intent getMainActivityIntent(Context context);

    void setPreferenceFlagIfUnset();

    void startWidgetUpdateIfNeeded(Application application);

    void refreshTodayWeather(String areaCode, String weatherJson);

    void loadCityCodes();

    void setTabBarVisible(boolean show);

    String getChannel();

    boolean isServiceReady();

    boolean isInMainMode();

    void startService(Context context);

    void attachContext(Context context);

    void stopService();

    void release();
}
