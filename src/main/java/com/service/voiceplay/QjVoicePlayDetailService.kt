/*
 * ARouter provider contract that opens a voice detail page for an area with its speech text, and
 * records the app's foreground or background state.
 */
package com.service.voiceplay

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface QjVoicePlayDetailService : IProvider {
    /** 打开语音详情页面 */
    fun openVoicePlayDetail(context: Context, areaCode: String, speechContent: String)

    /** 设置App是否在后台 */
    fun setBackgroundState(isBackground: Boolean)
}
