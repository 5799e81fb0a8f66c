/*
 * Font text view whose paint draws its text struck through and anti-aliased, set up the same way
 * whichever of the three constructors creates it.
 */
package com.module.core.pay.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrilor.libary.font.TsFontTextView;

public class QjDrawLineTextView extends TsFontTextView {

    public QjDrawLineTextView(@NonNull Context context) {
        super(context);
        init();
    }

    // Draws the text struck through, anti-aliased.
    private void init() {
        // setFlags replaces every flag on the paint instead of adding to them, so any other flags
        // set on it before are cleared.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public QjDrawLineTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QjDrawLineTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
