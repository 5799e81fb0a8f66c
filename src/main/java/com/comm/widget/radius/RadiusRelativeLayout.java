/*
 * A RelativeLayout whose background and stroke are drawn by RadiusViewHelper from the layout
 * attributes. When the corner radius is positive, its children are clipped to a rounded rectangle.
 * The outline takes the view's size at the time it is requested, so the rounding follows layout
 * changes.
 */
package com.comm.widget.radius;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import unnamed.RadiusViewHelper;

/**
 * 圆角的RelativeLayout：背景、描边按布局属性画出（RadiusTextView 属性组），内容按圆角裁剪
 */
public class RadiusRelativeLayout extends RelativeLayout {

    private final RadiusViewHelper delegate;

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RadiusViewHelper(this, context, attrs);
        delegate.updateBackground();
        // Without a positive radius, neither outline nor clipping is installed.
        if (delegate.cornerRadius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Full-size rounded rectangle with the same radius at every corner.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), delegate.cornerRadius);
                }
            });
            setClipToOutline(true);
        }
    }
}
