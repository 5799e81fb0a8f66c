/*
 * ARouter provider contract for general voice playback: it reports the current voice id, loads
 * data by area and releases playback. Unlike the day and month contracts, its listener setter
 * takes no areaCode.
 */
package com.service.voiceplay

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.VoicePlayListener

interface QjVoicePlayService : IProvider {

    fun getCurrentVoiceId(): String

    fun setVoicePlayListener(voicePlayListener: VoicePlayListener)

    fun loadVoiceData(areaCode: String, fromOtherProcess: Boolean = false)

    fun releaseVoicePlay()
}
