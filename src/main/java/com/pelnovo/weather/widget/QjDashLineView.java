/*
 * Draws a single dashed line through the middle of the view in the configured colour. The line is
 * horizontal when the text attribute equals the decoded marker that also replaces an empty
 * attribute, and vertical otherwise. The size is cached in onSizeChanged, and the path is rebuilt
 * on every draw.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public class QjDashLineView extends View {
    public final Paint paint;

    public final Path path;

    public final float density ;

    public final int lineColor;

    public int viewWidth;

    public String text;

    public int viewHeight;

    public QjDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.DashLineView, 0, 0);

        text = typedArray.getString(com.caldara.main.app.R.styleable.DashLineView_text);
        lineColor = typedArray.getColor(com.caldara.main.app.R.styleable.DashLineView_lineColor, this.getResources()
                .getColor(R.color.color_E0E0E0));

        // Must come after all reads, since the TypedArray goes back to a shared pool and cannot be
        // used afterwards.
        typedArray.recycle();

        if (TextUtils.isEmpty(text)) {
            // The fallback is the same marker that onDraw compares against, so a view with no text
            // attribute draws horizontally.
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        density = this.getResources().getDisplayMetrics().density;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        // The width is 1 dp plus half a pixel, kept as a float; at a density of 2.75 that is 3.25
        // px.
        paint.setStrokeWidth(1 * density + 0.5f);
        // The dash pattern is 4 px on and 4 px off in raw pixels, not scaled by density, and
        // starts at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (TextUtils.equals(text, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Integer division drops the half pixel on odd sizes; for example, a height of 31 puts
            // the line at y 15.
            int hVal = viewHeight / 2;

            // The shared path is reset on each draw so segments from earlier frames do not pile
            // up.
            path.reset();
            path.moveTo(0f, hVal);
            path.lineTo(viewWidth, hVal);
        } else {
            int wVal = viewWidth / 2;

            path.reset();
            path.moveTo(wVal, 0);
            path.lineTo(wVal, viewHeight);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Cached for onDraw, which works out the midpoint from these values.
        viewWidth = w;
        viewHeight = h;
    }
}
