/*
 * Holds one process-wide TextToSpeech engine in companion state. init creates the engine once, and
 * its asynchronous callback sets the Chinese locale, records the result in isReady and copies it
 * to VoiceWordStore.setVoiceEnabled. release stops and shuts down the engine and clears it, so a
 * later init can build a new one.
 */
package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * TTS引擎管理类
 */
class TtsManager {

    companion object {
        /**
         * Written only by onInit, and false until the engine reports success with an accepted
         * language.
         */
        private var isReady = false

        private var tts: TextToSpeech? = null

        /**
         * 初始化语音配置
         */
        fun init(context: Context) {
            // A repeat call while an engine exists is ignored, even if that engine failed to
            // initialize, until release clears tts.
            if (null != tts) {
                return
            }
            tts = TextToSpeech(context,
                TextToSpeech.OnInitListener { status ->
                    this.onInit(status)
                })
        }


        /**
         * 语音配置
         */
        private fun onInit(status: Int) {
            // Status 0 is TextToSpeech.SUCCESS; setLanguage returning -1 (missing data) or -2 (not
            // supported) also disables voice.
            if (status == 0) {
                //设置中文
                val result: Int = tts!!.setLanguage(Locale.CHINESE)
                // 这个判断是检测该手机是否支持该语言的，如果支持才会去开启语音服务。
                if (result == -2 || result == -1) {
                    // 说明该手机不支持该语言
                    Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
                    isReady = false
                    VoiceWordStore.setVoiceEnabled(false)
                } else {
                    Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
                    isReady = true
                    VoiceWordStore.setVoiceEnabled(true)
                    // Pitch and rate 1.0 are the normal values, applied only after the language is
                    // accepted.
                    tts?.setPitch(1.0f)
                    tts?.setSpeechRate(1.0f)
                }
            } else {
                Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
                isReady = false
                VoiceWordStore.setVoiceEnabled(false)
            }
        }

        /**
         * 释放资源
         */
        fun release() {
            Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tts?.stop()
            tts?.shutdown()
            // Clearing tts lets init create a fresh engine, while isReady keeps its last value.
            tts = null
        }
    }
}
