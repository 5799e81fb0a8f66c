/*
 * Lays out hourly temperatures in fixed 24-slot position arrays and draws them as one smooth curve
 * with a point and a label at each valid hour. onDraw recomputes x from the view width and y from
 * the data's min and max on every frame, then draws only the day style (index 0), so setTempNight
 * has no effect. todayIndex splits the points: those before it use a separate colour resource and
 * the rest use the day point colour. Data longer than 24 entries overruns the position arrays.
 */
package com.pelnovo.weather.widget.chart;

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
 * 用于绘制24小时气温折线图的自定义控件。
 * 绘制步骤包括初始化画笔、计算坐标点、绘制平滑曲线、点和文字标签。
 */
public class QjHour24LineView extends View {
    // 控件高度
    public int viewHeight;
    // 文字大小
    public float textSize;
    // 点半径
    public float pointRadius;
    // 小间距
    public float smallPadding;
    // 文字偏移，添加在点上的标签
    public float textOffset;
    // 边缘边距
    public float edgeMargin;
    // 日颜色
    public int dayLineColor;
    // 夜颜色
    public int nightLineColor;
    // 日点颜色
    public int dayPointColor;
    // 夜点颜色
    public int nightPointColor;

    // 24个点横/纵坐标
    public final float[] xPositions = new float[24];
    /**
     * Holds -1000 for a missing hour, which drawCurves skips.
     */
    public final float[] yPositions = new float[24];

    // 画笔，直线、点和文字
    public Paint linePaint, pointPaint, textPaint;
    // 虚线网格画笔
    public Paint dashPaint;
    // 密度倍率，处理高分辨率屏幕
    public float density;

    // 24小时气温数组，区别与15天等
    public int[] temps = new int[24];
    // 为 true 时使用备用的气温文字绘制方法
    public boolean notDouble;
    // 当前时间索引
    public int todayIndex;

