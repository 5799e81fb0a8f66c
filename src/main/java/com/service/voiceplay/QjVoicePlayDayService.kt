/*
 * ARouter provider contract for daily voice playback keyed by areaCode. Callers set an entity
 * string and a listener for an area, check availability, load data and later release.
 */
package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.StringDecoder
import unnamed.VoicePlayListener

interface QjVoicePlayDayService : IProvider {

    fun setDayVoiceEntity(areaCode: String, voiceEntity: String)

    fun registerDayVoiceListener(areaCode: String, voicePlayListener: VoicePlayListener)

    fun isDayVoiceAvailable(areaCode: String): Boolean

    /**
     * Overrides inherit this false default, because Kotlin forbids overriding functions from
     * redeclaring default values.
     */
    fun loadDayVoiceData(areaCode: String, fromOtherProcess: Boolean = false)

    fun releaseDayVoice()

    /**
     * These default bodies return decoded strings; an implementation may override them.
     */
    fun getDayVoiceName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getDayVoiceTitle(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getDayVoiceDesc(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
