/*
 * ARouter provider contract for the voice feature: it hands out a fragment class, opens or jumps
 * to voice pages chosen by an int jumpType, releases resources and reports whether the feature is
 * enabled.
 */
package com.service.voicenew

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface QjVoiceNewService : IProvider {

    fun getVoiceFragmentClass(context: Context): Class<Fragment>

    fun openVoiceNew(context: Context)

    fun jumpToVoicePage(context: Context, jumpType: Int)

    fun releaseVoice()

    fun isVoiceNewEnabled(): Boolean
}
