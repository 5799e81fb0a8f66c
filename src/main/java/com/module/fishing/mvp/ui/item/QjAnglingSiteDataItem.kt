/*
 * A LinearLayout that inflates the angling data layout and fills its text and image views from a
 * QjAnglingSiteBean.Info. bindInfo does all the binding and falls back to a default text for null
 * or empty values. It also makes the detail text scroll vertically while horizontal swipes still
 * reach the parent.
 */
package com.module.fishing.mvp.ui.item

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.module.fishing.bean.QjAnglingSiteBean
import com.pelnovo.tianqi.R
import kotlin.jvm.internal.Ref
import unnamed.StringDecoder
import unnamed.WeatherIconUtil

class QjAnglingSiteDataItem : LinearLayout {

    var view: View? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Only this two-argument constructor, used for XML inflation, inflates the child layout, so
     * bindInfo's findViewById lookups depend on it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        inflateLayout(context)
    }

    /**
     * Returns the receiver unchanged unless TextUtils.isEmpty reports it null or empty; only then
     * is the decoded fallback returned.
     */
    fun String?.textOrDefault(): String {
        var temp = this
        if (TextUtils.isEmpty(this)) {
            temp = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return temp!!
    }

    fun bindInfo(info: QjAnglingSiteBean.Info) {
        findViewById<TextView>(R.id.anglingState)!!.text = info.desc.textOrDefault()
        findViewById<TextView>(R.id.anglingNum)!!.text = "${info.index}".textOrDefault()
        findViewById<TextView>(R.id.txtContext)!!.text = info.detail

        findViewById<TextView>(R.id.weatherState)!!.text = WeatherIconUtil.getWeatherLabel(info.skycons).textOrDefault()
        // The range is built as min, "~", max, for example 12 and 20 giving "12~20".
        findViewById<TextView>(R.id.txtDegrees)!!.text = ("${info.temperatureMin}" + "~" + "${info.temperatureMax}").textOrDefault()
        findViewById<TextView>(R.id.windType)!!.text = info.windDirection.textOrDefault()
        findViewById<TextView>(R.id.windLeve)!!.text = info.windPower.textOrDefault()
        findViewById<TextView>(R.id.txtPressure)!!.text = "${info.airPress}".textOrDefault()
        findViewById<TextView>(R.id.txtHumidity)!!.text = ("${info.humiditys}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}").textOrDefault()

        // Index chooses the icon: 49 shows qj_angling_site_state_no, while 50 and above show
        // qj_angling_site_state.
        if (info.index < 50) {
            findViewById<ImageView>(R.id.imgState)!!.setImageDrawable(resources.getDrawable(R.drawable.qj_angling_site_state_no))
        } else {
            findViewById<ImageView>(R.id.imgState)!!.setImageDrawable(resources.getDrawable(R.drawable.qj_angling_site_state))
        }

        findViewById<TextView>(R.id.txtContext)!!.isScrollbarFadingEnabled = false
        findViewById<TextView>(R.id.txtContext)!!.movementMethod = ScrollingMovementMethod.getInstance()

        // These refs keep the down and move x positions between separate calls of the touch
        // lambda.
        val x1 = Ref.FloatRef()
        val x2 = Ref.FloatRef()

        findViewById<TextView>(R.id.txtContext)!!.setOnTouchListener { v, event ->
            val canScrollVertically1 = findViewById<TextView>(R.id.txtContext).canScrollVertically(1)
            val canScrollVertically = findViewById<TextView>(R.id.txtContext).canScrollVertically(-1)
            // Parent interception is adjusted only when the text can scroll up or down; otherwise
            // events fall straight through to the return call.
            if (canScrollVertically1 || canScrollVertically) {
                //文本可滚动时，根据水平滑动距离决定是否允许父控件拦截
                when (event.action) {

                    MotionEvent.ACTION_DOWN -> {
                        x1.element = event.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        x2.element = event.x
                        // Example: a down at x=100 and a move to x=40 gives a gap of 60, which is
                        // over 50, so the parent may take the gesture; a move to x=80 gives 20, so
                        // the TextView keeps it.
                        if ((x1.element - x2.element > 50) || (x2.element - x1.element > 50)) {
                            //向右滑动或者向左滑动超过50的距离时，允许父控件拦截
                            findViewById<TextView>(R.id.txtContext)!!.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            //禁止父控件拦截，由TextView自己处理滑动
                            findViewById<TextView>(R.id.txtContext)!!.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
            // The value returned here is whatever this layout's onTouchEvent returns for the
            // event, and that becomes the listener's consumed flag.
            super.onTouchEvent(event)
        }
    }

    fun inflateLayout(activity: Context) {
        // Passing this as root attaches the inflated children to this layout, and view keeps the
        // returned root.
        view = LayoutInflater.from(activity).inflate(R.layout.qj_angling_data_item, this)
    }
}
