/*
 * Draws a day temperature curve and, unless notDouble is set, a night curve, each as smooth cubic
 * segments over a gradient fill with ringed points and dashed horizontal guides. Callers supply
 * data through setTempDay, which also resizes every position array to the data length, and
 * setTempNight. Each onDraw recomputes x from the view width and y from one min/max taken over
 * both series, so the two curves share a vertical scale. A value of -1000 marks a missing reading,
 * and a point is drawn only where both series have a value.
 */
package com.pelnovo.weather.widget.chart;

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

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjDoubleLineChartView extends View {
    /**
     * Number of points; setTempDay replaces it with the data length.
     */
    public int pointCount = 16;
    public int viewHeight;
    public float textSize;
    public float pointRadius;
    public float smallPadding;
    public float textOffset;
    public float largePadding;
    public int dayLineColor;
    public int nightLineColor;
    public int dayPointColor;
    public int nightPointColor;

    /**
     * Sized 16 until setTempDay reallocates them to the data length.
     */
    public float[] xPositions = new float[16];
    public float[] dayYPositions = new float[16];
    public float[] nightYPositions = new float[16];

    public Paint linePaint, pointPaint, textPaint;
    /* 渐变 */
    public Paint fillPaint;
    public Paint circlePaint;
    public Paint dashPaint;
    public int whiteColor;
    public float density;

    public int[] tempDay = new int[16];
    public int[] tempNight = new int[16];

    /**
     * When true only the day curve is drawn, though the night data still shapes the shared scale.
     */
    public boolean notDouble;
    public int today;

    public QjDoubleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        density = getResources().getDisplayMetrics().density;
        // Uses scaledDensity so the label size follows the user's font scale.
        textSize = 13f * getResources().getDisplayMetrics().scaledDensity;
        pointRadius = 3f * density;
        smallPadding = 5f * density;
        textOffset = 3f * density;
        largePadding = 10f * density;

        // 日/夜线颜色
        dayLineColor = getResources().getColor(R.color.home_15day_day_line_color);
        nightLineColor = getResources().getColor(R.color.home_15day_night_line_color);
        dayPointColor = getResources().getColor(R.color.home_15day_day_point_color);
        nightPointColor = getResources().getColor(R.color.home_15day_night_point_color);
        whiteColor = getResources().getColor(R.color.white);
        int textColor = getResources().getColor(R.color.app_theme_text_color);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(density * 2);
        linePaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL); // 填充样式

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(density * 0.5f);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4f, 4f}, 0));
    }

    public final void updateXPositions() {
        viewHeight = getHeight();
        // The division is done in integers before widening: width 1080 with 16 slots gives 1080 /
        // 32 = 33 px per half-column.
        float columnWidth = getWidth() / (xPositions.length * 2);
        for (int i = 0; i < pointCount; i++) {
            // Centre of column i: with 33 px halves, i = 0 sits at 33 and i = 1 at 99.
            xPositions[i] = (i * 2 + 1) * columnWidth;
        }
    }

    public final void computeYPositions() {
        // With fewer than two values it returns early and leaves the y positions from the previous
        // call, because min and max are seeded from index 1.
        if (tempDay == null || tempDay.length < 2 || tempNight == null || tempNight.length < 2)
            return;
        int minTemp = tempDay[1], maxTemp = tempDay[1];
        for (int temp : tempDay) {
            if (temp != -1000) {
                if (temp < minTemp) {
                    minTemp = temp;
                }
                if (temp > maxTemp) {
                    maxTemp = temp;
                }
            }
        }
        int minNight = tempNight[1], maxNight = tempNight[1];
        for (int temp : tempNight) {
            if (temp != -1000) {
                if (temp < minNight) {
                    minNight = temp;
                }
                if (temp > maxNight) {
                    maxNight = temp;
                }
            }

        }
        // Merging both ranges gives the curves one scale, so the same temperature sits at the same
        // height on either curve.
        if (minNight < minTemp) {
            minTemp = minNight;
        }
        if (maxTemp <= maxNight) {
            maxTemp = maxNight;
        }
        float tempRange = maxTemp - minTemp;
        float top = textOffset + pointRadius;
        // For example at density 3, top = 9 + 9 = 18, so a 300 px view leaves 264 px.
        float available = viewHeight - 2 * top;
        // Flat data would divide by zero, so every valid point is placed at the vertical centre
        // instead.
        if (tempRange == 0) {
            for (int i = 0; i < tempDay.length; i++) {
                // Both entries must be present; if either is -1000, the day and night points at
                // this index are both marked missing.
                if (tempDay[i] != -1000 && tempNight[i] != -1000) {
                    dayYPositions[i] = top + available / 2;
                    nightYPositions[i] = top + available / 2;
                } else {
                    dayYPositions[i] = -1000;
                    nightYPositions[i] = -1000;
                }
            }
            return;
        }
        float factor = available / tempRange;
        for (int i = 0; i < tempDay.length; i++) {
            if (tempDay[i] != -1000 && tempNight[i] != -1000) {
                // Maps the highest temperature to top and the lowest to viewHeight - top: with min
                // 10, max 30, height 300 and top 18 the factor is 13.2, so 30 lands at 18 and 10
                // at 282.
                dayYPositions[i] = viewHeight - (tempDay[i] - minTemp) * factor - top;
                nightYPositions[i] = viewHeight - (tempNight[i] - minTemp) * factor - top;
            } else {
                dayYPositions[i] = -1000;
                nightYPositions[i] = -1000;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception during layout or drawing, for example a night array shorter than the day
        // array, is printed and the frame is left partly drawn rather than crashing.
        try {
            updateXPositions();
            computeYPositions();
            // Day is drawn first, so the night curve and its fill paint over it.
            drawCurves(canvas, R.color.home_15day_day_shadow_color, dayLineColor, dayPointColor, tempDay, dayYPositions, 0);
            if (!notDouble) {
                drawCurves(canvas, R.color.home_15day_day_night_shadow_color, nightLineColor, nightPointColor, tempNight, nightYPositions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void drawCurves(Canvas canvas, int startColor, int lineColor, int pointColor, int[] temps, float[] yPositions, int index) {
        // The fill shader is rebuilt on every call, 150 dp tall for the day curve and 140 dp for
        // the night one; CLAMP carries the end colour on below that height.
        if (index==0){
            Shader mShader_day = new LinearGradient(0, 0, 0, DensityUtils.dp2px(getContext(), 150),
                    Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})), Shader.TileMode.CLAMP);
            fillPaint.setShader(mShader_day);
        }else {
            Shader mShader_day = new LinearGradient(0, 0, 0, DensityUtils.dp2px(getContext(), 140),
                    Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})), Shader.TileMode.CLAMP);
            fillPaint.setShader(mShader_day);
        }
        linePaint.setColor(lineColor);
        pointPaint.setColor(pointColor);
        circlePaint.setColor(whiteColor);
        Point leftP, rightP;
        leftP = new Point();
        rightP = new Point();
        for (int z = 0; z < temps.length; z++) {
            if (yPositions[z] == -1000)
                continue;
            // Guides at 0, h/3, 2h/3 and h (0, 100, 200, 300 for h = 300) are tied to the first
            // four indices, so a missing value there drops its guide; they are drawn again for the
            // night curve.
            if (z < 4) {
                Path dp = new Path();
                dp.moveTo(0, z * (getHeight() / 3) + DensityUtils.dip2px(getContext(), 0));
                dp.lineTo(getWidth(), z * (getHeight() / 3) + DensityUtils.dip2px(getContext(), 0));
                canvas.drawPath(dp, dashPaint);
            }

            // Passing z as d selects the ordinary branch, which joins point z to point z + 1.
            drawSegment(z, z, leftP, rightP, yPositions, canvas, pointColor);

            // Adds a lead-in from the left edge to the first point and a lead-out past the last
            // point.
            if (z == 0) {
                drawSegment(-1, z, leftP, rightP, yPositions, canvas, pointColor);
            } else if (z == temps.length - 1) {
                drawSegment(-2, z, leftP, rightP, yPositions, canvas, pointColor);
            }
        }
    }

    /**
     * Draws one cubic segment, its gradient fill and the circle for point index. d = -1 runs from
     * x 0, 10 px below the first point, to that point; d = -2 runs from the last point to 150 px
     * right and 30 px lower; any other d joins index to index + 1. Both control points sit at the
     * midpoint x with the endpoints' own y values, so the curve leaves and enters each point
     * horizontally.
     */
    public final void drawSegment(int d, int index, Point leftP, Point rightP, float[] yPositions, Canvas canvas, int pointColor) {
        if (d == -1) {
            leftP.x = 0;
            leftP.y = (int) (yPositions[index]) + 10; // 起始处向下偏移一段
            rightP.x = (int) xPositions[0];
            rightP.y = (int) yPositions[0];
        } else if (d == -2) {
            rightP.y = (int) (yPositions[index]) + 30; // 结尾处向下缩进一段
            rightP.x = (int) (xPositions[index]) + 150;
            leftP.x = (int) xPositions[index];
            leftP.y = (int) yPositions[index];
        } else {
            // The last index has no neighbour and returns before drawing anything, so its circle
            // comes only from the d = -2 call.
            if (index >= (pointCount - 1))
                return;
            leftP.y = (int) yPositions[index];
            leftP.x = (int) xPositions[index];
            rightP.y = (int) yPositions[index + 1];
            rightP.x = (int) xPositions[index + 1];
        }
        int ctrlX = (leftP.x + rightP.x) / 2;
        Point ctrlLeft = new Point(), ctrlRight = new Point();
        ctrlLeft.y = (int) leftP.y;
        ctrlLeft.x = (int) ctrlX;
        ctrlRight.y = (int) rightP.y;
        ctrlRight.x = (int) ctrlX;
        Path p = new Path();
        p.moveTo(leftP.x, leftP.y);
        p.cubicTo(ctrlLeft.x, ctrlLeft.y, ctrlRight.x, ctrlRight.y, rightP.x, rightP.y);
        canvas.drawPath(p, linePaint);

        // Copies the curve and closes it down to the bottom edge, giving the area that receives
        // the gradient.
        Path shadowPath = new Path(p);
        shadowPath.lineTo(rightP.x, rightP.y);
        shadowPath.lineTo(rightP.x, getHeight());
        shadowPath.lineTo(leftP.x, getHeight());
        shadowPath.close();
        canvas.drawPath(shadowPath, fillPaint);
        pointPaint.setAlpha(255);
        // The larger white circle goes down first, leaving a 3 px white ring around the coloured
        // dot.
        canvas.drawCircle(xPositions[index], yPositions[index], pointRadius + 3, circlePaint);
        canvas.drawCircle(xPositions[index], yPositions[index], pointRadius, pointPaint);
    }

    public void setToday(int today) {
        this.today = today;
    }

    public void setTempDay(int[] tempDay) {
        this.tempDay = tempDay;
        // computeYPositions reads tempNight up to this length, so the night array must be at least
        // as long.
        pointCount = tempDay.length;
        xPositions = new float[pointCount];
        dayYPositions = new float[pointCount];
        nightYPositions = new float[pointCount];
    }

    public void setTempNight(int[] tempNight) {
        this.tempNight = tempNight;
    }

    public void setNotDouble(boolean notDouble) {
        this.notDouble = notDouble;
    }
}
