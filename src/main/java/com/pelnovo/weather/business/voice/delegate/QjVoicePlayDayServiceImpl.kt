/*
 * Plays daily voice audio per area through AudioPlayerHelper, with entries keyed by the area code
 * joined to getDayVoiceTitle(). setDayVoiceEntity parses an entity into audioEntities and saves
 * the whole map to preferences. When called from another process, loadDayVoiceData first rereads
 * the map from preferences. It then looks up the entry, reuses or builds a dispatching listener,
 * and starts playback. That dispatcher passes each event to the listeners collected by
 * registerDayVoiceListener, then to fallbackListener.
 */
package com.pelnovo.weather.business.voice.delegate

import android.content.Context
import android.media.MediaPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.voiceplay.QjVoicePlayDayService
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity
import unnamed.AudioPlayerHelper
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.PreferenceHelper
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.VoicePlayListener

@Route(path = "/voiceplay_day/service")
class QjVoicePlayDayServiceImpl: QjVoicePlayDayService {

    /**
     * The map starts empty, so setDayVoiceEntity can store entries before any load. A
     * cross-process load replaces it entirely.
     */
    private var audioEntities:LinkedHashMap<String, QjSpeechAudioEntity>? = LinkedHashMap()

    private val listenerMap: HashMap<String, VoicePlayListener> = HashMap()
    private val listenerLists: HashMap<String, MutableList<VoicePlayListener>> = HashMap()

    /**
     * When true, back-music and completion events skip fallbackListener, but onPlayStart ignores
     * this flag. It is cleared right after each playAudio call.
     */
    private var suppressDefault = false

    /**
     * Holds the composite key of the last entry sent to playback, and releaseDayVoice uses it.
     */
    private var currentAreaCode: String? = null
    private var currentListener: VoicePlayListener? = null
    private var fallbackListener: VoicePlayListener? = null


    override fun init(context: Context?) {
    }


    override fun loadDayVoiceData(areaCode: String, fromOtherProcess: Boolean) {
        // A separate process does not share this instance's memory, so the map is reloaded from
        // preferences here.
        if (fromOtherProcess){
            try{
                val jsonStr = PreferenceHelper.getInstance().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                // A parse failure is caught and printed, which leaves the previous map in place.
                audioEntities = JsonUtils.fromJson(jsonStr, AudioMapTypeToken().type)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        if (audioEntities == null ) return

        Logger.logInfo(getDayVoiceDesc(), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + audioEntities)

        if (audioEntities!!.containsKey(areaCode + getDayVoiceTitle())) {
            val entity: QjSpeechAudioEntity? = audioEntities!![areaCode + getDayVoiceTitle()]

            // This is reached when the key exists but maps to a null value.
            if (entity == null) {
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            currentAreaCode = areaCode + getDayVoiceTitle()

            // The dispatcher is reused when one is cached under the composite key; otherwise a new
            // one is built.
            currentListener = if (listenerMap.containsKey(areaCode + getDayVoiceTitle())) {
                listenerMap[areaCode + getDayVoiceTitle()]
            } else {
                // 先分发给该区域注册的监听，再回调默认监听
                val listener = object : VoicePlayListener {
                    override fun onBackMusicStart(backMusicMediaPlayer: MediaPlayer?, areaCode: String?) {
                        // Listeners registered for this area are called in registration order,
                        // before the fallback listener.
                        val listeners = listenerLists[areaCode]
                        if (listeners != null) {
                            for (i in 0 until listeners.size) {
                                listeners[i].onBackMusicStart(backMusicMediaPlayer, areaCode)
                            }
                        }
                        Logger.logInfo(getDayVoiceDesc(), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode)
                        if (!suppressDefault) {
                            fallbackListener?.onBackMusicStart(backMusicMediaPlayer, areaCode)
                        }
                    }

                    override fun onPlayComplete(mediaPlayer: MediaPlayer?, areaCode: String?, isCompletion: Boolean) {
                        val listeners = listenerLists[areaCode]
                        if (listeners != null) {
                            for (i in 0 until listeners.size) {
                                listeners[i].onPlayComplete(mediaPlayer, areaCode, isCompletion)
                            }
                        }
                        Logger.logInfo(getDayVoiceDesc(), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode)
                        if (!suppressDefault) {
                            fallbackListener?.onPlayComplete(mediaPlayer, areaCode, isCompletion)
                        }
                    }

                    override fun onPlayStart(mediaPlayer: MediaPlayer?, type: String?, areaCode: String?) {
                        val listeners = listenerLists[areaCode]
                        if (listeners != null) {
                            for (i in 0 until listeners.size) {
                                listeners[i].onPlayStart(mediaPlayer, type, areaCode)
                            }
                        }
                        // Unlike the other callbacks, start events always reach fallbackListener.
                        fallbackListener?.onPlayStart(mediaPlayer, type, areaCode)
                    }
                }
                listenerMap[areaCode] = listener
                listener
            }

            Logger.logDebug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + QjMainApp.getContext() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entity+" "
            )
            // The last argument is true for in-process calls and false when the map was reloaded
            // from another process.
            AudioPlayerHelper.getInstance().playAudio(QjMainApp.getContext(), entity!!, currentListener, !fromOtherProcess)
            suppressDefault = false
        }
    }

    override fun isDayVoiceAvailable(areaCode: String): Boolean {
        // This always reports false, whatever area code is passed.
        return false
    }

    /**
     * Listeners are stored under the composite key. A listener registered twice for the same area
     * is kept once, and the first registration creates the list.
     */
    override fun registerDayVoiceListener( areaCode: String, voicePlayListener: VoicePlayListener) {
        if (listenerLists[areaCode + getDayVoiceTitle()] != null) {
            if (!listenerLists[areaCode + getDayVoiceTitle()]!!.contains(voicePlayListener)) {
                listenerLists[areaCode + getDayVoiceTitle()]!!.add(voicePlayListener)
            }
        } else {
            val listeners: MutableList<VoicePlayListener> = ArrayList()
            listeners.add(voicePlayListener)
            listenerLists[areaCode + getDayVoiceTitle()] = listeners
        }
    }

    override fun setDayVoiceEntity(areaCode: String, voiceEntity: String) {
        try {
        // The !! sits inside the try block, so a null map or a bad JSON string is only printed,
        // and the old entry stays in place.
        audioEntities!![areaCode + getDayVoiceTitle()] = JsonUtils.fromJson(voiceEntity, QjSpeechAudioEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The whole map is saved even when parsing failed, which keeps the stored copy equal to
        // memory.
        PreferenceHelper.getInstance().putString(getDayVoiceName(), JsonUtils.toJson(audioEntities))
    }

    override fun releaseDayVoice() {
            // Nothing happens until loadDayVoiceData has started playback at least once.
            if (currentAreaCode != null) {
                AudioPlayerHelper.getInstance().notifyCallback(currentListener, currentAreaCode!!)
            }
    }


}
