/*
 * Gives one shared entry point to the voice-play services obtained from QjRouteFactory.
 * stopPlayback releases playback, and playSpeech opens the detail view with the app context. Both
 * skip their work when the service lookup gave null.
 */
package unnamed

import android.content.Context
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.voiceplay.QjVoicePlayDetailService
import com.service.voiceplay.QjVoicePlayService
import com.pelnovo.weather.app.QjMainApp

class VoicePlayManager4 private constructor() {
    /**
     * Each service is looked up once on first use, and a null result is kept as well.
     */
    private val voicePlayService: QjVoicePlayService? by lazy { QjRouteFactory.service(QjVoicePlayService::class.java) }
    private val voicePlayDetailService: QjVoicePlayDetailService? by lazy { QjRouteFactory.service(QjVoicePlayDetailService::class.java) }

    fun onCityDeleted(deleteCity: AttentionCityEntity) { /* no-op */
    }

    fun stopPlayback() {
        val service = voicePlayService
        service?.releaseVoicePlay()
    }

    /**
     * The application context is used, so no activity reference is held by the detail service
     * call.
     */
    fun playSpeech(areaCode: String, speechContent: String) {
        val service = voicePlayDetailService
        if (service != null) {
            val context: Context = QjMainApp.getContext()
            service.openVoicePlayDetail(context, areaCode, speechContent)
        }
    }

    companion object VoicePlayCompanion {
        private var cachedInstance: VoicePlayManager4? = null

        /**
         * This method is not synchronized itself; only the instance getter below guards creation.
         */
        fun getOrCreateInstance(): VoicePlayManager4? {
            if (cachedInstance == null) {
                cachedInstance = VoicePlayManager4()
            }
            return cachedInstance
        }

        /**
         * Synchronizing the getter keeps two threads from creating separate instances through this
         * path.
         */
        val instance: VoicePlayManager4
            @Synchronized get() = getOrCreateInstance()!!
    }
}
