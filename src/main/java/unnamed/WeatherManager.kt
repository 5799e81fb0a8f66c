/*
 * Wraps a nullable QjWeatherServerDelegate that is created lazily on first use, and forwards
 * weather queries, caching, page tracking and navigation to it. When the delegate is null, each
 * forwarding method returns an empty string or null, or does nothing. openWeatherDetail combines
 * getCurrentWeather and getLocation to build the arguments for the forecast-detail jump. A single
 * shared instance is kept in the companion object.
 */
package unnamed

import android.content.Context
import com.component.statistic.QjPageId
import com.service.weather.service.QjWeatherServerDelegate

/**
 * 天气管理器
 */
class WeatherManager {

    val hasWeatherInfo: Boolean
        get() {
            // With no weather info this returns false; otherwise it returns the info's isNight
            // flag.
            val weatherInfo = getCurrentWeather() ?: return false
            return weatherInfo.isNight
        }

    fun getCityCode(): String {
        val weatherService = getDelegate()
        return weatherService?.getCityName() ?: ""
    }

    fun getLocation(): CityInfo? {
        val weatherService = getDelegate()
        return weatherService?.getWeatherDataProvider()
    }

    fun getCurrentWeather(): WeatherInfo? {
        val weatherService = getDelegate()
        return weatherService?.getWeatherTabConfig()
    }

    /**
     * The lazily computed value may be null, and that null is cached rather than computed again on
     * later calls.
     */
    private val delegateLazy: Lazy<QjWeatherServerDelegate?> =
        lazy(WeatherDelegateFactory.initializer)

    fun getDelegate(): QjWeatherServerDelegate? = delegateLazy.value

    fun getWeatherText(): String {
        val weatherService = getDelegate()
        return weatherService?.getAreaCode() ?: ""
    }

    /**
     * 将天气信息存储到本地
     */
    fun saveWeather(areaCode: String, weatherBean: String) {
        val service = getDelegate()
        service?.cacheRealTimeWeather(areaCode, weatherBean)
    }

    /**
     * 跳转到天气详情页
     */
    fun openWeatherDetail(
        context: Context, date: String, sourcePage: String
    ) {
        val currentWeather = getCurrentWeather()
        val location = getLocation()
        // Without current weather the temperature text is empty; otherwise realTemperature is
        // formatted by CodeUtils.format.
        val weatherText: String = if (currentWeather == null) {
            ""
        } else {
            CodeUtils.format(currentWeather.realTemperature)
        }
        // With no location, both city values are empty and the jump still happens. If a location
        // exists but its areaCode or cityName is null, the method returns without jumping.
        val cityCode = if (location == null) "" else (location.areaCode ?: return)
        val cityName = if (location == null) "" else (location.cityName ?: return)
        val service = getDelegate()
        service?.jumpToForecastDetail(context, weatherText, cityCode, cityName, date, sourcePage)
    }

    /**
     * 进入当前页面之前的页面
     */
    fun getSourcePage(): String {
        // Falls back to an empty string when no previous page id is recorded.
        return QjPageId.instance.lastPageId ?: ""
    }

    fun trackPage(pageId: String) {
        val service = getDelegate()
        service?.navigateToPage(pageId)
    }

    /**
     * 单例
     */
    companion object {

        private var instance: WeatherManager? = null

        /**
         * 获取实例
         */
        @Synchronized
        fun getInstance(): WeatherManager {
            // getOrCreateInstance assigns instance before returning it and nothing resets it to
            // null, so the !! does not throw.
            return getOrCreateInstance()!!
        }

        fun getOrCreateInstance(): WeatherManager? {
            if (null == instance) {
                instance = WeatherManager()
            }
            return instance
        }
    }

}
