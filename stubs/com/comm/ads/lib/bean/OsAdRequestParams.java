// Stand-in for the outside ad library's request parameters (com.comm.ads): a plain stand-in, not the real library.
package com.comm.ads.lib.bean;

import android.app.Activity;
import android.view.ViewGroup;

public class OsAdRequestParams {

    private Activity activity;
    private String adPosition;
    private String adPosition2;
    private ViewGroup adContainer;
    private boolean doubleSplash;

    public OsAdRequestParams setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public OsAdRequestParams setAdPosition(String adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    public String getAdPosition() {
        return adPosition;
    }

    /** The second splash position, used when the splash shows two ads in a row. */
    public OsAdRequestParams setAdPosition2(String adPosition2) {
        this.adPosition2 = adPosition2;
        return this;
    }

    public OsAdRequestParams setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
        return this;
    }

    public OsAdRequestParams setDoubleSplash(boolean doubleSplash) {
        this.doubleSplash = doubleSplash;
        return this;
    }
}
