/*
 * Semicircular AQI gauge. setValue stores the reading and maps it to the filled fraction of a half
 * circle. onSizeChanged builds a square arc box from the width and padding. onDraw draws the full
 * top-half track with arcPaint, then draws 180·fraction degrees over it with valuePaint, coloured
 * by the AQI level that WeatherIconUtil reports for the stored reading.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;

public class QjAirQualityView extends View {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Paint arcPaint;
    public Paint valuePaint;

    /**
     * Built in onSizeChanged; onDraw draws into it.
     */
    public RectF arcRect;
    /**
     * Inset of the arc from the view edges. It stays 0 unless it is set, and it is only read when
     * the size changes, so it must be set before layout.
     */
    public int padding;

    public float fraction;

    public int viewWidth;

    public Context context;
    /**
     * Raw reading, used in onDraw for the colour level.
     */
    public double value;

    public QjAirQualityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angles run clockwise from 3 o'clock, so starting at 180° (9 o'clock) and sweeping 180°
        // traces the top half.
        canvas.drawArc(arcRect, 180, 180, false, arcPaint);
        // Level 0 gets a solid colour. Levels 1 to 5 get a horizontal gradient listing that
        // level's colour first and the best level's colour last, so each higher level adds one
        // colour. The gradient runs between fixed pixel x positions 100 and 600, not scaled to the
        // view, and CLAMP holds the end colours beyond them.
        switch (WeatherIconUtil.getAqiLevelIndex(value)) {
            case 0://优
                valuePaint.setColor(this.context.getResources().getColor(WeatherIconUtil.getAqiColor(value)));
                break;
            case 1:
                valuePaint.setShader(new LinearGradient(100, 850, 600, 850, new int[]{
                        getContext().getResources().getColor(R.color.liang),
                        getContext().getResources().getColor(R.color.you),
                }, null, Shader.TileMode.CLAMP));
                break;
            case 2:
                valuePaint.setShader(new LinearGradient(100, 850, 600, 850, new int[]{
                        getContext().getResources().getColor(R.color.qingdu),
                        getContext().getResources().getColor(R.color.liang),
                        getContext().getResources().getColor(R.color.you),
                }, null, Shader.TileMode.CLAMP));
                break;
            case 3:
                valuePaint.setShader(new LinearGradient(100, 850, 600, 850, new int[]{
                        getContext().getResources().getColor(R.color.modeldu),
                        getContext().getResources().getColor(R.color.qingdu),
                        getContext().getResources().getColor(R.color.liang),
                        getContext().getResources().getColor(R.color.you),
                }, null, Shader.TileMode.CLAMP));
                break;
            case 4:
                valuePaint.setShader(new LinearGradient(100, 850, 600, 850, new int[]{
                        getContext().getResources().getColor(R.color.zhongdu),
                        getContext().getResources().getColor(R.color.modeldu),
                        getContext().getResources().getColor(R.color.qingdu),
                        getContext().getResources().getColor(R.color.liang),
                        getContext().getResources().getColor(R.color.you),
                }, null, Shader.TileMode.CLAMP));
                break;
            case 5:
                valuePaint.setShader(new LinearGradient(100, 850, 600, 850, new int[]{
                        getContext().getResources().getColor(R.color.yanzhongwuran),
                        getContext().getResources().getColor(R.color.zhongdu),
                        getContext().getResources().getColor(R.color.modeldu),
                        getContext().getResources().getColor(R.color.qingdu),
                        getContext().getResources().getColor(R.color.liang),
                        getContext().getResources().getColor(R.color.you),
                }, null, Shader.TileMode.CLAMP));
                break;
            default:
                // Any other index clears the shader, leaving whatever colour the paint already
                // had.
                valuePaint.setShader(null);
                break;
        };
        // For example, a fraction of 0.5 gives 90°, which ends the arc at the top.
        float zhu = 180f * fraction;
        canvas.drawArc(arcRect, 180, zhu, false, valuePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        this.viewWidth = w;
        arcRect = new RectF(padding, padding,
                viewWidth - padding,
                viewWidth - padding);
    }

    /**
     * The field keeps the unclamped reading for the level lookup. Only the local copy is capped at
     * 500, and the view is not invalidated here, so the arc changes on the next draw.
     */
    public void setValue(float f) {
        this.value = f;
        // 计算当前进度

        float fraction;
        if (f > 500) {
            f = 500;
        }
        // Piecewise scale: readings from 0 to 200 fill the first two thirds, 200 to 300 the next
        // sixth, and 300 to 500 the last sixth. The breakpoints are matched within 0.001 so they
        // land exactly on 2/3, 5/6 and 1.
        if (Math.abs(f - 200) < 0.001) {
            fraction = 0.6666667f;
        } else if (Math.abs(f - 300) < 0.001) {
            fraction = 0.8333334f;
        } else if (Math.abs(f - 500) < 0.001) {
            fraction = 1;
        } else if (f > 500) {
            fraction = 1;
        } else if (200 < f && f < 300) {
            // For example, 250 gives 50/600 + 0.6667 = 0.75.
            fraction = (f - 200) / 600f + 0.6666667f;
        } else if (300 < f && f < 500) {
            // For example, 400 gives 0.8333 + 100/1200 ≈ 0.9167.
            fraction = 0.8333334f + (f - 300) / 1200f;
        } else {
            // Reached for readings below 200; for example, 150 / 300 = 0.5.
            fraction = f / 300;
        }
        Logger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fraction);
        this.fraction = fraction;
    }
}
