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
 * Callers use a second set of names for some calls; the default methods pass them on to the
 * methods the implementation (com.caldara.main.delegate.QjWeatherMainDelegateImpl) provides.
 */
public interface WeatherMainService extends IProvider {

    void checkWidgetsAndUpdate(Context context);

    void setCurrentSelectTab(String value);

    String getCurrentSelectTab();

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

    default void initService(Application application) {
        init(application);
    }

    default Intent getMainIntent(Context context) {
        return getMainActivityIntent(context);
    }

    default Intent buildLaunchIntent(Context context) {
        return getMainActivityIntent(context);
    }

    default void openMainPage(Context context) {
        openPersonalRankTab(context);
    }

    default ViewGroup createMainView(FragmentActivity activity) {
        return createFeedBackView(activity);
    }

    default void attachMainView(Context context, int parentId) {
        openFeedBack(context, parentId);
    }

    default void onActivityResult(int requestCode, int resultCode) {
        onFeedBackActivityResult(requestCode, resultCode);
    }

    default void updateArea(String areaCode, String weatherJson) {
        refreshTodayWeather(areaCode, weatherJson);
    }

    default void setFloatingShown(boolean show) {
        setTabBarVisible(show);
    }

    default void sendValue(String value) {
        setCurrentSelectTab(value);
    }

    default void checkForUpdate(FragmentActivity activity, boolean isUserManualCheck, UpdateCallback callback) {
        checkUpdate(activity, isUserManualCheck, callback);
    }

    default boolean isLoggedIn() {
        return isHasVoiceTab();
    }

    /** The home pop-up tasks show their dialog only while the page that allows dialogs is selected. */
    default boolean isWeatherStarted() {
        return supportShowDialogInFragment();
    }

    default boolean shouldBlockDialog() {
        return supportShowDialogInFragment();
    }

    default boolean isHomeSelect() {
        return supportShowDialogInFragment();
    }

    default boolean isTopPage() {
        return supportShowDialogInFragment();
    }

    default boolean isPending() {
        return supportShowDialogInFragment();
    }

    default boolean shouldPauseDialogs() {
        return !supportShowDialogInFragment();
    }
}
