/*
 * Holds a binding and sets its content text, and setContent does nothing while binding is null.
 */
package com.comm.widget.adtipviews

import android.widget.LinearLayout
import com.comm.widget.databinding.TsViewItemAdTipBinding

class TsAdTipView : LinearLayout {
    @JvmField
    var binding: TsViewItemAdTipBinding? = null

    protected constructor() : super(null)

    fun setContent(string: String) {
        binding?.content?.setText(string)
    }
}
