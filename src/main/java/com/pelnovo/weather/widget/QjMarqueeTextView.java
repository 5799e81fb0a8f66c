/*
 * Single-line text view that keeps its marquee scrolling by always reporting itself focused and
 * ignoring focus and window-focus changes, so scrolling never stops when focus moves elsewhere.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 单行滚动
 */
public class QjMarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {
    public QjMarqueeTextView(Context context) {
        this(context, null);
    }

    public QjMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QjMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marquee scrolling in a TextView runs only while the view counts as focused, so returning
     * true keeps it running without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Left empty so the framework's focus-change handling never turns the marquee off.
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        //是否选中，如果不选中则无法滚动
    }

    /**
     * Left empty so losing window focus, for example when a dialog opens, does not stop the
     * scrolling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        //窗口改变时不移除滚动
    }
}
