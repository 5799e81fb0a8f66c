/*
 * Draws 24 temperature slots as a smooth curve with larger dots and a degree label above each
 * point. There are no guide lines and no baseline. A slot is hidden when its temperature is -1000,
 * or, in the non-flat case, when tempHistory holds -1000 at that index. A curve segment is drawn
 * only when both neighbouring slots are valid, so missing data breaks the line. onDraw computes x
 * positions and the height once, then recomputes y positions and draws on every pass.
 */
package com.pelnovo.weather.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

import unnamed.DensityUtils;
import unnamed.StringDecoder;
import unnamed.StringUtil;

public class QjLineDynamicChartView extends View {

    public Paint curvePaint;
    public Paint pointPaint;

    public Paint labelPaint;

    public int[] tempList;

    /**
     * Read only by computeYPositions, and only when the temperatures are not all equal. It starts
     * as 24 zeros, which hide nothing.
     */
    public int[] tempHistory;
    public int viewHeight;
    public float paddingLeft;
    public float paddingTop;//折线图上侧的padding
    public float paddingBottom;//折线图下侧的padding
    public float textMargin;//text离点的距离
    public float pointRadius;


    public float yPositions[];
    public float xPositions[];
    public int lineColor;

    public QjLineDynamicChartView(Context context) {
        this(context, null, 0);
    }

