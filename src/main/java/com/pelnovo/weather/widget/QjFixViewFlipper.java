/*
 * Only detach handling is overridden; both constructors pass straight to ViewFlipper.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper：离开窗口时部分系统上注销广播会抛异常，这里停止翻页并吞掉该异常
 */
public class QjFixViewFlipper extends ViewFlipper {

    public QjFixViewFlipper(Context context) {
        super(context);
    }

    public QjFixViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            // When the base detach throws this exception it has not completed, so flipping is
            // stopped here directly.
            stopFlipping();
        }
    }
}