    public QjHour24LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化画笔
        initPaints();
    }

    // 初始化画笔和尺寸常量
    public final void initPaints() {
        density = getResources().getDisplayMetrics().density;
        textSize = 13f * getResources().getDisplayMetrics().scaledDensity;
        pointRadius = 3f * density;
        smallPadding = 5f * density;
        edgeMargin = 3f * density;
        // Gap between a point and its label; it also counts toward the top padding.
        textOffset = 10f * density;
        // 颜色
        dayLineColor = getResources().getColor(R.color.home_15day_day_line_color);
        nightLineColor = getResources().getColor(R.color.home_15day_night_line_color);
        dayPointColor = getResources().getColor(R.color.home_15day_day_point_color);
        nightPointColor = getResources().getColor(R.color.home_15day_night_point_color);
        int colorWhite = getResources().getColor(R.color.white);
        // 直线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(density);
        linePaint.setStyle(Paint.Style.STROKE); // 描边样式
        // 点画笔
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(colorWhite);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 虚线画笔
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(density * 1 + 0.5f);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4f, 4f}, 0)); // 虚线效果
    }

    // 根据屏幕宽度和点个数计算x坐标（均匀分布）
    public final void updateXPositions() {
        // 更新高度
        viewHeight = getHeight();
        // 算法，控件最大的宽度 / 数组最大长度 * 2
        float group = getWidth() / (xPositions.length * 2);
        // 循环点数组长度，设置每个点坐标。
        for (int i = 0; i < 24; i++) {
            // 间隔布局，单数位和空位，空位置空。
            xPositions[i] = (i * 2 + 1) * group;
        }
    }

    // 计算纵坐标（根据气温归一化到视图高度）
    public final void computeYPositions() {
        // Min and max start from index 1; the loop still scans index 0.
        int minTemp = temps[1], maxTemp = temps[1];
        for (int temp : temps) {
            if (temp != -1000) { // 忽略无效值
                if (temp < minTemp) {
                    minTemp = temp;
                }
                if (temp > maxTemp) {
                    maxTemp = temp;
                }
            }
        }
        // 表示值幅度，根据气温幅度调整画点位置
        float amplitude = maxTemp - minTemp;
        // 顶部空间留白，文字 + 边距 + 画点半径
        float padding = edgeMargin + textSize + textOffset + pointRadius;
        // 控件高度减去留白
        float heightAvailable = viewHeight - padding;

        // amplitude 可能存在幅度为0的情况，需要单独处理防止绘制异常
        if (amplitude == 0) {
            for (int i = 0; i < temps.length; i++) {
                if (temps[i] == -1000) {
                    yPositions[i] = -1000; // 标记无效点
                } else {
                    // With density and scaledDensity 3, padding is 9 + 39 + 30 + 9 = 87 px and a
                    // 300 px view leaves 213 px; dividing by 1 keeps all of it, so each valid
                    // point lands at 87 + 213 = 300, the bottom edge.
                    yPositions[i] = padding + heightAvailable / 1;
                }
            }
            return;
        }

        // 缩放比例
        float scale = heightAvailable / amplitude;

        for (int i = 0; i < temps.length; i++) {
            if (temps[i] == -1000) {
                yPositions[i] = -1000; // 标记无效点
            } else {
                // Scale is heightAvailable / amplitude (213 / 10 = 21.3 for min 20 and max 30), so
                // 30 lands at 300 - 213 - 9 = 78, which is padding minus pointRadius, and 20 lands
                // at 291, pointRadius above the bottom.
                yPositions[i] = viewHeight - (temps[i] - minTemp) * scale - pointRadius; // 防止贴边
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Positions are rebuilt on each draw from the current size and data, so nothing has to be
        // prepared before onDraw.
        updateXPositions();
        computeYPositions();
        // 0 表示白天样式
        drawCurves(canvas, dayLineColor, dayPointColor, temps, yPositions, 0);
    }

    // 当前索引 todayIndex 之前和之后的节点/线，颜色不一样。
    public final void drawCurves(Canvas canvas, int lineColor, int pointColor, int[] temps, float[] yPositions, int index) {
        linePaint.setColor(lineColor);
        pointPaint.setColor(pointColor);
        Point leftP, rightP;
        leftP = new Point();
        rightP = new Point();
        for (int z = 0; z < temps.length; z++) {
            if (yPositions[z] == -1000) continue;
            // Index 23 has no next point, so only indices 0 to 22 start a segment.
            if (z < 23) {
                leftP.y = (int) yPositions[z];
                leftP.x = (int) xPositions[z];
                rightP.y = (int) yPositions[z + 1];
                rightP.x = (int) xPositions[z + 1];

                // 计算控制点横坐标 (两点x坐标均值)
                int ctrlX = (leftP.x + rightP.x) / 2;

                // 控制点的y坐标设为对应端点的y坐标，形成水平方向控制
                Point ctrlLeft = new Point();
                Point ctrlRight = new Point();
                ctrlLeft.y = leftP.y;
                ctrlLeft.x = ctrlX;
                ctrlRight.y = rightP.y;
                ctrlRight.x = ctrlX;

                // 绘制贝塞尔曲线路径
                Path p = new Path();
                p.moveTo(leftP.x, leftP.y);
                // Control points share the midpoint x but keep each endpoint's y, so the curve is
                // flat at both ends and consecutive segments meet without a kink.
                p.cubicTo(ctrlLeft.x, ctrlLeft.y, ctrlRight.x, ctrlRight.y, rightP.x, rightP.y);
                if (z < todayIndex) {
                    linePaint.setAlpha(255);
                } else {
                    linePaint.setAlpha(255);
                }
                canvas.drawPath(p, linePaint);
            }

            // Hours before todayIndex use the color_91A8BB resource; the colour is set on every
            // branch because the previous iteration may have changed it.
            if (z != todayIndex) {
                if (z < todayIndex) {
                    pointPaint.setAlpha(255);
                    pointPaint.setColor(getContext().getResources().getColor(R.color.color_91A8BB));
                    canvas.drawCircle(xPositions[z], yPositions[z], pointRadius, pointPaint);
                } else {
                    pointPaint.setColor(pointColor);
                    pointPaint.setAlpha(255);
                    canvas.drawCircle(xPositions[z], yPositions[z], pointRadius, pointPaint);
                }
            } else {
                pointPaint.setColor(pointColor);
                pointPaint.setAlpha(255);
                canvas.drawCircle(xPositions[z], yPositions[z], pointRadius, pointPaint);
            }

            // Every valid point gets a label, and onDraw passes 0, so labels always go above the
            // point.
            if (z < todayIndex) {
                textPaint.setAlpha(255);
                if (!notDouble) {
                    // 双折线绘制气温文字（白天或夜晚）
                    drawTempLabel(canvas, textPaint, z, temps, yPositions, index);
                } else {
                    drawTempLabelAlt(canvas, textPaint, z, temps, yPositions, index);
                }
            } else {
                textPaint.setAlpha(255);
                if (!notDouble) {
                    // 双折线绘制气温文字（白天或夜晚）
                    drawTempLabel(canvas, textPaint, z, temps, yPositions, index);
                } else {
                    drawTempLabelAlt(canvas, textPaint, z, temps, yPositions, index);
                }
            }
        }
    }

    // 绘制曲线上的气温文字标签（区分白天和夜晚）
    public final void drawTempLabel(Canvas canvas, Paint p, int index, int[] temps, float[] yPositions, int dayTypeSymbol) {
        // Case 0 baseline: a point at y 291 with pointRadius 9 and textOffset 30 gets a baseline
        // at 252; the highest point at 78 gets 39, just enough room for 39 px text above it, which
        // is why padding includes textSize.
        switch (dayTypeSymbol) {
            case 0:
                // 白天气温文字绘制在点的正上方留有间隔
                canvas.drawText(temps[index] + StringDecoder.decode(new byte[]{}, new byte[]{}), xPositions[index], yPositions[index] - pointRadius - textOffset, p);
                break;
            // textSize is added because drawText's y is the baseline, so the text starts below the
            // point.
            case 1:
                // 夜晚气温文字绘制在点的正下方留有间隔
                canvas.drawText(temps[index] + StringDecoder.decode(new byte[]{}, new byte[]{}), xPositions[index], yPositions[index] + textOffset + textSize, p);
                break;
            default:
                break;
        }
    }

    // 绘制气温文字的替代方法（备用实现）
    public final void drawTempLabelAlt(Canvas canvas, Paint p, int index, int[] temps, float[] yPositions, int dayTypeSymbol) {
        switch (dayTypeSymbol) {
            case 0:
                // 白天气温文字绘制在点的正上方留有间隔
                canvas.drawText(temps[index] + StringDecoder.decode(new byte[]{}, new byte[]{}), xPositions[index], yPositions[index] - pointRadius - textOffset, p);
                break;
            case 1:
                // 夜晚气温文字绘制在点的正下方留有间隔
                canvas.drawText(temps[index] + StringDecoder.decode(new byte[]{}, new byte[]{}), xPositions[index], yPositions[index] + textOffset + textSize, p);
                break;
            default:
                break;
        }
    }

    // 设置白天气温数据
    public void setTempDay(int[] tempDay) {
        // The array is stored as given, not copied, and must not exceed 24 entries since the
        // position arrays are fixed at 24.
        this.temps = tempDay;
    }

    // 夜晚气温数据不使用
    public void setTempNight(int[] tempNight) {
    }

    // 设置索引，用于区分当期日期
    public void setToday(int today) {
        // Points with a lower index are drawn in the alternate colour.
        this.todayIndex = today;
    }

    /**
     * When true, labels go through drawTempLabelAlt, which places them the same way.
     */
    public void setNotDouble(boolean notDouble) {
        this.notDouble = notDouble;
    }
}
