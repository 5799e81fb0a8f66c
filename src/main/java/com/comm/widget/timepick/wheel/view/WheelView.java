/*
 * Draws one column of a wheel picker from a WheelAdapter. A pixel offset sets the position, and
 * item i sits in the center at offset i * itemHeight. Drags change the offset through the gesture
 * detector; flings and snaps run on an OverScroller that computeScroll applies frame by frame.
 * When motion ends, snapToItem aligns to the nearest item and dispatchSelected reports it if it
 * changed. In cyclic mode the offset is unbounded and indexes wrap modulo the count; otherwise
 * setOffset clamps it. Changing the text size or spacing changes the item height, so the offset is
 * recomputed from the current item.
 */
package com.comm.widget.timepick.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

/**
 * 滚轮选择器的一列：上下滑动或甩动选择，停下时对齐到最近一项；中间项用中间色，上下两条分割线标出选中区，
 * 可循环，可在选中项右侧带单位（label）
 */
public class WheelView extends View {

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Produces fling and snap motion; its Y is used only as a change between frames.
     */
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean cyclic = true;
    /**
     * When on, non-center items fade with distance from the center.
     */
    private boolean alphaGradient = false;
    /**
     * Kept odd by setItemsVisibleCount; the default 7 shows three items above and three below the
     * center.
     */
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;

    /** 滚过的距离（像素）：第 i 项居中时为 i * itemHeight */
    private float offset;
    /**
     * Scroller Y at the previous frame; reset to 0 before each scroller run, since every run
     * starts at 0.
     */
    private int lastScrollerY;
    /**
     * Last index reported to the listener; -1 makes the next dispatch report whatever is centered.
     */
    private int selectedItem = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default text size of 18 sp in pixels, shared by the outer and center paints.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuter.setTextSize(textSize);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setTextSize(textSize);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(1f);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping any fling or snap on press lets the finger grab the wheel at once.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which advances to later items.
                setOffset(offset + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                // Velocity is negated so a downward finger fling lowers the offset; the travel
                // limits are effectively unbounded, and the non-cyclic ends are enforced in
                // setOffset and computeScroll.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts at item 0, and -1 makes the first settle report its item.
        offset = 0f;
        selectedItem = -1;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        // Jumps with no animation and no listener call; storing selectedItem means a later snap to
        // the same item stays silent.
        offset = currentItem * itemHeight();
        selectedItem = getCurrentItem();
        invalidate();
    }

    public final int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(offset / itemHeight());
        // With 12 items in cyclic mode, index -1 becomes 11 and 25 becomes 1; without cycling, -1
        // clamps to 0.
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public final void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        // Read before the size changes, since itemHeight depends on it; the offset is then rebuilt
        // so the same item stays centered.
        int current = getCurrentItem();
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        offset = current * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Zero or negative multipliers are ignored.
        if (multiplier > 0f) {
            int current = getCurrentItem();
            lineSpacingMultiplier = multiplier;
            offset = current * itemHeight();
            requestLayout();
            invalidate();
        }
    }

    public void setItemsVisibleCount(int count) {
        // 保持奇数，选中项在正中
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Uses the center paint's metrics; both paints always get the same size, so one height
        // serves both.
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private void setOffset(float newOffset) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (!cyclic) {
            // With 10 items of 60 px, the offset stays within 0..540.
            newOffset = Math.max(0f, Math.min(newOffset, (count - 1) * itemHeight()));
        }
        offset = newOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits itemsVisibleCount rows, for example 7 rows of 60 px give 420 plus padding.
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps scrolling parents from taking over vertical drags on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            getParent().requestDisallowInterceptTouchEvent(false);
            snapToItem();
        }
        return handled || super.onTouchEvent(event);
    }

    private void snapToItem() {
        float h = itemHeight();
        // Rounds to the nearest item boundary in whole pixels; with h 60 and offset 140 the target
        // is item 2 at 120, so the snap animates -20 px over 200 ms.
        int target = Math.round(Math.round(offset / h) * h);
        int delta = target - Math.round(offset);
        if (delta != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, delta, 200);
            postInvalidateOnAnimation();
        } else {
            // Already aligned: settle exactly on the boundary and report.
            offset = target;
            dispatchSelected();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            float before = offset;
            // Applies only the movement since the last frame, so the clamp in setOffset can hold
            // the offset at an end.
            setOffset(offset + (y - lastScrollerY));
            lastScrollerY = y;
            if (before == offset && scroller.getFinalY() != y) {
                // 不循环时滚到头了
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                // Each scroller run, fling or snap, ends here; after a snap the delta is 0, so the
                // wheel settles and dispatches.
                snapToItem();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void dispatchSelected() {
        int current = getCurrentItem();
        // Only a changed index notifies; settling again on the same item is silent.
        if (current != selectedItem) {
            selectedItem = current;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(current);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        // Vertical center of the padded area; the two divider lines sit half an item above and
        // below it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paintDivider);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paintDivider);
        int center = Math.round(offset / h);
        // One extra item on each side fills partial rows at the edges while scrolling; with 7
        // visible, half is 4, so center-4..center+4 is drawn.
        int half = itemsVisibleCount / 2 + 1;
        for (int i = center - half; i <= center + half; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            // Wraps negative and too-large indexes into 0..count-1 for cyclic drawing.
            Object item = adapter.getItem(((i % count) + count) % count);
            String text = item == null ? "" : item.toString();
            // With h 60 and offset 130, item 2 is drawn 10 px below the center.
            float itemCenterY = centerY + i * h - offset;
            float distance = Math.abs(itemCenterY - centerY);
            // Only the item within half a row of the center uses the center paint.
            boolean isCenter = distance < h / 2f;
            Paint paint = isCenter ? paintCenter : paintOuter;
            int savedAlpha = paint.getAlpha();
            if (alphaGradient && !isCenter) {
                // Fraction goes from 0 at the center to 1 at the edge of the visible rows; with 7
                // visible and h 60 it reaches 1 at 240 px.
                float fraction = Math.min(1f, distance / (h * (itemsVisibleCount / 2f + 0.5f)));
                paint.setAlpha((int) (savedAlpha * (1f - fraction)));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline so the middle of the glyphs lands on itemCenterY.
            float baseline = itemCenterY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
            if (isCenter && label != null && !label.isEmpty()) {
                float textWidth = paint.measureText(text);
                paint.setTextAlign(Paint.Align.LEFT);
                // The label is drawn left-aligned 4 px past the right edge of the centered text;
                // alignment and alpha are restored because the paints are shared between items.
                canvas.drawText(label, centerX + textWidth / 2f + 4f, baseline, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
            paint.setAlpha(savedAlpha);
        }
    }

    /**
     * 一列的数据
     */
    public interface WheelAdapter {
        int getItemsCount();

        Object getItem(int index);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
