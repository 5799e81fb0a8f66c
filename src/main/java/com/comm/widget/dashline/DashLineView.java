/*
 * A dashed divider view that reads a text and a line color from its XML attributes and builds one
 * stroke paint in the constructor. onSizeChanged stores the size, and every onDraw rebuilds a
 * single path from that size. The stored text picks the path: a line across the vertical center,
 * or a line down the horizontal center.
 */
package com.comm.widget.dashline;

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

public class DashLineView extends View {

    public final Paint paint;
    public final Path path;
    public final float density;
    public final int lineColor;
    /**
     * Never left empty after construction, and read by onDraw on each frame to choose the line's
     * direction.
     */
    public String text;
    /**
     * Width and height stay 0 until the first layout, so a draw before that strokes a zero-length
     * path.
     */
    public int height;
    public int width;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Styleable index 1 supplies the text and index 0 the color; both reads happen before
        // recycle because the array cannot be used afterwards.
        final TypedArray array = context.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.DashLineView, 0 ,0);
        text = array.getString(1);
        lineColor = array.getColor(0, getResources().getColor(R.color.color_E0E0E0));
        array.recycle();

        // A missing or empty attribute is replaced by a string decoded with the same arguments as
        // the comparison in onDraw.
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        density = getResources().getDisplayMetrics().density;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width follows screen density plus half a pixel: at density 2.0 it is 0.5 * 2 +
        // 0.5 = 1.5 px.
        paint.setStrokeWidth(0.5f * density + 0.5f);
        // Dash lengths are raw pixels and are not scaled by density: 10 px drawn, then a 6 px gap,
        // repeating from phase 0.
        float[] intervals = new float[]{10, 6};
        DashPathEffect effect = new DashPathEffect(intervals, 0);
        paint.setPathEffect(effect);

        path = new Path();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A matching orientation text draws a horizontal line, anything else a vertical one
        boolean textEquals = TextUtils.equals(this.text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (textEquals) {
            // Integer division: a height of 21 puts the horizontal line at y = 10.
            int center = this.height / 2;
            path.reset();
            path.moveTo(0, center);
            path.lineTo(this.width, center);

        } else {
            int center = this.width / 2;
            path.reset();
            path.moveTo(center, 0);
            path.lineTo(center, this.height);

        }
        canvas.drawPath(path, paint);

    }
}
