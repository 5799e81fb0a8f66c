/*
 * Inflates a coupon-ad exit tip layout into this LinearLayout and forwards clicks on its cancel
 * and positive buttons to an optional TipExitCallback. The two-argument constructor delegates to
 * the three-argument one, and the callback constructor delegates to the two-argument one; only the
 * three-argument body calls initView, which fills binding and attaches the listeners. Each click
 * is reported to Tracker first, then onCancel or onConfirm runs, or nothing if callback is null.
 */
package com.caldara.main.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bytedance.applog.tracker.Tracker
import com.caldara.main.databinding.QjCouponsAdTipsViewBinding

class QjCouponsAdTipExitView : LinearLayout {
    @JvmField
    var binding: QjCouponsAdTipsViewBinding? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        initView(mContext)
    }

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0) {}

    @JvmField
    var callback: TipExitCallback? = null
    /**
     * callback is assigned only after initView has attached the listeners; this works because the
     * click handlers read callback when a click happens.
     */
    constructor(mContext: Context, callback: TipExitCallback) : this(mContext, null) {
        this.callback = callback
    }

    fun initView(mContext: Context) {
        binding = QjCouponsAdTipsViewBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding?.cancleButton?.setOnClickListener { onCancelClick(this, it) }
        binding?.positiveRllt?.setOnClickListener { onConfirmClick(this, it) }
    }

    interface TipExitCallback {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        @JvmStatic
        fun onCancelClick(view: QjCouponsAdTipExitView, clickedView: View) {
            Tracker.onClick(clickedView)
            view.callback?.onCancel()
        }

        @JvmStatic
        fun onConfirmClick(view: QjCouponsAdTipExitView, clickedView: View) {
            Tracker.onClick(clickedView)
            view.callback?.onConfirm()
        }
    }
}
