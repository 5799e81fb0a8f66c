/*
 * Shows a transparent bottom popup that counts down three seconds and then calls one of two
 * callbacks, depending on whether the countdown runs out or the user taps cancel. The timer is
 * built lazily on first use. Each tick writes the seconds left into the tips text through
 * countDownText, and the end of the countdown comes back through voiceFinish. Both exits cancel
 * the timer and dismiss the popup. onPause does the same without calling either callback.
 */
package com.module.voicebroadcast.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.pelnovo.tianqi.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper


class QjVideoGuidePopup(private val mContext: Context, val countDownFinish: Callback2
                        , val onCancelClick: Callback2) : BasePopupWindow(mContext) {

    private var parentView = createPopupById(R.layout.qj_layout_view_guide_bottom)
    /**
     * Starting seconds, used for the first text shown and for the timer length (3 gives 3000 ms).
     */
    private var totalTime = 3
    // Counts down totalTime seconds, ticking once per second
    private val countDownTimer = lazy {
        // The timer is built the first time anything reads value, so the cancel paths also create
        // one if the popup was never shown.
        VoiceCountDownTimer(this, totalTime * 1000L)
    }

    init {
        initView(parentView)
        setOutSideTouchable(true)
        setBackgroundColor(Color.TRANSPARENT)
        // Outside taps do not close the popup; it closes through cancel, the finished countdown or
        // onPause.
        setOutSideDismiss(false)
        setContentView(parentView)
    }

    private fun initView(view: View) {

        view.findViewById<View>(R.id.textCancel).setOnClickListener {
            Tracker.onClick(it)
            onCancelClick.invoke()
            // Cancelling here stops a later onFinish from also firing countDownFinish after the
            // user has already cancelled.
            countDownTimer.value.cancel()
            this.dismiss()
        }
        // Fills in the starting number before the first tick arrives.
        countDownText(totalTime)
    }
    /**
     * Called by VoiceCountDownTimer.onFinish once the countdown reaches zero.
     */
    internal fun voiceFinish(){
        countDownFinish.invoke()
        countDownTimer.value.cancel()
        this.dismiss()
    }

   fun countDownText(value:Int){
       // The tips string must hold one integer placeholder for the seconds.
       parentView.findViewById<TextView>(R.id.textTips).text=String.format(parentView.context.getString(R.string.xt_voiceplay_guide_tips),value)
    }
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    fun setShowPopupWindow(isShowAd: Boolean) {
        // If the popup is already showing, the timer is not restarted; a false flag does nothing.
        if (isShowAd && !isShowing) {
            showPopupWindow()
            countDownTimer.value.start()
        }
    }

    /**
     * Closes without calling either callback, so neither the finish nor the cancel reaction runs.
     */
    fun onPause() {
        dismiss()
        countDownTimer.value.cancel()
    }

    /**
     * The operator invoke lets callers pass a lambda and call it as onCancelClick().
     */
    fun interface Callback2{
        operator fun invoke()
    }

    // 倒计时结束的回调
    fun interface Callback1 : Callback2

}
