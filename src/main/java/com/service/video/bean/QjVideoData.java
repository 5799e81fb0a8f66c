/*
 * Top-level video page payload that combines a banner, weather videos and agriculture videos. Any
 * part may be null if never set.
 */
package com.service.video.bean;

/**
 * 视频页数据：引导横幅、视频气象、农业气象
 */
public class QjVideoData {
    private QjBannerBean banner;
    private QjVideoWeatherBean weatherVideo;
    private QjVideoAgBean agriculture;

    public QjBannerBean getBanner() {
        return banner;
    }

    public QjVideoWeatherBean getWeatherVideo() {
        return weatherVideo;
    }

    public QjVideoAgBean getAgriculture() {
        return agriculture;
    }
}
