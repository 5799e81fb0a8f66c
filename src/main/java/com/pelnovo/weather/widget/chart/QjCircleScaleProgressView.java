/*
 * An air-quality ring gauge that draws a 270° track, radial ticks, the value text, a level label
 * and an animated progress arc coloured by the AQI. setValue keeps the raw value, maps it through
 * a piecewise scale to a target fraction, and animateTo runs a ValueAnimator from the current
 * fraction to that target. Each frame stores animFraction and invalidates, and drawProgress sweeps
 * sweepRatio*animFraction degrees. onSizeChanged fixes the center, arc rectangle, text baselines
 * and tick radii. Paints, center, arcRect, context and sizes are public fields the constructor
 * leaves unset, and setPrecision must run before drawing to build valueFormat.
 */
package com.pelnovo.weather.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.StringUtil;
import unnamed.WeatherIconUtil;

public class QjCircleScaleProgressView extends View {
    public static final String TAG = QjCircleScaleProgressView.class.getSimpleName();

    public QjCircleScaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence unit;
    public CharSequence hint;

    public Point center;
    public Paint progressPaint;
    public int centerX;
    public RectF arcRect;
    public float sweepRatio;
    public float rotation;

    public TextPaint valuePaint;
    public TextPaint unitPaint;
    public TextPaint hintPaint;
    public float valueY;
    public float unitY;
    public float hintY;
    public double rawValue;

    public float value;
    public float radiusRatio;   //半径比例标题到环心
    public float maxValue;//最大数字
    public float baseSize;//减小半径
    public int progressColor;         // 进度画笔颜色

    /**
     * Places precision between two decoded fragments. The result is passed to String.format with
     * rawValue, so it must be a valid pattern for one double.
     */
    public static String formatPrecision(int precision) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + precision + StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Same rule as the air-quality gauge: EXACTLY uses the spec size, AT_MOST uses min(default,
     * spec) and UNSPECIFIED uses the default.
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

    //画进度
    public final void drawProgress(Canvas canvas) {
        canvas.save();
        // The arc is drawn from 0° in this rotated frame, so rotation alone decides where the
        // progress starts.
        canvas.rotate(rotation, center.x, center.y);//开始角度有影响

        // The colour is looked up again from rawValue on every draw. This replaces the
        // progressColor set in onSizeChanged.
        progressPaint.setColor(
                context.getResources().getColor(
                        WeatherIconUtil.getAqiColor(rawValue)));
        // Example: sweepRatio 270 with animFraction 0.5 sweeps 135°.
        final float sweep = sweepRatio * animFraction;
        canvas.drawArc(arcRect, 0, sweep, false, progressPaint);
        canvas.restore();
    }

    public Context context;
    public float strokeWidth;
    public int trackColor;
    public boolean antiAlias;

    //画环
    public final void drawTrack(Canvas canvas) {
        canvas.save();
        // A new paint is made on every draw. The later setAntiAlias(antiAlias) overrides the
        // earlier true.
        Paint trackPaint = new Paint();//1. 创建画笔
        trackPaint.setStyle(Paint.Style.STROKE);

        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);// 4、设置  画笔格式
        trackPaint.setStrokeWidth(strokeWidth);// 5、设置画笔线宽
        trackPaint.setAntiAlias(antiAlias);// 7、抗锯齿有利于图像的绘制与显示，建议打开

