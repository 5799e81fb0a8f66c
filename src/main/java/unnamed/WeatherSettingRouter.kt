/*
 * Singleton router that forwards settings-screen requests to a SettingTabDelegate looked up from
 * ServiceLocator. The delegate is fetched on first use and then cached. While the locator returns
 * null, every call retries the lookup, and the methods return null or do nothing. The
 * fragment-class getters pass the context through. refreshTodayWeather copies fields from a
 * D45WeatherX into an EditUpDateEntity before handing it to the delegate.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.comm.common_res.entity.D45WeatherX
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate

/**
 * 设置服务路由
 * 通过 SettingTabDelegate 间接调用组件
 *
 */
class WeatherSettingRouter private constructor() {

    private var settingTabDelegate: SettingTabDelegate? = null

    companion object {
        /**
         * SYNCHRONIZED lazy creates only one router, even when instance is first read from several
         * threads at once.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WeatherSettingRouter()
        }

        val instance: WeatherSettingRouter
            get() = instanceHolder.value
    }

    /**
     * Once a delegate is available, a null context throws NullPointerException at the !! instead
     * of returning null.
     */
    fun getSearchWeatherFragmentClass(mContext: Context?): Class<Fragment>? {
        return if (getSettingTabDelegate() == null) {
            null
        } else getSettingTabDelegate()?.provideSearchWeatherFragment(mContext!!)

    }


    fun getSettingTabDelegate(): SettingTabDelegate? {
        if (settingTabDelegate == null) {
            settingTabDelegate = ServiceLocator.getInstance().getService(SettingTabDelegate::class.java)
        }
        return settingTabDelegate
    }

    /**
     * Like getSearchWeatherFragmentClass, this returns null without a delegate and throws on a
     * null context when one exists.
     */
    fun getSettingFragmentClass(mContext: Context?): Class<Fragment>? {
        return if (getSettingTabDelegate() == null) {
            null
        } else getSettingTabDelegate()?.provideSettingFragment(mContext!!)
    }

    fun refreshTodayWeather(areaCode: String?, currentCityTodayWeather: D45WeatherX?) {
        if (getSettingTabDelegate() == null) return
        // This stays null when no weather is given, so the delegate is still refreshed, with a
        // null entity.
        var serviceCurrentCityTodayWeatherEntity: EditUpDateEntity? = null
        if (currentCityTodayWeather != null) {
            serviceCurrentCityTodayWeatherEntity = EditUpDateEntity()
            serviceCurrentCityTodayWeatherEntity.setToday(currentCityTodayWeather.isToday)
            serviceCurrentCityTodayWeatherEntity.setDate(currentCityTodayWeather.date)
            serviceCurrentCityTodayWeatherEntity.setMaxTemp(currentCityTodayWeather.maxTemp)
            serviceCurrentCityTodayWeatherEntity.setMinTemp(currentCityTodayWeather.minTemp)
            serviceCurrentCityTodayWeatherEntity.setSunSetTime(currentCityTodayWeather.sunsetLong)
            serviceCurrentCityTodayWeatherEntity.setSunRiseTime(currentCityTodayWeather.sunriseLong)
            // At night skyNightValue goes into the entity's skyDayValue field, so that field holds
            // the sky value for the current time of day.
            val skyValue = if (currentCityTodayWeather.isNight())
                currentCityTodayWeather.skyNightValue
            else currentCityTodayWeather.skyDayValue
            serviceCurrentCityTodayWeatherEntity.setSkyDayValue(skyValue)
            Logger.log(tx1.a(byteArrayOf(), byteArrayOf()),
                tx1.a(byteArrayOf(), byteArrayOf()) + serviceCurrentCityTodayWeatherEntity.getSkyDayValue()
                        + tx1.a(byteArrayOf(), byteArrayOf()) + currentCityTodayWeather.isNight())
        }
        // This returns the cached delegate that was confirmed non-null at the top of the method.
        val settingTabDelegate = getSettingTabDelegate()
        if (settingTabDelegate != null) {
            settingTabDelegate.refreshLeftViewTodayWeather(areaCode, serviceCurrentCityTodayWeatherEntity)
        }
    }
}
