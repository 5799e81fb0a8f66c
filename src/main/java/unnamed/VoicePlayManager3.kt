/*
 * Passes month-voice playback calls on to a QjVoicePlayMonthService, created on first use through
 * MonthServiceInitializer.instance. The shared instance comes from SingletonHolder. While the
 * service resolves to null, every call does nothing and isPlaying returns false.
 */
package unnamed

import com.service.voiceplay.QjVoicePlayMonthService
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity

class VoicePlayManager3 {
    companion object {
        /**
         * Declared as a var, so the shared reference can be swapped, while holder itself is
         * created once when SingletonHolder is loaded.
         */
        @JvmField var instance = SingletonHolder.holder
    }

    @JvmField val serviceLazy: Lazy<QjVoicePlayMonthService?>

    init {
        serviceLazy = lazy(MonthServiceInitializer.instance)
    }

    fun play(url: String, speechAudio: QjSpeechAudioEntity) {
        service?.setMonthVoiceEntity(url, JsonParser2.JsonUtils.toJson(speechAudio))
    }

    val service: QjVoicePlayMonthService?
        get() {
            return serviceLazy.value
        }

    fun isPlaying(url: String): Boolean {
        return service?.isMonthVoiceAvailable(url) ?: false
    }

    object SingletonHolder {
        val holder = VoicePlayManager3()
    }

    fun stop(url: String) {
        service?.loadMonthVoiceData(url)
    }

    fun addListener(url: String, listener: VoicePlayListener) {
        service?.registerMonthVoiceListener(url, listener)
    }

    fun release() {
        service?.releaseMonthVoice()
    }
}
