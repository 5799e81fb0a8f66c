/*
 * Inflates a fixed ad layout into this FrameLayout and forwards taps on its tv_goto view to one
 * optional callback, after logging the tap with the applog Tracker.
 */
package com.pelnovo.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.pelnovo.tianqi.R

class QjVp45AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var gotoView: TextView
    private var callback:(()->Unit)? = null
    fun setCallback(callback:( ()->Unit)){
        this.callback = callback
    }
    init {
        View.inflate(context, R.layout.qj_weather_vp_45_ad, this)
        gotoView = findViewById(R.id.tv_goto)
        gotoView.setOnClickListener {
            onGotoClick(it)
        }
    }


    /**
     * With no callback set, a tap is only tracked; each setCallback replaces the previous
     * callback.
     */
    private fun onGotoClick(v: View) {
        Tracker.onClick(v)
        callback?.invoke()
    }

}
