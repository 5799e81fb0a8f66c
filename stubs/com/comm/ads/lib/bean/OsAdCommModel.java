// Stand-in for the outside ad library's ad result model (com.comm.ads): a plain stand-in, not the real library.
// The stand-in library serves no ads, so a model only names the position that was asked for.
package com.comm.ads.lib.bean;

import android.view.View;

import java.util.List;

import unnamed.AdCloseListener2;
import unnamed.YywItem;

public class OsAdCommModel<T> {

    private final String adPosition;
    private String adSource;
    private String adTitle;
    private String adDesc;
    private String giftName;
    private String adStyle;
    private View adView;
    private List<YywItem> yywList;
    private int yywType;
    private int yywOrAd;
    private boolean closeShowAgain;
    private int closeClickWay;
    private AdCloseListener2 existCloseListener;

    public OsAdCommModel(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    /** The gift (pay channel) an operation-slot ad offers; null when it offers none. */
    public String getGiftName() {
        return giftName;
    }

    /** The layout style of the ad (one, two or four products and the like); null for the stand-in's no-ad models. */
    public String getAdStyle() {
        return adStyle;
    }

    public View getAdView() {
        return adView;
    }

    /** The operation-slot (yyw) items delivered with the ad; null when there are none. */
    public List<YywItem> getYywList() {
        return yywList;
    }

    public int getYywType() {
        return yywType;
    }

    public boolean isYywType(int type) {
        return yywType == type;
    }

    /** 1 when the result is an operation slot rather than an ad. */
    public int getYywOrAd() {
        return yywOrAd;
    }

    public boolean getCloseShowAgain() {
        return closeShowAgain;
    }

    public int getCloseClickWay() {
        return closeClickWay;
    }

    public void setExistCloseListener(AdCloseListener2 existCloseListener) {
        this.existCloseListener = existCloseListener;
    }
}
