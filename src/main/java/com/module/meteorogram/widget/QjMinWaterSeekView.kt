/*
 * Shows a seek bar whose track is stretched to line up with the tick marks of a
 * QjMinWaterTimeLayout. The bar starts hidden. After the time layout is first laid out, a one-time
 * listener reads its first and last tick positions, resizes and shifts the bar, sets its max to
 * ten times the track width, derives the step per interval and shows the bar after a delay.
 * setProgress and progressIndex convert between a step index and bar progress using that step.
 * interval must be nonzero both at layout time and when setProgress runs, since both divide by it.
 */
package com.module.meteorogram.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.pelnovo.tianqi.R
import unnamed.StringDecoder

class QjMinWaterSeekView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null,defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var interval: Int = 24 // 默认均分24

    var seekBar: SeekBar? = null
        private set

    private var offset: Int = 0//初始偏移值
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var trackWidth: Int = 0
    private var stepWidth: Int = 0

    private var timeLayout: QjMinWaterTimeLayout? = null

    /**
     * Progress is divided back into whole steps; for example, progress 350 with stepWidth 100
     * gives index 3. Before layout stepWidth is 0, so the result is 0.
     */
    val progressIndex: Int get(){
        try {
            if(stepWidth != 0){
                val mOffset = offset
                return (seekBar!!.progress - mOffset )/ stepWidth
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        return  0

    }

    init {
        findViews()
        initLayoutListener()
    }


    fun initLayoutListener() {
        timeLayout!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewWidth = seekBar!!.measuredWidth
                viewHeight = seekBar!!.height

                Log.i(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + viewWidth +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + viewHeight)

                clearTimes()
                // Removing the listener stops the resize from repeating on later layouts.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                val startX = timeLayout!!.firstTimePosX
                val endX = timeLayout!!.lastTimePosX

                //调整进度条宽度和左边距
                val layoutParams = seekBar!!.layoutParams as RelativeLayout.LayoutParams
                // The track runs from the centre of the first tick to the right edge of the last
                // one, as the time layout reports them.
                layoutParams.width = endX - startX
                layoutParams.leftMargin = startX
                seekBar!!.layoutParams = layoutParams

                offset = 0//初始偏移值

                trackWidth = layoutParams.width
                // Example: a 240 px track with interval 24 gives max 2400 and stepWidth 100.
                // Integer division drops any remainder.
                stepWidth = trackWidth * 10 / interval // 因为progress设置最大值乘以10过,现在除回来

                seekBar!!.max = trackWidth * 10
                // The bar is revealed and set to offset only after 500 ms.
                seekBar!!.postDelayed({
                    seekBar!!.visibility = View.VISIBLE
                    seekBar!!.progress = offset
                }, 500)
            }
        })
    }

    fun findViews() {
        val rootView = RelativeLayout.inflate(context,R.layout.qj_weather_graphic_min_water_custom_progross,this)

        seekBar = rootView.findViewById(R.id.seekBar)
        if (seekBar != null) {
            seekBar!!.visibility = View.INVISIBLE
        }

        timeLayout = rootView.findViewById(R.id.min_water_time_view)
    }

    /**
     * 清空时间刻度信息
     */
    fun clearTimes() {
        timeLayout!!.setTimeStrings(arrayOf())
    }

    fun setDatas(times: Array<String>?){
        timeLayout!!.setTimeStrings(times)
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }

    //设置进度
    fun setProgress(index: Int) {
        // The step is recomputed so that a later setInterval takes effect. For example, index 3
        // with stepWidth 100 sets progress 300, while before layout trackWidth is 0 and progress
        // is just offset.
        stepWidth = trackWidth * 10 / interval // progress最大值已乘以10,这里同样乘10计算步长
        val progress = offset + stepWidth * index
        seekBar!!.progress = progress
    }


    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
