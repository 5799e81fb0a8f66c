/*
 * Keeps speech audio entities per area and plays them through SpeechAudioPlayer, passing playback
 * callbacks on to listeners registered for that area. setWidgetVoiceEntity parses one entity into
 * the audioEntities map, keyed by area code plus the getVoiceSuffix suffix, and saves the whole
 * map to ConfigManager. When loadWidgetData is called with fromOtherProcess, it first rebuilds the
 * map from a ConfigManager string. Each key gets one forwarding listener on its first play, cached
 * in listenersByKey; because that listener reads listenerLists at callback time, listeners
 * registered later still receive events.
 */
package com.caldara.main.modules.desktoptools.voice.delegate

import android.content.Context
import android.media.MediaPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.service.voiceplay.QjVoicePlayWidgetService
import com.caldara.main.app.QjMainApp
import com.caldara.main.modules.desktoptools.voice.bean.QjSpeechAudioEntity
import java.util.HashMap
import java.util.LinkedHashMap
import unnamed.JsonParser2
import unnamed.Logger
import unnamed.ConfigManager
import unnamed.SpeechAudioPlayer
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.VoicePlayListener

/**
 * ARouter finds this implementation by the path below.
 */
@Route(path = "/voiceplay_day_widget/service")
class QjVoicePlayWidgetServiceImpl : QjVoicePlayWidgetService {
    /**
     * Called last by the forwarding listeners, after the area's registered list.
     */
    private var defaultListener: VoicePlayListener? = null
    /**
     * One forwarding listener per area key, created on the first play of that key and reused on
     * later plays.
     */
    private val listenersByKey = HashMap<String, VoicePlayListener>()
    /**
     * Listeners registered per area key; the forwarding listener calls them in registration order.
     */
    private val listenerLists = HashMap<String, MutableList<VoicePlayListener>>()
    /**
     * Set to the listener used by the most recent play.
     */
    private var currentListener: VoicePlayListener? = null
    private var currentKey: String? = null
    /**
     * While true, the default listener is skipped for back-music and play-end callbacks but not
     * for state changes; each play resets it to false.
     */
    private var defaultSuppressed: Boolean = false

    /**
     * Subclassing TypeToken keeps the generic type, so parsing returns a map with
     * QjSpeechAudioEntity values.
     */
    class AudioEntityMapToken : TypeToken<LinkedHashMap<String, QjSpeechAudioEntity>>()

    /**
     * Insertion-ordered map from area key to entity; nullable because parsing the stored string
     * can produce null.
     */
    private var audioEntities: LinkedHashMap<String, QjSpeechAudioEntity>? = LinkedHashMap()

