package com.service.editcity.setting;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 设置 tab 交给主模块的操作。QjSettingPlugService calls them by a second set of names; the default
 * methods pass those on to the methods the implementation (com.caldara.main.service.QjSettingTabCallBackImpl) provides.
 */
public interface QjSettingTabCallBackDelegate extends IProvider {

    void logout(FragmentActivity activity);

    void checkUpgrade(FragmentActivity activity);

    void reportEvent();

    void loadCityCode();

    void goTestSoft(Context context);

    void goHtml5Page(Context context, String url);

    default void appLogout(FragmentActivity activity) {
        logout(activity);
    }

    default void checkAppUpdate(FragmentActivity activity) {
        checkUpgrade(activity);
    }

    default void gotoWebpageActivity(Context context, String url) {
        goHtml5Page(context, url);
    }

    default void gotoPrivacyAgreementActivity(Context context) {
        goTestSoft(context);
    }

    /** 推送开关改变后重新上报关注城市的推送标签。 */
    default void reportTag() {
        loadCityCode();
    }

    default void refreshWeatherNotify() {
        reportEvent();
    }
}
