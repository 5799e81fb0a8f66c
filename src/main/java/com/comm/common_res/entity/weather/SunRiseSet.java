/*
 * Serializable pair of time strings with a no-argument constructor and a two-argument one. The
 * values are stored as given, with no parsing or format check.
 */
package com.comm.common_res.entity.weather;

import java.io.Serializable;

/**
 * 日出日落时间（HH:mm）
 */
public class SunRiseSet implements Serializable {

    private String sunrise;
    private String sunset;

    public SunRiseSet() {
    }

    public SunRiseSet(String sunrise, String sunset) {
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
