/*
 * A marquee text view that declares no overlapping rendering, so fading it applies alpha while
 * drawing rather than through an offscreen layer. All scrolling behavior comes from
 * MarqueeTextView.
 */
package com.comm.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 跑马灯文字，渐变透明时不开离屏缓冲（没有重叠绘制）
 */
public class XtOverlappingRenderMarqueeTextView extends MarqueeTextView {

    public XtOverlappingRenderMarqueeTextView(Context context) {
        super(context);
    }

    public XtOverlappingRenderMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XtOverlappingRenderMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean hasOverlappingRendering() {
        // False avoids the offscreen layer whenever alpha is below one.
        return false;
    }
}
