/*
 * Holds sunrise and sunset as strings of epoch milliseconds and formats each as a time of day. An
 * empty value shows the current time instead. Both values move through a Parcel as two strings in
 * a fixed order.
 */
package com.pelnovo.weather.entitys;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

import unnamed.DateUtils7;
import unnamed.NumberUtils;

public class QjSunRiseSet implements Parcelable, Serializable {

    public String sunriseDate;
    public String sunsetDate;

    public QjSunRiseSet() {
    }

    /**
     * Reads sunrise first, then sunset, mirroring writeToParcel.
     */
    public QjSunRiseSet(Parcel in) {
        sunriseDate = in.readString();
        sunsetDate = in.readString();
    }

    public static final Creator<QjSunRiseSet> CREATOR = new Creator<QjSunRiseSet>() {
        @Override
        public QjSunRiseSet createFromParcel(Parcel in) {
            return new QjSunRiseSet(in);
        }

        @Override
        public QjSunRiseSet[] newArray(int size) {
            return new QjSunRiseSet[size];
        }
    };

    public String getSunrise() {
        if (TextUtils.isEmpty(sunriseDate)) {
            // A missing value falls back to the current time rather than an empty string.
            return DateUtils7.formatTime(new Date());
        } else {
            // The stored string is parsed as a long and used as epoch milliseconds.
            return DateUtils7.formatTime(new Date(NumberUtils.parseLong(sunriseDate)));
        }
    }

    public String getSunset() {
        if (TextUtils.isEmpty(sunsetDate)) {
            return DateUtils7.formatTime(new Date());
        } else {
            return DateUtils7.formatTime(new Date(NumberUtils.parseLong(sunsetDate)));
        }
    }

    /**
     * Refills an existing instance in the same order that writeToParcel uses.
     */
    public void readFromParcel(Parcel in) {
        sunriseDate = in.readString();
        sunsetDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sunriseDate);
        dest.writeString(sunsetDate);
    }

    /**
     * QjRealTimeWeatherBean.getAstro builds instances through this constructor from its raw
     * strings.
     */
    public QjSunRiseSet(String riseDate, String setDate) {
        this.sunriseDate = riseDate;
        this.sunsetDate = setDate;
    }
}
