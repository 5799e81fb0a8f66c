/*
 * Relays weather animation view creation, lifecycle and settings calls to a WeatherAnimService
 * fetched from ServiceLocator when the shared instance is built. Each method goes through ?., so
 * if no service was found every call does nothing and createView returns null.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.view.View
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.zalrilor.weatheranim.service.WeatherAnimService

class WeatherAnimManager2 {
    /**
     * Looked up once at construction and never reassigned, so a service registered later is not
     * seen by this instance.
     */
    private var weatherAnimService = ServiceLocator.getInstance().getService(WeatherAnimService::class.java)

    /**
     * 创建视图
     *
     * @param activity                activity
     */
    fun createView(activity: Activity?): View? {
        Log.w(StringCodec.propsFilter(byteArrayOf(), byteArrayOf()), StringCodec.propsFilter(byteArrayOf(), byteArrayOf()) + weatherAnimService)
        return weatherAnimService?.createView(activity)
    }

    /**
     * 通知动画服务停止
     */
    fun onStop() {
        weatherAnimService?.onStop()
    }

    /**
     * 销毁的时候调用
     */
    fun onDestroy() {
        weatherAnimService?.onDestroy()
    }

    /**
     * 暂停的时候调用
     */
    fun onPause() {
        weatherAnimService?.onPause()
    }

    /**
     * 重新开始的时候调用
     */
    fun onResume() {
        weatherAnimService?.onResume()
    }

    /**
     * 设置陀螺仪操作
     *
     * @param isGyroscope             是否开启陀螺仪
     */
    fun setGyroscopeEnabled(isGyroscope: Boolean) {
        weatherAnimService?.setGyroscopeEnabled(isGyroscope)
    }

    /**
     * @param updateBgEntity 背景实体类
     */
    fun updateBackground(updateBgEntity: UpdateBgEntity?) {
        // With a service present, a null updateBgEntity throws NullPointerException; with none, ?.
        // skips evaluating the argument.
        weatherAnimService?.updateBackground(updateBgEntity!!)
    }

    private object Holder {
        val instance = WeatherAnimManager2()
    }

    companion object {
        @JvmStatic
        val instance: WeatherAnimManager2 = Holder.instance
    }
}
