/*
 * Wraps its children in a CardView that watches touches before they reach them and takes over a
 * gesture once it becomes a mostly vertical upward swipe. ACTION_DOWN records the start point, and
 * each ACTION_MOVE measures the offset from it. A qualifying swipe reports onSwipeUp(true) to the
 * registered callback and intercepts the gesture. All other events get CardView's default
 * handling.
 */
package com.module.voicebroadcast.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.cardview.widget.CardView
import kotlin.math.abs
import unnamed.StringDecoder

class QjPushAdFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle : Int = 0)  : CardView(context,attrs,defStyle) {

    interface TouchCallback {
        fun onSwipeUp(isUp: Boolean)
    }

    private var mCallbackTouch: TouchCallback? = null

    /**
     * Minimum upward travel, in the same pixel units as MotionEvent coordinates.
     */
    private val verticalMinDistance = 30
    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN->{
                x1 = ev.x
                y1 = ev.y
            }
            MotionEvent.ACTION_MOVE->{
                x2 = ev.x
                y2 = ev.y
                val _x = x2-x1
                val _y = y2 - y1
                Log.d(TAG,StringDecoder.decode(byteArrayOf(),byteArrayOf()) + _x+StringDecoder.decode(byteArrayOf(),byteArrayOf())+_y)
                // Intercept a mostly vertical upward swipe of at least the minimum distance
                if(abs(_x)<abs(_y)){
                    if(_y<0 && abs(_y) >= verticalMinDistance){
                        mCallbackTouch?.onSwipeUp(true)
                        // Returning true takes the rest of the gesture from the children. For
                        // example, a move from (50,100) to (60,60) gives a change of 10 in x and
                        // -40 in y, so it qualifies.
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setCallbackTouch(callback: TouchCallback?){
        this.mCallbackTouch = callback
    }

    companion object{
        private val TAG = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }

}
