/*
 * Draws a looping indeterminate ring: one round-capped arc whose start angle, length and color are
 * all computed inside draw from the time since start(). While running, each draw calls
 * invalidateSelf, so the host keeps redrawing frame after frame. stop() only clears the flag, and
 * the next draw falls back to the resting frame with elapsed time 0. The private constructor
 * copies every setting from IndeterminateDrawableBuilder, whose build() is the only way to create
 * an instance.
 */
package com.caldara.main.modules.widget.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * 环形的不定进度：一段弧在最小与最大角度之间伸缩并转动。
 */
public class IndeterminateDrawable extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final int[] colors;
    private final float sweepSpeed;
    private final float rotationSpeed;
    private final int minSweepAngle;
    private final int maxSweepAngle;
    /**
     * Uptime in milliseconds at the last start(); draw measures elapsed time from it.
     */
    private long startTime;
    private boolean running;

    private IndeterminateDrawable(IndeterminateDrawableBuilder b) {
        colors = b.colors;
        sweepSpeed = b.sweepSpeed;
        rotationSpeed = b.rotationSpeed;
        minSweepAngle = b.minSweepAngle;
        maxSweepAngle = b.maxSweepAngle;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(b.strokeWidth);
        // colors must hold at least one entry, because colors[0] is read here and draw takes an
        // index modulo its length.
        paint.setColor(colors[0]);
    }

    @Override
    public void draw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(getBounds());
        // Insets by half the stroke width so the stroke, which is centered on the oval, stays
        // inside the drawable bounds.
        bounds.inset(half, half);
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        // 0.36 degrees per millisecond at speed 1 is one full turn per second; for example, 250 ms
        // gives 90 degrees.
        float rotation = (elapsed * 0.36f * rotationSpeed) % 360f;
        double phase = (elapsed * sweepSpeed % 1600) / 1600.0 * 2 * Math.PI;
        // The sweep follows a cosine over a 1600 ms cycle at sweepSpeed 1: with the defaults 20
        // and 300 it is 20 at 0 ms, 160 at 400 ms and 300 at 800 ms, then shrinks back.
        float sweep = minSweepAngle + (float) ((maxSweepAngle - minSweepAngle) * (1 - Math.cos(phase)) / 2);
        // The color steps once every 1600 ms of elapsed time, regardless of sweepSpeed, and cycles
        // through the array.
        paint.setColor(colors[(int) (elapsed / 1600) % colors.length]);
        // Clamped to at least 1 degree so a zero or negative minimum still draws a dot.
        canvas.drawArc(bounds, rotation, Math.max(sweep, 1f), false, paint);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Restarting resets the animation to rotation 0 and the minimum sweep.
        startTime = SystemClock.uptimeMillis();
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public static class IndeterminateDrawableBuilder {
        private int[] colors;
        private float sweepSpeed = 1f;
        private float rotationSpeed = 1f;
        private float strokeWidth;
        private int minSweepAngle = 20;
        private int maxSweepAngle = 300;

        public IndeterminateDrawableBuilder(Context context) {
            this(context, false);
        }

        public IndeterminateDrawableBuilder(Context context, boolean editMode) {
            // The default stroke is 4 dp converted to pixels with the display density, and the
            // default color array has a single entry.
            strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
            colors = new int[]{0xFF2A81FF};
        }

        public IndeterminateDrawableBuilder color(int color) {
            colors = new int[]{color};
            return this;
        }

        public IndeterminateDrawableBuilder colors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public IndeterminateDrawableBuilder sweepSpeed(float speed) {
            sweepSpeed = speed;
            return this;
        }

        public IndeterminateDrawableBuilder rotationSpeed(float speed) {
            rotationSpeed = speed;
            return this;
        }

        public IndeterminateDrawableBuilder strokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public IndeterminateDrawableBuilder minSweepAngle(int angle) {
            minSweepAngle = angle;
            return this;
        }

        public IndeterminateDrawableBuilder maxSweepAngle(int angle) {
            maxSweepAngle = angle;
            return this;
        }

        public IndeterminateDrawable build() {
            return new IndeterminateDrawable(this);
        }
    }
}
