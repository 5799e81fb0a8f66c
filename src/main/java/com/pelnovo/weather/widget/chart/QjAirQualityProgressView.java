/*
 * Draws a circular gauge of radial tick marks. Ticks inside the current progress are coloured, and
 * a quarter circle is left without ticks. setValue caps the value at maxValue, stores
 * value/maxValue as progress and redraws. onSizeChanged derives the center, arc rectangle and
 * inner and outer tick radii from the size, padding, strokeWidth, minRadius, margin and
 * innerOffset, and onDraw then draws the ticks. The constructor sets no paints, center, arcRect,
 * sizes or tickCount, so these public fields must be filled before layout and drawing.
 */
package com.pelnovo.weather.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class QjAirQualityProgressView extends View {

    public static final String TAG = QjAirQualityProgressView.class.getSimpleName();

    public QjAirQualityProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Paint progressPaint;
    public Paint bgPaint;
    public Paint tickPaint;
    public Point center;
    public int centerX;
    public int tickCount;
    public RectF arcRect;
    public float rotation;
    public int margin;
    public float value;
    public float maxValue;
    public float progress;//[0,1]
    public float innerRadius;
    public float outerRadius;

    public int size;
    public float radius;
    public float minRadius;
    public float strokeWidth;
    public float innerOffset;   //内环相较于外环的偏移

    public long animTime;

    /**
     * EXACTLY returns the spec size, AT_MOST returns the default capped at the spec size, and
     * UNSPECIFIED returns the default. Example: a default of 300 under AT_MOST 200 gives 200.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int specMd = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        final int size;
        if (specMd == View.MeasureSpec.EXACTLY) { //fixed size
            size = specSize;
        } else {
            if (specMd == View.MeasureSpec.AT_MOST) {
                //at most the specified size.
                size = Math.min(defaultSize, specSize);
            } else { //unspecified
                size = defaultSize;
            }
        }

        return size;
    }

    public final void drawTicks(Canvas canvas) {
        canvas.save();
        // This is the angular step between ticks. For example, tickCount 60 gives 6° per tick.
        final float tickRadian = (float) (2 * Math.PI / tickCount);     //弧度

        // Progress is mapped onto 270° of arc, so a progress of 0.5 reaches 135° (3π/4 radians).
        final float processRiandu = (float) (progress * Math.PI * 2F * 270 / 360);


        // Tick angles run clockwise from 12 o'clock (x=sin, y=-cos). This rotation turns the whole
        // tick ring counterclockwise by rotation degrees.
        canvas.rotate(360 - rotation, center.x, center.y);
        for (int i = 0; i < tickCount; i++) {
            final float tickAngle = tickRadian * i;
            // 270°到360°之间不画刻度
            if (tickAngle > (float) (270 * Math.PI / 180) && tickAngle < (float) (Math.PI * 2)) {
                continue;
            }

            final float startX = centerX + (float) Math.sin(tickAngle) * innerRadius;//内环刻度线起点
            final float startY = centerX - (float) Math.cos(tickAngle) * innerRadius;

            final float stopX = centerX + (float) Math.sin(tickAngle) * outerRadius;//外环刻度线终点
            final float stopY = centerX - (float) Math.cos(tickAngle) * outerRadius;

            // A tick at or below the progress angle uses progressPaint. When value is 0, even the
            // tick at angle 0 stays in bgPaint.
            if (tickAngle <= processRiandu && value != 0) {
                tickPaint = progressPaint;
            } else {
                tickPaint = bgPaint;
            }
            canvas.drawLine(startX, startY, stopX, stopY, tickPaint);

            // Every even-indexed tick also gets a 1px dot 10px beyond the outer radius, drawn in
            // the same paint as its tick.
            if (i % 2 == 0) {
                final float startX1 = centerX + (float) Math.sin(tickAngle) * (outerRadius + 10F);
                final float startY1 = centerX - (float) Math.cos(tickAngle) * (outerRadius + 10F);
                canvas.drawCircle(startX1, startY1, 1f, tickPaint);
            }
        }
        canvas.restore();
    }

    public long getAnimTime() {
        return animTime;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getValue() {
        return value;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTicks(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthResolveSize = measureSize(widthMeasureSpec, size);
        final int heightResolveSize = measureSize(heightMeasureSpec, size);
        setMeasuredDimension(widthResolveSize, heightResolveSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = (int) (w / 2f);

        // The ring's thickness is the larger of strokeWidth and minRadius.
        float ringAreaWidth = Math.max(strokeWidth, minRadius);

        final int usableWidth = w - getPaddingLeft() - getPaddingRight();
        final int usableHeight = h - getPaddingTop() - getPaddingBottom();
        final int ringAreaSize = (int) ringAreaWidth * 2;
        // Example: a 400×400 view with no padding and a ring width of 20 gives ringAreaSize 40 and
        // radius (400-40)/2=180, using integer division.
        radius = Math.min(usableWidth - ringAreaSize, usableHeight - ringAreaSize) / 2;

        center.x = w / 2;
        center.y = h / 2;


        // Each side is pulled in by 20px. With the example above, left=200-180-10+20=30 and
        // right=370, so the width is 340 and outerRadius is 170 plus margin.
        arcRect.left = center.x - radius - ringAreaWidth / 2f+20;
        arcRect.top = center.y - radius - ringAreaWidth / 2f +20;
        arcRect.right = center.x + radius + ringAreaWidth / 2f-20;
        arcRect.bottom = center.y + radius + ringAreaWidth / 2f -20;

        final int tickAreaOffset = (int) (arcRect.width() / 2f) + margin;
        outerRadius = tickAreaOffset;
        // Each tick is innerOffset long, running from innerRadius out to outerRadius.
        innerRadius = tickAreaOffset - innerOffset;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * maxValue must be non-zero or progress becomes infinite or NaN, and negative values are not
     * clamped. Example: with maxValue 500, a value of 600 becomes 500, so progress is 1.
     */
    public void setValue(float value) {
        if (value > maxValue) {
            value = maxValue;
        }

        this.value = value;
        this.progress = value / maxValue;
        invalidate();
    }
}
