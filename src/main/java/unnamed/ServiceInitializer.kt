/*
 * Looks up the desktop-widget voice-play service through ServiceLocator anew on each invoke, so
 * callers can hold it as a plain function.
 */
package unnamed

import com.service.voiceplay.QjVoicePlayWidgetService

/** 懒加载桌面插件语音播报服务：取注册的 [QjVoicePlayWidgetService] 实现，没有则为 null */
object ServiceInitializer : () -> QjVoicePlayWidgetService? {

    override fun invoke(): QjVoicePlayWidgetService? =
        ServiceLocator.getInstance().navigation(QjVoicePlayWidgetService::class.java)
}
