/*
 * A LinearLayout that tells the renderer its content never overlaps. When alpha is set, children
 * are drawn straight with that alpha instead of first into an offscreen layer.
 */
package com.comm.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout，渐变透明时不开离屏缓冲（没有重叠绘制）
 */
public class XtOverlappingRenderLinearLayout extends LinearLayout {

    public XtOverlappingRenderLinearLayout(Context context) {
        super(context);
    }

    public XtOverlappingRenderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XtOverlappingRenderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean hasOverlappingRendering() {
        // False skips the offscreen buffer; children that do overlap would then blend their
        // translucent parts twice.
        return false;
    }
}
