/*
 * A text view whose background, stroke and per-state text colors come from the layout attributes
 * through RadiusTextViewHelper. The constructor applies bold and the background once, and
 * getDelegate exposes the helper.
 */
package com.comm.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.RadiusTextViewHelper;

/**
 * 圆角背景的文字：背景、描边和各状态的文字颜色由布局属性给出（RadiusTextView 属性组）
 */
public class RadiusTextView extends AppCompatTextView {

    private final RadiusTextViewHelper delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RadiusTextViewHelper(this, context, attrs);
        if (delegate.isTextBold()) {
            // Fake bold thickens the strokes in the paint, so it works with fonts that have no
            // bold face.
            getPaint().setFakeBoldText(true);
        }
        delegate.applyBackground();
    }

    public RadiusTextViewHelper getDelegate() {
        return delegate;
    }
}
