// Stand-in for the outside ad library's ad statistic record (com.comm.ads): a plain stand-in, not the real library.
// The library hands one to OsCallbackStatisticService per ad event; the stand-in library serves no ads and sends none.
package com.comm.ads.callback.bean;

public class OsAdStatisticBean {

    private String pageId;
    private String pageTitle;
    private String adId;
    private String adName;
    private String adSessionId;
    private String adType;
    private String adContentType;
    private String adRequestType;
    private String adRank;
    private String adTitle;
    private String adAgency;
    private String requestResult;
    private String url;
    private String adClickType;
    private String adMotivating;

    public String getPageId() {
        return pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public String getAdRequestType() {
        return adRequestType;
    }

    public String getAdRank() {
        return adRank;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdAgency() {
        return adAgency;
    }

    public String getRequestResult() {
        return requestResult;
    }

    public String getUrl() {
        return url;
    }

    public String getAdClickType() {
        return adClickType;
    }

    /** Marks a rewarded (motivating) video ad. */
    public String getAdMotivating() {
        return adMotivating;
    }
}
