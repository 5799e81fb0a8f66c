/*
 * Draws a temperature line chart with one smooth curve for daytime values and, unless switched
 * off, a second curve for night values, with a dot on every point. Callers supply the series with
 * setTempDay and setTempNight, the highlighted position with setToday and single-line mode with
 * setNotDouble. On each draw, onDraw recomputes the column x positions from the current width,
 * maps both series onto one shared vertical scale, and strokes each curve. The value -1000 in
 * either series marks a missing point, which gets no dot and no connecting segment.
 */
package com.pelnovo.weather.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

/**
 * 15日天气-折线图-绘制
 * 用于白天 晚上 温度
 */
public class QjDoubleLineChartView extends View {
    //总共有多少个点
    public int pointCount = 16;
    //今天的位置
    public int todayIndex;
    //所有点的x坐标
    public float[] xPositions = new float[pointCount];
    //笔
    public Paint linePaint;
    /**
     * Fills the dot drawn at each point that has data; drawCurve sets its color and alpha again
     * for every dot.
     */
    public Paint pointPaint;
    public Paint labelPaint;
    public Paint dashPaint;
    //上下边距
    public float padding;
    public float labelMargin;
    public float textSize;
    public float pointRadius;
    /**
     * Pixels per dp, read in initPaints; the radius, padding and line widths are multiples of it.
     */
    public float density;
    /**
     * Height in pixels captured by updateSize on each draw; computeCoordinates scales against it,
     * so updateSize must run first.
     */
    public int viewHeight;
    //白天，夜间温度计算后的y坐标
    public float[] dayY = new float[pointCount]; //-1000 表示该点无数据
    /**
     * Same layout as dayY for the night series; computeCoordinates writes -1000 into both arrays
     * at the same index whenever either temperature is missing.
     */
    public float[] nightY = new float[pointCount];
    //白天，夜间温度数值
    public int[] dayTemps = new int[pointCount];
    /**
     * Must hold at least as many entries as dayTemps, since computeCoordinates walks
     * dayTemps.length indices into both arrays.
     */
    public int[] nightTemps = new int[pointCount];
    public int dayLineColor;
    public int nightLineColor;
    public int dayPointColor;
    public int nightPointColor;
    public float gapSize;
    /**
     * When true, onDraw skips the night curve and draws only the day line.
     */
    public boolean notDouble;

