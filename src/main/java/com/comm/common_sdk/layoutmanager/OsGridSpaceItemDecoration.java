/*
 * Gives the items of a RecyclerView grid equal gaps: each item's left and right offsets depend on
 * its column, so gaps between columns are equal and the items lose about the same width, and every
 * row after the first gets a top gap. Columns are worked out from the adapter position, so this
 * assumes each item fills one span and that mSpanCount matches the grid's span count.
 */
package com.comm.common_sdk.layoutmanager;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

/**
 * 简述: 自定义等间隔GridLayoutManager分割线
 */
public class OsGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 网格布局的列数
     */
    private int mSpanCount;
    /**
     * item之间的行间距
     */
    private int mRowSpacing;
    /**
     * item之间的列间距
     */
    private int mColumnSpacing;

    private final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    public OsGridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    /**
     * RecyclerView calls this for each child during layout; a zero mSpanCount makes the modulo
     * below throw ArithmeticException.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // item的位置
        final int position = parent.getChildAdapterPosition(view);
        // item所占列
        final int column = position % mSpanCount;
        // item左侧间隔会随着其所占列位置的增大而增大，右侧间隔会根据所占列位置增大而减小
        outRect.left = mColumnSpacing * column / mSpanCount;
        // Example with 3 columns and spacing 30: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0, so each gap sums to 30 and each item loses 20.
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;

        // Logs position, column and both offsets at error level on every layout pass.
        Log.e(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + position + StringDecoder.decode(new byte[]{},new byte[]{}) + column + StringDecoder.decode(new byte[]{},new byte[]{}) + outRect.left + StringDecoder.decode(new byte[]{},new byte[]{}) + outRect.right);

        // 第一行顶部没有间隔
        if (position >= mSpanCount) {
            // Position 3 or later with 3 columns lies in the second row or below.
            outRect.top = mRowSpacing;
        }
    }
}
