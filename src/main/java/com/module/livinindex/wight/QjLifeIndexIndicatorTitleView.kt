/*
 * Pager title view that widens itself to fit the widest of all titles, measured with its own
 * paint, and switches to a bold typeface while selected.
 */
package com.module.livinindex.wight

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 生活指数页签标题：选中加粗；各页签宽度按最长的标题对齐
 */
class QjLifeIndexIndicatorTitleView(context: Context, private val titles: List<String>) :
    ColorTransitionPagerTitleView(context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var maxTextWidth = 0f
        for (title in titles) {
            maxTextWidth = maxOf(maxTextWidth, paint.measureText(title))
        }
        // Example: titles measuring 40 and 64 px with 8 px padding on each side give 80; a
        // measured width of 70 becomes 80, while 90 stays, since the view only ever grows here.
        val width = maxTextWidth.toInt() + paddingLeft + paddingRight
        if (width > measuredWidth) {
            setMeasuredDimension(width, measuredHeight)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // Widths measured after this use the bold paint metrics, so the widest title can come out
        // wider while selected.
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
    }
}