    /**
     * The XML-inflation constructor builds the paints and sizes, so they are ready before the
     * first onDraw.
     */
    public QjDoubleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        // All sizes below are in pixels: dp values are multiplied by density, and the text size by
        // scaledDensity so that it follows the user's font scale.
        density =  getResources().getDisplayMetrics().density;
        textSize = 13 * getResources().getDisplayMetrics().scaledDensity;
        pointRadius = 3 * density;
        padding = 3 * density;
        gapSize = 5 * density;
        labelMargin = 10 * density;
        dayLineColor = getResources().getColor(R.color.home_15day_day_line_color_news);
        nightLineColor = getResources().getColor(R.color.home_15day_night_line_color_news);
        dayPointColor = getResources().getColor(R.color.home_15day_day_line_color_news);
        nightPointColor = getResources().getColor(R.color.home_15day_night_line_color_news);
        // Software rendering lets the shadow layer that drawCurve sets on linePaint show under
        // paths; hardware-accelerated canvases may ignore shadows on non-text drawing.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int labelColor = getResources().getColor(R.color.white);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // Line width is one dp plus one pixel, for example 3px on a density-2 screen.
        linePaint.setStrokeWidth(density + 1);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(textSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth((1 * density) + 0.5f);
        // Dashes of 4px drawn and 4px skipped, starting at phase 0.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    /**
     * 更新高度和各点x坐标，每个点占两个间隔
     */
    public final void updateSize() {
        viewHeight = getHeight();
        // This is integer division: a 720px view with 16 points gives 720 / 32 = 22 rather than
        // 22.5, so the x positions are 22, 66, 110 and so on, the centres of 16 equal columns,
        // with the remainder left empty at the right.
        float pointGap = getWidth() / (xPositions.length * 2);
        // pointCount and xPositions.length stay equal because setTempDay resizes both together.
        for (int i = 0; i < pointCount; i++) {
            xPositions[i] = pointGap * (2 * i + 1);
        }
    }

    /**
     * 坐标计算
     */
    public final void computeCoordinates() {
        // With fewer than two entries in either series, the y arrays keep their previous contents.
        if (null == dayTemps || dayTemps.length < 2 || null == nightTemps || nightTemps.length < 2) return;
        // The range search is seeded from index 1 and ignores -1000 entries.
        int dayLowTemp = dayTemps[1];
        int dayHighTemp = dayTemps[1];
        for (int dayTemp : dayTemps) {
            if (dayTemp == -1000) continue;
            if (dayTemp < dayLowTemp) dayLowTemp = dayTemp;
            if (dayTemp > dayHighTemp) dayHighTemp = dayTemp;
        }
        int nightLowTemp = nightTemps[1];
        int nightHighTemp = nightTemps[1];
        for (int nightTemp : nightTemps) {
            if (nightTemp == -1000) continue;
            if (nightTemp < nightLowTemp) nightLowTemp = nightTemp;
            if (nightTemp > nightHighTemp) nightHighTemp = nightTemp;
        }
        // Lowest and highest values are taken over both series, so the day and night lines share
        // one scale and can be compared by height.
        int lowTemp = nightLowTemp < dayLowTemp ? nightLowTemp : dayLowTemp;
        int highTemp = dayHighTemp > nightHighTemp ? dayHighTemp : nightHighTemp;
        float tempRegion = highTemp - lowTemp;
        // Padding and one dot radius are removed at both the top and the bottom, so dots at the
        // extreme values are not clipped.
        float usableHeight = viewHeight - padding * 2 - pointRadius * 2;
        // When every temperature is equal, each valid point sits at the vertical centre of the
        // band, which also avoids dividing by zero below.
        if (tempRegion == 0) {
            for (int i = 0; i < dayTemps.length; i++) {
                if (dayTemps[i] == -1000 || nightTemps[i] == -1000) {
                    dayY[i] = -1000;
                    nightY[i] = -1000;
                } else {
                    dayY[i] = usableHeight / 2 + pointRadius + padding;
                    nightY[i] = usableHeight / 2 + pointRadius + padding;
                }

            }
            return;
        }
        // Example: a 200px height at density 2 gives padding 6, radius 6 and usableHeight 176.
        // With a range of 10..32 the unit is 176 / 22 = 8px per degree, so 32 maps to y=12, 21 to
        // y=100 and 10 to y=188, because screen y grows downward.
        float temUnit = usableHeight / tempRegion;
        for (int i = 0; i < dayTemps.length; i++) {
            // A missing value in either series drops that point from both curves.
            if (dayTemps[i] == -1000 || nightTemps[i] == -1000) {
                dayY[i] = -1000;
                nightY[i] = -1000;
            } else {
                dayY[i] = viewHeight - (dayTemps[i] - lowTemp) * temUnit - padding - pointRadius;
                nightY[i] = viewHeight - (nightTemps[i] - lowTemp) * temUnit - padding - pointRadius;
            }
        }

    }

    /**
     * 折线图绘制
     *
     * @param canvas      画布
     * @param shadowColor 阴影颜色（白天和夜间两种）
     * @param lineColor   线条颜色（白天和夜间两种）
     * @param pointColor  点的颜色（白天和夜间两种）
     * @param temps       温度
     * @param yPositions  y（白天和夜间两种）
     * @param tag         0:白天；1:夜间
     */
    public final void drawCurve(Canvas canvas, int shadowColor, int lineColor, int pointColor, int[] temps, float[] yPositions, int tag) {
        linePaint.setColor(lineColor);
        pointPaint.setColor(pointColor);
        // shadowColor is a color resource id resolved here; the shadow has a 4px blur and falls
        // 4px below the line.
        linePaint.setShadowLayer(4, 0, 4, getContext().getResources().getColor(shadowColor));
        Point startPoint = new Point();
        Point endPoint = new Point();
        // For each point with data, a segment to the next point is drawn only if that point also
        // has data, so -1000 entries break the line. Each dot is drawn after both segments that
        // touch it, so dots sit on top of the line.
        for (int i = 0; i < temps.length; i++) {
            if (yPositions[i] == -1000) continue;
            Path path = new Path();
            // The i < pointCount - 1 check keeps yPositions[i + 1] in range for the last point.
            if (i < pointCount - 1 && yPositions[i + 1] != -1000) {
                startPoint.y = (int) yPositions[i];
                startPoint.x = (int) xPositions[i];
                endPoint.y = (int) yPositions[i + 1];
                endPoint.x = (int) xPositions[i + 1];
                // Both control points share the midpoint x, one at the start height and one at the
                // end height, so the curve leaves and enters each point horizontally. For example,
                // (22,100) to (66,60) uses controls (44,100) and (44,60).
                int midX = (startPoint.x + endPoint.x) / 2;//曲线凸起程度，中点的位置
                Point controlPoint1 = new Point();
                Point controlPoint2 = new Point();
                controlPoint1.y = startPoint.y;
                controlPoint1.x = midX;
                controlPoint2.y = endPoint.y;
                controlPoint2.x = midX;
                path.moveTo(startPoint.x, startPoint.y);
                path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
                // Segments starting before todayIndex are drawn at 40% opacity (alpha 102); the
                // rest are fully opaque.
                if (i < todayIndex) {
                    linePaint.setAlpha(40 * 255 / 100);
                } else {
                    linePaint.setAlpha(100 * 255 / 100);
                }
                canvas.drawPath(path, linePaint);
            }
            // All three branches draw an opaque dot in pointColor at pointRadius.
            if (i == todayIndex) {
                pointPaint.setColor(pointColor);
                pointPaint.setAlpha(100 * 255 / 100);
                canvas.drawCircle(xPositions[i], yPositions[i], pointRadius, pointPaint);
            } else if (i < todayIndex) {
                pointPaint.setAlpha(100 * 255 / 100);
                canvas.drawCircle(xPositions[i], yPositions[i], pointRadius, pointPaint);
            } else {
                pointPaint.setColor(pointColor);
                pointPaint.setAlpha(100 * 255 / 100);
                canvas.drawCircle(xPositions[i], yPositions[i], pointRadius, pointPaint);
            }

        }


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception during drawing, such as an index error when the two arrays differ in
        // length, is printed and leaves the frame partly drawn.
        try {
            // This order is required: computeCoordinates needs viewHeight from updateSize, and
            // drawCurve needs the results of both.
            updateSize();
            computeCoordinates();
            drawCurve(canvas, R.color.home_15day_day_shadow_color, dayLineColor, dayPointColor, dayTemps, dayY, 0);
            if (!notDouble) {
                // The night curve uses its own shadow color resource and is drawn over the day
                // curve.
                drawCurve(canvas, R.color.home_15day_day_night_shadow_color, nightLineColor, nightPointColor, nightTemps, nightY, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Segments before this index are faded. No setter here calls invalidate, so new values appear
     * at the next draw.
     */
    public void setToday(int todayIndex) {
        this.todayIndex = todayIndex;
    }

    public void setNotDouble(boolean notDouble) {
        this.notDouble = notDouble;
    }

    public void setTempDay(int[] dayTemps) {
        this.dayTemps = dayTemps;
        // The x and y buffers are resized to the new point count; the array later passed to
        // setTempNight should be at least this long.
        pointCount = dayTemps.length;
        xPositions = new float[pointCount];
        dayY = new float[pointCount];
        nightY = new float[pointCount];
    }

    public void setTempNight(int[] nightTemps) {
        this.nightTemps = nightTemps;
    }
}
