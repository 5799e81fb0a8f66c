/*
 * Pairs a fixed row type with a video bean or an in-stream ad; the banner adapter reads it to
 * choose and bind a holder.
 */
package com.pelnovo.weather.main.banner.entity;

import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;

import com.module.weathernews.bean.QjInfoStreamAd;

public class QjWeatherVideoEntityWrapper {

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AD = 1;
    /**
     * Set once; TYPE_VIDEO and TYPE_AD match the view types the adapter inflates.
     */
    private final int type;
    public QjInfoStreamAd infoStreamAd;
    public QjWeatherVideoBean videoBean;

    public QjWeatherVideoEntityWrapper(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
