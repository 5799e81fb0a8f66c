/*
 * Draws a Lottie animation shifted by a tilt-driven parallax offset plus a vertical offset chosen
 * by the isSun mode. onMeasure compares the drawable's intrinsic size with the view size to get
 * the maximum travel (mLenX, mLenY) and the base shifts (caveHeight, sunHeught). update stores new
 * tilt fractions and redraws only when one of them has moved by at least 0.01. onDraw then
 * multiplies travel by tilt and translates the canvas before the superclass draws. addGyRoscope
 * and removeGyRoscope register and unregister this view with the GyroscopeSensorManager singleton,
 * guarded by isAddGy; detaching from the window also unregisters.
 */
package com.pelnovo.weather.main.view.gyroscope;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.DeviceBrandChecker;
import unnamed.GyroscopeSensorManager;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;

public class QjGyroscopeLottieView extends LottieAnimationView {

    /**
     * onDraw recomputes both offsets as travel times tilt on every draw, and getOffsetX/getOffsetY
     * expose them.
     */
    private float mOffsetX;//因陀螺移动而导致的偏移量
    private float mOffsetY;//因陀螺移动而导致的偏移量

    /**
     * Tilt fractions, assigned only by update and multiplied by mLenX/mLenY in onDraw.
     */
    private double mScaleX;//当前陀螺在X轴上的倾斜程度  角度值也是
    public double mAngleX;//当前陀螺在X轴上的倾斜程度 角度值
    private double mScaleY;//当前陀螺在Y轴上的倾斜程度  角度值也是
    public double mAngleY;//当前陀螺在Y轴上的倾斜程度 角度值

    /**
     * True while this view is registered with the sensor manager, so register and unregister calls
     * stay paired and never repeat.
     */
    private boolean isAddGy = false;


    /**
     * Set in onMeasure to 30% of the absolute size gap between drawable and view; e.g. a drawable
     * 1200 px wide in a 1000 px view gives 60 px.
     */
    private float mLenX;//图片中X轴上最大可偏移长度
    private float mLenY;//图片中Y轴上最大可偏移长度

    /**
     * Half the height gap between drawable and view, negative when the drawable is shorter. onDraw
     * overwrites it in mode 1, and that value stays until the next measure.
     */
    public int caveHeight;
    public int sunHeught;
    /**
     * Set through setIsSun; any value other than 1, 2 or 3 takes the default branch in onDraw.
     */
    private int isSun;//isSun 0 默认状态  1 背景； 2  太阳；3 下雨/雪

    /**
     * Content height stored by onMeasure and used to derive mLenY, caveHeight and sunHeught.
     */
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

    /**
     * Centre crop lets the drawable overflow the view, and that overflow is the margin the
     * parallax travel is taken from.
     */
    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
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
     * If still registered, unregisters and clears isAddGy so that a later addGyRoscope can
     * register again.
     */
    @Override
    public void onDetachedFromWindow() {//开始解绑
        super.onDetachedFromWindow();
        GyroscopeSensorManager mManager = GyroscopeSensorManager.getInstance();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}) ,
                StringDecoder.decode(new byte[]{}, new byte[]{}) );
        if (mManager != null && isAddGy) {
            isAddGy = false;
            mManager.unregister(this);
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

        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingLeft() - getPaddingRight();


        // Without a drawable the derived values keep whatever they held before.
        if (getDrawable() != null) {

            int intrinsicHeight = getDrawable().getIntrinsicHeight();
            mLenX = (Math.abs((getDrawable().getIntrinsicWidth() - width) * 0.3f));
            mLenY = (Math.abs((intrinsicHeight - this.height) * 0.3f));

            //图像高度与容器高度之差的一半
            caveHeight = intrinsicHeight / 2 - (this.height / 2);

            // One eighth of the height minus 10; e.g. a 1600 px view gives 190, which onDraw caps
            // at 150.
            sunHeught = this.height/8 -10;

        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // In the layout editor, or with nothing to draw, the content is drawn without any
        // translation.
        if (getDrawable() == null || isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        // e.g. mLenX 60 and mScaleX 0.5 give a 30 px horizontal shift.
        mOffsetX = (float)(mLenX * mScaleX);
        mOffsetY = (float)(mLenY * mScaleY);
        // save and restore bracket the translation so that it does not leak into later drawing on
        // this canvas.
        canvas.save();

        if (isSun == 1) {
            // On a matching device model the shift is fixed at 80; otherwise it is capped at 150.
            if(DeviceBrandChecker.isModelMatch()){
                caveHeight = 80;
            }else {
                if (caveHeight > 150){
                    caveHeight = 150;
                }
            }

            // Both branches move the content up by the size of caveHeight; e.g. 120 translates by
            // -120, and -40 translates by -40.
            if (caveHeight > 0){
                canvas.translate(mOffsetX, -caveHeight + mOffsetY);
            }else {
                canvas.translate(mOffsetX, caveHeight + mOffsetY);
            }

        } else if (isSun == 2) {
            // The sun mode moves the content down by sunHeught, capped at 150 px.
            if (sunHeught > 150){
                canvas.translate(mOffsetX, 150f + mOffsetY);
            }else {
                canvas.translate(mOffsetX, sunHeught + mOffsetY);
            }
        }else if (isSun == 3){
            canvas.translate(mOffsetX,   mOffsetY);
        } else {
            // The default mode moves the content by the uncapped caveHeight.
            canvas.translate(mOffsetX, caveHeight + mOffsetY);
        }

        super.onDraw(canvas);
        canvas.restore();
    }

    public void setIsSun(int isSun) {
        this.isSun = isSun;
    }


    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    /**
     * The new values are compared with the last applied ones, not the last received ones, so slow
     * drift still adds up; e.g. from 0.30, an input of 0.305 is ignored but 0.32 triggers a
     * redraw.
     */
    public void update(double ScaleX, double ScaleY) {
        double mX = mScaleX - ScaleX;
        double mY = mScaleY - ScaleY;
        if (mX > -0.01 && mX < 0.01 && mY > -0.01 && mY < 0.01) {
            return;
        }
        mScaleX = ScaleX;
        mScaleY = ScaleY;
        invalidate();
    }


    /**
     * Registers only once; repeated calls are ignored until removeGyRoscope or a detach clears
     * isAddGy.
     */
    public void addGyRoscope() {
        GyroscopeSensorManager mManager = GyroscopeSensorManager.getInstance();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}) ,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isAddGy);
        if (mManager != null && !isAddGy) {
            isAddGy = true;
            mManager.register(this);
        }
    }

    public void removeGyRoscope() {
        GyroscopeSensorManager mManager = GyroscopeSensorManager.getInstance();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}) ,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isAddGy);
        if (mManager != null && isAddGy) {
            isAddGy = false;
            mManager.unregister(this);
        }
    }

}
