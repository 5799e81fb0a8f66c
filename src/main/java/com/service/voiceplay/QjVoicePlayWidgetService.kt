/*
 * ARouter provider contract for widget voice data keyed by areaCode. Callers set an entity string,
 * register a listener and load data; unlike the day and month contracts, it offers no availability
 * check or release call.
 */
package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.StringDecoder
import unnamed.VoicePlayListener

interface QjVoicePlayWidgetService : IProvider {

    fun setWidgetVoiceEntity(areaCode: String, voiceEntity: String)

    /**
     * Overrides keep the false default, since Kotlin forbids them from redeclaring it.
     */
    fun loadWidgetData(areaCode: String, fromOtherProcess: Boolean = false)

    fun registerWidgetListener(areaCode: String, voicePlayListener: VoicePlayListener)

    /**
     * These default bodies return decoded strings unless an implementation overrides them.
     */
    fun getWidgetVoiceName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getWidgetVoiceTitle(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getWidgetVoiceDesc(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
