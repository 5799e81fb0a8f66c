/*
 * Draws an animated air-quality gauge with four layers: a background ring with a gap, tick marks,
 * a colored progress arc and a small dot at the arc's end. Styled attributes are read once during
 * construction, and the paints are built from them. onSizeChanged derives the center, radius, arc
 * bounds and tick radii that every draw method reads. setValue clamps the value and starts a
 * ValueAnimator whose frames update animatedFraction and trigger redraws. drawProgress and
 * drawPointer both follow that fraction around the same sweep.
 */
package com.pelnovo.weather.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldara.main.app.R;

import unnamed.AirQualityColorHelper;
import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjNewAirQualityProgressView extends View {

    public static final String TAG = QjNewAirQualityProgressView.class.getSimpleName();
    public Context context;

    public int defaultWidth;

    public Paint progressPaint;
    public Paint arcPaint;
    public Paint valuePaint;
    public Paint pointerPaint;

    public Paint markerPaint;
    public Paint glowPaint;
    public Paint tickPaint;
    public RectF arcBounds;

    public RectF progressBounds;

    public ValueAnimator valueAnimator;

    public boolean antiAlias;

    /**
     * Overwritten on every animation frame as animatedFraction * maxValue.
     */
    public float value;
    public float maxValue;
    public float strokeWidth;
    public float arcStart;
    /**
     * Angular size of the gap in degrees (110 by default); each arc covers the remaining 360 -
     * arcSweep.
     */
    public float arcSweep;
    public int progressColor;
    public float progressStrokeWidth;


    public long animTime;
    public Point center;
    public float radius;
    public int centerX;

    /**
     * targetFraction is where the animation ends; animatedFraction is the live position, from 0 to
     * 1, that drawProgress and drawPointer read.
     */
    public float targetFraction;
    public float animatedFraction;
    /**
     * A raw pixel inset applied to the arc bounds; it is not converted from dp there.
     */
    public final float offset = 20;

    /**
     * Rounds half away from zero: 150dp at density 2.75 is 412.5, which becomes 413.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * Field initializers such as pointerRadius run after super() and before this body.
     * getContext() already works there, and those values exist before createPaints uses them.
     */
    public QjNewAirQualityProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cornerInset = DensityUtils.dp2px(getContext(), offset);

        initialize(context, attrs);
    }

    /**
     * readAttributes must come before createPaints, because the paints use the anti-alias flag,
     * colors and widths read from the attributes.
     */
    public final void initialize(Context context, AttributeSet attrs) {
        this.context = context;
        defaultWidth = dpToPx(context, 150);

        valueAnimator = new ValueAnimator();


        arcBounds = new RectF();

        progressBounds = new RectF();

        center = new Point();

        readAttributes(attrs);
        createPaints();

        colorEvaluator = new AirQualityColorHelper(context);

        // Renders into a software layer, so every animation frame is drawn on the CPU.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Reads by raw index into R.styleable.CircleProgressBar, so each index must match that array's
     * order. Missing attributes fall back to max 500, gap 110 degrees and 1000 ms animation.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        antiAlias = attributes.getBoolean(1, true);
        value = attributes.getFloat(23, 0);
        maxValue = attributes.getFloat(15, 500);
        strokeWidth = attributes.getDimension(3, 15);
        arcSweep = attributes.getFloat(17, 110);
        arcStart = attributes.getFloat(18, 360);
        progressColor = attributes.getColor(4, Color.WHITE);
        progressStrokeWidth = attributes.getDimension(5, 15);
        animTime = attributes.getInt(0, 1000);
        // The fallbacks here are the field initializer values (42, 20, 40), which are already set
        // when this runs.
        tickCount = attributes.getInteger(6, tickCount);
        segmentCount = attributes.getInteger(13, segmentCount);
        tickLength = attributes.getDimension(7, tickLength);
        attributes.recycle();
    }

    public final float cornerInset;

    public final void createPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(antiAlias);
        arcPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        arcPaint.setStyle(Paint.Style.STROKE);
        // The background ring is drawn as thick as pointerRadius (15dp).
        arcPaint.setStrokeWidth(pointerRadius);
        arcPaint.setStrokeCap(Paint.Cap.ROUND); //弧度头为圆点

        valuePaint = new Paint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        valuePaint.setStyle(Paint.Style.STROKE);

        valuePaint.setStrokeWidth(pointerStrokeWidth);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(antiAlias);
        pointerPaint.setColor(Color.WHITE);
        pointerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointerPaint.setStrokeWidth(5.0f);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);


        glowPaint = new Paint();
        glowPaint.setAntiAlias(antiAlias);
        glowPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(glowStrokeWidth);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);

        markerPaint = new Paint();
        markerPaint.setAntiAlias(antiAlias);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(progressStrokeWidth);
        markerPaint.setStrokeCap(Paint.Cap.ROUND);
        markerPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        tickPaint = new Paint();
        tickPaint.setAntiAlias(antiAlias);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(dpToPx(context, 7));
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))); // 刻度颜色
    }

    /**
     * The arguments are start and end fractions in 0 to 1, not raw values. Each frame stores the
     * fraction, rescales value and redraws.
     */
    public final void animateValue(final float progress, final float currentProgress, final long duration) {
        valueAnimator = ValueAnimator.ofFloat(progress, currentProgress);

        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (float) animation.getAnimatedValue();
                value = animatedFraction * maxValue;
                invalidate();
            }
        });
        valueAnimator.start();
    }


    public float getValue() {
        return value;
    }

    /**
     * Clamps only from above: with max 500, a value of 650 becomes 500 and the fraction becomes 1.
     * The animation always restarts from 0.
     */
    public void setValue(float value) {
        if (value > maxValue) value = maxValue;
        this.value = value;
        targetFraction = this.value / maxValue;
        animateValue(0f, targetFraction, animTime);
        // Sets the fraction to the target right away; the animator's frames then overwrite it,
        // starting from 0.
        animatedFraction = targetFraction;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }


    /**
     * Does not recompute targetFraction or redraw, so the new maximum takes effect on the next
     * setValue or animation frame.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public long getAnimTime() {
        return animTime;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default, and UNSPECIFIED keeps the default.
     * Example: default 413 under AT_MOST 300 gives 300.
     */
    public static int measureDimension(int measureSpecs, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpecs);
        int size = MeasureSpec.getSize(measureSpecs);
        if (mode == MeasureSpec.EXACTLY) {
            defaultSize = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            defaultSize = Math.min(defaultSize, size);
        }
        return defaultSize;

    }

    /**
     * With 42 ticks the angular step is 2π/42, about 8.57 degrees.
     */
    public int tickCount = 42;
    public int segmentCount = 20;
    public float tickLength = 40;
    public float tickInnerRadius;
    public float tickOuterRadius;

    public final float pointerRadius = DensityUtils.dp2px(getContext(), 15);
    public final float pointerStrokeWidth = DensityUtils.dp2px(getContext(), 15);

    public final float glowStrokeWidth = DensityUtils.dp2px(getContext(), 30);


    public final int backgroundMode = Color.TRANSPARENT;


    public AirQualityColorHelper colorEvaluator;

    /**
     * The rotation of arcSweep/2 + 90 degrees makes the arc's 0 angle fall at one edge of the gap.
     * With a sweep of 110, the 250-degree arc runs from 145 to 395 degrees clockwise from three
     * o'clock, leaving the gap centered straight down.
     */
    public final void drawArcBackground(Canvas canvas) {
        canvas.save();
        canvas.rotate(arcSweep / 2f + 90, center.x, center.y);
        canvas.drawArc(arcBounds, 0, 360 - arcSweep, false, arcPaint);
        canvas.restore();
    }

    /**
     * Fits the ring inside the padded area, leaving room for twice the widest stroke, then shrinks
     * it by offset on every side. Example: 413x413 with no padding and 15 px strokes gives radius
     * 191 and arc bounds from 27.5 to 384.5 (width 357).
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);


        centerX = (int) (width / 2f);
        float realStrokeWidth = Math.max(strokeWidth, progressStrokeWidth); //获得当前最大的线宽
        int availableWidth = width - getPaddingLeft() - getPaddingRight();  //获得去掉边距的宽度
        int availableHeight = height - getPaddingTop() - getPaddingBottom();//获得去掉边距的长度
        int minValue = Math.min(availableWidth - (int) realStrokeWidth * 2,
                availableHeight - (int) realStrokeWidth * 2);     //宽长和线宽取最小值

        // minValue is an int, so the halving truncates: 383 / 2 gives 191.
        radius = minValue / 2;
        center.x = width / 2;
        center.y = height / 2;

        float top = center.y - radius - realStrokeWidth / 2;
        float left = center.x - radius - realStrokeWidth / 2;
        float right = center.x + radius + realStrokeWidth / 2;
        float bottom = center.y + radius + realStrokeWidth / 2;
        arcBounds.left = left + offset;
        arcBounds.top = top + offset;
        arcBounds.right = right - offset;
        arcBounds.bottom = bottom - offset;
        // Places the ticks inside the progress arc, less half the pointer stroke, and truncates to
        // an int. The inner end sits tickLength further in.
        tickOuterRadius = (int) (arcBounds.width() / 2 - pointerStrokeWidth / 2 - pointerRadius);
        tickInnerRadius = tickOuterRadius - tickLength;
    }

    /**
     * 绘制刻度
     *
     * @param canvas
     */
    public final void drawTicks(Canvas canvas) {
        canvas.save();

        // Ticks are placed by angle measured clockwise from twelve o'clock (x uses sin, y uses
        // -cos), inside a canvas rotated 235 degrees.
        float radians_angle = (float) (2 * Math.PI / tickCount);
        canvas.rotate(235, center.x, center.y);
        for (int i = 0; i < tickCount; i++) {
            float angle = i * radians_angle;
            // 缺口范围内的刻度不画
            if (!(angle > 4.537856f) || !(angle < 6.2831855f)) {
                // Both coordinates are offset from centerX, which matches center.y only when the
                // view is square.
                float startX = centerX + (float) Math.sin(angle) * tickInnerRadius;
                float startY = centerX - (float) Math.cos(angle) * tickInnerRadius;
                float stopX = centerX + (float) Math.sin(angle) * tickOuterRadius;
                float stopY = centerX - (float) Math.cos(angle) * tickOuterRadius;
                canvas.drawLine(startX, startY, stopX, stopY, tickPaint);
                if (i % 2 == 0) {
                    Math.sin(angle);
                    Math.cos(angle);
                }
            }
        }
        canvas.restore();
    }

    /**
     * 绘制指针
     *
     * @param canvas
     */
    public final void drawPointer(Canvas canvas) {
        // Uses a standard math angle (cos for x, minus sin for y), so a negative angle turns
        // clockwise on screen. At fraction 0 it gives -145 degrees, the start of the progress arc
        // at lower left; at fraction 1 it gives -395 degrees, which is -35, at lower right.
        float angle = (float) (-((360 - arcSweep) * animatedFraction + 145f) / 180f * Math.PI);
        float cx = center.x;
        // The radius equals the progress arc's radius, since progressBounds is arcBounds inset by
        // pointerRadius, so the dot rides on the arc.
        float x = arcBounds.width() / 2f - pointerRadius;
        float pointerXPos = cx + (float) Math.cos(angle) * x;
        float pointerYPos = center.x - (float) Math.sin(angle) * x;
        // A 9dp diameter, drawn with radius 4.5dp.
        float w5dp = DensityUtils.dp2px(getContext(), 9);
        pointerPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        canvas.drawCircle(pointerXPos, pointerYPos, w5dp / 2, pointerPaint);
    }


    /**
     * Uses the same rotation as the background, so the progress starts at the same gap edge and
     * sweeps (360 - arcSweep) * fraction. Example: 250 * 0.4 = 100 degrees.
     */
    public final void drawProgress(Canvas canvas) {
        canvas.save();
        canvas.rotate(arcSweep / 2f + 90, center.x, center.y);
        // Rebuilt on every draw from the current arcBounds, so it follows size changes without
        // extra state.
        progressBounds.set(
                arcBounds.left + pointerRadius,
                arcBounds.top + pointerRadius,
                arcBounds.right - pointerRadius,
                arcBounds.bottom - pointerRadius);
        // The color is recomputed every frame from the animated and target fractions, so it can
        // shift as the arc grows.
        int progressColor = colorEvaluator.getColor2(animatedFraction, targetFraction);
        valuePaint.setColor(progressColor); //设置线的颜色
        canvas.drawArc(progressBounds, 0, (360 - arcSweep) * animatedFraction, false, valuePaint);//此处是动态弧位置
        canvas.restore();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The layers paint in order, so ticks cover the ring, the progress arc covers the ticks, and
     * the dot sits on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundMode);
        drawArcBackground(canvas);
        drawTicks(canvas);
        drawProgress(canvas);
        drawPointer(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions fall back to defaultWidth, so an unconstrained gauge is square.
        setMeasuredDimension(measureDimension(widthMeasureSpec, defaultWidth),
                measureDimension(heightMeasureSpec, defaultWidth));
    }
}
