/*
 * Exposes the voice-play detail feature as a routed service. openVoicePlayDetail builds an
 * explicit intent to QjVoicePlayDetailActivity that carries the area code under a decoded extra
 * key. setBackgroundState writes the app's foreground/background flag into preferences through
 * PreferenceHelper.
 */
package com.module.voicebroadcast.delegate

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.voicebroadcast.mvp.ui.activity.QjVoicePlayDetailActivity
import com.service.voiceplay.QjVoicePlayDetailService
import unnamed.PreferenceHelper
import unnamed.StringDecoder

@Route(path = "/voiceplaydetail/service")
class QjServiceDelegate : QjVoicePlayDetailService {

    @JvmField
    val settingsLazy = lazy { Any() }

    @JvmField
    val pendingExtras = hashMapOf<String, String>()

    @JvmField
    val playerLazy = lazy { Any() }

    @JvmField
    val detailLazy = lazy { Any() }

    @JvmField
    var enabled = true

    override fun init(context: Context?) {
    }

    override fun openVoicePlayDetail(context: Context, areaCode: String, speechContent: String) {
        val intent = Intent(context, QjVoicePlayDetailActivity::class.java)
        intent.putExtra(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), areaCode
        )
        // NEW_TASK is needed because the given context may not be an Activity, and Android
        // requires this flag to start an activity from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    /**
     * @param isBackground APP在前台还是后台
     */
    override fun setBackgroundState(isBackground: Boolean) {
        PreferenceHelper.getInstance().putBoolean(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), isBackground
        )
    }

}
