/*
 * Bridges an ad request to a suspended coroutine. On success it starts the weather-reminder load
 * with a handler holding the same continuation; on error it resumes the coroutine with false.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 天气提醒位的请求结果：有位时取天气提醒并弹窗（弹窗结束时恢复协程），没有时以 false 恢复
 */
class AdRequestCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val manager: WeatherReminderManager
) : AdListener2 {

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // Does not resume here; resuming is left to ReminderInfoHandler.
        ReminderInfoBus.loadWeatherReminder(ReminderInfoHandler(manager, continuation))
    }

    override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
        // The isActive check skips a cancelled or already completed continuation, because resuming
        // one twice would throw.
        if (continuation.isActive) continuation.resume(false)
    }
}
