/*
 * Requests and releases audio focus for media playback through AudioManagerCompat, using a lazily
 * created singleton obtained from get(). The first requestTheAudioFocus call builds one focus
 * request and keeps it. Later requests and releaseTheAudioFocus reuse that same object, because
 * abandoning focus needs the request that was used to gain it.
 */
package com.component.videoplayer

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import unnamed.StringDecoder

open class QjAudioFocusRequestUtil {
    private var mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? =
        AudioManager.OnAudioFocusChangeListener {}
    private var audioFocusRequest: AudioFocusRequestCompat? = null
    private var mAudioManager: AudioManager? = null
    private var mAudioAttributes: AudioAttributes? = null

    fun releaseTheAudioFocus(context: Context) {
        // This does nothing if focus was never requested. The request is kept afterwards, so focus
        // can be requested again.
        if (null != audioFocusRequest){
            val service =
                context.getSystemService(Context.AUDIO_SERVICE)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            AudioManagerCompat.abandonAudioFocusRequest(service as AudioManager, audioFocusRequest!!)
        }
    }

    fun requestTheAudioFocus(context: Context) {
        // Built once, with full gain, media usage, music content type and a listener that ignores
        // focus changes.
        if (null == audioFocusRequest) {
            audioFocusRequest = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN).setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC).build()
            ).setOnAudioFocusChangeListener({

            }).build()
        }
        val service =
           context.getSystemService(Context.AUDIO_SERVICE)
               ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AudioManagerCompat.requestAudioFocus(service as AudioManager, audioFocusRequest!!)
    }




    companion object {
        /**
         * The getter creates the instance on first read. Because get() is synchronized on the
         * companion, concurrent first calls receive the same instance.
         */
        private var instance: QjAudioFocusRequestUtil? = null
            get() {
                if (null == field) {
                    field = QjAudioFocusRequestUtil()
                }
                return field
            }

        @Synchronized
        fun get(): QjAudioFocusRequestUtil {
            return this.instance!!
        }
    }

}
