/*
 * Holds only the banner's timestamp, read through its getter.
 */
package com.service.video.bean;

/**
 * 视频引导横幅
 */
public class QjBannerBean {
    /** 横幅的发布时间，用来判断是否已提示过 */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
