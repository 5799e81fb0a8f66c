/*
 * Forwards voice-widget calls for an area code to a QjVoicePlayWidgetService through one shared
 * instance. The service is created by ServiceInitializer on the first getService call; if it
 * yields null, every call here does nothing.
 */
package unnamed

import com.service.voiceplay.QjVoicePlayWidgetService
import com.caldara.main.modules.desktoptools.voice.bean.QjSpeechAudioEntity
import kotlin.jvm.JvmField

class VoicePlayManager2
{
    companion object
    {
        @JvmField
        var instance: VoicePlayManager2 = SingletonHolder.instance
    }

    private val serviceLazy: Lazy<QjVoicePlayWidgetService?> = lazy(ServiceInitializer)

    private object SingletonHolder
    {
        val instance: VoicePlayManager2 = VoicePlayManager2()
    }

    fun getService(): QjVoicePlayWidgetService?
    {
        return serviceLazy.value
    }

    fun playVoice(areaCode: String, voiceEntityXt: QjSpeechAudioEntity)
    {
        // The entity is passed as a JSON string produced by JsonParser2.
        getService()?.setWidgetVoiceEntity(areaCode, JsonParser2.jsonUtils.toJson(voiceEntityXt))
    }

    fun stopVoice(areaCode: String)
    {
        // Stopping is done by asking the service to reload widget data for the area.
        getService()?.loadWidgetData(areaCode)
    }

    fun registerListener(areaCode: String, voicePlayListener: VoicePlayListener)
    {
        getService()?.registerWidgetListener(areaCode, voicePlayListener)
    }
}
