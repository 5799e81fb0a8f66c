/*
 * A LinearLayout that carries display state (wind level, date alpha, today, index and an integer
 * list) and adds no drawing or layout logic.
 */
package com.module.fishing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.ArrayList

class QjExternalView : LinearLayout {

    var windLevel: Float = 0.toFloat()

    var dateAlpha: Float = 0.toFloat()
    var today: Int = 0
    /**
     * Starts empty.
     */
    private val dataList: MutableList<Int> = ArrayList()

    var index = 0

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

}