        // Android arc angles run clockwise from 3 o'clock. Starting at 135° and sweeping 270° goes
        // from lower-left over the top to lower-right, leaving the gap at the bottom.
        canvas.drawArc(arcRect, 135, 270, false, trackPaint);// 2、(局部椭圆)//开始角度有影响
        canvas.restore();

    }

    public final void drawTicks(Canvas canvas) {
        canvas.save();

        final float tickRadian = (float) (2 * Math.PI / tickCount);
        for (int i = 0; i < tickCount; i++) {
            // 第4个刻度不画
            if (i == 4) {
                continue;
            }
            final float tickAngle = tickRadian * i;

            final float startX = centerX + (float) Math.sin(tickAngle) * tickInnerRadius;
            final float startY = centerX - (float) Math.cos(tickAngle) * tickInnerRadius;

            // Each tick ends strokeWidth+8 inside outerRadius. Its drawn length is therefore
            // tickLength minus strokeWidth+8, not tickLength.
            final float stopX = centerX + (float) Math.sin(tickAngle) * (outerRadius - strokeWidth - 8F);
            final float stopY = centerX - (float) Math.cos(tickAngle) * (outerRadius - strokeWidth - 8F);

            canvas.drawLine(startX, startY, stopX, stopY, tickPaint);
        }
        canvas.restore();

    }

    public Paint tickPaint;
    public int tickCount; // 总刻度单元
    public int margin;// 间隙
    //刻度线的长度
    public float tickLength;
    //内刻度起始位置
    public float tickInnerRadius;
    public int size;
    public float outerRadius;//外圈半径
    public float radius;

    public final void drawLabels(Canvas canvas) {
        // The value text is centred horizontally only if valuePaint has centre alignment.
        canvas.drawText(
                String.format(valueFormat, rawValue),
                center.x,
                valueY,
                valuePaint);//值

        // The level text from formatValue is drawn at unitY, below the value.
        canvas.drawText(
                formatValue(),
                center.x,
                unitY,
                unitPaint);
    }

    public final float getTextHalfHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Adding (|ascent| - descent)/2 to a center y gives a baseline that centres the text
        // vertically. Example: ascent -30 and descent 8 give 11.
        return (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2f;
    }

    public String formatValue() {
        return WeatherIconUtil.getAqiLevelText(rawValue);
    }

    public final void animateTo(float from, float to, long time) {
        // Each call creates and starts a new animator from from to to over time milliseconds. Each
        // frame writes animFraction and invalidates.
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animFraction = (Float) animation.getAnimatedValue();
                // value follows the animated fraction times maxValue, not rawValue.
                value = animFraction * maxValue;
                invalidate();
            }
        });
        animator.start();
    }

    public ValueAnimator animator;
    public float animFraction;
    public long animTime;
    public String valueFormat;
    public int precision; //精确位

    public long getAnimTime() {
        return animTime;
    }

    public CharSequence getHint() {
        return hint;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getPrecision() {
        return precision;
    }

    public CharSequence getUnit() {
        return unit;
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
        // Drawing order sets the layering: the track first, then labels and ticks, and the
        // progress arc last, on top.
        drawTrack(canvas);

        drawLabels(canvas);

        drawTicks(canvas);
        drawProgress(canvas);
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
        Log.d(TAG,StringDecoder.decode(new byte[]{},
                new byte[]{}) + w + StringDecoder.decode(new byte[]{},
                new byte[]{}) + h+StringDecoder.decode(new byte[]{},
                new byte[]{}) + oldw+ StringDecoder.decode(new byte[]{},
                new byte[]{}) + oldh);
        // The ring's thickness is the larger of baseSize and strokeWidth. The radius leaves room
        // for it on both sides of each axis.
        float ringAreaWidth = Math.max(baseSize, strokeWidth);//S
        final int usableWidth = w - getPaddingLeft() - getPaddingRight();
        final int usableHeight = h - getPaddingTop() - getPaddingBottom();
        final int ringAreaSize = (int) ringAreaWidth * 2;
        radius = Math.min(usableWidth - ringAreaSize, usableHeight - ringAreaSize) / 2;

        center.x = w / 2;
        center.y = h / 2;

        // Unlike the air-quality gauge, the arc rectangle has no extra inset: it is the radius
        // plus half the ring width around the center.
        arcRect.left = center.x - radius - ringAreaWidth / 2f ;
        arcRect.top = center.y - radius - ringAreaWidth / 2f ;
        arcRect.right = center.x + radius + ringAreaWidth / 2f ;
        arcRect.bottom = center.y + radius + ringAreaWidth / 2f ;

        // The value baseline is centred vertically and then lifted 15px. The hint and unit
        // baselines sit radius*radiusRatio above and below the center.
        valueY = center.y + getTextHalfHeight(valuePaint)-15;
        hintY = center.y - radius * radiusRatio + getTextHalfHeight(hintPaint);
        unitY = center.y + radius * radiusRatio + getTextHalfHeight(unitPaint);

        progressPaint.setColor(progressColor);

        // This is half the arc width plus margin, truncated to an int. The inner tick radius then
        // lies tickLength inside it.
        outerRadius = (int) (arcRect.width() / 2f) + margin;
        StringUtil.ignore(StringDecoder.decode(new byte[]{},new byte[]{}) + tickLength);
        tickInnerRadius = outerRadius - tickLength;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        // The format is rebuilt here, so drawLabels will use the new precision on the next draw.
        valueFormat = formatPrecision(precision);
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    public void setValue(float value) {
        // The unclamped value is kept for the text and colour. The clamp to maxValue below only
        // affects the arc fraction.
        this.rawValue = value;
        if (value > maxValue) {
            value = maxValue;
        }

        // The animation starts from the arc's current fraction, so a new value moves on from where
        // the arc is now.
        final float fromValue = animFraction;
        float toValue = 0.8333334F;
        // Ranges: 0–200 maps to value/300 (up to 0.667), 200–300 to 0.667+(v-200)/600 (up to
        // 0.833), 300–500 to 0.833+(v-300)/1200 (up to 1), and above 500 to 1. Examples: 150→0.5,
        // 250→0.75 and 400→0.917. Exact 200, 300 and 500 match within 0.001.
        if (Math.abs(value - 200f) < 0.001) {
            toValue = 0.6666667F;
        } else if (Math.abs(value - 300f) < 0.001) {
            toValue = 0.8333334F;
        } else if (Math.abs(value - 500f) < 0.001) {
            toValue = 1F;
        } else if (value > 500) {
            toValue = 1F;
        } else if (200 < value && value < 300) {
            toValue = 0.6666667F + (value - 200) / 600F;
        } else if (300 < value && value < 500) {
            toValue = 0.8333334F + (value - 300) / 1200F;
        } else {
            toValue = value / 300F;
        }
        Logger.log(TAG,StringDecoder.decode(new byte[]{},
                new byte[]{})+toValue);
        animateTo(fromValue, toValue, animTime);
    }

}
