package unnamed

import com.service.videoplayer.QjWeatherForecastService

/** The app's weather page service (the provider registered for [QjWeatherForecastService]), or null. */
object WeatherServiceFactory {

    @JvmStatic
    fun getWeatherService(): QjWeatherForecastService? =
        ServiceLocator.getInstance().getService(QjWeatherForecastService::class.java)
}
