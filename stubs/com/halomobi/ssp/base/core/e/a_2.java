// Stand-in for the outside ad SDK's ad view (com.halomobi.ssp.base.core.e.a_2): a plain stand-in, not the real SDK.
// An empty frame of the asked size; it also hands the SDK's utilities the application context.
package com.halomobi.ssp.base.core.e;

import android.content.Context;
import android.widget.FrameLayout;

import com.halomobi.ssp.base.utils.Utils;

import unnamed.AdView;

public class a_2 extends FrameLayout implements AdView {

    public a_2(Context context, int width, int height) {
        super(context);
        Utils.setContext(context);
        setLayoutParams(new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT,
                height > 0 ? height : LayoutParams.WRAP_CONTENT));
    }
}
