/*
 * Shows a transparent popup holding a Lottie animation view from the voice guide layout. Tapping
 * the animation records a home click statistic and posts a TsHomeTabEvent on the default EventBus
 * for the voice tab with bottom gravity. It then closes the popup. Showing links the popup to its
 * anchor view, and dismissing clears that link first.
 */
package com.pelnovo.weather.main.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import org.simple.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import unnamed.LottieController
import unnamed.StringDecoder

class QjVoiceGuidePopup(private val mContext: Context) : BasePopupWindow(mContext) {
    /**
     * Lateinit, assigned in initView, so initView must run before anything reads it.
     */
    private lateinit var lottieView: LottieAnimationView

    private var lottieHelper: LottieController? = null

    init {
        val view = createPopupById(R.layout.qj_layout_voice_guide)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideTouchable(true)
        // Touches outside the popup are allowed but do not close it.
        setOutSideDismiss(false)
        initView(view)
        setContentView(view)

    }

    private fun initView(view: View) {
        lottieView = view.findViewById(R.id.ts_voice_guide_lottieview)
        lottieHelper = LottieController(lottieView)

        lottieView.setOnClickListener {
            Tracker.onClick(it)
            QjStatisticHelper.homeClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The tab event is posted before dismiss, so it goes out while the popup is still
            // open.
            EventBus.getDefault()
                .post(TsHomeTabEvent(QjMainTabItem.VOICE_TAB, Gravity.BOTTOM))
            dismiss()
        }
    }

    override fun dismiss() {
        // Clears the anchor link set in showPopupWindow before the base class does its own
        // dismissal.
        linkTo(null)
        super.dismiss()
    }

    override fun showPopupWindow(anchorView: View) {
        // The anchor is linked before the base show, so the popup is tied to that view when it
        // appears.
        linkTo(anchorView)
        super.showPopupWindow(anchorView)
    }

    private fun showLottie() {
    }
}
