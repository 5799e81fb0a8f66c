/*
 * Sets the typeface of a text view from an integer styled attribute read once at construction,
 * mapping the values 1 to 4 to four fonts applied through FontUtils. The one- and two-argument
 * constructors delegate to the three-argument one, so every construction path reads the attribute.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldara.main.app.R;

import unnamed.FontUtils;

public class QjFontTextView extends AppCompatTextView {

    public final static int TYPE_ROBOTO_MEDIUM = 1;
    public final static int TYPE_ROBOTO_REGULAR = 2;
    public final static int TYPE_ROBOTO_FONTEDITOR = 3;
    public final static int TYPE_ROBOTO_LIGHT = 4;

    public QjFontTextView(Context context) {
        this(context, null);
    }

    public QjFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QjFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads index 0 of the FontTextView styleable and falls back to the medium type when the
        // attribute is absent; the array is recycled as soon as the value is read.
        TypedArray a= context.obtainStyledAttributes(attrs, R.styleable.FontTextView,defStyle,0);
        int fontType = a.getInteger(0,TYPE_ROBOTO_MEDIUM);
        a.recycle();

        // A value outside 1 to 4 matches no branch, so the view keeps whatever typeface the parent
        // text view set up.
        if (fontType == TYPE_ROBOTO_MEDIUM){
            FontUtils.setFont(this, FontUtils.FontType.RobotoMedium);
        }else if (fontType == TYPE_ROBOTO_REGULAR){
            FontUtils.setFont(this, FontUtils.FontType.RobotoRegular);
        }else if (fontType == TYPE_ROBOTO_FONTEDITOR){
            FontUtils.setFont(this, FontUtils.FontType.Fonteditor);
        }else if (fontType == TYPE_ROBOTO_LIGHT){
            FontUtils.setFont(this, FontUtils.FontType.RobotoLight);
        }
    }
}
