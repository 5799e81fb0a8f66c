/*
 * Parcelable and Serializable record for one monitoring station: a numeric AQI plus station,
 * position, quality, distance and coordinate strings. The only declared constructor reads from a
 * Parcel, so instances come from CREATOR or from Java deserialization. The Parcel read and write
 * orders must stay identical.
 */
package com.pelnovo.weather.business.airquality.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QjAqiPositionBean implements Parcelable, Serializable {
    /**
     * Stored as a double. QjAqiPositionAdapter passes it unrounded to the grade view and casts it
     * to int for the number text.
     */
    private double aqi;
    private String position;
    private String station;
    private String quality;
    /**
     * Kept as display text; the adapter puts it on a TextView without any formatting.
     */
    private String distance;
    private String lon;
    private String lat;

    /**
     * The field order aqi, position, station, quality, distance, lon, lat must match
     * writeToParcel, since a Parcel carries no field names.
     */
    public QjAqiPositionBean(Parcel in) {
        aqi = in.readDouble();
        position = in.readString();
        station = in.readString();
        quality = in.readString();
        distance = in.readString();
        lon = in.readString();
        lat = in.readString();
    }

    public static final Creator<QjAqiPositionBean> CREATOR = new Creator<QjAqiPositionBean>() {
        @Override
        public QjAqiPositionBean createFromParcel(Parcel in) {
            return new QjAqiPositionBean(in);
        }

        @Override
        public QjAqiPositionBean[] newArray(int size) {
            return new QjAqiPositionBean[size];
        }
    };

    public double getAqi() {
        return aqi;
    }

    public void setAqi(double aqi) {
        this.aqi = aqi;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(aqi);
        dest.writeString(position);
        dest.writeString(station);
        dest.writeString(quality);
        dest.writeString(distance);
        dest.writeString(lon);
        dest.writeString(lat);
    }
}
