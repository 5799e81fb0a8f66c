/*
 * Draws one line chart across the view's width. Each value passed to setTempDay gets an
 * equal-width column, and its point sits at the column centre. A polyline joins the points and the
 * number is printed above each one. Every onDraw rescales the data so the lowest value sits at the
 * bottom padding and the highest sits just under a band kept for the text. Point colours from
 * setmPointColorDay are color resource ids, resolved at draw time; points past the end of that
 * array, or all points when it is null, take the line colour.
 */
package com.pelnovo.weather.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelnovo.tianqi.R;

/**
 * 单条折线图：每个数值占等宽一列，点在列中间，数值标在点上方
 */
public class QjSingleLineChartView extends View {

    /**
     * Starts empty so onDraw can read length without a null check, and setTempDay keeps it
     * non-null.
     */
    private int[] tempDay = new int[0];
    private int[] mPointColorDay;

    private final float density;
    private final float pointRadius;
    private final float padding;
    private final Paint linePaint;
    private final Paint pointPaint;
    private final Paint textPaint;
    /**
     * Reused on every draw and reset before each new path is built, so no Path is allocated inside
     * onDraw.
     */
    private final Path linePath = new Path();

    public QjSingleLineChartView(Context context) {
        this(context, null);
    }

    public QjSingleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // The point radius and padding are fixed at 3dp and 12dp, converted to pixels with the
        // screen density.
        pointRadius = 3f * density;
        padding = 12f * density;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f * density);
        linePaint.setColor(ContextCompat.getColor(context, R.color.app_theme_blue_color));

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity so the labels follow the user's font-size setting.
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(ContextCompat.getColor(context, R.color.app_theme_text_color));
    }

    public void setTempDay(int[] tempDay) {
        // Stores the caller's array as given and asks for no redraw, so new values appear on the
        // next onDraw.
        this.tempDay = tempDay == null ? new int[0] : tempDay;
    }

    /**
     * 各点颜色（颜色资源）
     */
    public void setmPointColorDay(int[] pointColorDay) {
        // Entries are color resource ids, not colour ints; they are resolved in onDraw with
        // ContextCompat.getColor. Null is allowed.
        this.mPointColorDay = pointColorDay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tempDay.length;
        // Nothing is drawn with no data, or before layout has given the view a width.
        if (count == 0 || getWidth() == 0) {
            return;
        }
        int max = tempDay[0];
        int min = tempDay[0];
        for (int value : tempDay) {
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        // Example: width 700 px with 7 values gives 100 px columns, so point 2 is at x = 200 + 50
        // = 250.
        float columnWidth = getWidth() / (float) count;
        // The top of the plotting area leaves padding plus one text height, so the label of the
        // highest point still fits.
        float top = padding + textPaint.getTextSize();
        float bottom = getHeight() - padding;
        float range = max - min;

        float[] xs = new float[count];
        float[] ys = new float[count];
        linePath.reset();
        for (int i = 0; i < count; i++) {
            xs[i] = columnWidth * i + columnWidth / 2f;
            // Example: min 10, max 20, top 40, bottom 200; the value 15 maps to 200 - 0.5 * 160 =
            // 120. When all values are equal, range is 0 and every point goes to the vertical
            // middle, which avoids dividing by zero.
            ys[i] = range == 0 ? (top + bottom) / 2f : bottom - (tempDay[i] - min) / range * (bottom - top);
            if (i == 0) {
                linePath.moveTo(xs[i], ys[i]);
            } else {
                linePath.lineTo(xs[i], ys[i]);
            }
        }
        canvas.drawPath(linePath, linePaint);

        // Points and labels are drawn after the line so they sit on top of it.
        for (int i = 0; i < count; i++) {
            if (mPointColorDay != null && i < mPointColorDay.length) {
                pointPaint.setColor(ContextCompat.getColor(getContext(), mPointColorDay[i]));
            } else {
                pointPaint.setColor(linePaint.getColor());
            }
            canvas.drawCircle(xs[i], ys[i], pointRadius, pointPaint);
            // The label baseline sits 4dp above the top edge of the point.
            canvas.drawText(String.valueOf(tempDay[i]), xs[i], ys[i] - pointRadius - 4f * density, textPaint);
        }
    }
}
