/*
 * An image view whose background and stroke come from RadiusViewHelper and the layout attributes.
 * When the corner radius is positive, the image is clipped to a rounded outline of that radius.
 * The outline is computed from the view's current width and height, so it stays correct after the
 * view is resized.
 */
package com.comm.widget.radius;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.RadiusViewHelper;

/**
 * 圆角的ImageView：背景、描边按布局属性画出（RadiusTextView 属性组），内容按圆角裁剪
 */
public class RadiusImageView extends AppCompatImageView {

    private final RadiusViewHelper delegate;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RadiusViewHelper(this, context, attrs);
        delegate.updateBackground();
        // A zero or negative radius leaves the default outline and no clipping, so the image keeps
        // square corners.
        if (delegate.cornerRadius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The whole view area is rounded with one radius for all four corners.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), delegate.cornerRadius);
                }
            });
            setClipToOutline(true);
        }
    }
}
