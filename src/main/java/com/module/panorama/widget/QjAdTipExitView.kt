/*
 * Inflates an exit prompt layout into this LinearLayout and sends taps on its exit and keep-on
 * views to an ExitCallback, logging each click with Tracker first. Callers either pass the
 * callback to the constructor or set the public field later, because the listeners read it only at
 * tap time.
 */
package com.module.panorama.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bytedance.applog.tracker.Tracker
import com.module.panorama.databinding.QjViewItemAdTipExitBinding

class QjAdTipExitView(
    mContext: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LinearLayout(mContext, attrs, defStyleAttr) {
    @JvmField
    var binding: QjViewItemAdTipExitBinding? = null
    @JvmField
    var callback: ExitCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // The cast picks the AttributeSet constructor over the callback one
    constructor(context: Context, callback: ExitCallback) : this(context, null as AttributeSet?) {
        // This runs after init has already attached the listeners, which still works because each
        // listener reads callback when it is clicked.
        this.callback = callback
    }

    init {
        setupView(mContext)
    }

    fun setupView(context: Context) {
        binding = QjViewItemAdTipExitBinding.inflate(LayoutInflater.from(context), this, true)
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