    override fun init(context: Context?) {

    }
    /**
     * Looks up the entity for areaCode plus suffix and plays it with the cached or a new
     * forwarding listener; an unknown key does nothing.
     */
    override fun loadWidgetData(areaCode: String, fromOtherProcess: Boolean) {
        if (fromOtherProcess) {
            val audioEntitiesString =
                ConfigManager.getInstance().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            try {
                // On an exception the assignment is skipped, so the previously held map stays in
                // use.
                audioEntities = JsonParser2.fromJson(audioEntitiesString, AudioEntityMapToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stops here when the stored string parsed to null, so the lookup below never sees a
            // null map from this path.
            if (audioEntities == null) return

        }
        Logger.logWithTag(
            getLogTag(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())+ "${areaCode}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${audioEntities}")
        // For example, area code "A1" with suffix S looks up key "A1S"; the same composed key is
        // used for listenersByKey and currentKey.
        if (audioEntities!!.containsKey("$areaCode${getVoiceSuffix()}")) {
            val audioEntity = audioEntities!!.get("$areaCode${getVoiceSuffix()}")
            // A key present but mapped to null shows a toast and skips playback.
            if (audioEntity == null) {
                ToastUtil.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            currentKey = "$areaCode${getVoiceSuffix()}"
            var voicePlayListener: VoicePlayListener? = null
            // Reusing the cached listener keeps one forwarding listener per key instead of a new
            // one each play.
            if (this@QjVoicePlayWidgetServiceImpl.listenersByKey
                    .containsKey("${areaCode}${getVoiceSuffix()}")
            ) {
                voicePlayListener =
                    this@QjVoicePlayWidgetServiceImpl.listenersByKey.get(
                        "${areaCode}${getVoiceSuffix()}"
                    )
                this@QjVoicePlayWidgetServiceImpl.currentListener = voicePlayListener
            } else {
                // Forwards playback callbacks to the listeners registered for the area, then to the default listener
                val listener =
                    object : VoicePlayListener {
                        override fun onBackMusicPlay(
                            backMusicMediaPlayer: MediaPlayer?,
                            areaCode: String,
                        ) {
                            // Registered listeners are looked up by the areaCode the player passes
                            // to the callback.
                            listenerLists.get(areaCode)?.let { set ->
                                for (i in set.indices) set[i]?.onBackMusicPlay(backMusicMediaPlayer, areaCode)
                            }
                            Logger.logWithTag(
                                getLogTag(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${areaCode}")
                            if (!this@QjVoicePlayWidgetServiceImpl.defaultSuppressed)
                                this@QjVoicePlayWidgetServiceImpl.defaultListener?.onBackMusicPlay(
                                    backMusicMediaPlayer,
                                    areaCode,
                                )
                        }

                        override fun onPlayEnd(
                            mediaPlayer: MediaPlayer?,
                            areaCode: String,
                            isCompletion: Boolean,
                        ) {
                            listenerLists.get(areaCode)?.let { set ->
                                for (i in set.indices) set[i]?.onPlayEnd(mediaPlayer, areaCode, isCompletion)
                            }
                            Logger.logWithTag(
                                getLogTag(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${areaCode}")
                            if (!this@QjVoicePlayWidgetServiceImpl.defaultSuppressed)
                                this@QjVoicePlayWidgetServiceImpl.defaultListener?.onPlayEnd(
                                    mediaPlayer,
                                    areaCode,
                                    isCompletion,
                                )
                        }

                        override fun onPlayStateChanged(
                            mediaPlayer: MediaPlayer?,
                            type: String,
                            areaCode: String,
                        ) {
                            listenerLists.get(areaCode)?.let { set ->
                                for (i in set.indices) set[i]?.onPlayStateChanged(mediaPlayer, type, areaCode)
                            }
                            // State changes reach the default listener even while
                            // defaultSuppressed is true.
                            this@QjVoicePlayWidgetServiceImpl.defaultListener?.onPlayStateChanged(
                                mediaPlayer,
                                type,
                                areaCode,
                            )
                        }
                    }
                voicePlayListener = listener
                this@QjVoicePlayWidgetServiceImpl.currentListener = listener
                this@QjVoicePlayWidgetServiceImpl.listenersByKey.put("${areaCode}${getVoiceSuffix()}", listener)
            }
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${areaCode}"+ StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${QjMainApp.getContext()}"+StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )+"$audioEntity "
            )
            SpeechAudioPlayer.getInstance()
                .play(QjMainApp.getContext(), audioEntity!!, voicePlayListener, !fromOtherProcess)
            defaultSuppressed = false
        }
    }

    /**
     * Adds the listener to the list for areaCode plus suffix, creating the list on first use; a
     * listener already in the list is not added twice.
     */
    override fun registerWidgetListener(areaCode: String, voicePlayListener: VoicePlayListener) {

        if (listenerLists.get("${areaCode}${getVoiceSuffix()}") != null) {
            if (!listenerLists.get("${areaCode}${getVoiceSuffix()}")!!.contains(voicePlayListener))
                listenerLists.get("${areaCode}${getVoiceSuffix()}")!!.add(voicePlayListener)
        } else {
            val set = mutableListOf<VoicePlayListener>()
            set.add(voicePlayListener)
            listenerLists.put("${areaCode}${getVoiceSuffix()}", set)
        }
    }

    /**
     * Stores the parsed entity under areaCode plus suffix, replacing any earlier one, then saves
     * the whole map.
     */
    override fun setWidgetVoiceEntity(areaCode: String, voiceEntity: String) {
        try {
            audioEntities?.put("${areaCode}${getVoiceSuffix()}",
                JsonParser2.fromJson(voiceEntity, QjSpeechAudioEntity::class.java)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Saving the full map lets loadWidgetData in another process restore every area at once.
        val json = JsonParser2.toJson(audioEntities)
        ConfigManager.getInstance().putString(getStorageKey(), json)
    }

    /** 日志标签 */
    private fun getLogTag(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 按地区保存语音时加在地区码后的后缀 */
    private fun getVoiceSuffix(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 保存各地区语音的键 */
    private fun getStorageKey(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
