/*
 * A RecyclerView meant to sit inside a paging parent, deciding on each touch event whether the
 * parent may take over the gesture. The down event stores the start point in startX and startY and
 * blocks parent interception. Each move compares the total travel on both axes since down, and
 * keeps the block only while the list can still scroll that way on the dominant axis. Up and
 * cancel lift the block, and every event then goes through the normal RecyclerView dispatch.
 */
package com.comm.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Touch-down coordinates in view pixels, truncated to int; each move is measured against them,
     * not against the previous move.
     */
    private int startX;
    private int startY;

    // Keeps the parent from intercepting while this view can still scroll in the drag direction.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Blocking at once means the parent cannot claim the gesture before the first move
                // has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Total travel since down, not per-event deltas; e.g. down at (100,50) and move to
                // (60,58) give disX 40 and disY 8, so the horizontal branch runs.
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                Log.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + startX + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endX);
                // Ties go to the horizontal axis, so a perfectly diagonal drag is handled as
                // horizontal.
                if (disX >= disY) {
                    Log.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (startX - endX) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + canScrollHorizontally(startX - endX));
                    // startX - endX is positive when the finger moves left, so this asks whether
                    // content can still scroll toward the right end; in the example 100 - 60 = 40.
                    if (canScrollHorizontally(startX - endX)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // At the edge the block is lifted, so the parent may intercept and handle
                        // the drag itself.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    Log.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (startY - endY) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + canScrollVertically(startY - endY));
                    if (canScrollVertically(startY - endY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // Lifting the block at gesture end leaves the parent free to intercept when the
                // next gesture starts.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The return value comes from RecyclerView's own dispatch; the flags set above only change
        // what the parent does with later events.
        return super.dispatchTouchEvent(ev);
    }
}
