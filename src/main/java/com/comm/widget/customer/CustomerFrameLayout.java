/*
 * Wraps horizontally scrolling content and decides, gesture by gesture, whether its parent may
 * intercept touches. A down event blocks the parent. Each move decides again by comparing
 * horizontal and vertical travel from the down point. Up or cancel releases the parent.
 */
package com.comm.widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 放横向滑动内容（指示器）的容器：横向拖动时不让外层列表/翻页抢走手势
 */
public class CustomerFrameLayout extends FrameLayout {

    private float downX;
    private float downY;

    public CustomerFrameLayout(Context context) {
        super(context);
    }

    public CustomerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking at down stops the parent from taking the gesture before its direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties count as horizontal. Moving 10 right and 10 down keeps the parent blocked,
                // while 5 right and 20 down lets it intercept.
                boolean horizontal = Math.abs(ev.getX() - downX) >= Math.abs(ev.getY() - downY);
                getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
        }
        return super.dispatchTouchEvent(ev);
    }
}
