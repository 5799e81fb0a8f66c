/*
 * A LinearLayout that, during construction, inflates the landscape pre-ad tip layout and attaches
 * it as its own child; it keeps no binding and offers no setters.
 */
package com.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.module.video.databinding.QjVideoViewItemAdTipBeforeLandscapeBinding

/**
 * 横屏（全屏）播放前广告上方的提示
 */
class QjVideoAdTipForLandscapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        QjVideoViewItemAdTipBeforeLandscapeBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
