/*
 * Implements the weather service delegate registered under an ARouter path, answering other
 * modules' requests for the current city, real-time weather, dialogs and page navigation. Most
 * answers are built on demand from two stores: AppPreferences, which holds a saved city's code,
 * name and address, and AreaCache, which holds located-city fields and coordinates. Real-time
 * weather beans are kept per area code in realTimeCache, filled either by cacheRealTimeWeather
 * from a raw string or on a miss by getRealTimeWeather from WeatherCache. init registers the
 * object with EventBus, and showWeatherFragment stores the fragment that exitWeatherPage later
 * acts on.
 */
package com.pelnovo.weather.business.delegate

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.weather.service.QjWeatherServerDelegate
import com.pelnovo.weather.business.weatherdetail.mvp.ui.activity.QjWeather15DetailFragment
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.main.fragment.mvvm.vm.QjRealtimeModel
import com.pelnovo.weather.main.fragment.mvvm.vm.QjVoiceModel
import com.pelnovo.weather.main.fragment.mvvm.vm.QjWeatherFocusModel
import com.pelnovo.weather.main.fragment.mvvm.vm.QjWeatherLbsModel
import com.pelnovo.weather.webview.fragment.QjWebViewFragment
import org.simple.eventbus.EventBus
import unnamed.AdDisplayGuard
import unnamed.AdLoadCallback
import unnamed.AppContext
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.AreaCache
import unnamed.CityInfo
import unnamed.CityKey
import unnamed.CityManager2
import unnamed.FocusCallback
import unnamed.HuafeiAdController
import unnamed.LocationCityCallback
import unnamed.LocationPermissionCallback
import unnamed.ShowDialogCallback
import unnamed.StringDecoder
import unnamed.TaskDialogManager
import unnamed.WeatherCache
import unnamed.WeatherDataParser
import unnamed.WeatherInfo
import unnamed.WeatherServiceFacade

@Route(path = "/weatherServer/weather")
class QjWeatherDelegateImpl : QjWeatherServerDelegate {

    /**
     * Cached CityInfo that getWeatherDataProvider reuses while its area code still matches the
     * saved one in AppPreferences.name.
     */
    var weatherInfo: CityInfo? = null
    /**
     * Set only by showWeatherFragment; exitWeatherPage casts it to QjWeather15DetailFragment, so
     * the stored fragment is expected to be of that type.
     */
    var fragment: Fragment? = null
    /**
     * Keyed by area code, and the key may be null because getRealTimeWeather accepts a null code
     * and stores under it.
     */
    var realTimeCache = HashMap<String?, QjRealTimeWeatherBean?>()

