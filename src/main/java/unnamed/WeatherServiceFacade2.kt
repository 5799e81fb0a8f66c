/*
 * Forwards app calls to a user service and a weather forecast service, each looked up lazily on
 * first use. Every method is a one-line pass-through behind a safe call, so when a service
 * resolves to null the call does nothing and getters return null. Several methods reach service
 * calls with other names: resumeWeatherPage dismisses the weather dialog, handleBack clears the
 * weather cache and initWeatherService opens weather details. Check the target call rather than
 * the facade name before relying on one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import com.service.user.QjUserService
import com.service.videoplayer.QjWeatherForecastService

object WeatherServiceFacade2 {
    /**
     * Being in an object, each lookup runs at most once per process, and a null result is cached
     * as well rather than retried.
     */
    private val userServiceLazy = lazy { UserServiceFactory.getUserService() }
    private val weatherServiceLazy = lazy { WeatherServiceFactory.getWeatherService() }
    val userService: QjUserService?
        get() = userServiceLazy.value
    val weatherService: QjWeatherForecastService?
        get() = weatherServiceLazy.value

    /**
     * Registers the callback as the user service's pay listener.
     */
    fun addLoginCallback(callback: PayListener) {
        userService?.setPayListener(callback)
    }

    fun addUserCallback(callback: AdCallback) {
        userService?.setUserListener(callback)
    }

    fun initWeatherService(context: Context?) {
        // context!! is evaluated only when the weather service exists; then a null context throws
        // NullPointerException.
        weatherService?.openWeatherDetail(context!!)
    }

    /**
     * This returns the service's widget class, while getForecastFragmentClass returns its fragment
     * class.
     */
    fun getWeatherFragmentClass(context: Context): Class<out Fragment?>? {
        return weatherService?.getWeatherWidgetClass(context)
    }

    fun resumeWeatherPage() {
        weatherService?.dismissWeatherDialog()
    }

    fun showWeatherPage(activity: Activity) {
        weatherService?.showWeatherPage(activity)
    }

    fun showUpgradeDialog(yes: String, no: String, showInfoEntity: OsUpgradeShowInfoEntity, close: Boolean, showNewCallback: NewVersionCallback, onDialogDismiss: DialogShowListener) {
        weatherService?.showUpgradeDialog(yes, no, showInfoEntity, close, showNewCallback, onDialogDismiss)
    }

    fun handleBack() {
        weatherService?.clearWeatherCache()
    }

    fun refreshWeatherPage() {
        weatherService?.refreshWeather()
    }

    fun getCityName(): String? {
        return weatherService?.getCityName()
    }

    fun getWeatherSummary(): String? {
        // Returns the service's weather URL as given.
        return weatherService?.getWeatherUrl()
    }

    fun getForecastFragmentClass(context: Context): Class<out Fragment?>? {
        return weatherService?.getWeatherFragmentClass(context)
    }

    fun attachFragment(fragment: Fragment) {
        weatherService?.attachWeatherFragment(fragment)
    }

    fun updateLocation(cityInfo: OsLocationCityInfo?) {
        // As with initWeatherService, a null cityInfo throws only when the service is present.
        weatherService?.updateLocationCity(cityInfo!!)
    }

    fun setBackCallback(back: () -> Unit) {
        weatherService?.setBackClickListener(back)
    }

    fun forwardNewIntent(intent: Intent) {
        weatherService?.onNewIntent(intent)
    }

    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        weatherService?.onActivityResult(requestCode, resultCode, data)
    }
}
