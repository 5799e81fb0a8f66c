/*
 * ImageView whose measured height follows its drawable's aspect ratio at the width the parent
 * offers. It falls back to normal ImageView measuring when there is no drawable or the drawable
 * has no intrinsic size.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按图片宽高比定高的图片：宽度由布局给出，高度随图片的比例算出（分享图整张显示）
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Drawables without a fixed size, such as colors, report -1; the guard also prevents
        // dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // For EXACTLY and AT_MOST the offered size becomes the width, so AT_MOST fills the whole
        // limit.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, the drawable's own width is used.
            width = drawable.getIntrinsicWidth();
        }
        // Example: width 1080 with a 720x1280 drawable gives 1080 * 1280 / 720 = 1920. The height
        // spec is ignored, so the result can exceed the parent's height limit.
        int height = Math.round(width * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
