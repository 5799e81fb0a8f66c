package com.zalrilor.libary.font;

import android.content.Context;
import android.util.AttributeSet;

import com.pelnovo.weather.widget.QjFontTextView;

/**
 * 按 fontType 属性设置字体的 TextView（字体处理见 QjFontTextView）
 */
public class TsFontTextView extends QjFontTextView {

    public TsFontTextView(Context context) {
        super(context);
    }

    public TsFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TsFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
