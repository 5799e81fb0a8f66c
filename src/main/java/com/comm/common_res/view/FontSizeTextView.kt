/*
 * Text view that, when FontSizeHelper reports big-font mode, swaps its text size for a dimension
 * read from index 0 of the FontSizeTextView styleable. Otherwise the size from normal styling
 * stays.
 */
package com.comm.common_res.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.caldara.main.app.R
import unnamed.FontSizeHelper

/**
 *  大字体模式下使用自定义属性指定的字号
 */
class FontSizeTextView : AppCompatTextView {

    val helper: FontSizeHelper by lazy {
        FontSizeHelper()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FontSizeTextView)
        // 第一个自定义属性：大字体模式下的字号
        val fontSizeRes = ta.getDimension(0, 0f)
        ta.recycle()
        if (fontSizeRes > 0 && helper.isBigFontMode()) {
            // getDimension already returns pixels, so the unit must be PX; the default SP unit
            // would scale the value twice. A missing or zero attribute gives 0 and skips this
            // call.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeRes)
        }
    }
}