    // Current city, falling back to the default city when none is selected
    val lazyCityInfo  = lazy {
        // The lazy block runs once, on the first read of value, so a positioned or default city
        // set later is not reflected in the returned key.
        var entity = CityManager2.getInstance().positionCity
        if (entity == null) {
            entity = CityManager2.getInstance().defaultCity
        }
        // Reached only when neither a positioned nor a default city exists.
        if (entity == null) {
            CityKey("", "")
        } else {
            CityKey(
                entity.areaCode,
                entity.cityName
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun init(context: Context?) {
        EventBus.getDefault().register(this)
    }

    override fun getWeatherCardData(): CityKey {
        return getDefaultCityInfo()
    }

    override fun getWeatherDataProvider(): CityInfo {
        // Rebuilds when nothing is cached, the cached code is empty, or the saved code changed;
        // for example, cached code A and saved code B produce a new CityInfo.
        if (weatherInfo == null || TextUtils.isEmpty(
                weatherInfo?.areaCode
            ) || !TextUtils.equals(
                weatherInfo?.areaCode ?: "", AppPreferences.instance.name
            )
        ) {
            weatherInfo = CityInfo(
                AppPreferences.instance.name, AppPreferences.instance.address,
                AreaCache.store.readKeySix(),
                AreaCache.store.readKeyFive(),  AppPreferences.instance.isAgreed
            )
        } else {
            // Same city, so the existing object is updated in place and callers holding it see the
            // new name and coordinates.
            weatherInfo?.cityName = AppPreferences.instance.address
            weatherInfo?.latitude = AreaCache.store.readKeyFive()
            weatherInfo?.longitude = AreaCache.store.readKeySix()
        }
        // The non-null assertion holds because both branches above leave weatherInfo set.
        return weatherInfo!!
    }

    override fun createWeatherDialog(context: Context, fragment: Fragment?, callback: AdLoadCallback): Dialog? {
        return AdDisplayGuard.getInstance()
            .createAdDialog(context, fragment, StringDecoder.decode(byteArrayOf(), byteArrayOf()), callback)
    }

    override fun refreshWeather() {
        HuafeiAdController.enabled = true
    }

    override fun isForecastVisible(): Boolean {
        return HuafeiAdController.enabled
    }

    override fun exitWeatherPage() {
        // Does nothing until showWeatherFragment has stored a fragment.
        if (fragment != null) {
            (fragment as QjWeather15DetailFragment).onBackDownFromActivity()
        }
    }

    override fun navigateToPage(pageId: String) {
        WeatherServiceFacade.sendValue(pageId)
    }

    override fun selectCity(
        activity: Activity,
        locationCityInfo: OsLocationCityInfo?,
        callback: LocationCityCallback
    ) {
        // A new model is created for each call and bound to the activity's application; the result
        // reaches the caller only through callback.
        QjWeatherLbsModel(activity.application).requestAreaCode(
            activity,
            locationCityInfo,
            callback
        )
    }

    override fun releaseResources() {
        // Acts only when the queue is paused: it clears the pause before asking for the next task,
        // so the next task is shown with the queue running.
        if (TaskDialogManager.getInstance().isPaused()) {
            TaskDialogManager.getInstance().setPaused(false)
            TaskDialogManager.getInstance().showNextTask()
        }
    }

    override fun openWebUrl(url: String?) {
        AppNavigator.openRouteWithBundle(url)
    }

    override fun getAreaCode(): String {
        val bean = WeatherCache.getBean(AppPreferences.instance.name)
        val data =
            WeatherDataParser.updateNightFlag(
                AppContext.instance.getContext(),
                bean
            )
        return data?.getTemperature()?.toString() ?: ""
    }

    override fun cacheRealTimeWeather(areaCode: String, realTimeWeatherBean: String) {
        // An empty string is ignored, and a null parse result stores nothing, so any earlier entry
        // for the area code stays.
        if (realTimeWeatherBean.isNotEmpty()) {
            realTimeWeatherBean.run {
                WeatherDataParser.parseRealTimeWeather(AppContext.instance.getContext(), this)
            }?.let { realTimeCache.put(areaCode, it) }
        }
    }

    override fun showWeatherFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    override fun getWeatherTabConfig(): WeatherInfo? {
        // Yields null when there is no real-time bean for the saved area code; sunset or sunrise
        // strings that are null or not numeric become 0L.
        val weatherInfo: WeatherInfo? = getRealTimeWeather(AppPreferences.instance.name)?.run {
            WeatherInfo(
                this.windDirectionDesc,
                this.windSpeed.toInt(),
                this.pressure.toFloat(),
                this.humidity.toFloat(),
                this.aqiDesc,
                this.skycon,
                this.temperature,
                this.isNight,
                this.sunset?.toLongOrNull() ?: 0L,
                this.sunrise?.toLongOrNull() ?: 0L,
                this.airQualityValue,
                this.windTarget,
                this.humidityTarget,
                this.pressureTarget
            )
        }
        return weatherInfo
    }

    override fun getCityName(): String {
        return WeatherServiceFacade.getChannel()
    }

    override fun jumpToForecastDetail(
        context: Context,
        temperature: String,
        areaCode: String,
        cityName: String,
        date: String,
        sourcePage: String
    ) {
        // Only the area code, city name and date are forwarded to the detail screen.
        AppNavigator.launchEverydayDetail(context, areaCode, cityName, date);
    }

    override fun checkLocationPermission(
        activity: Activity,
        callback: LocationPermissionCallback
    ) {
        // Chooses between the located city, with isPosition 1, used when any of the two AreaCache
        // keys or the code key holds a value, and the saved city, with isPosition 0.
        var isPosition: Int
        var areaCode: String?
        var cityName: String?
        var detailAddress: String?
        if (TextUtils.isEmpty(AreaCache.store.readKeyTwo()) && TextUtils.isEmpty(
                AreaCache.store.readKeyFive()
            ) && TextUtils.isEmpty(
                AreaCache.store.readKeySix()
            )
        ) {
            if (TextUtils.isEmpty(AppPreferences.instance.name)) {
                isPosition = 0
                areaCode = null
                cityName = null
                detailAddress = null
            } else {
                isPosition = 0
                areaCode = AppPreferences.instance.name
                cityName = AppPreferences.instance.address
                detailAddress = AppPreferences.instance.phone
            }
        } else {
            isPosition = 1
            areaCode = AreaCache.store.readKeyTwo()
            cityName = AreaCache.store.readCombinedName()
            detailAddress = AreaCache.store.readKeyOne()
        }
        // Fails only when there is no code and the city is not located. With only coordinates
        // cached, isPosition is 1 and the request goes ahead with an empty code.
        if (TextUtils.isEmpty(areaCode)) {
            if (isPosition == 0) {
                callback.onFailed()
                return
            }
        }
        // Touches the model's key constant before the model is created
        QjRealtimeModel.KEYS_REALTIME.also {
            // A fresh model per request, given an entity built from the values chosen above;
            // outcomes are reported through callback.
            QjRealtimeModel(activity.application)
                .requestRealData(
                    activity,
                    AttentionCityEntity().apply {
                        setCityName(cityName);setDetailAddress(detailAddress)
                        setAreaCode(areaCode);setIsPosition(isPosition)
                    }, callback
                )
        }
    }

    override fun showUpgradeDialog(activity: Activity, callback: ShowDialogCallback?) {
        QjVoiceModel.KEY_REALTIME.also {
            // callback may be null and is passed to the model unchanged.
            QjVoiceModel(activity.application).requestVoiceData(activity, callback)
        }
    }

    override fun requestWaterData(
        activity: Activity,
        needWaterData: Boolean,
        callback: FocusCallback
    ) {
        // Same selection of located versus saved city as in checkLocationPermission, with the same
        // failure rule below.
        var isPosition: Int
        var areaCode: String?
        var cityName: String?
        var detailAddress: String?
        if (TextUtils.isEmpty(AreaCache.store.readKeyTwo()) && TextUtils.isEmpty(
                AreaCache.store.readKeyFive()
            ) && TextUtils.isEmpty(
                AreaCache.store.readKeySix()
            )
        ) {
            if (TextUtils.isEmpty(AppPreferences.instance.name)) {
                areaCode = null
                cityName = null
                detailAddress = null
                isPosition = 0
            } else {
                areaCode = AppPreferences.instance.name
                cityName = AppPreferences.instance.address
                detailAddress = AppPreferences.instance.phone
                isPosition = 0
            }
        } else {
            areaCode = AreaCache.store.readKeyTwo()
            cityName = AreaCache.store.readCombinedName()
            detailAddress = AreaCache.store.readKeyOne()
            isPosition = 1
        }
        if (TextUtils.isEmpty(areaCode)) {
            if (isPosition == 0) {
                callback.onFailed()
                return
            }
        }
        // Touches the model's key constant before the model is created
        QjWeatherFocusModel.key_minutely_rain.also {
            // The third argument is the literal true, not needWaterData.
            QjWeatherFocusModel(activity.application).requestHourFocus(
                activity,
                AttentionCityEntity().apply {
                    setCityName(cityName)
                    setDetailAddress(detailAddress)
                    setAreaCode(areaCode);setIsPosition(isPosition)
                }, true, callback
            )
        }
    }

    override fun getFragmentClass(context: Context): Class<Fragment> {
        // Unchecked cast, so callers receive the web-view fragment class typed as a plain Fragment
        // class.
        return QjWebViewFragment::class.java as Class<Fragment>
    }

    fun getDefaultCityInfo(): CityKey {
        // The first call triggers the city lookup; later calls return the same key.
        return lazyCityInfo.value
    }

    fun getRealTimeWeather(areaCode: String?): QjRealTimeWeatherBean? {
        // On a miss, the fallback reads WeatherCache for the saved AppPreferences.name, whatever
        // areaCode is passed, and stores a non-null result under areaCode so later lookups hit the
        // cache.
        var qjRealTimeWeatherBean: QjRealTimeWeatherBean? = this.realTimeCache[areaCode]
        if (qjRealTimeWeatherBean == null) {
            val r0 = WeatherCache.getBean(AppPreferences.instance.name)
            qjRealTimeWeatherBean =
                WeatherDataParser.updateNightFlag(AppContext.instance.getContext(), r0)
            qjRealTimeWeatherBean?.let {
                realTimeCache[areaCode] = it
            }
        }
        return qjRealTimeWeatherBean
    }
}
