/*
 * Hosts a voice detail fragment in frame_content. initView sets the status bar transparent, then
 * adds the fragment once, built from an int and a string taken from the launching intent.
 */
package com.pelnovo.weather.business.voice.mvp.ui

import android.os.Build

import androidx.fragment.app.FragmentTransaction

import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.ActivityVoiceDetailBinding

import unnamed.StatusBarUtil2
import unnamed.StringDecoder

class QjVoiceDetailActivity : BaseBusinessActivity<ActivityVoiceDetailBinding>() {

    override fun initView() {
        StatusBarUtil2.setStatusBarTransparent(this)
        // A fragment restored after recreation is already in the container, so adding another
        // would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.frame_content) == null) {
            addFragment()
        }
    }

    private fun addFragment() {
        try {
            // The int extra falls back to -1 when absent, and the string extra may be null.
            val fragment = QjVoiceDetailFragment.getInstance(
                intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1),
                intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.frame_content, fragment)
            // From API 24 the add runs at once; below that it is queued, and both skip the
            // saved-state check.
            if (Build.VERSION.SDK_INT >= 24) {
                beginTransaction.commitNowAllowingStateLoss()
            } else {
                beginTransaction.commitAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
            // A failure is only logged, so the container stays empty.
            e.printStackTrace()
        }
    }
}
