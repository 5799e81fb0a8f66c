// Stand-in for the outside ad aggregation SDK's download progress button (com.hling.core.common.view): a plain
// stand-in, not the real SDK. A text view that keeps the ad it shows and its colours and type face.
package com.hling.core.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.mobads.sdk.api.NativeResponse;

public class CustomProgressButton extends AppCompatTextView {

    private NativeResponse adData;
    private int foregroundColor;

    public CustomProgressButton(Context context) {
        super(context);
    }

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Binds the button to its ad. */
    public void f(NativeResponse adData) {
        this.adData = adData;
    }

    /** The ad's download state changed: shows the ad again. */
    public void g(NativeResponse adData) {
        this.adData = adData;
        invalidate();
    }

    public void setTypeFace(Typeface typeface) {
        setTypeface(typeface);
    }

    /** The colour of the progress fill. */
    public void setForegroundColor(int color) {
        this.foregroundColor = color;
        invalidate();
    }
}
