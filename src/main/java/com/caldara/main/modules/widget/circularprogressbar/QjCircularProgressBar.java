/*
 * Builds an animated indeterminate drawable for a ProgressBar from XML attributes and installs it.
 * In the layout editor preview it skips attribute reading and builds the drawable from the
 * builder's preview constructor. At run time it reads the color or color list, stroke width, two
 * speeds and the sweep limits from the styled attributes. It then passes them all to
 * IndeterminateDrawableBuilder in one chain and sets the result as the indeterminate drawable.
 */
package com.caldara.main.modules.widget.circularprogressbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.pelnovo.tianqi.R;

public class QjCircularProgressBar extends ProgressBar {

    public QjCircularProgressBar(Context ctx, AttributeSet attrs) {
        // Falls back to the cpbStyle theme attribute as the default style, so themed values apply
        // when the layout sets none.
        this(ctx, attrs, R.attr.cpbStyle);
    }

    public QjCircularProgressBar(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        if (isInEditMode()) {
            Drawable d = new IndeterminateDrawable.IndeterminateDrawableBuilder(ctx, true).build();
            setIndeterminateDrawable(d);

        } else {
            Resources res = ctx.getResources();

            TypedArray a = ctx.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.CircularProgressBar,
                    defStyle, 0);

            int defaultColor = res.getColor(R.color.cpb_default_color);

            // Index 1 yields a resolved color int, despite the variable name; without the
            // attribute the cpb_default_color resource is used.
            int colorResId = a.getColor(1, defaultColor);
            float strokeWidth = res.getDimension(R.dimen.dp_3);

            // A failing dimension lookup is caught and the dp_3 default assigned just above is
            // kept.
            try {
                strokeWidth =
                        a.getDimension(6, res.getDimension(R.dimen.dp_3));
            } catch (Exception e) {
                e.printStackTrace();
            }

            float componentSpeed =
                    a.getFloat(7, 1.0f);
            float componentRotationSpeed =
                    a.getFloat(5, 1.0f);
            // Without the attributes, the sweep bounds default to 30 and 360.
            int minSweepAngle = a.getInteger(4,
                    30);
            int maxSweepAngle = a.getInteger(3,
                    360);
            int colorsId = a.getResourceId(2, 0);

            // All attribute values are read before recycling; the color array below is loaded
            // through Resources, not through the TypedArray.
            a.recycle();

            int[] colors = null;
            if (colorsId != 0) {
                colors = res.getIntArray(colorsId);
            }

            IndeterminateDrawable.IndeterminateDrawableBuilder builder =
                    new IndeterminateDrawable.IndeterminateDrawableBuilder(ctx).sweepSpeed(componentSpeed)
                            .rotationSpeed(componentRotationSpeed).strokeWidth(strokeWidth)
                            .minSweepAngle(minSweepAngle).maxSweepAngle(maxSweepAngle);

            // A non-empty color array wins over the single color; an array resource with zero
            // entries falls back to colorResId.
            if ((colors != null) && (colors.length > 0)) {
                builder.colors(colors);
            } else {
                builder.color(colorResId);
            }

            Drawable d = builder.build();
            setIndeterminateDrawable(d);
        }
    }
}
