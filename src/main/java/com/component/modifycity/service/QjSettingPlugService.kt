/*
 * Forwards setting-screen actions to a QjSettingTabCallBackDelegate looked up from the
 * ServiceLocator. The actions cover web pages, the privacy agreement, update checks, logout,
 * weather notification refresh and city code loading. Every call does nothing when no delegate is
 * available.
 */
package com.component.modifycity.service

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.service.editcity.setting.QjSettingTabCallBackDelegate

import unnamed.ServiceLocator

object QjSettingPlugService {


    /**
     * Resolved once on first access. A null result is cached too, so a delegate registered
     * afterwards is never picked up.
     */
    private val settingTabCallBackDelegate: QjSettingTabCallBackDelegate? by lazy {
        ServiceLocator.getInstance().getService(QjSettingTabCallBackDelegate::class.java)
    }

    fun gotoWebpageActivity(context: Context, url: String) {
        settingTabCallBackDelegate?.goHtml5Page(context, url)
    }

    fun refreshWeatherNotify() {
        settingTabCallBackDelegate?.refreshWeatherNotify()
    }

    /**
     * Only asks the delegate to run loadCityCode.
     */
    fun reportTag() {
        settingTabCallBackDelegate?.loadCityCode()
    }

    fun gotoPrivacyAgreementActivity(context: Context) {
        settingTabCallBackDelegate?.gotoPrivacyAgreementActivity(context)
    }

    fun checkAppUpdate(activity: FragmentActivity) {
        settingTabCallBackDelegate?.checkUpgrade(activity)
    }

    fun appLogout(activity: FragmentActivity) {
        settingTabCallBackDelegate?.logout(activity)
    }


}
