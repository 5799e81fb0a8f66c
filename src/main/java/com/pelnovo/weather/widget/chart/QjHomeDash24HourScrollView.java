/*
 * Draws dashed column separators over a horizontally scrolling row, with 24 columns until the
 * first measure. The column count is the number of direct children of the LinearLayout inside the
 * RelativeLayout, not of a row nested one level deeper. Lines fall at multiples of 2 ×
 * (contentWidth / (2 × columnCount)), starting from the second column.
 */
package com.pelnovo.weather.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class QjHomeDash24HourScrollView extends HorizontalScrollView {
    public static int columnCount = 24;
    public int contentWidth;
    public Paint dashPaint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < columnCount; i++) {
            if (i != 0) {
                Path path = new Path();
                int width = this.contentWidth;
                int count = columnCount;
                path.moveTo((float) (((width / (count * 2)) * 2 * i) + 0), 0.0f);
                path.lineTo((float) (((this.contentWidth / (columnCount * 2)) * 2 * i) + 0), (float) getHeight());
                canvas.drawPath(path, this.dashPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LinearLayout childAt = (LinearLayout) ((RelativeLayout) getChildAt(0)).getChildAt(0);
        // Counts direct children only, so a wrapper row placed here would be counted as a single
        // column.
        columnCount = childAt.getChildCount();
        this.contentWidth = childAt.getMeasuredWidth();
    }

    protected QjHomeDash24HourScrollView() {
        super(null);
    }
}
