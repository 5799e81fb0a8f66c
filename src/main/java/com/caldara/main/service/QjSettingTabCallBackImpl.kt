/*
 * Implements the settings-tab delegate registered under an ARouter route, passing each settings
 * action to app helpers. Logout and upgrade first show a dialog, and the work runs in the callback
 * objects given to it. CacheClearCallback starts an update check when the permission succeeds.
 * LogoutClickListener, on OK, sets a user-service callback whose LogoutResultCallback records the
 * sign-out and runs a device command with the package name. The other members navigate, fire a
 * stats event, load city codes or switch the weather notification from a stored preference.
 */
package com.caldara.main.service

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.component.statistic.helper.QjStatisticHelper
import com.service.editcity.setting.QjSettingTabCallBackDelegate
import com.service.user.QjUserService
import com.pelnovo.tianqi.R
import com.caldara.main.app.QjMainApp
import com.caldara.main.modules.settings.mvp.ui.activity.QjPrivacySettingActivity

import unnamed.AppConstants
import unnamed.BooleanCallback
import unnamed.CityCodeLoader
import unnamed.DeviceUtils
import unnamed.NavigationHelper
import unnamed.NetworkUtils4
import unnamed.PermissionCallback2
import unnamed.PreferenceHelper
import unnamed.RegularPermissionDialogs
import unnamed.ServiceLocator
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.UpgradeDialogManager
import unnamed.UpgradeManager
import unnamed.WeatherNotification

@Route(
    path = "/weatherModule/settingCallBack"
)
class QjSettingTabCallBackImpl : QjSettingTabCallBackDelegate {

    /**
     * Logout work happens only in LogoutClickListener.clickOk, after the user confirms this
     * dialog.
     */
    override fun logout(activity: FragmentActivity) {
        RegularPermissionDialogs.getInstance().showLogoutDialog(activity, LogoutClickListener())
    }

    override fun checkUpgrade(activity: FragmentActivity) {
        // Without a network the upgrade dialog is never shown; the user only gets the no-network
        // toast.
        if (NetworkUtils4.isNetworkAvailable(activity)) {
            RegularPermissionDialogs.getInstance().showUpgradePermission(activity, CacheClearCallback(activity))
        } else {
            ToastUtils.show(activity.getString(R.string.xt_toast_string_tips_no_net))
        }
    }

    override fun reportEvent() {
        StatsTracker.getInstance().sendMessage(
            StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), null)
    }

    override fun loadCityCode() {
        CityCodeLoader.loadAndPublish()
    }

    override fun goTestSoft(context: Context) {
        NavigationHelper.openRoute(context, AppConstants.TEST_SOFT_URL)
    }

    override fun goHtml5Page(context: Context, url: String) {
        NavigationHelper.openRoute(context, url)
    }

    override fun gotoPrivacyAgreementActivity(context: Context) {
        context.startActivity(Intent(context, QjPrivacySettingActivity::class.java))
    }

    override fun refreshWeatherNotify() {
        val notification = WeatherNotification.getInstance()
        // The boolean is read under a decoded key and defaults to true, so the notification is
        // shown unless the preference was stored as false.
        if (PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {
            notification.showNotification()
        } else {
            notification.cancelNotification()
        }
    }

    override fun init(context: Context) {}

    private class CacheClearCallback(val activity: FragmentActivity) : PermissionCallback2 {

        override fun onPermissionSuccess() {
            // The activity is handed to the dialog manager before the update check starts.
            UpgradeDialogManager.getInstance().setActivity(activity)
            UpgradeManager.instance.checkUpdate(
                activity,
                true,
                null
            )
        }

        override fun clickCancel(data: View) {}

    }

    private class LogoutClickListener : PermissionCallback2 {
        override fun clickOk(data: View) {
            // If navigation returns no user service, the safe call skips setting the callback and
            // logout goes no further.
            var serviceLocator = ServiceLocator.getInstance()
            (serviceLocator.navigation(QjUserService::class.java)
                ?.setUserCallback(LogoutResultCallback()))
        }

        override fun clickCancel(data: View) {}

        private class LogoutResultCallback : BooleanCallback {
            /**
             * The valid flag is ignored, so the statistic and the command run for both true and
             * false.
             */
            override fun onResult(valid: Boolean) {
                QjStatisticHelper.signOutSuccess()
                DeviceUtils.execCommand(QjMainApp.application.packageName)
            }

        }

    }

}
