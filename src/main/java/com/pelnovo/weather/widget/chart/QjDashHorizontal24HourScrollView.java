/*
 * Draws vertical dashed separators over a horizontally scrolling row of columns, one at each inner
 * boundary between neighbouring columns. onMeasure reads the column count and content width from
 * the nested layout, where a RelativeLayout holds a LinearLayout whose first child is the row of
 * columns. onDraw places the lines from those two values, so the lines follow the most recent
 * measure pass.
 */
package com.pelnovo.weather.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.StringDecoder;

public class QjDashHorizontal24HourScrollView extends HorizontalScrollView {
    public final float density = getResources().getDisplayMetrics().density;
    public final Paint dashPaint = new Paint();
    /**
     * Static, so every instance shares it; whichever instance measures last sets the count that
     * all of them draw with.
     */
    public static int columnCount = 24;
    public int contentWidth;

    public QjDashHorizontal24HourScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dashPaint.reset();
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        // One dp plus half a pixel, e.g. 3.5 px at density 3.
        this.dashPaint.setStrokeWidth((this.density * 1.0f) + 0.5f);
        this.dashPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{4.0f, 4.0f}, 0.0f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < columnCount; i++) {
            // Index 0 is skipped so no line sits on the left edge; 24 columns give 23 lines.
            if (i != 0) {
                Path path = new Path();
                int width = this.contentWidth;
                int count = columnCount;
                // Integer division: width 1200 and 24 columns give 1200 / 48 = 25, so lines fall
                // every 50 px (i = 1 at 50, i = 23 at 1150), and any remainder of the width is
                // dropped.
                path.moveTo((float) (((width / (count * 2)) * 2 * i) + 0), 0.0f);
                path.lineTo((float) (((this.contentWidth / (columnCount * 2)) * 2 * i) + 0), (float) getHeight());
                canvas.drawPath(path, this.dashPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The casts expect exactly this nesting; any other child layout throws ClassCastException
        // here.
        LinearLayout childAt = (LinearLayout) ((RelativeLayout) getChildAt(0)).getChildAt(0);
        columnCount = ((LinearLayout) childAt.getChildAt(0)).getChildCount();
        this.contentWidth = childAt.getMeasuredWidth();
    }
}
