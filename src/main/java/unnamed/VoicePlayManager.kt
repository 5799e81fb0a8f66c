/*
 * Wraps the voice-play service obtained through ARouter in one shared instance. The service is
 * looked up on first use. If that lookup failed, every method does nothing, and isPlaying returns
 * false.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.service.voiceplay.QjVoicePlayDayService
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity

class VoicePlayManager private constructor() {

    /**
     * The lookup runs once. If navigation throws, or if a null result fails the cast, the
     * exception is swallowed and null is cached, so later calls never retry it.
     */
    private val serviceLazy = lazy {
        try {
            return@lazy ARouter.getInstance()
                .build(RouterMain.PATH_SERVICE_VOICE_PLAY)
                .navigation() as QjVoicePlayDayService
        } catch (e: Exception) {
            // 服务不可用时返回 null
        }
        return@lazy null
    }

    companion object {
        /**
         * Points at the single VoicePlayManager created inside SingletonHolder. The private
         * constructor keeps other code from making more.
         */
        @JvmField
        var instance = SingletonHolder.getManager()
    }

    object SingletonHolder {
        private val manager = VoicePlayManager()
        fun getManager(): VoicePlayManager {
            return manager
        }
    }

    fun playVoice(city: String, qjSpeechAudioEntity: QjSpeechAudioEntity) {
        // The entity is serialized to a JSON string with JsonUtils before it is handed to the
        // service together with the city.
        this.getService()?.setDayVoiceEntity(city, JsonUtils.toJson(qjSpeechAudioEntity))
    }

    fun getService(): QjVoicePlayDayService? {
        return this.serviceLazy.value as QjVoicePlayDayService?
    }

    fun isPlaying(city: String): Boolean {
        val service = this.getService()
        // Reports false when no service is available. Otherwise it returns the service's
        // isDayVoiceAvailable result for the city.
        return if (service == null) false else service.isDayVoiceAvailable(city)
    }

    fun stopVoice(city: String) {
        this.getService()?.loadDayVoiceData(city)
    }

    fun registerListener(city: String, listener: VoicePlayListener) {
        this.getService()?.registerDayVoiceListener(city, listener)
    }

    fun release() {
        this.getService()?.releaseDayVoice()
    }

}
