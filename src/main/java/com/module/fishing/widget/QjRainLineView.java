/*
 * Draws a smoothed, gradient-filled line from a list of integer levels, where a higher value sits
 * nearer the top. setWaters stores the list and calls invalidate. Each onDraw rebuilds the points
 * from waters, then drawFill joins them with cubic curves and fills beneath each curve down to
 * bottomY. onMeasure fixes the width to the screen width minus 25dp and takes the height from the
 * spec. onSizeChanged derives stepY and bottomY from those measured fields, so correct drawing
 * depends on measurement having run first.
 */
package com.module.fishing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjRainLineView extends View {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;

    public int viewWidth;
    public int viewHeight;

    /**
     * Each value is read on a 0–5 scale, with 5 at the top edge.
     */
    public List<Integer> waters;
    public float bottomY;
    /**
     * Rebuilt from waters on every draw.
     */
    public Point[] points;

    /**
     * A 2dp stroke set up in the constructor; it draws the curve over the fill.
     */
    public Paint linePaint;

    public Paint fillPaint;

    /*点与点严格每格长度*/
    public float stepX;
    /**
     * One fifth of viewHeight, the vertical distance for one unit of water value.
     */
    public float stepY;

    public float topY;


    public QjRainLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.angling_site_line_color));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(context, 2));
    }

    /**
     * @param dipValue dp值
     * @return int 返回整型像素值
     */
    public int dpToPx(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputing here means a new list or size shows on the next frame without other
        // bookkeeping.
        points = computePoints();
        /*画路径*/
        drawFill(canvas);
    }

    /**
     * 画出路径
     *
     * @param canvas 画布
     */
    public final void drawFill(Canvas canvas) {
        // Nothing is drawn before setWaters provides a list, or when that list is empty.
        if (points == null || points.length == 0) return;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        LinearGradient lg = new LinearGradient(0, topY, 0, bottomY, Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})), Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})), Shader.TileMode.CLAMP);
        fillPaint.setShader(lg);

        // Only every fifth point is joined: with 11 points the segments are 0→5 and 5→10, and with
        // 5 points no segment is drawn because 0+5 exceeds index 4.
        for (int i = 0; i + 5 <= points.length - 1; i += 5) {
            Point last = points[i];
            Point next = i + 5 >= points.length ? points[points.length - 1] : points[i + 5];
            // Both control points share the midpoint x and take the y of their own end, which
            // makes an S-curve that is flat at each end.
            int middleX = (last.x + next.x) / 2;

            Point control1 = new Point();
            Point control2 = new Point();
            control1.y = last.y;
            control1.x = middleX;
            control2.y = next.y;
            control2.x = middleX;

            Path fillPath = new Path();
            fillPath.moveTo(last.x, last.y);
            fillPath.cubicTo(control1.x, control1.y, control2.x, control2.y, next.x, next.y);
            // A copy of the curve is extended down to bottomY and closed to form the area under
            // it. The fill is drawn first so the stroke stays on top.
            Path path = new Path(fillPath);
            path.lineTo(next.x, next.y);
            path.lineTo(next.x, bottomY);
            path.lineTo(last.x, bottomY);
            path.close();
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(fillPath, linePaint);
        }
    }

    /**
     * 计算每个点坐标
     *
     * @return 各数据对应的点
     */
    public final Point[] computePoints() {
        if (waters == null) return null;
        Point[] points = new Point[waters.size()];

        // Points are clamped to 2dp above the bottom so a zero value stays inside the view.
        int belowViewY = viewHeight - dpToPx(context, 2);
        for (int i = 0; i < waters.size(); i++) {
            // For example, with viewHeight 200, stepY is 40: value 3 gives y 80, and value 0 gives
            // 200, which is then clamped. Values above 5 give a negative y, above the top edge.
            int currentY = (int) ((5 - waters.get(i)) * stepY);
            // With viewWidth 1000, index 0 sits at 200 and index 4 at 1000; any index past 4 falls
            // beyond the right edge.
            int currentX = (int) ((i + 1) * 1f * viewWidth / 5);
            points[i] = new Point(currentX, currentY > belowViewY ? belowViewY : currentY);
        }
        return points;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*重新设置 所期望的宽度(迎合父容器中目标view占用的区域)*/
        viewWidth = DensityUtils.getScreenWidth(context) - dpToPx(context, 25);
        viewHeight = View.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        this.setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        stepX = viewWidth * 1f / 5;
        stepY = viewHeight * 1f / 5;

        bottomY = viewHeight;

         Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
    }

    /**
     * invalidate schedules onDraw, which recomputes the points from this list.
     */
    public void setWaters(List<Integer> waters) {

        this.waters = waters;
        invalidate();
    }


}
