/*
 * Hosts the voice main screen. onCreate inflates the data-bound layout and passes the activity
 * into the binding, so the layout can call onButtonClick, which opens the detail activity.
 */
package com.module.voicebroadcast.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import com.comm.common_sdk.base.activity.BaseBusinessActivity
import com.module.voicebroadcast.databinding.QjActivityVoiceMainBinding

class QjVoicePlayActivity : BaseBusinessActivity() {

    fun onButtonClick() {
        val intent = Intent(this, QjVoicePlayDetailActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingIn = QjActivityVoiceMainBinding.inflate(layoutInflater)
        setContentView(bindingIn.root)
        bindingIn.voicePlayActivity = this
    }
}
