/*
 * Horizontal scroll container that paints dashed vertical dividers between equal-width columns of
 * its content. onMeasure reads the column count and total width from the second child of its first
 * child. onDraw then uses them to place a divider at every column boundary except the left edge.
 */
package com.pelnovo.weather.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.StringDecoder;

public class QjHomeDashHorizontalScrollView extends HorizontalScrollView {
    public final Paint dashPaint;
    public int contentWidth;
    /**
     * This is static, so the count from the most recently measured instance is shared by every
     * instance.
     */
    public static int columnCount = 15;
    public final float density;

    public QjHomeDashHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dashPaint = new Paint();
        dashPaint.reset();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth((1 * density) + 0.5f);
        dashPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starting at i=1 skips a line at x=0; with zero columns the loop does not run, so the
        // division below never sees zero.
        for (int i = 0; i <columnCount ; i++) {
            if(i!=0){
                //绘制分割线
                Path path = new Path();
                // Integer division: 1500px of content with 15 columns gives 1500 / 30 = 50, times
                // 2i, so lines fall at 100, 200 and so on up to 1400.
                path.moveTo((contentWidth /(2*columnCount))*2*i,0);
                path.lineTo((contentWidth /(2*columnCount))*2*i,getHeight());
                canvas.drawPath(path,dashPaint);
            }

        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first child must be a RelativeLayout whose second child is a LinearLayout holding
        // one view per column; any other structure fails with an exception here.
        RelativeLayout relativeLayout = (RelativeLayout) getChildAt(0);
        LinearLayout linearLayout = (LinearLayout) relativeLayout.getChildAt(1);
        columnCount = linearLayout.getChildCount();
        contentWidth = linearLayout.getMeasuredWidth();
    }
}
