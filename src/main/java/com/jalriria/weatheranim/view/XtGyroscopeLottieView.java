/*
 * A LottieAnimationView that drifts with the phone's rotation. It listens to the gyroscope while
 * attached to a window and stops when detached. Each event multiplies angular speed by the time
 * since the previous event to get a translation, clamped on each axis to plus or minus 12 dp.
 * lastTimestamp of zero means there is no earlier event, so the first event after attach or after
 * setGyroscopeEnabled only records its time.
 */
package com.jalriria.weatheranim.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 天气背景动画：随手机转动（陀螺仪）轻微平移，显出纵深
 */
public class XtGyroscopeLottieView extends LottieAnimationView implements SensorEventListener {

    /** 最大平移距离（dp） */
    private static final float MAX_OFFSET_DP = 12f;
    /** 角速度换算成位移的系数 */
    private static final float FACTOR = 0.6f;

    private SensorManager sensorManager;
    private long lastTimestamp;
    private boolean gyroscopeEnabled = true;

    public XtGyroscopeLottieView(Context context) {
        super(context);
    }

    public XtGyroscopeLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XtGyroscopeLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) : null;
        if (gyroscope != null) {
            // Reset so the first event after attach is not measured against a time from before the
            // last detach.
            lastTimestamp = 0;
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    /** 关掉时不再随手机转动 */
    public void setGyroscopeEnabled(boolean enabled) {
        gyroscopeEnabled = enabled;
        // While disabled, events return before updating the time, so clearing it here keeps a long
        // gap from turning into one large jump on re-enable.
        lastTimestamp = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!gyroscopeEnabled) {
            return;
        }
        if (lastTimestamp != 0) {
            // Sensor timestamps are in nanoseconds; two events 20 ms apart give dt = 0.02 s.
            float dt = (event.timestamp - lastTimestamp) / 1e9f;
            // Converts the 12 dp limit to pixels; at density 3 the limit is 36 px.
            float max = MAX_OFFSET_DP * getResources().getDisplayMetrics().density;
            // Rotation about the device y axis (values[1]) moves the view sideways and rotation
            // about x (values[0]) moves it up or down; for example 1 rad/s, dt 0.02, factor 0.6
            // and max 36 give a step of 0.432 px.
            float dx = event.values[1] * dt * FACTOR * max;
            float dy = event.values[0] * dt * FACTOR * max;
            // Each axis is clamped to [-max, max] on its own, so the offset stops at the edge
            // instead of growing.
            setTranslationX(Math.max(-max, Math.min(max, getTranslationX() + dx)));
            setTranslationY(Math.max(-max, Math.min(max, getTranslationY() + dy)));
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
