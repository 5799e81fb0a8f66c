/*
 * Adds grid spacing to RecyclerView items. Columns share the column spacing, so every item gives
 * up the same total width. Every row after the first gets the row spacing above it. Each offset
 * computation is also logged at error level.
 */
package com.module.video;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

public class QjGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mRowSpacing;
    private int mColumnSpacing;
    private final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    public QjGridSpaceItemDecoration(int mSpanCount, int mRowSpacing, int mColumnSpacing) {
        this.mSpanCount = mSpanCount;
        this.mRowSpacing = mRowSpacing;
        this.mColumnSpacing = mColumnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % mSpanCount; // item column

        // Uses integer math. With 3 columns and spacing 30, columns 0, 1 and 2 get left offsets 0,
        // 10 and 20 and right offsets 20, 10 and 0. Each gap between neighbours is then 30 and
        // each item loses 20 of width.
        outRect.left = column * mColumnSpacing / mSpanCount; // column * (列间距 * (1f / 列数))
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount; // 列间距 - (column + 1) * (列间距 * (1f / 列数))

        Log.e(TAG, StringDecoder.decode(new byte[]{},new byte[]{})+position+StringDecoder.decode(new byte[]{},new byte[]{})+column+StringDecoder.decode(new byte[]{},new byte[]{}) + outRect.left +StringDecoder.decode(new byte[]{},new byte[]{}) + outRect.right );
        // 如果不是第一行
        if (position >= mSpanCount) {
            // Only positions at or beyond `mSpanCount`, which are the rows after the first, get a
            // top gap, so there is no space above the first row.
            outRect.top = mRowSpacing; // item top
        }
    }
}
