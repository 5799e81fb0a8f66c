/*
 * Holds five time labels, each with a tick line, and gives the horizontal pixel positions of the
 * first and last ticks so a seek bar can be aligned to them. setTimeStrings fills the labels in
 * order and hides the ticks that have no string.
 */
package com.module.meteorogram.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelnovo.tianqi.R

class QjMinWaterTimeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val timeTexts = arrayOfNulls<TextView>(5)
    private val timeLines = arrayOfNulls<View>(5)

    private var firstLine: View? = null
    private var lastLine: View? = null

    /**
     * This is the centre of the first tick. It only makes sense after layout, because it reads x
     * and measuredWidth.
     */
    val firstTimePosX: Int get() = firstLine!!.x.toInt() + firstLine!!.measuredWidth / 2

    /**
     * This is the right edge of the last tick, not its centre.
     */
    val lastTimePosX: Int get() = lastLine!!.x.toInt() + lastLine!!.measuredWidth

    init {
        //加载布局文件
        initViews()
    }

    fun initViews() {
        val rootView = FrameLayout.inflate(context,R.layout.qj_weather_graphic_min_water_time_view,this)

        timeTexts[0] = rootView.findViewById(R.id.tvTime1)
        timeTexts[1] = rootView.findViewById(R.id.tvTime2)
        timeTexts[2] = rootView.findViewById(R.id.tvTime3)
        timeTexts[3] = rootView.findViewById(R.id.tvTime4)
        timeTexts[4] = rootView.findViewById(R.id.tvTime5)

        timeLines[0] = rootView.findViewById(R.id.viewFirstLine)
        timeLines[1] = rootView.findViewById(R.id.viewSecondLine)
        timeLines[2] = rootView.findViewById(R.id.viewThirdLine)
        timeLines[3] = rootView.findViewById(R.id.viewForthLine)
        timeLines[4] = rootView.findViewById(R.id.viewLastLine)

        firstLine = rootView.findViewById(R.id.viewFirstLine)
        lastLine = rootView.findViewById(R.id.viewLastLine)
    }

    /**
     * Null or empty input changes nothing. Otherwise at most five strings are shown. With three
     * strings, ticks 0 to 2 are shown and ticks 3 and 4 become GONE, while labels 3 and 4 keep
     * their old text. Strings after the fifth are ignored.
     */
    fun setTimeStrings(timeStrings: Array<String>?) {
        if (timeStrings != null && timeStrings.size > 0) {
            var i = 0
            while (i<timeStrings.size) {
                if (timeTexts.size <= i)
                    break
                timeLines[i]!!.visibility = View.VISIBLE
                timeTexts[i]!!.text = timeStrings[i]
                i++
            }

            for (index in i until timeLines.size) {
                timeLines[index]!!.visibility = View.GONE
            }
        }
    }
}
