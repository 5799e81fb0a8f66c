/*
 * A Lottie view that shifts its drawing with device tilt. onMeasure sets how far the image may
 * travel, from the gap between the drawable's size and the view's size. update receives new axis
 * ratios from the gyroscope sensor manager and asks for a redraw. onDraw multiplies the travel by
 * those ratios and adds a vertical shift chosen by the isSun mode. addGyRoscope registers the view
 * with the sensor manager, and removeGyRoscope or detaching unregisters it, all guarded by
 * isAddGy.
 */
package com.caldara.main.main.view.gyroscope;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.DeviceBrandChecker;
import unnamed.GyroscopeSensorManagerAlt;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;

public class QjGyroscopeLottieView extends LottieAnimationView {

    /**
     * The latest axis ratios stored by update; onDraw multiplies them by mLenX and mLenY.
     */
    private double mScaleX;
    private double mScaleY;
    /**
     * The largest sensor-driven travel in px on each axis, set in onMeasure.
     */
    private float mLenX;
    private float mLenY;
    private float mOffsetY;
    private float mOffsetX;

    //偏移
    public int caveHeight;
    //太阳移动
    private int isSun;
    /**
     * True while this view is registered, so it is never registered twice; cleared on remove or
     * detach.
     */
    private boolean isAddGy;

    public double mAngleX;
    public double mAngleY;

    public int sunHeught;
    public int height;

    public QjGyroscopeLottieView(Context context) {
        super(context);
        init();
    }

    public QjGyroscopeLottieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QjGyroscopeLottieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


    /**
     * Registers only when not already registered. A null manager leaves the flag false, so a later
     * call can still register.
     */
    public void addGyRoscope() {
        GyroscopeSensorManagerAlt sensorManager = GyroscopeSensorManagerAlt.getInstance();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isAddGy);
        if (sensorManager != null && !isAddGy) {
            isAddGy = true;
            sensorManager.register(this);
        }
    }


    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Unregisters the same way removeGyRoscope does, so a detached view stops getting sensor
     * updates.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GyroscopeSensorManagerAlt sensorManager = GyroscopeSensorManagerAlt.getInstance();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sensorManager != null && isAddGy) {
            isAddGy = false;
            sensorManager.unregister(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() != null && !isInEditMode()) {
            //平移距离 = 可移动距离 * 传感器传入的 x/y 轴比例
            mOffsetX = (float) (mLenX * mScaleX);
            mOffsetY = (float) (mLenY * mScaleY);
            canvas.save();

            // isSun picks the vertical base shift. Mode 1 lifts the image by caveHeight: 80 on a
            // matching model, otherwise capped at 150, and the cap is written back into the field.
            // Mode 2 lowers it by sunHeught, at most 150. Mode 3 uses only the sensor offsets. Any
            // other value, including the default 0, lowers it by caveHeight.
            if (isSun == 1) {
                if (DeviceBrandChecker.isModelMatch()) {
                    caveHeight = 80;
                } else {
                    if (caveHeight > 150) {
                        caveHeight = 150;
                    }
                }
                // Both branches move the image up or not at all: a positive caveHeight is negated,
                // while a zero or negative one is used as it is.
                if (caveHeight > 0) {
                    canvas.translate(mOffsetX, -caveHeight + mOffsetY);
                }else{
                    canvas.translate(mOffsetX, caveHeight  + mOffsetY);
                }
            } else if (isSun == 2) {
                if (sunHeught > 150) {
                    canvas.translate(mOffsetX, 150 + mOffsetY);
                } else {
                    canvas.translate(mOffsetX, sunHeught + mOffsetY);
                }

            } else if (isSun == 3) {
                canvas.translate(mOffsetX, mOffsetY);
            } else {

                canvas.translate(mOffsetX, caveHeight + mOffsetY);
            }

            // Drawing between save and restore keeps this translation from affecting later drawing
            // on the canvas.
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float density = ScreenUtils.getDisplayMetrics(getContext()).density;
        //视图可用宽度，单位：px
        int screenWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        //视图可用高度，单位：px
        height = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Without a drawable, the travel and shift fields keep the values from the last measure.
        if (getDrawable() != null) {
            //图片高度，单位：px
            int drawableHeight = getDrawable().getIntrinsicHeight();
            // Travel is 30% of the size gap in either direction. For example, a 1200 px wide
            // drawable in a 1080 px view gives mLenX = 36, so a ratio of 0.5 shifts the image 18
            // px.
            mLenX = Math.abs((getDrawable().getIntrinsicWidth() - screenWidth) * 0.3f);
            mLenY = Math.abs((drawableHeight - height) * 0.3f);
            // Half the height gap. For example, a 2000 px drawable with height 1600 gives 200,
            // which mode 1 then caps to 150.
            caveHeight = drawableHeight / 2 - height / 2;
            //太阳高度：视图高度的 1/8 再上移 10px
            sunHeught = height / 8 - 10;

        }
    }

    public void removeGyRoscope() {
        GyroscopeSensorManagerAlt sensorManager = GyroscopeSensorManagerAlt.getInstance();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isAddGy);
        if (sensorManager != null && isAddGy) {
            isAddGy = false;
            sensorManager.unregister(this);
        }
    }

    /**
     * Only stores the mode; it takes effect on the next draw.
     */
    public void setIsSun(int isSun) {
        this.isSun = isSun;
    }

    /**
     * Changes under 0.01 on both axes are ignored, to avoid needless redraws. Because they are
     * compared against the last stored ratios, slow drift still triggers a redraw once it builds
     * past 0.01.
     */
    public void update(double scaleX, double scaleY) {
        double x = mScaleX - scaleX;
        double y = mScaleY - scaleY;

        //变化过小时不重绘
        if (x > -0.01 && x < 0.01 && y > -0.01 && y < 0.01) {
            return;
        }
        mScaleX = scaleX;
        mScaleY = scaleY;
        invalidate();
    }

}
