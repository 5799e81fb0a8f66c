/*
 * RecyclerView decoration that reserves a fixed-size gap on chosen sides of each item and paints
 * those gaps in one color. Both getItemOffsets and onDraw ask the subclass's
 * getItemSidesIsHaveOffsets about the same layout position, so the space reserved and the area
 * painted stay in step. The subclass method runs on every offset pass and on every draw for each
 * visible child.
 */
package com.comm.common_sdk.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：子类按条目位置决定左、上、右、下四边是否留出间隔，间隔按给定颜色画出
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap thickness in pixels, used both as the inset and as the painted stripe width.
     */
    private final int mDividerSize;
    private final Paint mPaint;

    public GridDecoration(Context context, int dividerSize, int dividerColor) {
        this.mDividerSize = dividerSize;
        // Anti-aliased fill paint, shared by every rectangle this decoration draws.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @return 四个元素依次为左、上、右、下是否留间隔
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Uses the layout position, so the sides chosen follow where the view is currently laid
        // out.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The returned array must hold at least four elements; a shorter one throws
        // ArrayIndexOutOfBoundsException here and in onDraw.
        boolean[] sides = getItemSidesIsHaveOffsets(position);
        // Example: size 10 with sides {true, false, true, true} gives insets left 10, top 0, right
        // 10, bottom 10.
        outRect.set(sides[0] ? mDividerSize : 0, sides[1] ? mDividerSize : 0,
                sides[2] ? mDividerSize : 0, sides[3] ? mDividerSize : 0);
    }

    /**
     * Runs before the children draw, so any part of a stripe under an item is hidden by it.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so off-screen items cost nothing to draw.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean[] sides = getItemSidesIsHaveOffsets(params.getViewLayoutPosition());
            // Margins are added back because the decoration inset lies outside the margin box, so
            // the stripes line up with the space reserved in getItemOffsets.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (sides[0]) {
                // The left stripe spans only the item's height; the top and bottom stripes cover
                // the corners.
                c.drawRect(left - mDividerSize, top, left, bottom, mPaint);
            }
            if (sides[1]) {
                // The top stripe extends into the left and right gaps when those exist, filling
                // the corner squares; for example, size 10 with an item spanning 0..100 and both
                // side gaps gives -10..110.
                c.drawRect(left - (sides[0] ? mDividerSize : 0), top - mDividerSize,
                        right + (sides[2] ? mDividerSize : 0), top, mPaint);
            }
            if (sides[2]) {
                c.drawRect(right, top, right + mDividerSize, bottom, mPaint);
            }
            if (sides[3]) {
                // The bottom stripe widens the same way as the top one, so corners are painted
                // whichever of the two is present.
                c.drawRect(left - (sides[0] ? mDividerSize : 0), bottom,
                        right + (sides[2] ? mDividerSize : 0), bottom + mDividerSize, mPaint);
            }
        }
    }
}
