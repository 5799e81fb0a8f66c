/*
 * A LinearLayout that inflates the exit tip layout into itself. It routes the layout's two
 * buttons, exit and keepOn, to an ExitCallback after logging each click through Tracker.
 */
package com.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bytedance.applog.tracker.Tracker
import com.module.video.databinding.QjVideoViewItemAdTipExitBinding

/**
 * 视频页退出广告上方的提示：退出 / 继续观看
 */
class QjVideoAdTipExitView(
    mContext: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LinearLayout(mContext, attrs, defStyleAttr) {
    @JvmField
    var binding: QjVideoViewItemAdTipExitBinding? = null
    /**
     * Read at click time, so it may be set or replaced after construction; while it is null,
     * clicks are only logged.
     */
    @JvmField
    var callback: ExitCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, callback: ExitCallback) : this(context, null as AttributeSet?) {
        // Runs after init has already installed the listeners, which still reach this callback
        // because they read the field when clicked.
        this.callback = callback
    }

    init {
        binding = QjVideoViewItemAdTipExitBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.run {
            exit.setOnClickListener {
                Tracker.onClick(it)
                callback?.onExit()
            }
            keepOn.setOnClickListener {
                Tracker.onClick(it)
                callback?.onKeepOn()
            }
        }
    }

    interface ExitCallback {
        fun onExit()
        fun onKeepOn()
    }
}
