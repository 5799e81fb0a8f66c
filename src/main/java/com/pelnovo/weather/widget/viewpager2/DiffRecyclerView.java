/*
 * RecyclerView that makes its own intercept decision from the tracked pointer's start point and
 * its own touch slop. Down and pointer-down record that pointer and its rounded start coordinates,
 * then defer to RecyclerView. A move event, unless a drag is already under way, lets RecyclerView
 * intercept only when the travel past the slop suits an axis the layout manager can scroll.
 * setScrollingTouchSlop keeps mTouchSlop in step with the slop constant given to RecyclerView.
 */
package com.pelnovo.weather.widget.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DiffRecyclerView extends RecyclerView
{

    /**
     * Sentinel pointer identifier to signal "invalid pointer".
     */
    private static final int INVALID_POINTER = -1;

    /**
     * Pixels a pointer must travel on an axis before a move here may start a scroll.
     */
    private int mTouchSlop;
    /**
     * Id of the pointer whose travel is measured; INVALID_POINTER until the first down event.
     */
    private int mScrollPointerId = INVALID_POINTER;

    /**
     * Start coordinates of that pointer, rounded to whole pixels, taken at down or pointer-down.
     */
    private int mInitialTouchX;
    private int mInitialTouchY;

    private void initData()
    {
        final ViewConfiguration vc = ViewConfiguration.get(this.getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        int action = e.getActionMasked();
        int actionIndex = e.getActionIndex();

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel,
                // so 10.6 becomes 11.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            // A new finger becomes the tracked pointer, so later moves are measured from where it
            // touched down.
            case MotionEventCompat.ACTION_POINTER_DOWN:
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE:
            {
                final int index = e.findPointerIndex(mScrollPointerId);
                // The tracked pointer is absent from this event, for example after it was lifted,
                // so nothing is intercepted.
                if (index < 0)
                {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);

                // Once RecyclerView is dragging, the decision is left to it.
                if (getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    return super.onInterceptTouchEvent(e);
                }
                else
                {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;

                    boolean startScroll = false;
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    // Horizontal start needs travel beyond the slop and either twice the vertical
                    // travel or a layout that also scrolls vertically. With slop 8: dx 20 and dy 8
                    // pass since 10 > 8; dx 20 and dy 12 fail on a horizontal-only layout.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) * 0.5F > Math.abs(dy) || canScrollVertically))
                    {
                        startScroll = true;
                    }
                    // Vertical start is looser: travel beyond the slop that at least equals
                    // horizontal travel, or any such travel when the layout also scrolls
                    // horizontally.
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally))
                    {
                        startScroll = true;
                    }

                    // Short-circuiting means RecyclerView sees this move only after the threshold
                    // here is met, and interception needs both checks to agree.
                    if (startScroll && super.onInterceptTouchEvent(e))
                    {
                        return true;
                    }
                    return false;
                }
            }
        }

        // Other actions, such as up and cancel, go straight to RecyclerView.
        return super.onInterceptTouchEvent(e);
    }


    @Override
    public void setScrollingTouchSlop(int slopConstant)
    {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Other slop constants leave mTouchSlop unchanged.
        switch (slopConstant)
        {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    public DiffRecyclerView(@NonNull Context context)
    {
        super(context);
    }

    public DiffRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DiffRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

}
