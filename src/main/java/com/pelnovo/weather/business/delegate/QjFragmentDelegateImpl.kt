/*
 * Adapts the home-screen fragment and app-wide singletons to the forecast service interface.
 * Fragment calls go to the one QjHomeFragment held in homeFragment, so attachWeatherFragment must
 * run first; until then those calls do nothing. Dialog, task and video calls go to the
 * TaskDialogManager and VideoControl singletons. The two string getters read stored preferences
 * and fall back to an empty string. The two class getters tell callers which fragment types to
 * create.
 */
package com.pelnovo.weather.business.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.jess.arms.base.BaseFragment
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import com.service.videoplayer.QjWeatherForecastService
import com.pelnovo.weather.business.voice.mvp.ui.QjVoiceDetailFragment
import com.pelnovo.weather.main.vpfragment.QjHomeFragment

import unnamed.AppPreferences
import unnamed.DialogShowListener
import unnamed.NewVersionCallback
import unnamed.StringDecoder
import unnamed.TaskDialogManager
import unnamed.VideoControl

/**
 * The ARouter route registers this implementation under the path, so callers look it up by path
 * instead of constructing it.
 */
@Route(path = "/weatherForcast/service")
class QjFragmentDelegateImpl : QjWeatherForecastService {
    @JvmField
    var homeFragment: QjHomeFragment? = null

    override fun refreshWeather() {
        TaskDialogManager.getInstance().clearInstance()
    }

    override fun showWeatherPage(activity: Activity) {
        Log.d(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), BaseFragment.TAG + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        TaskDialogManager.getInstance().onActivityStart(activity)
    }

    override fun clearWeatherCache() {
        TaskDialogManager.getInstance().cancelTask(4)
    }

    override fun attachWeatherFragment(fragment: Fragment?) {
        // A null or other fragment type leaves the earlier attached fragment in place.
        if (fragment is QjHomeFragment) {
            homeFragment = fragment
        }
    }

    override fun setBackClickListener(backClick: () -> Unit) {
        // With no attached fragment the listener is never registered, so backClick never fires.
        homeFragment?.onBackDownFromActivity { backClick() }
    }

    override fun updateLocationCity(cityInfo: OsLocationCityInfo) {
        homeFragment?.receiveLocationEvent(cityInfo)
    }

    override fun getCityName(): String {
        // Returns the stored phone preference; null or any exception while reading gives "", so
        // callers never get null.
        return try {
            AppPreferences.getInstance().phone ?: ""
        } catch (e: Exception) {
            ""
        }

    }

    override fun getWeatherUrl(): String {
        return try {
            // Same empty-string fallback as getCityName, applied to the stored account id.
            AppPreferences.getInstance().accountId ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        homeFragment?.onResultFromActivity(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        // These three steps run in this order on the same fragment, and each is skipped when none
        // is attached.
        homeFragment?.initIntent(intent)
        homeFragment?.preLoadVideo()
        homeFragment?.clickDefaultCity()
    }

    override fun showUpgradeDialog(
        yes: String,
        no: String,
        showInfoEntity: OsUpgradeShowInfoEntity,
        close: Boolean,
        showNewCallback: NewVersionCallback,
        onDialogShow: DialogShowListener?
    ) {
        // Passes every argument unchanged to the manager's upgrade queue and does not show a
        // dialog itself.
        TaskDialogManager.getInstance().enqueueUpgrade(
            yes,
            no,
            showInfoEntity,
            close,
            showNewCallback,
            onDialogShow
        )
    }

    override fun dismissWeatherDialog() {
        VideoControl.getInstance().release(true)
    }

    override fun openWeatherDetail(context: Context) {

    }

    override fun init(context: Context?) {

    }

    override fun getWeatherFragmentClass(context: Context): Class<out Fragment> {
        // This returns the voice detail fragment, while the widget getter below returns the home
        // fragment.
        return QjVoiceDetailFragment::class.java
    }

    override fun getWeatherWidgetClass(context: Context): Class<out Fragment> {
        return QjHomeFragment::class.java
    }
}
