/*
 * Draws a single smoothed line chart for a list of integers, with dots, white halos, a gradient
 * fill and dashed vertical grid lines. setTempDay copies the values and resizes the coordinate
 * arrays to match. Paints and sizes are built once in the constructor from the display density.
 * Each onDraw first computes x positions from the width, with one point centred in each equal
 * column. It then scales y positions between the minimum and maximum of the values, draws the
 * grid, and draws the line segments. Any exception thrown while drawing is caught and printed, so
 * a bad frame is skipped rather than rethrown.
 */
package com.module.fishing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjSingleLineChartView extends View {

    /**
     * Starts at 16 and is replaced by setTempDay; it must equal values.size(), because drawSegment
     * uses it to detect the last point.
     */
    public int pointCount = 16;
    public float[] xPositions = new float[pointCount];
    public float[] yPositions = new float[pointCount];

    /**
     * Holds a copy made in setTempDay, not the caller's list.
     */
    public final List<Integer> values = new ArrayList<>(pointCount);

    public Paint linePaint;
    public Paint dotPaint;
    public Paint gridPaint;
    public Paint fillPaint;
    public Paint haloPaint;
    public Paint textPaint;
    public boolean notDouble;
    public float density;
    public float textSize;

    public float dotRadius;

    public float smallPadding;
    public float largePadding;

    public int lineColor;
    public int dotColor;
    public int haloColor;

    /**
     * Vertical inset, added to dotRadius, that keeps the top and bottom points and their dots
     * inside the view.
     */
    public float sidePadding;
    /**
     * Cached in computeXPositions and read by computeYPositions, so the x pass must run first.
     */
    public int height;

    public QjSingleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        density = getResources().getDisplayMetrics().density;

        // Uses scaledDensity so the text size follows the user's font scale.
        textSize = 13 * getResources().getDisplayMetrics().scaledDensity;
        dotRadius = 3 * density;
        smallPadding = (float) (5 * density);
        sidePadding = (float) (25 * density);
        largePadding = (float) (10 * density);

        lineColor = getResources().getColor(R.color.angling_site_line_color);
        dotColor = getResources().getColor(R.color.angling_site_line_color);
        haloColor = getResources().getColor(R.color.white);

        int textColor = getResources().getColor(R.color.white);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(0.5f + 2 * density);
        linePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        haloPaint = new Paint();
        dotPaint.setAntiAlias(true);
        haloPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(0.5f * density);
        // Dashes of 4px separated by gaps of 4px.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // The gradient runs from y 0 to 160dp; CLAMP keeps the end colour for anything lower.
        LinearGradient lg = new LinearGradient(0, 0, 0, DensityUtils.dpToPixels(getContext(), 160), Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})), getResources().getColor(R.color.transparent), Shader.TileMode.CLAMP);
        fillPaint.setShader(lg);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // Must precede computeYPositions, because it refreshes height.
            computeXPositions();
            computeYPositions();

            drawGrid(canvas);

            drawLines(canvas, R.color.singling_site_shadow_color, lineColor, dotColor, values, yPositions, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算纵坐标
     */
    public final void computeYPositions() {

        // With fewer than two values the y positions keep their previous contents, which are zeros
        // for new arrays.
        if (values == null || values.size() < 2) {
            return;
        }

        int minYValue = values.get(1);
        int maxYValue = values.get(1);

        for (int value : values) {
            if (value < minYValue) {
                minYValue = value;
            }

            if (value > maxYValue) {
                maxYValue = value;
            }
        }

        // For example, height 400 and density 2 give toPx 56 and mainHeight 288. With values from
        // 10 to 30, the unit is 14.4, so 20 maps to 400 − 144 − 56 = 200. The maximum lands at 56
        // and the minimum at 344.
        float toPx = sidePadding + dotRadius;
        float mainHeight = height - 2 * toPx;
        float unitYValue = mainHeight / (maxYValue - minYValue);
        for (int i = 0; i < values.size(); i++) {
            yPositions[i] = height - (values.get(i) - minYValue) * unitYValue - toPx;
        }
    }

    /**
     * 计算好了点，并在此完成绘制
     *
     * @param canvas    画布
     * @param shadowRes 阴影
     * @param lineColor 线的颜色
     * @param values    传入用于描点的数据
     * @param points    经过描点之后的点位
     */
    public final void drawLines(Canvas canvas, int shadowRes, int lineColor, int dotColor,
                           List<Integer> values, float[] points, int mode) {

        linePaint.setColor(lineColor);
        dotPaint.setColor(dotColor);
        haloPaint.setColor(haloColor);

        // 控制点
        Point last = new Point();
        Point next = new Point();

        // Each index draws the segment to the next point; index 0 also draws a lead-in from the
        // left edge, and the last index draws a tail past the final point.
        for (int i = 0; i < values.size(); i++) {
            drawSegment(i, i, last, next, points, canvas, dotColor);

            if (i == 0) {
                drawSegment(-1, i, last, next, points, canvas, dotColor);
            } else if (i == values.size() - 1) {
                drawSegment(-2, i, last, next, points, canvas, dotColor);

            }
        }
    }

    public final void drawSegment(int index, int drawIndex, Point last, Point next, float[] points, Canvas canvas, int dotColor) {
        // The lead-in starts at x 0, 10px below the first point, and ends on the first point.
        if (index == -1) {
            last.x = 0;
            next.y = (int) points[0];
            next.x = (int) xPositions[0];

            last.y = (int) points[drawIndex] + 10;
        } else if (index == -2) {
            next.y = (int) points[drawIndex] + 30;
            next.x = (int) xPositions[drawIndex] + 150;

            last.x = (int) xPositions[drawIndex];
            last.y = (int) points[drawIndex];
        } else {
            // The last point has no following point, so its normal segment is skipped.
            if (drawIndex >= pointCount - 1) {
                return;
            }
            last.y = (int) points[drawIndex];
            last.x = (int) xPositions[drawIndex];

            next.y = (int) points[drawIndex + 1];
            next.x = (int) xPositions[drawIndex + 1];
        }

        // Both control points share the midpoint x and take their own end's y, which gives a curve
        // that is flat at each end.
        int middleX = (last.x + next.x) / 2;
        Point control1 = new Point();
        Point control2 = new Point();
        control1.y = last.y;
        control1.x = middleX;
        control2.y = next.y;
        control2.x = middleX;

        Path path = new Path();
        path.moveTo(last.x, last.y);
        path.cubicTo(control1.x, control1.y, control2.x, control2.y, next.x, next.y);
        // The stroke is drawn first, then the filled area from the curve down to the view bottom,
        // then the halo and the dot on top.
        canvas.drawPath(path, linePaint);
        Path path1 = new Path(path);
        path1.lineTo(next.x, next.y);
        path1.lineTo(next.x, getHeight());
        path1.lineTo(last.x, getHeight());
        path1.close();
        canvas.drawPath(path1, fillPaint);
        dotPaint.setAlpha(255);
        // The halo is 3px wider than the dot, leaving a ring around it.
        canvas.drawCircle(xPositions[drawIndex], points[drawIndex], dotRadius + 3, haloPaint);
        canvas.drawCircle(xPositions[drawIndex], points[drawIndex], dotRadius, dotPaint);
    }

    /**
     * Integer division places the lines at column boundaries. For example, width 1080 with 16
     * values gives a 67px step, with lines from 67 to 1005, while dots sit near the column
     * centres.
     */
    public final void drawGrid(Canvas canvas) {
        for (int i = 0; i < values.size(); i++) {
            if (i == 0) {
                continue;
            }
            Path path = new Path();
            path.moveTo(getWidth() / values.size() * i, 0);
            path.lineTo(getWidth() / values.size() * i, getHeight());
            canvas.drawPath(path, gridPaint);
        }
    }

    /**
     * 计算横坐标
     */
    public final void computeXPositions() {
        height = getHeight();

        // Integer division: width 1080 with 16 points gives gap 33, so points sit at 33, 99, 165
        // and so on.
        float gap = getWidth() / (2 * xPositions.length);

        for (int i = 0; i < pointCount; i++) {
            xPositions[i] = (2 * i + 1) * gap;
        }
    }

    public void setNotDouble(boolean notDouble) {
        this.notDouble = notDouble;
    }

    /**
     * Does not invalidate; the new data shows on the next draw pass.
     */
    public void setTempDay(List<Integer> tempDay) {
        values.clear();
        values.addAll(tempDay);

        pointCount = tempDay.size();
        xPositions = new float[pointCount];
        yPositions = new float[pointCount];
    }
}
