/*
 * Plain holder for one followed area's daily summary, with public fields and getters. Temperatures
 * are whole numbers and the other values are strings.
 */
package com.pelnovo.weather.main.bean;

/**
 * 关注城市的当日天气概况
 */
public class QjAttentionEntity {

    public String areaCode;
    public String date;
    /**
     * Int fields default to 0, so an unset temperature reads the same as a reading of 0.
     */
    public int temperMax;
    public int temperMin;
    public String skyConValue;
    public String sunrise;
    public String sunset;

    public String getAreaCode() {
        return areaCode;
    }

    public String getDate() {
        return date;
    }

    public int getTemperMax() {
        return temperMax;
    }

    public int getTemperMin() {
        return temperMin;
    }

    public String getSkyConValue() {
        return skyConValue;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }
}
