/*
 * Draws a vertical ruler along the right edge, with one tick per integer from min to max inclusive
 * and a longer tick plus a label on every interval-th value. onMeasure fixes the size and derives
 * pixelsPerUnit, which onDraw uses to place each tick. The scale fits 50 units into the height,
 * and each label shows 500 minus ten times its value.
 */
package com.caldara.main.modules.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjVerticalScaleView extends View {
    public Context context;
    public Paint textPaint;
    public Paint linePaint;
    public int measuredHeight;

    public int min;
    public int max;
    public int number;
    public int measuredWidth;
    /**
     * Vertical distance between adjacent ticks, computed in onMeasure; it is zero until the first
     * measure.
     */
    public int pixelsPerUnit;
    public int number2;
    public int shortLineLength;
    public int longLineLength;
    public int textOffset;
    public int interval;
    public int rightMargin;


    public QjVerticalScaleView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        //初始化画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);

        shortLineLength = DensityUtils.dp2px(context, 5.0f); //短线刻度长度
        longLineLength = DensityUtils.dp2px(context, 10.0f); //长线刻度长度

        textOffset = 0;
        // Every value divisible by this gets a long tick and a label; the default is 5.
        interval = 5; //显示长线刻度间隔值

        // This dp conversion uses the application context rather than the view's.
        rightMargin = DensityUtils.dp2px(QjMainApp.getContext(), 10); // 右边距
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取当前控件宽度
        int width = getMeasuredWidth();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + min);
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + max);

        //绘制刻度
        for (int i = min; i < max+1; i++) {

            textPaint.setColor(getResources().getColor(R.color.white));
            linePaint.setColor(getResources().getColor(R.color.white));
            int lineLength = shortLineLength;
//长刻度：使用长线并在左侧绘制刻度值
            if (i % interval == 0) {
                lineLength = longLineLength;
                // Example: with min 0, pixelsPerUnit 20 and i 5, the tick sits at y 115 and is
                // labelled 450; the 15 px offset matches the 15 px subtracted in onMeasure.
                int startY = (i - min) * pixelsPerUnit + 15;
                    if (startY > 0 || startY < measuredHeight) {
                        // The label for max is shifted right by 10 dp; all other labels start at x
                        // 0.
                        int tvPaddingLeft = i == max ? DensityUtils.dp2px(QjMainApp.getContext(), 10) : 0;

                        // textOffset moves the label's baseline relative to its tick.
                        canvas.drawText(String.valueOf(500 - i*10 ), tvPaddingLeft, startY + textOffset, textPaint);
                    }
            }
//绘制右侧刻度线
            int startY = (i - min) * pixelsPerUnit + 15;

                if (startY > 0 || startY < measuredHeight) {
                    // Ticks are right-aligned: each ends rightMargin from the right edge and
                    // extends left by its length.
                    canvas.drawLine(width - rightMargin - lineLength, startY, width - rightMargin, startY, linePaint);

                }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            //设置默认宽度
            measuredWidth = (int) ((39 * context.getResources().getDisplayMetrics().density) + 0.5);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            //设置默认高度，屏幕高度
            measuredHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
//计算每个刻度单位的像素值
        pixelsPerUnit = (measuredHeight-15) / 50;
    }

    public void setMax(int max) {
        // None of the setters call invalidate, so a change shows only the next time the view is
        // drawn.
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setNumber(int number) {
        number2 = number;
        this.number = number;
    }

    public void setTextOffset(int offset){
        this.textOffset = offset;
    }

    public void setInterval(int interval){
        this.interval = interval;
    }

}
