/*
 * ARouter provider contract for monthly voice playback, keyed by areaCode. It mirrors the daily
 * contract: callers set an entity string and listener per area, check availability, load data and
 * release.
 */
package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.StringDecoder
import unnamed.VoicePlayListener

interface QjVoicePlayMonthService : IProvider {

    fun setMonthVoiceEntity(areaCode: String, voiceEntity: String)

    fun registerMonthVoiceListener(areaCode: String, voicePlayListener: VoicePlayListener)

    fun isMonthVoiceAvailable(areaCode: String): Boolean

    /**
     * Overrides inherit the false default, since Kotlin does not let them declare their own
     * default values.
     */
    fun loadMonthVoiceData(areaCode: String, fromOtherProcess: Boolean = false)

    fun releaseMonthVoice()

    /**
     * These default bodies return decoded strings unless an implementation overrides them.
     */
    fun getMonthVoiceName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getMonthVoiceTitle(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getMonthVoiceDesc(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
