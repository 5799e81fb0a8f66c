// Stand-in for the outside Baidu ad SDK's action button (com.baidu.mobads.sdk.api.BDRefinedActButton): a plain
// stand-in, not the real SDK. A text view that keeps the ad it belongs to.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BDRefinedActButton extends AppCompatTextView {

    private NativeResponse adData;

    public BDRefinedActButton(Context context) {
        super(context);
    }

    public BDRefinedActButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDRefinedActButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdData(NativeResponse adData) {
        this.adData = adData;
    }
}
