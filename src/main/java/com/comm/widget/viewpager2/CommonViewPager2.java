/*
 * A CustomerViewPager2 subclass that, when nested in another scrolling or paging container,
 * decides on each touch event whether that container may intercept. Down stores the start point in
 * downX and downY and blocks interception. Each move compares total travel on each axis and keeps
 * the block only while this pager can still scroll that way on the dominant axis. Up and cancel
 * lift the block, and every event then goes through the superclass dispatch.
 */
package com.comm.widget.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StringDecoder;

public class CommonViewPager2 extends CustomerViewPager2 {
    public CommonViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public touch-down coordinates, overwritten on every down event and read by each following
     * move.
     */
    public int downX;
    public int downY;

    // Keeps the parent from intercepting while this view can still scroll in the drag direction.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Set before any movement so the container cannot claim the gesture during the
                // first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int disX = Math.abs(endX - downX);
                int disY = Math.abs(endY - downY);
                Log.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + downX + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endX);
                // Equal travel counts as horizontal; e.g. down at (200,100) and move to (260,160)
                // give 60 and 60 and take this branch.
                if (disX >= disY) {
                    Log.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (downX - endX) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + canScrollHorizontally(downX - endX));
                    // downX - endX is -60 in that example, a rightward finger move, so this asks
                    // whether the pager can still scroll toward its start; if not, the outer
                    // container may take over.
                    if (canScrollHorizontally(downX - endX)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    Log.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (downY - endY) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + canScrollVertically(downY - endY));
                    if (canScrollVertically(downY - endY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // Lifting the block here leaves the container free to intercept when the next
                // gesture starts.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
        }
        return super.dispatchTouchEvent(ev);
    }
}
