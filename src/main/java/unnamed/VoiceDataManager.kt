/*
 * Exposes one lazily created OssServerDelegate through read-only properties and download helpers,
 * each forwarding to a single delegate call. The first access to any member that reads delegate
 * runs SpeechServiceInitializer.instance, and every later call shares that same delegate.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.jalriria.ossservice.service.OssServerDelegate

/**
 * 语音数据管理器
 */
object VoiceDataManager {

    /**
     * The value comes from delegate.isEnabled().
     */
    val isDownloading: Boolean
        get() = delegate.isEnabled()

    /**
     * lazy with only an initializer uses the synchronized mode, so the initializer runs at most
     * once even under concurrent first access.
     */
    val delegate: OssServerDelegate by lazy(SpeechServiceInitializer.instance)

    val isVoiceReady: Boolean
        get() = delegate.isPlaying()

    val isSpeechEnabled: Boolean
        get() = delegate.isDownloading()

    val version: String
        get() = delegate.getSkin()

    val downloadPath: String
        get() = delegate.getSkinName()

    fun downloadDayVoice(speechDaymModel: OsSpeechDayModel, voiceDownListener: VoiceDownListener?) {
        // A null listener is replaced by an anonymous VoiceDownListener that overrides nothing, so
        // the delegate never receives null.
        delegate.updateDayVoice(StringDecoder.decode(byteArrayOf(), byteArrayOf()), speechDaymModel, voiceDownListener ?: object : VoiceDownListener {})
    }

    fun downloadMonthVoice(speechMonthmModel: OsSpeechMonthModel, voiceDownListener: VoiceDownListener?) {
        // Uses the same null-listener substitution as the day download.
        delegate.downloadMonthVoice(StringDecoder.decode(byteArrayOf(), byteArrayOf()), speechMonthmModel, voiceDownListener ?: object : VoiceDownListener {})
    }

    fun openVoiceAsset(context: Context): AssetFileDescriptor? {
        return delegate.openAssetFile(context)
    }

}
