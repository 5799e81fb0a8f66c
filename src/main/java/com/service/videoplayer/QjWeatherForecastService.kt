/*
 * ARouter provider contract for the weather feature. It hands out Fragment classes for a page and
 * a widget, takes the host activity's onActivityResult and onNewIntent calls along with location
 * updates, and shows the weather page, a detail screen, dialogs and the upgrade prompt.
 */
package com.service.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import unnamed.DialogShowListener
import unnamed.NewVersionCallback

interface QjWeatherForecastService : IProvider {
    /**
     * Class<out Fragment?> lets an implementation return any Fragment subclass for the caller to
     * create.
     */
    fun getWeatherFragmentClass(context: Context): Class<out Fragment?>
    fun getWeatherWidgetClass(context: Context): Class<out Fragment?>
    fun showWeatherPage(activity: Activity)
    fun refreshWeather()
    fun clearWeatherCache()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun updateLocationCity(cityInfo: OsLocationCityInfo)
    fun onNewIntent(intent: Intent?)
    fun openWeatherDetail(context: Context)
    fun getCityName(): String
    fun attachWeatherFragment(fragment: Fragment?)
    fun dismissWeatherDialog()
    /**
     * showNewCallback is required, while onDialogShow may be null; close is passed straight
     * through.
     */
    fun showUpgradeDialog(
        yes: String, no: String, showInfoEntity: OsUpgradeShowInfoEntity, close: Boolean,
        showNewCallback: NewVersionCallback, onDialogShow: DialogShowListener?
    )

    /**
     * Takes a Kotlin lambda, so Java callers pass a Function0 that returns Unit.
     */
    fun setBackClickListener(backClick: () -> Unit)
    fun getWeatherUrl(): String
}
