/*
 * A horizontal scroll view that applies a parent-interception rule on touch, reports after each
 * draw whether more content lies past its right edge, and records facts about its content row on
 * each measure. The constructor prepares an anti-aliased dashed stroke paint whose width scales
 * with screen density. onMeasure expects its first child to be a RelativeLayout whose second child
 * is a LinearLayout, and copies that row's child count into the static itemCount and its measured
 * width into contentWidth. onDraw calls isContentOverflowing and hands the result to the listener
 * when one is set.
 */
package com.comm.widget.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnovo.tianqi.R;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class HomeDashHorizontalScrollView extends HorizontalScrollView {

    /**
     * Static, so it is shared by every instance; each measure overwrites it with the child count
     * of the row just measured.
     */
    public static int itemCount = 15;
    public int contentWidth;

    public final Paint paint;
    /**
     * Pixels per dp, used here to make the stroke half a dp wide on any screen.
     */
    public final float density;
    public int downX;
    public int downY;
    public OnBackgroundShowListener backgroundShowListener;

    public interface OnBackgroundShowListener{
        void onBackgroundShow(boolean isBackShow);
    }

    public HomeDashHorizontalScrollView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        this.density = this.getResources().getDisplayMetrics().density;
        this.paint = new Paint();
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(0.5f * density);
        this.paint.setColor(getResources().getColor(R.color.color_B2BBD0));
        // Dash pattern of 4 px on and 4 px off starting at phase 0; unlike the stroke width, these
        // lengths are not scaled by density.
        PathEffect effect = new DashPathEffect(new float[] { 4, 4 }, 0);
        this.paint.setPathEffect(effect);
    }

    /**
     * Returns true when more than 20 dp of content remains past the right edge, computed as child
     * width minus (scrollX + view width); e.g. child 1000 px, scrollX 300 and width 500 leave 200
     * px, which counts as overflowing when 20 dp is 60 px at density 3. Needs a child at index 0.
     */
    public final boolean isContentOverflowing() {
        int leftContentWidth = getChildAt(0).getMeasuredWidth() - (getScrollX() + getWidth());

        int margin20 = DensityUtils.dipToPx(getContext(), 20.0F);

        return leftContentWidth > margin20;
    }

    // Keeps the parent from intercepting while this view can still scroll in the drag direction.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Travel is measured from downX and downY, and equal travel on both axes takes the
                // horizontal branch below.
                int disX = Math.abs(endX - downX);
                int disY = Math.abs(endY - downY);
                Log.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + downX + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endX);
                if (disX >= disY) {
                    Log.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (downX - endX) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + canScrollHorizontally(downX - endX));
                    // downX - endX is positive when the finger moves left, so this asks whether
                    // content can still scroll toward the right; at that edge the block is lifted
                    // and the parent may intercept.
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
                    // Mostly vertical drags keep the block only if this view reports that it can
                    // scroll vertically in that direction.
                    if (canScrollVertically(downY - endY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only one listener is held; a new one replaces the old, and null stops the reports.
     */
    public void setOnBackgroundShowListener(OnBackgroundShowListener listener) {
        backgroundShowListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundShowListener != null) {
            // Reported on every draw, so the listener can receive the same value many times in a
            // row.
            backgroundShowListener.onBackgroundShow(isContentOverflowing());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The casts rely on the layout shape described above; another child type throws
        // ClassCastException, and a RelativeLayout with fewer than two children yields null here.
        LinearLayout localLinearLayout = (LinearLayout) ((RelativeLayout) getChildAt(0)).getChildAt(1);
        itemCount = localLinearLayout.getChildCount();
        // Read after super.onMeasure so the row's measured width belongs to this pass.
        contentWidth = localLinearLayout.getMeasuredWidth();
    }

}
