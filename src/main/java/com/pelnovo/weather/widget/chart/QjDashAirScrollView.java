/*
 * A horizontal scroller that draws vertical divider lines with dashPaint between equal-width
 * columns of its content. onMeasure reads the item count from the first child of its LinearLayout
 * content and records the content's measured width. onDraw then draws itemCount-1 lines from the
 * top down to 35dp above the bottom. The content must be a LinearLayout whose first child is also
 * a LinearLayout, or the casts throw ClassCastException.
 */
package com.pelnovo.weather.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.DensityUtils;

public class QjDashAirScrollView extends HorizontalScrollView {
    public Paint dashPaint;
    public int itemCount;
    public int contentWidth;

    protected QjDashAirScrollView() {
        super(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < itemCount; i++) {
            // Skipping index 0 leaves no line at the left edge. With itemCount 0 the loop never
            // runs, so the division below never sees zero.
            if (i != 0) { // 第一项前不画分隔线
                Path path = new Path();
                // The x position uses integer math. Example: contentWidth 700 and 7 items give
                // 700/14=50, so lines fall at 100, 200 … 600.
                path.moveTo(contentWidth / (itemCount * 2) * 2 * i, 0);
                path.lineTo(contentWidth / (itemCount * 2) * 2 * i,
                        getHeight() - DensityUtils.dpToPx(getContext(), 35f));
                canvas.drawPath(path, dashPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first, so the content's measured width is valid when it is
        // read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LinearLayout contentView = (LinearLayout) getChildAt(0);
        LinearLayout dividerView = (LinearLayout) contentView.getChildAt(0);
        itemCount = dividerView.getChildCount();
        contentWidth = contentView.getMeasuredWidth();
    }
}
