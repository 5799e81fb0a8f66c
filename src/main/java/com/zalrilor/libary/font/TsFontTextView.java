/*
 * TextView subclass that takes all attribute handling from QjFontTextView and adds setFontType,
 * which changes the typeface from code using the same TYPE_ROBOTO_* constants as the fontType
 * attribute.
 */
package com.zalrilor.libary.font;

import android.content.Context;
import android.util.AttributeSet;

import com.pelnovo.weather.widget.QjFontTextView;

import unnamed.FontUtils;

/**
 * 按 fontType 属性设置字体的 TextView（字体处理见 QjFontTextView）
 */
public class TsFontTextView extends QjFontTextView {

    /**
     * All three constructors only delegate, so the fontType attribute is read entirely by
     * QjFontTextView.
     */
    public TsFontTextView(Context context) {
        super(context);
    }

    public TsFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TsFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 换字体，类型同 fontType 属性（TYPE_ROBOTO_*）；其他值不换
     */
    public void setFontType(int fontType) {
        // Each constant maps to exactly one FontUtils.FontType, and the checks run in sequence
        // until one matches.
        if (fontType == TYPE_ROBOTO_MEDIUM) {
            FontUtils.setFont(this, FontUtils.FontType.RobotoMedium);
        } else if (fontType == TYPE_ROBOTO_REGULAR) {
            FontUtils.setFont(this, FontUtils.FontType.RobotoRegular);
        } else if (fontType == TYPE_ROBOTO_FONTEDITOR) {
            FontUtils.setFont(this, FontUtils.FontType.Fonteditor);
        } else if (fontType == TYPE_ROBOTO_LIGHT) {
            FontUtils.setFont(this, FontUtils.FontType.RobotoLight);
        }
    }
}
