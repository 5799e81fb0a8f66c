/*
 * A LinearLayout that inflates the pre-ad tip layout into itself and lets callers set its two text
 * lines independently.
 */
package com.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.module.video.databinding.QjVideoViewItemAdTipBeforeBinding

/**
 * 竖屏播放前广告上方的两行提示文字
 */
class QjVideoAdTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: QjVideoViewItemAdTipBeforeBinding =
        QjVideoViewItemAdTipBeforeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContentFirst(content: String?) {
        // A null content clears the line, since TextView.setText treats null as empty text.
        binding.textFirst.text = content
    }

    fun setContentSecond(content: String?) {
        binding.textSecond.text = content
    }
}
