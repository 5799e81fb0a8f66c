/*
 * Draws a water-level chart: an integer series is scaled into view coordinates and drawn as a
 * stroked, filled curve, with text labels along the bottom. onSizeChanged stores the width, the
 * height and the vertical scale that computePoints and the fill baseline rely on. Each onDraw
 * rebuilds the points from the current series. Paints are created once in the constructor through
 * initPaints.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import unnamed.StringDecoder;

public class QjHomeWaterView extends View {

    public final static String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final Context context;

    /**
     * Result of computePoints, replaced on every draw; it is null while no series has been set.
     */
    public Point[] points;

    // 获取y轴方向上单位坐标值
    public float yScale;

    // 获取x轴方向上单位坐标值
    public float xScale;


    public int width;//控件的宽度
    public int height;//控件的高度


    public Paint valuePaint;
    public Paint labelPaint;
    public Paint linePaint;
    public Paint curvePaint;
    public Paint dotPaint;
    public Paint fillPaint;
    public Paint strokePaint;
    public List<Integer> levelHistory;
    public List<Integer> timeHistory;

    /**
     * Height of a sample string's bounds in labelPaint; onSizeChanged removes it, together with
     * padding, from the plot height so the curve stays above the label strip.
     */
    public float textHeight;

    public float padding;

    /**
     * Y coordinate of value zero, equal to maxValue times yScale, which is the height minus
     * textHeight and padding; every fill polygon closes down to this line.
     */
    public float baseline;

    // X轴刻度
    public final int labelCount = 3;
    public final String[] labels = new String[]{};
    //当前的水位
    public int[] waters = null;
    // 最大值
    public final int maxValue = 70;

    // 最小值
    public final int minValue = 0;

    // x轴范围
    public final int xRange = 120;

    // 采样点
    public final int sampleCount = 120;

    public final boolean animated = true;

    public final int maxWidth = 200;
    public final int minHeight = 20;
    public final float cornerRadius = 20f;

    public final int pointSpacing = 10;

    public QjHomeWaterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QjHomeWaterView(Context context,
                           @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaints();
    }

    /**
     * Converts dp to pixels with the display density and truncates, e.g. 6 dp at density 2 gives
     * 12.
     */
    public int dpToPx(Context context,
                      float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    // 初始化画笔
    public final void initPaints() {

        levelHistory = new LinkedList<>();

        timeHistory = new LinkedList<>();

        linePaint = new Paint();
        linePaint.setStrokeWidth(dpToPx(context, 0.5f));
        linePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        linePaint.setAntiAlias(true);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(2);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        curvePaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        dotPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(dpToPx(context, 10));

        valuePaint = new Paint();
        valuePaint.setStrokeWidth(1);
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        valuePaint.setTextSize(dpToPx(context, 12));


        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(context, 1.5f));

        // Measures a sample string once here so the label height is known before the first
        // onSizeChanged.
        Rect rectBounds = new Rect();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        labelPaint.getTextBounds(text, 0, text.length(),
                rectBounds);
        textHeight = rectBounds.height();

        padding = dpToPx(context, 6.0f);
    }


    // 根据采样点计算坐标
    public final Point[] computePoints() {
        // With no series this returns null, which drawWave treats as nothing to draw.
        if (waters == null) {
            return null;
        }
        Point[] points = new Point[waters.length];
        int x;
        int y;

        for (int i = 0; i < waters.length; i++) {
            int tempWater = waters[i];
            // Values above maxValue are clamped to 70 so the curve cannot rise above the top edge.
            if (waters[i] > maxValue) {
                tempWater = maxValue;
            }
            // Example: with height 200 and textHeight plus padding of 40, yScale is 160 / 70 ≈
            // 2.29, so the value 35 lands at y 80. Sample i lands at width * i / 120, so index 60
            // in a view 240 wide sits at x 120.
            y = (int) ((maxValue - tempWater) * yScale);
            x = (int) (1.0f * width * i) / sampleCount;
            points[i] = new Point(x, y);
        }
        return points;
    }


    /**
     * 绘制水位曲线及其下方的填充
     */
    public final void drawWave(Canvas canvas) {
        if (points == null || points.length == 0) {
            return;
        }

        // 设置填充画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{})));

        // 使用三次贝塞尔曲线方法绘制曲线
        for (int i = 0; i + 5 <= points.length; i = i + 5) {
            // p0 p1是坐标点，p2 p3是控制点
            Point p0;
            Point p1;
            Point p2;
            Point p3;

            p0 = points[i];
            // When i + 5 equals the length, the segment ends on the last sample instead of reading
            // past the array; with 10 points, the segment from 5 ends at index 9.
            if (i + 5 >= points.length)
                p1 = points[points.length - 1];
            else
                p1 = points[i + 5];


            // 使用一个中间值
            int w = (p0.x + p1.x) / 2;
            p2 = new Point();
            p3 = new Point();
            p2.y = p0.y;
            p2.x = w;
            p3.y = p1.y;
            p3.x = w;


            // 绘制边框
            Path path = new Path();
            path.moveTo(p0.x, p0.y);
            path.cubicTo(p2.x, p2.y, p3.x, p3.y, p1.x, p1.y);
            // The open curve is copied so the stroke stays a bare line while the copy is closed
            // down to the baseline as the fill polygon.
            Path temp = new Path(path);

            // 绘制填充
            temp.lineTo(p1.x, p1.y);
            temp.lineTo(p1.x, baseline);//最底部
            temp.lineTo(p0.x, baseline);//最底部
            temp.close();

            // The fill is painted before the outline so the stroke stays visible on top.
            canvas.drawPath(temp, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

    }


    // 绘制X轴label
    public final void drawLabels(Canvas canvas) {
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.length; i++) {
            Rect rectBounds = new Rect();
            labelPaint.getTextBounds(labels[i], 0, labels[i].length(),
                    rectBounds);
            float textWidth = rectBounds.width();
            float textHeight = rectBounds.height();
            // The first label is drawn at x 0 and the last one ends 10 px from the right edge.
            // Middle labels start at width * i / count, e.g. the second of 3 labels in a view 300
            // wide starts at 100. All labels share a baseline of height minus half the text
            // height.
            if (i == 0) {
                canvas.drawText(labels[i], 0, height - textHeight / 2.0f, labelPaint);
            } else if (i == labels.length - 1) {
                canvas.drawText(labels[i], width - textWidth - 10, height - textHeight / 2.0f,
                        labelPaint);
            } else {
                canvas.drawText(labels[i], 1.0f * width * i / labels.length, height - textHeight
                        / 2.0f, labelPaint);
            }
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLabels(canvas);
        // Recomputing the points on each draw means a new size or a new series shows up on the
        // next frame.
        points = computePoints();
        drawWave(canvas);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        xScale = width / sampleCount;
        // Spreads the height left above the label strip over the range 0 to 70.
        yScale = (float) (height - textHeight - padding) / maxValue;

        baseline = maxValue * yScale;

        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + height);
    }


    /**
     * Stores the array reference only, without copying it or requesting a redraw.
     */
    public void setWaters(int[] waters) {
        this.waters = waters;
    }
}
