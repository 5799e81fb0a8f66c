/*
 * Shows a popup built from qj_voice_dialog_top_tips with razerdp's BasePopupWindow. A tap on its
 * layoutContainer calls the onClick lambda given to the constructor. Showing and dismissing slide
 * the popup vertically by the status bar height. setShowPopupWindow shows it.
 */
package com.module.voicebroadcast.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.pelnovo.tianqi.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import unnamed.StatusBarUtil2

class QjTopTipsPopup(private val mContext: Context , val onClick : ()->Unit) : BasePopupWindow(mContext) {

    init {
        val contentView = createPopupById(R.layout.qj_voice_dialog_top_tips)
        contentView.findViewById<View>(R.id.layoutContainer).setOnClickListener { onClick() }
        setContentView(contentView)
    }

    private fun initView(views: View) {
        views.findViewById<View>(R.id.layoutContainer).setOnClickListener { onClick() }
    }

    override fun onCreateShowAnimation(): Animation {
        // With a 24 px status bar the popup slides down from -24 to 24, and the dismiss animation
        // reverses this.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().fromY(-StatusBarUtil2.getStatusBarHeight(mContext)).toY(StatusBarUtil2.getStatusBarHeight(mContext))
                ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().fromY(StatusBarUtil2.getStatusBarHeight(mContext)).toY(-StatusBarUtil2.getStatusBarHeight(mContext))
                ).toDismiss()
    }

    fun setShowPopupWindow() {
        showPopupWindow()
    }
}