    public QjLineDynamicChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, context.getResources().getColor(R.color.c_88));
    }

    /**
     * The one-argument constructor passes 0 (transparent) as lineColor; the two-argument one uses
     * R.color.c_88.
     */
    public QjLineDynamicChartView(Context context, @Nullable AttributeSet attrs, int lineColor) {
        super(context, attrs);
        tempList = new int[24];
        tempHistory = new int[24];

        xPositions = new float[24];
        yPositions = new float[24];
        this.lineColor = lineColor;

        paddingLeft = DensityUtils.dip2px(context, 10);
        paddingTop = DensityUtils.dip2px(context, 5);
        paddingBottom = DensityUtils.dip2px(context, 10);
        textMargin = DensityUtils.dip2px(context, 5);


        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(2f);
        curvePaint.setAntiAlias(true);
        curvePaint.setColor(lineColor);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The circle radius is 4dp, while the stroke stays a fixed 2 px regardless of density.
        pointRadius = DensityUtils.dip2px(context, 4);
        pointPaint.setStrokeWidth(2f);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(lineColor);


        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DensityUtils.dip2px(context, 8));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setColor(context.getResources().getColor(R.color.white_2));

    }

    /**
     * Maps each temperature to a y pixel, with the range's maximum at the top of the span and its
     * minimum at the bottom. Example at density 3 with insets summing to 30dp (90 px) and
     * viewHeight 400: span 220, temperatures 0 to 22 give 10 px per degree, and 11 maps to 400 -
     * 110 - 90 = 200.
     */
    public final void computeYPositions() {
        int maxTemp = tempList[0];
        int minTemp = tempList[0];
        for (int temp : tempList) {
            if (temp != -1000) {
                // If the first entry is missing, minTemp starts at -1000, and this lets the first
                // valid value replace it. maxTemp also starts at -1000, which any valid reading
                // above -1000 exceeds.
                if (temp < minTemp || minTemp == -1000)
                    minTemp = temp;
                if (temp > maxTemp)
                    maxTemp = temp;
            }
        }

        float maxMinDistance = maxTemp - minTemp;
        float yChartWidth = viewHeight - (paddingLeft + paddingTop + paddingBottom + textMargin) * 2f;

        // Avoids a zero range in the division below by centering every valid point in the span.
        if (maxMinDistance == 0) {
            for (int i = 0; i < 24; i++) {
                if (tempList[i] == -1000) {
                    yPositions[i] = -1000;
                } else
                    yPositions[i] = paddingLeft + paddingTop + paddingBottom + textMargin + yChartWidth / 2;
            }
        } else {
            float radio = yChartWidth / maxMinDistance;

            for (int i = 0; i < 24; i++) {
                // -1000 表示无效数据
                if (tempList[i] == -1000 || tempHistory[i] == -1000) {
                    yPositions[i] = -1000;
                } else
                    yPositions[i] = viewHeight - (tempList[i] - minTemp) * radio - (paddingLeft + paddingTop + paddingBottom + textMargin);
            }

        }

    }


    public final void drawChart(Canvas canvas, int drawAreaColor, int[] tempList, float[] yPositions, int label) {
        // Both paints are recolored on every draw, so the color passed here overrides whatever the
        // constructor set.
        curvePaint.setColor(drawAreaColor);
        pointPaint.setColor(drawAreaColor);

        // 画折线
        Point preP2 = new Point(), currentP1 = new Point();
        for (int i = 0; i < 24; i++) {
            if (yPositions[i] == -1000) {
                continue;
            }

            // Requiring a valid next slot leaves a gap instead of a curve dropping to the -1000
            // sentinel.
            if (i < 24 - 1 && yPositions[i + 1] != -1000) {

                preP2.y = (int) yPositions[i];
                preP2.x = (int) xPositions[i];

                currentP1.y = (int) yPositions[i + 1];
                currentP1.x = (int) xPositions[i + 1];

                // Control points at the shared midpoint x make each segment start and end
                // horizontally.
                int controlX = (preP2.x + currentP1.x) / 2;
                Point pointControl1 = new Point();
                Point pointControl2 = new Point();

                pointControl1.y = preP2.y;
                pointControl1.x = controlX;

                pointControl2.y = currentP1.y;
                pointControl2.x = controlX;

                Path linePath = new Path();

                linePath.moveTo(preP2.x, preP2.y);
                linePath.cubicTo(pointControl1.x, pointControl1.y, pointControl2.x, pointControl2.y, currentP1.x, currentP1.y);
                canvas.drawPath(linePath, curvePaint);

            }
            // Isolated valid slots still get a dot and a label, even with no segment on either
            // side.
            canvas.drawCircle(xPositions[i], yPositions[i], pointRadius, pointPaint);

            drawLabel(canvas, labelPaint, i, tempList, yPositions, label);
        }

    }


    /**
     * Mode 0 is the only case, so any other label value draws no text.
     */
    public final void drawLabel(Canvas canvas, Paint labelPaint, int i, int[] tempList, float[] yPositions, int label) {
        switch (label) {
            case 0:
                canvas.drawText(tempList[i] + getResources().getString(R.string.du), xPositions[i], yPositions[i] - textMargin - paddingBottom, labelPaint);
        }

    }

    /**
     * Captures the height and lays the slots out uniformly at (k + 0.5) column widths, where the
     * width is (screen width - 40dp) / 6. With a width of 160, slot 0 is at 80 and slot 23 at
     * 3760.
     */
    public final void computeXPositions() {
        viewHeight = getHeight();
        float value = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 40)) / 6;
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
        StringUtil.ignore(s);
        xPositions[0] = 0.5f * value;
        xPositions[1] = 1.5f * value;
        xPositions[2] = 2.5f * value;
        xPositions[3] = 3.5f * value;
        xPositions[4] = 4.5f * value;
        xPositions[5] = 5.5f * value;
        xPositions[6] = 6.5f * value;
        xPositions[7] = 7.5f * value;
        xPositions[8] = 8.5f * value;
        xPositions[9] = 9.5f * value;
        xPositions[10] = 10.5f * value;
        xPositions[11] = 11.5f * value;
        xPositions[12] = 12.5f * value;
        xPositions[13] = 13.5f * value;
        xPositions[14] = 14.5f * value;
        xPositions[15] = 15.5f * value;
        xPositions[16] = 16.5f * value;
        xPositions[17] = 17.5f * value;
        xPositions[18] = 18.5f * value;
        xPositions[19] = 19.5f * value;
        xPositions[20] = 20.5f * value;
        xPositions[21] = 21.5f * value;
        xPositions[22] = 22.5f * value;
        xPositions[23] = 23.5f * value;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stays at 0 until layout supplies a height, so this repeats until then.
        if (viewHeight == 0)
            computeXPositions();
        computeYPositions();
        drawChart(canvas, lineColor, tempList, yPositions, 0);
    }

    /**
     * Stores the reference without copying or redrawing; the array needs at least 24 entries.
     */
    public void setTempList(int[] tempList) {
        this.tempList = tempList;
    }
}
