/*
 * A serializable model for a weather precipitation payload. It holds arrays of precipitation
 * amounts and probabilities, plus location, server time, status and type strings, and two display
 * flags. Every field except isFirst has a plain getter and setter. The field names, together with
 * one SerializedName annotation, fix the JSON keys Gson reads and writes. toString joins decoded
 * label text with each field's value in a fixed order.
 */
package com.comm.common_res.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

import unnamed.StringDecoder;

public class WaterEntity implements Serializable {

    /**
     * Pinned so that Java-serialized instances stay compatible when fields are added or reordered.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Public and without accessors, so callers set it directly; it starts false and is shown only
     * by toString.
     */
    public boolean isFirst = false;
    private double[] probability_4h;
    private double[] precipitation;
    private double[] precipitation_2h;
    private double[] probability;
    private String datasource;
    private String description;
    /**
     * A boxed Double array, so single elements may be null, unlike the primitive arrays above.
     */
    private Double[] location;
    private long serverTime;
    private String status;
    private String weatherType;

    private boolean isShow;

    /**
     * Gson maps the JSON key "homeRain" to this field rather than to the field name.
     */
    @SerializedName("homeRain")
    private boolean isShowHomeRain;

    public String getDatasource() {
        return datasource;
    }

    public String getDescription() {
        return description;
    }

    public Double[] getLocation() {
        return location;
    }

    public double[] getPrecipitation() {
        return precipitation;
    }

    public double[] getPrecipitation_2h() {
        return precipitation_2h;
    }

    public double[] getProbability() {
        return probability;
    }

    public double[] getProbability_4h() {
        return probability_4h;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getStatus() {
        return status;
    }

    public String getWeatherType() {
        return weatherType;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowHomeRain() {
        return isShowHomeRain;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation(Double[] location) {
        this.location = location;
    }

    public void setPrecipitation(double[] precipitation) {
        this.precipitation = precipitation;
    }

    public void setPrecipitation_2h(double[] precipitation_2h) {
        this.precipitation_2h = precipitation_2h;
    }

    public void setProbability(double[] probability) {
        this.probability = probability;
    }

    public void setProbability_4h(double[] probability_4h) {
        this.probability_4h = probability_4h;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    public void setShowHomeRain(boolean showHomeRain) {
        this.isShowHomeRain = showHomeRain;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
    }

    /**
     * Arrays are printed with Arrays.toString, so a null array shows as "null". The four string
     * fields description, datasource, status and weatherType are each followed by a quote, and the
     * text ends with a closing brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})+Arrays.toString(probability_4h)+StringDecoder.decode(new byte[]{}, new byte[]{})+Arrays.toString(precipitation)+StringDecoder.decode(new byte[]{}, new byte[]{})+Arrays.toString(precipitation_2h)+StringDecoder.decode(new byte[]{}, new byte[]{})+Arrays.toString(probability)+StringDecoder.decode(new byte[]{}, new byte[]{})+datasource+"'"+StringDecoder.decode(new byte[]{}, new byte[]{})+description+"'"+StringDecoder.decode(new byte[]{}, new byte[]{})+Arrays.toString(location)+StringDecoder.decode(new byte[]{}, new byte[]{})+serverTime+StringDecoder.decode(new byte[]{}, new byte[]{})+status+"'"+StringDecoder.decode(new byte[]{}, new byte[]{})+isFirst+StringDecoder.decode(new byte[]{}, new byte[]{})+weatherType+"'"+StringDecoder.decode(new byte[]{}, new byte[]{})+isShow+StringDecoder.decode(new byte[]{}, new byte[]{})+isShowHomeRain+"}";
    }
}
