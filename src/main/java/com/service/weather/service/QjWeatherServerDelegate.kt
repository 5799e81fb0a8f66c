/*
 * Defines the weather forecast provider that other modules reach through ARouter, since it extends
 * IProvider. Callers get an implementation by route and then use it. Location checks, water data
 * and city selection take an Activity and a callback object rather than returning a value. Getters
 * return the selected city's area code, its name and cached weather data. Other methods cache
 * real-time weather, navigate to pages, release resources, show upgrade or home dialogs, and
 * provide fragment classes.
 */
package com.service.weather.service

import android.app.Activity
import android.app.Dialog
import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.zalrilor.locationservice.bean.OsLocationCityInfo

import unnamed.AdLoadCallback
import unnamed.CityKey
import unnamed.CityInfo
import unnamed.FocusCallback
import unnamed.LocationCityCallback
import unnamed.LocationPermissionCallback
import unnamed.ShowDialogCallback
import unnamed.WeatherInfo

/**
 * ### 天气预测的服务
 */
interface QjWeatherServerDelegate : IProvider {

    /** 检查定位权限 ***/
    fun checkLocationPermission(activity: Activity, callback: LocationPermissionCallback)

    /** 请求潮汐和水温数据 ***/
    fun requestWaterData(
        activity: Activity,
        needWaterData: Boolean,
        callback: FocusCallback
    )

    /** 选择城市 ***/
    fun selectCity(activity: Activity, locationCityInfo: OsLocationCityInfo?, callback: LocationCityCallback)

    /** 加载实时天气 ***/
    fun getWeatherCardData(): CityKey

    /** 加载天气详情的返回数据 ***/
    fun getWeatherTabConfig(): WeatherInfo?

    /** 加载今日天气预报的的返回数据 ***/
    fun getWeatherDataProvider(): CityInfo

    /** 加载已经选中城市的区域码 ***/
    fun getAreaCode(): String

    /** 加载已经选中的城市的名称 ***/
    fun getCityName(): String

    /**  缓存实时天气的数据 ***/
    fun cacheRealTimeWeather(areaCode: String, realTimeWeatherBean: String)

    /** 进入天气预报的页面 ***/
    fun navigateToPage(pageId: String)

    /** 退出天气页面 ***/
    fun exitWeatherPage()

    /**
     * No contract is stated here for refreshing, so what it triggers is left to each
     * implementation.
     */
    fun refreshWeather()

    /**  释放资源 ***/
    fun releaseResources()

    /**  打开网页 ***/
    fun openWebUrl(url: String?)

    /**  加载碎片 ***/
    fun showWeatherFragment(fragment: Fragment?)

    /**  弹出更新 ***/
    fun showUpgradeDialog(activity: Activity, callback: ShowDialogCallback?)
    //弹出首页弹窗
    fun createWeatherDialog(

        context: Context,
        fragment: androidx.fragment.app.Fragment?,
        callback: AdLoadCallback
    ): Dialog?

    fun getFragmentClass(context: Context): Class<Fragment>?

    fun jumpToForecastDetail(
        context: Context,
        temperature: String, areaCode: String,
        cityName: String,
        date: String,
        sourcePage: String
    )

    /**
     * Returns only a yes or no answer, so callers get no other detail about the page's state.
     */
    fun isForecastVisible(): Boolean//首页是否可见

}
