/*
 * Draws one bar whose color and height come from a value, with the value printed as an integer
 * just above the bar. Nothing is drawn until setRect runs, because fillPaint stays null and onDraw
 * returns early. setRect fixes the bar's x range and bottom edge in dp and derives the top edge
 * from the value. It also builds both paints and the corner radii and then requests a redraw.
 */
package com.pelnovo.weather.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.pelnovo.tianqi.R;

import unnamed.DensityUtils;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;

public class QjRectView extends View {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Paint fillPaint;
    /**
     * Path.addRoundRect reads these as x/y radius pairs for four corners. The first two corners
     * get 3dp; the other two stay square.
     */
    public float[] cornerRadii = new float[8];
    public double value;
    /**
     * The field named bottom holds the bar's upper edge, computed in setRect, and the field top
     * holds its lower edge at 60dp.
     */
    public int left,top,right,bottom;
    public TextPaint textPaint;

    public QjRectView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards against drawing before setRect has built the paints.
        if (null == fillPaint) {
            return;
        }
        RectF rectF =new RectF(left,top,right,bottom);
        // The baseline sits 5dp above the bar's upper edge. The value is truncated, so 149.9
        // prints as 149.
        canvas.drawText("" + (int)value,rectF.centerX(),rectF.bottom - DensityUtils.dp2px(getContext(),5), textPaint);
        Path path = new Path();
        // Left, bottom, right, top are passed in this order so the rectangle spans from the
        // computed upper edge down to 60dp.
        path.addRoundRect(new RectF(left,bottom,right,top), cornerRadii, Path.Direction.CW);
        // The clip gives the bar the rounded corners from cornerRadii, even though drawRoundRect
        // uses radius 0. The text is drawn before the clip, so the clip does not cut it.
        canvas.clipPath(path);
        canvas.drawRoundRect(new RectF(left,bottom,right,top),0,0, fillPaint);
    }

    /**
     * The bar spans x from 22dp to 40dp, with its lower edge at 60dp. The upper edge is at 55dp
     * for value 0 and 20dp for values above 300. Between those, a linear mapping applies: 40 -
     * value*40/300 dp, plus 15dp.
     */
    public void setRect(double value){
        this.value =value;
        fillPaint = new Paint();
        fillPaint.setColor(getContext().getResources().getColor(WeatherIconUtil.getAqiColorRes((int) value)));
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);

        left = DensityUtils.dp2px(getContext(),22);
        top  = DensityUtils.dp2px(getContext(),60);
        right = DensityUtils.dp2px(getContext(),40);
        int length = 40;
        double height = 0;
        if(value == 0){
            height = DensityUtils.dp2px(getContext(),55);
        }else if(value > 300){
            height = DensityUtils.dp2px(getContext(),20);
        }else {
            // Example: value 150 gives 20dp + 15dp = 35dp, a bar 25dp tall with its label baseline
            // at 30dp.
            double v = length - (value*length/300);
            double v1 = DensityUtils.dp2px(getContext(), (float) v);
            height = v1 + DensityUtils.dp2px(getContext(), 15);
        }
        bottom   = (int) height;

       textPaint = new TextPaint();
       textPaint.setColor(getContext().getResources().getColor(R.color.white));
       textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
       textPaint.setTextSize(DensityUtils.dip2px(getContext(),12));
       textPaint.setAntiAlias(true);
       textPaint.setTextAlign(Paint.Align.CENTER);

        cornerRadii[0] = DensityUtils.dp2px(getContext(),3);
        cornerRadii[1] = DensityUtils.dp2px(getContext(),3);
        cornerRadii[2] = DensityUtils.dp2px(getContext(),3);
        cornerRadii[3] = DensityUtils.dp2px(getContext(),3);
        cornerRadii[4] = 0;
        cornerRadii[5] = 0;
        cornerRadii[6] = 0;
        cornerRadii[7] = 0;
        // Redraws because setRect changes both the geometry and the paints.
        invalidate();
    }
}
