package com.component.modifycity.service

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.service.editcity.setting.QjSettingTabCallBackDelegate

import unnamed.ServiceLocator

object QjSettingPlugService {


    private val settingTabCallBackDelegate: QjSettingTabCallBackDelegate? by lazy {
        ServiceLocator.getInstance().getService(QjSettingTabCallBackDelegate::class.java)
    }

    fun gotoWebpageActivity(context: Context, url: String) {
        settingTabCallBackDelegate?.gotoWebpageActivity(context, url)
    }

    fun refreshWeatherNotify() {
        settingTabCallBackDelegate?.refreshWeatherNotify()
    }

    fun reportTag() {
        settingTabCallBackDelegate?.reportTag()
    }

    fun gotoPrivacyAgreementActivity(context: Context) {
        settingTabCallBackDelegate?.gotoPrivacyAgreementActivity(context)
    }

    fun checkAppUpdate(activity: FragmentActivity) {
        settingTabCallBackDelegate?.checkAppUpdate(activity)
    }

    fun appLogout(activity: FragmentActivity) {
        settingTabCallBackDelegate?.appLogout(activity)
    }


}
