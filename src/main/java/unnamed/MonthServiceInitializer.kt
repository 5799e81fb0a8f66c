/*
 * A shared function object that, each time it is invoked, asks the service locator for the month
 * voice-play service.
 */
package unnamed

import com.service.voiceplay.QjVoicePlayMonthService

/** 懒加载月语音播放服务：取注册的 [QjVoicePlayMonthService] 实现 */
class MonthServiceInitializer private constructor() : () -> QjVoicePlayMonthService? {

    override fun invoke(): QjVoicePlayMonthService? =
        ServiceLocator.getInstance().navigation(QjVoicePlayMonthService::class.java)

    companion object {
        @JvmField
        val instance = MonthServiceInitializer()
    }
}
