/*
 * Reads a list of text lines aloud with Android TextToSpeech, one line per utterance. initTts must
 * be called first: its asynchronous callback sets the Chinese locale and installs a progress
 * listener. play loads the queue, may raise the device volume and speaks the first line, and each
 * finished utterance then speaks the next until the queue runs out. Start, completion and error
 * are reported to the SpeechCallback after 20 ms, with the current index and play type.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

class TtsPlayer(private val context: Context) {

    private var tts: TextToSpeech? = null
    private var ready: Boolean = false
    private var queue = mutableListOf<String>()
    private var index = 0
    private var bundle: Bundle? = null
    private var adjusted = false
    private var listener: SpeechCallback? = null
    // 默认播放类型，stop() 时恢复
    private var playType = 82
    private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun initTts() {
        // Repeated calls are ignored while an engine exists. release clears it, so a later initTts
        // builds a fresh engine.
        if (tts != null) return
        tts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = tts!!.setLanguage(Locale.CHINESE)
                // On missing data or an unsupported language, no progress listener is installed,
                // so onDone never fires and queued lines after the first never advance.
                if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setReady(false)
                    return@TextToSpeech
                }
                Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setReady(true)
                tts?.setPitch(1.0f)
                tts?.setSpeechRate(1.0f)
                tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {
                        Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + utteranceId)
                        DelayedTaskPoster.postDelayed({
                            getListener()?.onStart(getIndex(), getPlayType())
                        }, 20L)
                    }
                    override fun onDone(utteranceId: String?) {
                        Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + utteranceId)
                        // Advancing here drives the queue. With three lines, index goes from 0 to
                        // 1 to 2, speaking each line, and the third onDone makes it 3, which
                        // equals the size, so onComplete is posted instead.
                        setIndex(getIndex() + 1)
                        if (getIndex() < getQueue().size) {
                            speakText(getQueue()[getIndex()])
                        } else {
                            DelayedTaskPoster.postDelayed({
                                getListener()?.onComplete(getPlayType())
                            }, 20L)
                        }
                    }
                    // An error is reported without advancing the index, so the remaining lines are
                    // not spoken.
                    override fun onError(utteranceId: String?) {
                        Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + utteranceId)
                        DelayedTaskPoster.postDelayed({
                            getListener()?.onError(getPlayType())
                        }, 20L)
                    }
                })
            } else {
                Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setReady(false)
            }
        }
    }

    /**
     * After release, speakText does nothing until initTts creates a new engine, because every
     * engine call is null-safe.
     */
    fun release() {
        Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tts?.stop()
        tts?.shutdown()
        tts = null
    }

    fun play(type: Int, lines: List<String>?) {
        // Null or empty input returns early, leaving the current playback, queue and play type
        // unchanged.
        if (lines.isNullOrEmpty()) return
        index = 0
        playType = type
        queue.clear()
        // The lines are copied into the player's own list, so later changes to the caller's list
        // do not affect playback.
        queue.addAll(lines)
        adjustBrightness()
        // Only the first line is spoken here. The remaining lines are chained from onDone.
        speakText(lines[0])
    }

    fun adjustBrightness() {
        adjusted = false
        val cur = ScreenHelper.getCurrentVolume(context)
        val max = ScreenHelper.getMaxVolume(context)
        val half = (max * 0.5f).toInt()
        Logger.debug(tag, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$cur${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$max${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$half")
        // For example, with a maximum of 15 the threshold is 4.5 and half is 7, so a current
        // volume of 4 or less is raised to 7 and louder settings are left alone.
        if (cur < max * 0.3f) {
            adjusted = true
            ScreenHelper.setVolume(context, half)
        }
    }

    fun speakText(text: String) {
        tts?.setPitch(1.0f)
        tts?.setSpeechRate(1.0f)
        // The parameter bundle is built once and reused for every later utterance.
        if (bundle == null) {
            bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AudioManager.STREAM_MUSIC)
            }
            bundle?.putFloat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1.0f)
        }
        // QUEUE_FLUSH drops any pending speech, so each line replaces whatever was queued. The
        // current time in milliseconds serves as the utterance id passed to the progress
        // callbacks.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, "" + System.currentTimeMillis())
    }

    fun setReady(e: Boolean) {
        ready = e
    }

    fun setIndex(h: Int) {
        index = h
    }

    fun setListener(b: SpeechCallback?) {
        listener = b
    }

    fun stop() {
        Logger.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Stopping does not reset the queue or index, so a later play call is needed to start
        // again from the first line.
        tts?.stop()
        playType = 82
    }

    fun getContext(): Context = context

    fun getQueue(): List<String> = queue

    fun getTag(): String = tag

    fun getIndex(): Int = index

    fun getPlayType(): Int = playType

    fun getListener(): SpeechCallback? = listener
}
