/*
 * Implements a vertically dragged panel that moves its content between an expanded offset
 * (minOffset, from a dimension resource) and a collapsed offset (maxOffset, set by callers and
 * never below minOffset). The offset is the negated scrollY, so a larger offset pushes content
 * further down. onInterceptTouchEvent decides when to take a vertical drag, then onTouchEvent
 * follows the finger and, on release, picks an end by fling speed or by the halfway point.
 * Animated moves run through a Scroller stepped in computeScroll, and every move made here goes
 * through scrollToOffset, which clamps the offset and reports a 0-to-1 rate to the listener.
 */
package com.module.panorama.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

/**
 * 上下拖动的面板：内容在展开（上移到 minOffset）与收起（下移到 maxOffset）之间滑动，
 * 松手后按速度或位置停到其中一端。
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXPANDED, COLLAPSED
    }

    public interface OnScrollChangedListener {
        /**
         * @param rate 0 为完全展开，1 为完全收起
         */
        void onScroll(float rate);

        void onScrollFinished(int currentStatus);

        void onStatusChanged(Status status);
    }

    /**
     * Length in milliseconds of each expand or collapse animation.
     */
    private static final int ANIMATION_DURATION = 300;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;

    private int minOffset;
    private int maxOffset;
    private Status currentStatus = Status.COLLAPSED;
    private OnScrollChangedListener onScrollChangedListener;

    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // A fling must be eight times the system minimum before it decides the end; slower
        // releases fall back to the halfway rule.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        minOffset = getResources().getDimensionPixelOffset(R.dimen.scenic_recommend_minOffset);
        // Until setMaxOffset is called the range is empty, so the panel cannot move and
        // scrollToOffset reports rate 1.
        maxOffset = minOffset;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public void setMaxOffset(int maxOffset) {
        // Clamped so the range is never negative; for example, with minOffset 200, a request of
        // 150 stores 200.
        this.maxOffset = Math.max(maxOffset, minOffset);
    }

    /** 状态栏高度 */
    public int getStateBarHeight() {
        WindowInsets insets = getRootWindowInsets();
        // Returns 0 while the view is detached, because getRootWindowInsets is null then.
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public void expand() {
        smoothScrollToOffset(minOffset);
    }

    public void collapse() {
        smoothScrollToOffset(maxOffset);
    }

    /** 偏移范围变化后，停在展开位置 */
    public void keepExpanded() {
        // The running animation is stopped first so computeScroll cannot pull the panel away after
        // the jump; onScrollFinished is not sent here.
        scroller.forceFinished(true);
        scrollToOffset(minOffset);
        setStatus(Status.EXPANDED);
    }

    /** 偏移范围变化后，停在收起位置 */
    public void keepCollapsed() {
        scroller.forceFinished(true);
        scrollToOffset(maxOffset);
        setStatus(Status.COLLAPSED);
    }

    private int getOffset() {
        // Content moves down as scrollY goes negative, so scrollY -300 is offset 300.
        return -getScrollY();
    }

    private void scrollToOffset(int offset) {
        // Clamped into [minOffset, maxOffset]; with min 200 and max 800, offset 500 gives rate
        // (500-200)/600 = 0.5. An empty range reports 1, the collapsed rate.
        offset = Math.max(minOffset, Math.min(maxOffset, offset));
        scrollTo(0, -offset);
        if (onScrollChangedListener != null) {
            float range = maxOffset - minOffset;
            onScrollChangedListener.onScroll(range <= 0 ? 1F : (offset - minOffset) / range);
        }
    }

    private void smoothScrollToOffset(int offset) {
        scroller.forceFinished(true);
        int current = getOffset();
        // The Scroller's y is treated as the offset itself, not as scrollY, so computeScroll can
        // pass getCurrY straight to scrollToOffset.
        scroller.startScroll(0, current, 0, offset - current, ANIMATION_DURATION);
        postInvalidateOnAnimation();
    }

    private void setStatus(Status status) {
        if (currentStatus != status) {
            currentStatus = status;
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onStatusChanged(status);
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true on the final frame and false afterwards, so onScrollEnd
        // runs once per completed animation; a force-finished animation never reaches it.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                onScrollEnd();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollEnd() {
        // Only an offset at minOffset counts as expanded, because the clamp keeps it from going
        // lower.
        setStatus(getOffset() <= minOffset ? Status.EXPANDED : Status.COLLAPSED);
        if (onScrollChangedListener != null) {
            // The status is passed as its ordinal: 0 for EXPANDED, 1 for COLLAPSED.
            onScrollChangedListener.onScrollFinished(currentStatus.ordinal());
        }
    }

    /** 手指下方是否有还能向上滚动的子视图（列表未到顶时先滚动列表） */
    private boolean canChildScrollUp(View view, float x, float y) {
        // Recurses from this view down through visible children under the point and returns true
        // if any of them can still scroll toward its top. Children are tried from last to first.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                // Shifts the point into the child's coordinates; for example, x 50 in an
                // unscrolled group with a child whose left is 20 becomes 30.
                float localX = x + group.getScrollX() - child.getLeft();
                float localY = y + group.getScrollY() - child.getTop();
                if (localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight()
                        && canChildScrollUp(child, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                // A touch during an animation stops it and takes the gesture at once, so the
                // finger catches the moving panel.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mostly vertical move beyond the touch slop can start a drag.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy < 0 && getOffset() > minOffset) {
                        dragging = true;
                    } else if (dy > 0 && getOffset() < maxOffset && !canChildScrollUp(this, ev.getX(), ev.getY())) {
                        dragging = true;
                    }
                    // Resets the drag origin so the first step is measured from here, not from the
                    // down point.
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 内容上方的空白区域不拦截，留给下层视图
                if (event.getY() < getOffset()) {
                    return false;
                }
                lastY = event.getY();
                // Returning true keeps the gesture, so later moves and the release arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // When no child took the down event, moves arrive here without the intercept
                // having set dragging, so the slop test is repeated.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger move of 40 px down raises the offset by 40, subject to the clamp at
                    // maxOffset.
                    scrollToOffset(getOffset() + (int) (y - lastY));
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; a positive value means the finger moved down.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // A fast downward fling collapses and a fast upward one expands. Otherwise the
                // nearer end wins: with min 200 and max 800, a release at 450 gives 250 < 300 and
                // expands.
                if (velocity > minFlingVelocity) {
                    collapse();
                } else if (velocity < -minFlingVelocity) {
                    expand();
                } else if (getOffset() - minOffset < (maxOffset - minOffset) / 2) {
                    expand();
                } else {
                    collapse();
                }
                return true;
            default:
                return true;
        }
    }
}
