/*
 * A CardView container that watches touches on their way to its children and reports an upward
 * swipe. On ACTION_DOWN it records the start point. On each ACTION_MOVE it measures the offset
 * from that start. When the movement is mostly vertical, upward and at least the minimum distance,
 * it calls the listener set through setCallbackTouch with onSwipe(true) and takes over the
 * gesture. All other events get the CardView default.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import unnamed.StringDecoder;

public class QjPushAdFrameLayout extends CardView {
    private static final String TAG= StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Compared against raw MotionEvent coordinates, so this threshold is 30 pixels with no density
     * scaling.
     */
    private final int verticalMinDistance = 30;//最小滑动距离30

    /**
     * Within this class it is only ever called with true, when an upward move passes the
     * threshold.
     */
    public interface SwipeListener {
        void onSwipe(boolean down);
    }

    /**
     * The start point (x1, y1) is set on ACTION_DOWN, and the end point (x2, y2) is refreshed on
     * every ACTION_MOVE.
     */
    public float x1 = 0;
    public float x2 = 0;
    public float y1 = 0;
    public float y2 = 0;


    /**
     * This stays null until setCallbackTouch runs, so dispatch checks it before calling.
     */
    private SwipeListener mCallbackTouch = null;

    public QjPushAdFrameLayout(@NonNull Context context) {
        this(context,null);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = ev.getX();
                y1 = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                x2 = ev.getX();
                y2 = ev.getY();
                float offsetX=x2-x1;
                float offsetY =y2-y1;
                Log.d(TAG,StringDecoder.decode(new byte[]{}
                ,new byte[]{})+offsetX+StringDecoder.decode(new byte[]{},new byte[]{})+offsetY);
                // Example: a touch goes down at (100,200) and moves to (110,160), so offsetX=10
                // and offsetY=-40. Since |10|<|40|, the offset is negative and 40>=30, the
                // listener fires and the event is intercepted.
                if(Math.abs(offsetX) < Math.abs(offsetY)){
                    if(y2-y1 < 0 && Math.abs(offsetY) >= verticalMinDistance ){
                        if(mCallbackTouch != null){
                            mCallbackTouch.onSwipe(true);
                        }
                        // Returning true intercepts the gesture. The children get ACTION_CANCEL,
                        // and the rest of the gesture goes to this view's own onTouchEvent.
                        return true;
                    }
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    public void setCallbackTouch(SwipeListener callbackTouch) {
        this.mCallbackTouch = callbackTouch;
    }

    public QjPushAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public QjPushAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
