/*
 * Plays a stored spoken-weather audio entity for an area code through AudioPlayerHelper and fans
 * the playback events out to listeners. loadVoiceData looks the entity up in mapAudioEntity,
 * reloading that map from preferences when the call comes from another process. It then records
 * the area as current and reuses or creates one forwarding VoicePlayListener per area, cached in
 * mapAreaListener. That forwarder passes each event to the listeners registered for the area in
 * mapVoicePlayListener and to the single listener set through setVoicePlayListener.
 * releaseVoicePlay asks AudioPlayerHelper to notify the current forwarder for the last area
 * played.
 */
package com.pelnovo.weather.main.api

import android.content.Context
import android.media.MediaPlayer

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.service.voiceplay.QjVoicePlayService
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity

import unnamed.AudioPlayerHelper
import unnamed.JsonParser2
import unnamed.Logger
import unnamed.PreferenceHelper
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.VoicePlayListener

/**
 * Registered with ARouter under this path, so callers obtain it as a QjVoicePlayService.
 */
@Route(path = "/voiceplay/service")
class QjVoicePlayDelegateImpl : QjVoicePlayService {

    /**
     * A concrete subclass keeps the generic map type available at runtime for deserializing the
     * stored JSON.
     */
    class AudioEntityMapToken :
        TypeToken<LinkedHashMap<String?, QjSpeechAudioEntity>>()

    var isPlaying: Boolean = false

    var currentAreaCode: String? = null

    /**
     * Keyed by area code; LinkedHashMap keeps the insertion order.
     */
    var mapAudioEntity: LinkedHashMap<String, QjSpeechAudioEntity> = linkedMapOf()

    /**
     * Extra listeners per area code, notified by the forwarder. This class reads the map but never
     * fills it.
     */
    var mapVoicePlayListener: HashMap<String, List<VoicePlayListener>> = hashMapOf()

    /**
     * Caches the forwarder built for each area, so later plays of the same area reuse it instead
     * of building a new one.
     */
    var mapAreaListener: HashMap<String, VoicePlayListener> = hashMapOf()

    /**
     * The single outer listener. It gets start and completion events only while isPlaying is
     * false, but always gets errors.
     */
    private var voicePlayListener: VoicePlayListener? = null

    var currentListener: VoicePlayListener? = null

    override fun setVoicePlayListener(listener: VoicePlayListener) {
        this.voicePlayListener = listener
    }

    override fun getCurrentVoiceId(): String {
        mapAudioEntity[currentAreaCode]
        return ""
    }

    override fun loadVoiceData(areaCode: String, fromOtherProcess: Boolean) {
        // When called from another process, the in-memory map is replaced wholesale by the saved
        // JSON, dropping any entries loaded before.
        if (fromOtherProcess) {
            //从跨进程调用，就从本地取数据
            val data = PreferenceHelper.getPreferences().getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ""
            )
            mapAudioEntity =
                JsonParser2.fromJson(data, AudioEntityMapToken().getType())
        }

        Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode + StringDecoder.decode(
                   byteArrayOf(), byteArrayOf()
                ) + mapAudioEntity)

        // An unknown area code returns silently. A key that is present but holds a null value
        // shows a toast instead.
        if (!mapAudioEntity.containsKey(areaCode)) {
            return
        }

        val entity = mapAudioEntity[areaCode]
        if (entity == null) {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }


        // Set only after an entity is found, so releaseVoicePlay always targets the last area
        // actually played.
        currentAreaCode = areaCode

        if (mapAreaListener.containsKey(areaCode)) {
            currentListener = mapAreaListener[areaCode]
        } else {
            // The callbacks pick the listener list by the areaCode passed in, not the one captured
            // here, so events are routed by what AudioPlayerHelper reports.
            currentListener = object : VoicePlayListener {
                override fun onStarted(backMusicMediaPlayer: MediaPlayer?, areaCode: String?) {
                    val list = mapVoicePlayListener[areaCode]
                    list?.forEach { listener ->
                        listener?.onStarted(backMusicMediaPlayer, areaCode)
                    }

                    Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode)

                    if (!isPlaying) {
                        voicePlayListener?.onStarted(backMusicMediaPlayer, areaCode)
                    }
                }

                override fun onCompletion(
                    mediaPlayer: MediaPlayer?,
                    areaCode: String?,
                    isCompletion: Boolean
                ) {
                    val list = mapVoicePlayListener[areaCode]
                    list?.forEach { listener ->
                        listener?.onCompletion(mediaPlayer, areaCode, isCompletion)
                    }

                    Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode)

                    if (!isPlaying) {
                        voicePlayListener?.onCompletion(mediaPlayer, areaCode, isCompletion)
                    }
                }

                override fun onMediaError(
                    mediaPlayer: MediaPlayer?,
                    type: String?,
                    areaCode: String?
                ) {
                    val list = mapVoicePlayListener[areaCode]
                    list?.forEach { listener ->
                        listener?.onMediaError(mediaPlayer, type, areaCode)
                    }

                    // Unlike start and completion, errors reach the outer listener regardless of
                    // isPlaying.
                    voicePlayListener?.onMediaError(mediaPlayer, type, areaCode)
                }
            }
            currentListener?.let { mapAreaListener.put(areaCode, it) }
        }

        Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + QjMainApp.getContext() + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + entity + " ")
        // The last argument is true only for calls made within this process.
        AudioPlayerHelper.getInstance().playAudio(QjMainApp.getContext(), entity!!, currentListener, !fromOtherProcess)
        isPlaying = false
    }

    override fun releaseVoicePlay() {
        currentAreaCode?.let {
            // Does nothing until some area has been played, because currentAreaCode stays null
            // until then.
            AudioPlayerHelper.getInstance().notifyCallback(currentListener, it)
        }
    }

    override fun init(context: Context?) {

    }

}
