/*
 * A frame that the user can drag with a finger inside its parent, reporting press and release to a
 * listener. On a press, onInterceptTouchEvent saves the finger position and the current
 * translation, and children still get the events. It takes the gesture over only once the finger
 * passes the system touch slop. onTouchEvent then moves the view by translation relative to the
 * saved values, and moveTo clamps the result so the view stays inside the parent. Drag state and
 * start values are shared by both touch methods and reset on every press.
 */
package com.comm.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 页面上浮动的广告位：可以用手拖动（不拖出父布局），按下和松开时通知页面（拖动时页面暂停下拉刷新）
 */
public class FloatAdLayout extends FrameLayout {

    /**
     * Lets the page react to press and release, for example pausing pull-to-refresh while the ad
     * is held.
     */
    public interface FloatTouchListener {
        void onTouchDown();

        void onTouchUp();
    }

    private FloatTouchListener floatTouchListener;
    /**
     * Minimum finger travel in pixels before a press counts as a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used so the delta is not affected by this view moving under the
     * finger.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Translation at press time; the drag target is this value plus the finger delta.
     */
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Becomes true once the slop is exceeded; returning it from intercept takes events away from
     * the children.
     */
    private boolean dragging;

    public FloatAdLayout(Context context) {
        this(context, null);
    }

    public FloatAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFloatTouchListener(FloatTouchListener listener) {
        this.floatTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                if (floatTouchListener != null) {
                    floatTouchListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 16 px, moving 10 px right and 20 px down exceeds it on Y, so the
                // drag starts.
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (floatTouchListener != null) {
                    floatTouchListener.onTouchUp();
                }
                break;
            default:
                break;
        }
        // Returning true makes the framework cancel the child's gesture and send the rest of the
        // events to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the press keeps this view receiving the gesture when no child consumed
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a start translation of 0, a press at raw X 100 and the finger now at 160,
                // the target X is 60 before clamping.
                moveTo(startTranslationX + event.getRawX() - downRawX, startTranslationY + event.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (floatTouchListener != null) {
                    floatTouchListener.onTouchUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float translationX, float translationY) {
        // When there is no parent, the translation is applied without clamping.
        View parent = (View) getParent();
        if (parent != null) {
            // The left edge may reach the parent's left and the right edge the parent's width;
            // with left 20, right 120 and a parent width of 400, X stays within -20..280.
            float minX = -getLeft();
            float maxX = parent.getWidth() - getRight();
            float minY = -getTop();
            float maxY = parent.getHeight() - getBottom();
            translationX = Math.max(minX, Math.min(maxX, translationX));
            translationY = Math.max(minY, Math.min(maxY, translationY));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
