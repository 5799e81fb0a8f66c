/*
 * Puts static calls in front of a WeatherMainService found once through ARouter, so callers never
 * do the lookup themselves. Most methods forward to it and become a no-op, false, empty or null
 * when it is missing, but checkForUpdate throws instead. openPage bypasses the service and
 * navigates by a decoded route.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_res.entity.D45WeatherX
import com.service.main.WeatherMainService
import com.pelnovo.weather.app.QjMainApp

object WeatherServiceFacade {

    /**
     * Kotlin lazy caches the first lookup, null included, so a missing service stays missing for
     * the process's lifetime.
     */
    private val serviceLazy: Lazy<WeatherMainService?> = lazy {
        ARouter.getInstance().navigation(WeatherMainService::class.java)
    }

    val service get() = serviceLazy.value


    fun initService(application: Application) {
        service?.startWidgetUpdateIfNeeded(application)
    }

    val isServiceReady get() = service?.isServiceReady ?: false

    fun getChannel(): String = service?.getChannel() ?: ""

    fun startService(context: Context) {
        service?.startService(context)
    }

    @JvmOverloads
    fun openPage(flag: Int, params: Bundle) {
        // The caller's flags and bundle extras go onto the postcard, which is then navigated with
        // the application-wide context from QjMainApp.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .addFlags(flag)
            .with(params)
            .navigation(QjMainApp.getContext())
    }

    fun stopService() {
        service?.stopService()
    }

    fun release() {
        service?.release()
    }

    fun attachContext(context: Context) {
        service?.attachContext(context)
    }

    fun isInMainMode(): Boolean = service?.isInMainMode() ?: false

    fun isLoggedIn(): Boolean = service?.isHasVoiceTab ?: false

    fun refresh() {
        service?.switchToHomeTab()
    }

    /**
     * 检查更新
     *
     * @param activity 当前 Activity
     * @throws Exception 如果 WeatherMainService 为空
     */
    @Throws(Exception::class)
    fun checkForUpdate(activity: FragmentActivity, isUserManualCheck: Boolean, callback: UpdateCallback) {
        // Throws when the lookup found no service, so callers must handle the exception. The
        // message text comes from StringDecoder.
        if (service == null) {
            throw Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        service?.checkUpdate(activity, isUserManualCheck, callback)
    }

    fun updateArea(areaCode: String, d45WeatherX: D45WeatherX) {
        // The forecast is serialized to JSON before the service is checked, so the conversion runs
        // even when there is no service.
        val json = JsonUtils.toJson(d45WeatherX)
        service?.refreshTodayWeather(areaCode, json)
    }

    fun setFloatingShown(isShow: Boolean) {
        service?.setTabBarVisible(isShow)
    }

    fun sendValue(value: String) {
        service?.setCurrentSelectTab(value)
    }

    fun buildLaunchIntent(context: Context): Intent? {
        return service?.getMainActivityIntent(context)
    }
}
