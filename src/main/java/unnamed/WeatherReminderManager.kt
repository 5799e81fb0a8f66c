/*
 * Coordinates reminder ads for a FragmentActivity. showWeatherReminder runs on the main
 * dispatcher: it reads a delay for a position and waits that long. It then suspends in
 * requestAdSuspend until the ad request's callback resumes it, and passes the resulting Boolean to
 * callback.onResult. loadAd makes a separate, non-suspending request that hands the target view
 * and a block to ReminderAdListener.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.lib.bean.OsAdRequestParams
import com.service.dbcitys.QjDBServerDelegateSub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class WeatherReminderManager(val activity: FragmentActivity, val callback: DialogResultCallback) {

    // 使用 Lazy 委托传递初始化逻辑
    private val lazyFirst by lazy { android.os.Build.MANUFACTURER.lowercase(java.util.Locale.ROOT).takeIf { it.isNotEmpty() } ?: "" }
    private val lazySecond by lazy { system_total_memory() }
    val dbDelegate: QjDBServerDelegateSub by lazy {
        ARouter.getInstance().navigation(QjDBServerDelegateSub::class.java)
    }


    /**
     * Seconds from the position's ad info become milliseconds, e.g. 3 gives 3000; with no ad info
     * for the position the delay is 0.
     */
    fun getDelayMillis(position: String):Long {
        return AdServiceManager3.getInstance().getAdInfo(position)?.let { it.delaySeconds!!.times(1000).toLong() } ?: 0
    }

    fun loadAd(parentView: ViewGroup,position: String, block: () -> Unit) {
        val params = OsAdRequestParams()
        params.setActivity(activity)
                .setAdPosition(position)
        AdServiceManager3.getInstance().requestAd(
            params,
            ReminderAdListener(block, parentView)
        )
    }

     fun showWeatherReminder() = GlobalScope.launch(Dispatchers.Main) {
        val delayAd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val delay = getDelayMillis(delayAd)
        delay(delay)
        val success = requestAdSuspend(delayAd)
        callback.onResult(success)
    }

     /**
      * Wraps the callback-based requestAd in a suspending call; AdRequestCallback receives the
      * continuation and this manager.
      */
     suspend fun requestAdSuspend(position: String) = suspendCancellableCoroutine<Boolean> { continuation ->
        val params = OsAdRequestParams()
        params.setActivity(activity)
            .setAdPosition(position)

        AdServiceManager3.getInstance().requestAd(
            params,
            AdRequestCallback(continuation, this)
        )
    }
}
