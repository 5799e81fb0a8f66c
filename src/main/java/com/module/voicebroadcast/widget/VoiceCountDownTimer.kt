/*
 * Runs the popup's countdown, ticking every 1000 ms, pushing whole seconds left into the popup and
 * handing control back through voiceFinish at the end.
 */
package com.module.voicebroadcast.widget

import android.os.CountDownTimer

import unnamed.StringDecoder

class VoiceCountDownTimer(private val popup:QjVideoGuidePopup, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so one is added to round partial seconds up: 2400 ms left shows
        // 3.
        val totalTime = (millisUntilFinished / 1000).toInt()+1
        popup.countDownText(totalTime)
        println(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalTime)
    }

    override fun onFinish() {
        println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        popup.voiceFinish()
    }

}
