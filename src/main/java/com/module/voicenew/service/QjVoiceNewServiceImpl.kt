/*
 * Implements the voice service interface that ARouter exposes at this path, so other modules can
 * open the voice screen, get the voice fragment class, check whether voice is on, and start or
 * stop text-to-speech. Every call delegates straight to another class, and this object keeps no
 * state.
 */
package com.module.voicenew.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.voicenew.activity.QjVoiceActivity
import com.module.voicenew.fragment.QjVoiceFragment
import com.service.voicenew.QjVoiceNewService
import unnamed.StringDecoder
import unnamed.TtsManager
import unnamed.VoiceWordStore

@Route(path = "/voicenew/server")
class QjVoiceNewServiceImpl : QjVoiceNewService {
    override fun init(context: Context) {
    }

    override fun jumpToVoicePage(context: Context, jumpType: Int) {
        val intent = Intent(context, QjVoiceActivity::class.java)
        val bundle = Bundle()
        // The jump type is stored as a string, not an int, so the receiving activity has to read
        // it as a string.
        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "" + jumpType)
        intent.putExtras(bundle)
        context.startActivity(intent)

    }

    override fun getVoiceFragmentClass(context: Context): Class<Fragment> {
        // This generic cast is unchecked at runtime because of type erasure, so it cannot throw
        // here.
        return QjVoiceFragment::class.java as Class<Fragment>
    }

    override fun isVoiceNewEnabled(): Boolean {
        return VoiceWordStore.isVoiceEnabled()
    }

    override fun openVoiceNew(context: Context) {
        TtsManager.init(context)
    }

    override fun releaseVoice() {
        TtsManager.release()
    }
}
