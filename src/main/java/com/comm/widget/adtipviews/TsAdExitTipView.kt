/*
 * Shows an exit prompt with two buttons and forwards each tap to an AdExitListener. Every
 * constructor ends in the three-argument one, which inflates the layout and wires the buttons. The
 * callback constructor assigns the listener only after that.
 */
package com.comm.widget.adtipviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.databinding.TsViewItemAdTipExitBinding

class TsAdExitTipView : LinearLayout {
    interface AdExitListener {
        fun onExit()
        fun onKeepOn()
    }

    @JvmField
    var binding: TsViewItemAdTipExitBinding? = null
    @JvmField
    var listener: AdExitListener? = null

    constructor(mContext: Context, callback: AdExitListener) : this(
        mContext,
        null
    ) {
        // This runs after initViews has wired the buttons, which works because the click handlers
        // read listener when tapped, not when wired.
        listener = callback
    }

    constructor(
        mContext: Context,
        attrs: AttributeSet?
    ) : this(
        mContext,
        attrs,
        0
    )

    constructor(
        mContext: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(mContext, attrs, defStyleAttr) {
        initViews(mContext)
    }

    fun initViews(mContext: Context?) {
        binding = TsViewItemAdTipExitBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.exit?.let {
            // Tracker records the click before the listener is told, so with no listener the tap
            // is only tracked.
            it.setOnClickListener { view ->
                Tracker.onClick(view)
                listener?.onExit()
            }
        }
        binding?.keepOn?.let {
            it.setOnClickListener { view ->
                Tracker.onClick(view)
                listener?.onKeepOn()
            }
        }
    }
}
