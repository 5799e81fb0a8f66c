/*
 * Puts a lazily created OssServerDelegate behind one object, so callers reach speech download,
 * playback state and asset access without holding the delegate. The delegate is built on the first
 * read of service, through SpeechServiceInitializer.instance, and every method forwards to it.
 * init and release catch and print any Exception, so a failing delegate call does not reach their
 * caller.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.service.OssServerDelegate

object SpeechDownloader {
    private val serviceLazy: Lazy<OssServerDelegate> = lazy(SpeechServiceInitializer.instance)
    @JvmField val ossPath: String = StringCipher.decode(byteArrayOf(), byteArrayOf())

    val service: OssServerDelegate
        get() {
            return serviceLazy.value
        }

    fun initOss(application: Application) {
        service.initSdk(application, StringCipher.decode(byteArrayOf(), byteArrayOf()), ChannelType.current().ordinal)
    }

    fun downloadSpeech(speechDayModel: OsSpeechDayModel, voiceDownListener: VoiceDownListener?) {
        // A null listener is replaced by an empty VoiceDownListener object, so the delegate always
        // gets a non-null callback.
        service.updateDayVoice(StringCipher.decode(byteArrayOf(), byteArrayOf()), speechDayModel, voiceDownListener ?: object : VoiceDownListener {})
    }

    fun isReady(): Boolean {
        return service.isPlaying()
    }

    fun init(context: Context) {
        try {
            service.setSkin(context, ossPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openSpeechAsset(context: Context): AssetFileDescriptor? {
        return service.openAssetFile(context)
    }

    fun release(context: Context) {
        try {
            service.initWithContext(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getServiceVersion(): String {
        return service.getSkin()
    }
}
