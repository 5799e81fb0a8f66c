/*
 * Holds a lambda that asks the service locator for the weather delegate each time it runs.
 */
package unnamed

import com.service.weather.service.QjWeatherServerDelegate

/** 懒加载天气服务：取注册的 [QjWeatherServerDelegate] 实现，没有则为 null */
object WeatherDelegateFactory {

    @JvmField
    val initializer: () -> QjWeatherServerDelegate? = {
        ServiceLocator.getInstance().navigation(QjWeatherServerDelegate::class.java)
    }
}
