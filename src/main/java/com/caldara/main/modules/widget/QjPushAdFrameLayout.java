/*
 * Card container that watches touches on their way to its children and takes over the gesture when
 * the finger moves upward far enough in a mostly vertical direction, reporting it through
 * TouchCallback. A down event records the start point and each move is compared against it. Once
 * the swipe is claimed, the children stop receiving that gesture.
 */
package com.caldara.main.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import unnamed.StringDecoder;

public class QjPushAdFrameLayout extends CardView {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Minimum upward travel before a swipe counts, in raw pixels rather than dp.
     */
    private final int verticalMinDistance = 30;
    public float x1 = 0;
    public float x2 = 0;
    public float y1 = 0;
    public float y2 = 0;
    private TouchCallback mCallbackTouch = null;

    public QjPushAdFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public QjPushAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QjPushAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point stays in these public fields and is reused for every move until
                // the next down.
                x1 = ev.getX();
                y1 = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = ev.getX();
                y2 = ev.getY();
                // Example: a move from y 100 to 60 with 10 px of sideways drift gives |dx| 10 <
                // |dy| 40, dy negative and 40 >= 30, so it is claimed as an upward swipe.
                float dx = x2 - x1;
                float dy = y2 - y1;
                //首先,这是一个纵向的滑动
                if (Math.abs(dx) < Math.abs(dy)) {
                    //在竖值方向上,手指的坐标向上移动超过了给定最小距离
                    if (dy < 0 && Math.abs(dy) >= verticalMinDistance) {
                        // The callback always receives true, because only upward swipes reach it;
                        // returning true intercepts the gesture, so the children get a cancel
                        // event.
                        if (mCallbackTouch != null) {
                            mCallbackTouch.onVerticalSwipe(true);
                        }
                        return true;
                    }
                }
                break;
        }
        // Downward, sideways or short moves fall through to the default handling, which leaves the
        // touches with the children.
        return super.onInterceptTouchEvent(ev);
    }

    public void setCallbackTouch(TouchCallback callback) {
        this.mCallbackTouch = callback;
    }

    public interface TouchCallback {
        void onVerticalSwipe(boolean isSwipeUpward);
    }
}
