/*
 * Draws a rainfall-style line chart in which each int passed to setWaters becomes one point.
 * Sampled points are joined by smoothed curves over a vertical gradient fill that reaches the
 * view's bottom. Each draw rebuilds the points: values are capped at 72, y is scaled by yScale
 * from onSizeChanged, and x spreads index i across a span of 120 slots of the measured width.
 * drawCurve then fills and strokes each segment. The width always comes from the screen width
 * minus 25dp, whatever the parent allows.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjRainLineView extends View {
    public static final String TAG=StringDecoder.decode(new byte[]{},new byte[]{});

    public float xScale;//每单位x对应的像素
    public float yScale;//每单位y对应的像素

    public final Context context;
    public Paint linePaint;
    public Paint fillPaint;
    public Point[] points;
    public List<Integer> xList;
    public List<Integer> yList;
    public float topY;
    public float bottomY;
    /**
     * Larger values sit higher: 72 maps to y=0 and 0 maps to the bottom, before the clamp in
     * buildPoints.
     */
    public final int maxValue=72;
    public final int minValue=0;
    public final int xSpan=120;
    public int[] waters=null;
    public int width;
    public int height;


    public QjRainLineView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public int dpToPx(Context  context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public final void drawCurve(Canvas canvas) {
        if(points == null || points.length == 0){
            return;
        }
        // The fill paint and its gradient are rebuilt on every draw, running vertically from topY
        // to bottomY (set to the view height in onSizeChanged).
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        LinearGradient gradient = new LinearGradient(0,topY,0,bottomY,
                Color.parseColor(StringDecoder.decode(new byte[]{},new byte[]{})),
                Color.parseColor(StringDecoder.decode(new byte[]{},new byte[]{})), Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);

        // Segments run from every fifth point to the point five ahead, and the points in between
        // are not drawn. With 12 points this draws 0→5 and 5→10, and point 11 is unused. With
        // fewer than 6 points nothing is drawn.
        for(int i=0;i+5 <= points.length-1;i=i+5){
            Point startp = points[i];   //起始点
            Point endp;
            if(i+5 >= points.length){
                endp = points[points.length-1];   //结束点
            }else{
                endp = points[i+5];   //结束点
            }

            // Both control points share the midpoint x and take the end points' y values. The
            // curve's y therefore stays between the two end heights and never overshoots above or
            // below them.
            int k = (startp.x+endp.x) / 2;  //这里为方便计算中点

            Point p3 = new Point();     //为保证线路不越界，重新设置两个控制点
            Point p4 = new Point();
            p3.y = startp.y;
            p3.x = k;
            p4.y = endp.y;
            p4.x = k;

            //画曲线
            Path path = new Path();
            path.moveTo(startp.x, startp.y);
            path.cubicTo(p3.x,p3.y,p4.x,p4.y,endp.x,endp.y);
            //填充2
            Path fillPath2 = new Path(path);
            fillPath2.lineTo(endp.x,endp.y);
            fillPath2.lineTo(endp.x,bottomY);
            fillPath2.lineTo(startp.x,bottomY);
            fillPath2.close();
            canvas.drawPath(fillPath2, fillPaint);

            canvas.drawPath(path, linePaint);
        }
    }

    public final void initPaint() {
        xList = new LinkedList<>();
        yList = new LinkedList<>();

        linePaint = new Paint();
        linePaint.setColor(
                Color.parseColor(StringDecoder.decode(new byte[]{},new byte[]{})));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(this.context,2f));//线宽
    }

    public final Point[] buildPoints() {
        if(waters == null){
            return null;
        }
        Point[] points = new Point[waters.length];
        // Example: height 200px gives yScale≈2.78. A water of 36 gives y=(72-36)*2.78=100. A water
        // of 0 gives 200, which is clamped to 200 minus 2dp so the lowest point stays just inside
        // the view.
        int offset = dpToPx(context,2f);
        int minY = height -offset;
        for (int i=0;i < waters.length;i++) {
           int water = waters[i];
           if(water > maxValue) {
               water = maxValue;
           }
           int vLenght=maxValue-water;
           int currentY=(int)(vLenght*yScale);
           // Example: width 1000 puts index 0 at x=8 and index 119 at x=1000. Indexes past 119
           // fall beyond the view's width.
           int currentX = (int)(width*1.0f*(i+1)/xSpan);
           if(currentY > minY){
               currentY = minY;
           }
           points[i] = new Point(currentX,currentY);
       }
       return points;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Points are rebuilt from the current array on every frame. A null array yields null
        // points, and drawCurve then returns at once.
        points = buildPoints();
        drawCurve(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec from the parent is ignored, and only the height follows
        // heightMeasureSpec.
        width = DensityUtils.getScreenWidth(context)-dpToPx(context,25f);
        height = View.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);//测量出所需要的高度
        this.setMeasuredDimension(width,height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        xScale = width*1.0f/(xSpan);
        // yScale is pixels per value unit, so the full range of 72 spans the whole height.
        yScale = height*1.0f/(maxValue);
        bottomY = height;
        Log.d(TAG,StringDecoder.decode(new byte[]{},new byte[]{})
         +width+StringDecoder.decode(new byte[]{},new byte[]{})
         +height);
    }

    public QjRainLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initPaint, because dpToPx reads this.context for the
        // stroke width.
        this.context = context;
        initPaint();
    }

    public void setWaters(int[] waters) {
        // The array reference itself is kept, and invalidate triggers onDraw, which rebuilds the
        // points.
        this.waters = waters;
        invalidate();
    }
}
