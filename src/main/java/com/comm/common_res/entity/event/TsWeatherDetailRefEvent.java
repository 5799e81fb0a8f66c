/*
 * Carries a weather detail snapshot for one city, made of name, area code, date, temperature, list
 * scroll position and publish time, from whoever fills it to whoever reads it. There is only the
 * default constructor, so fields start as null or 0 until a setter runs, and no value is
 * validated.
 */
package com.comm.common_res.entity.event;

import unnamed.StringDecoder;

public class TsWeatherDetailRefEvent {

    private String cityName;
    private String areaCode;
    private String date;
    private String temperature;
    /**
     * Defaults to 0 when never set.
     */
    private int scrollPosition;
    private String publish_time;

    public String getCityName() {
        return cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getDate() {
        return date;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    @Override
    public String toString() {
        // scrollPosition is not included. Each value is followed by a quote character, and a '}'
        // character closes the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + temperature + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + areaCode + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + cityName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + date + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + publish_time + '\'' +
                '}';
    }
}
