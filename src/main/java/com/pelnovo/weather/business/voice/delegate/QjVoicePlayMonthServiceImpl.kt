/*
 * Plays a stored monthly voice clip for an area and passes its playback callbacks on to registered
 * listeners. Entities arrive as JSON through setMonthVoiceEntity, are kept in an in-memory map and
 * saved as one JSON string, which loadMonthVoiceData reloads when called from another process.
 * loadMonthVoiceData picks the entity for an area, reuses or builds a dispatching listener for it,
 * and hands both to AudioPlayerHelper. The maps are keyed by the area code joined with
 * getMonthVoiceTitle(), and the last loaded key and listener are kept so releaseMonthVoice can
 * notify the player later.
 */
package com.pelnovo.weather.business.voice.delegate

import android.content.Context
import android.media.MediaPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.voiceplay.QjVoicePlayMonthService
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity
import unnamed.AudioPlayerHelper
import unnamed.ConfigManager
import unnamed.JsonParser2
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.VoicePlayListener

@Route(path = "/voiceplay_month/service")
class QjVoicePlayMonthServiceImpl : QjVoicePlayMonthService {
    /**
     * Insertion-ordered so the saved JSON keeps entry order; keyed like "<areaCode><title>".
     */
    private var entities: LinkedHashMap<String, QjSpeechAudioEntity> = LinkedHashMap()
    /**
     * Per-key listener lists; registerMonthVoiceListener keeps each list free of duplicates.
     */
    private var listenerLists: HashMap<String, MutableList<VoicePlayListener>> = HashMap()
    /**
     * One dispatcher per key, reused so repeated loads of the same area pass the same instance to
     * the player.
     */
    private var listenerCache: HashMap<String, VoicePlayListener> = HashMap()
    private var mISPlaying: Boolean = false
    /**
     * Set only by a successful load; releaseMonthVoice does nothing while this is null.
     */
    private var currentKey: String? = null
    private  var currentListener: VoicePlayListener? = null
    private var simpl: VoicePlayListener? = null
    override fun init(context: Context?) {

    }
    /**
     * Always false for every area code.
     */
    override fun isMonthVoiceAvailable(areaCode: String): Boolean {
        return false
    }
    override fun loadMonthVoiceData(areaCode: String, fromOtherProcess: Boolean) {
        // Another process may have updated the stored entities, so reload them first
        if (fromOtherProcess) {
            // The whole map is replaced with the saved copy, read through SpeechAudioMapToken so
            // the generic entity type survives parsing.
            entities = JsonParser2.fromJson<LinkedHashMap<String, QjSpeechAudioEntity>>(ConfigManager.getInstance().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""), SpeechAudioMapToken().type)
        }
        Logger.logWithTag(getMonthVoiceDesc(), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entities)
        // An unknown key does nothing: no playback, no toast, and current state is kept.
        if (entities!!.containsKey("$areaCode${getMonthVoiceTitle()}")) {
            val audioEntity = entities!!["$areaCode${getMonthVoiceTitle()}"]
            // The key exists but maps to null, so a toast is shown and the previous key and
            // listener stay current.
            if (audioEntity == null) {
                ToastUtil.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            currentKey = "$areaCode${getMonthVoiceTitle()}"
            if (listenerCache.containsKey("$areaCode${getMonthVoiceTitle()}")) {
                currentListener = listenerCache["$areaCode${getMonthVoiceTitle()}"]
            } else {
                // The dispatcher forwards each callback to listeners found under the areaCode the
                // callback receives.
                currentListener = object : VoicePlayListener {
                    override fun onPlayStart(backMusicMediaPlayer: MediaPlayer?, areaCode: String) {
                        listenerLists[areaCode]?.forEach {
                            it.onPlayStart(backMusicMediaPlayer, areaCode)
                        }
                        Logger.logWithTag(getMonthVoiceDesc(), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode)

                        // simpl gets start and finish only while mISPlaying is false.
                        if (!mISPlaying) {
                            simpl?.onPlayStart(backMusicMediaPlayer, areaCode)

                        }
                    }

                    override fun onPlayFinish(mediaPlayer: MediaPlayer?, areaCode: String, isCompletion: Boolean) {
                        listenerLists[areaCode]?.forEach {
                            it.onPlayFinish(mediaPlayer, areaCode, isCompletion)
                        }
                        Logger.logWithTag(getMonthVoiceDesc(), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode)
                        if (!mISPlaying) {
                            simpl?.onPlayFinish(mediaPlayer, areaCode, isCompletion)

                        }
                    }

                    override fun onPlayEvent(mediaPlayer: MediaPlayer?, type: String, areaCode: String) {
                        listenerLists[areaCode]?.forEach {
                            it.onPlayEvent(mediaPlayer, type, areaCode)
                        }

                        // Unlike start and finish, events reach simpl whatever mISPlaying holds.
                        simpl?.onPlayEvent(mediaPlayer, type, areaCode)
                    }
                }
                listenerCache["$areaCode${getMonthVoiceTitle()}"] = currentListener!!
            }
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaCode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + QjMainApp.getContext() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + audioEntity + " ")
            // The last argument is true only for calls made from this process.
            AudioPlayerHelper.getInstance().playAudio(QjMainApp.getContext(), audioEntity!!, currentListener, !fromOtherProcess)
            // Reset after every playback request, so the next callbacks reach simpl.
            mISPlaying = false

        }
    }

    override fun registerMonthVoiceListener(areaCode: String, voicePlayListener: VoicePlayListener) {
        // Registering the same listener twice for an area leaves one copy in the list.
        if (listenerLists["$areaCode${getMonthVoiceTitle()}"] != null) {
            if (!listenerLists["$areaCode${getMonthVoiceTitle()}"]!!.contains(voicePlayListener)) {
                listenerLists["$areaCode${getMonthVoiceTitle()}"]!!.add(voicePlayListener)
            }
        } else {
            val registerListeners: MutableList<VoicePlayListener> = ArrayList()
            registerListeners.add(voicePlayListener)
            listenerLists["$areaCode${getMonthVoiceTitle()}"] = registerListeners
        }
    }

    override fun setMonthVoiceEntity(areaCode: String, voiceEntity: String) {
        // The parsed entity overwrites any earlier one for this key, and the whole map is saved
        // again.
        entities!!["$areaCode${getMonthVoiceTitle()}"] = JsonParser2.fromJson(voiceEntity, QjSpeechAudioEntity::class.java)
        ConfigManager.getInstance().putString(getMonthVoiceName(), JsonParser2.toJson(entities!!))
    }

    override fun releaseMonthVoice() {
        if (currentKey != null) {
            // Passes the same listener and key used by the last playback request.
            AudioPlayerHelper.getInstance().notifyCallback(currentListener, currentKey)
        }
    }
}
