/*
 * ARouter provider that the settings tab calls to reach the main module: logout and upgrade checks
 * on an activity, event reporting, city code loading, and opening the test screen, a web page or
 * the privacy agreement.
 */
package com.service.editcity.setting;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 设置 tab 交给主模块的操作。 */
public interface QjSettingTabCallBackDelegate extends IProvider {

    void logout(FragmentActivity activity);

    void checkUpgrade(FragmentActivity activity);

    void reportEvent();

    void loadCityCode();

    void goTestSoft(Context context);

    void goHtml5Page(Context context, String url);

    void gotoPrivacyAgreementActivity(Context context);

    /** 常驻通知开关改变后刷新通知栏天气。 */
    void refreshWeatherNotify();
}
