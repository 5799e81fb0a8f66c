/*
 * Each time it draws, this horizontal scroll container passes its current scroll offset and a
 * computed maximum scroll distance to the attached QjSingleLineChartView. Drawing goes on
 * unchanged when no chart is attached.
 */
package com.module.fortyfivedays.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.HorizontalScrollView

import unnamed.DensityUtils
import unnamed.StringDecoder

class QjIndexHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var chartViewXt: QjSingleLineChartView? = null

    /**
     * 刷新表格
     */
    fun refreshChart(){
        val xScrolled = computeHorizontalScrollOffset()
        // The maximum is the full scroll range minus the screen width plus 60dp. For example, a
        // 2000px range on a 1080px screen at 3x density, where 60dp is 180px, gives 1100.
        val maxScroll = computeHorizontalScrollRange() - DensityUtils.screenWidth(context) + DensityUtils.dpToPx(context,60f)

        if (chartViewXt != null){
            chartViewXt!!.updateScroll(xScrolled,maxScroll)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Running the refresh in onDraw makes the chart follow each redraw of the scroll position.
        refreshChart()

    }

    fun setTodayChartView(todayChartView: QjSingleLineChartView?) {
        this.chartViewXt = todayChartView
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
