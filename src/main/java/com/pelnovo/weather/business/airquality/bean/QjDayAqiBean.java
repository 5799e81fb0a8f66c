/*
 * Holds one day's air quality index value with its timestamp and weekday label, and carries it
 * between Android components through a Parcel and elsewhere through Java serialization. CREATOR
 * rebuilds instances from a Parcel, and the presenter sorts lists of them with compareTo, which
 * orders by the date field. The month-day label is computed on demand from date with one shared
 * formatter and then kept.
 */
package com.pelnovo.weather.business.airquality.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.StringDecoder;

/**
 * 每日AQI数据
 */

public class QjDayAqiBean implements Parcelable, Serializable, Comparable<QjDayAqiBean> {
    /**
     * 每日空气质量aqi
     * date : 时间戳
     * airAqi : double
     */

    private long date;
    private double airAqi;
    /**
     * Month-day text: null until getMMDD first formats it, and written to and read from the Parcel
     * so a restored copy keeps the label.
     */
    private String mMDd;
    private String weekDay;

    private static final long serialVersionUID = -7328812155395041992L;

    /**
     * Built once for all instances with the device's default locale as it stood when the class
     * loaded.
     */
    private static final SimpleDateFormat MMDD3_FORMAT =
            new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    /**
     * Reads in exactly the order writeToParcel writes: index, date, weekday, then the month-day
     * label; the two methods must change together.
     */
    public QjDayAqiBean(Parcel in) {
        airAqi = in.readDouble();
        date = in.readLong();
        weekDay = in.readString();
        mMDd = in.readString();
    }

    public double getAirAqi() {
        return airAqi;
    }

    public long getDate() {
        return date;
    }

    /**
     * Formats date, taken as milliseconds since the epoch, on the first call and stores the text;
     * a formatting failure stores an empty string, which later calls return without trying again.
     */
    public String getMMDD() {
        if (mMDd == null) {
            try {
                mMDd = MMDD3_FORMAT.format(new Date(date));
            } catch (Exception e) {
                mMDd = "";
            }
        }
        return mMDd;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setAirAqi(double airAqi) {
        this.airAqi = airAqi;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public static final Creator<QjDayAqiBean> CREATOR = new Creator<QjDayAqiBean>() {
        @Override
        public QjDayAqiBean createFromParcel(Parcel in) {
            return new QjDayAqiBean(in);
        }

        @Override
        public QjDayAqiBean[] newArray(int size) {
            return new QjDayAqiBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(airAqi);
        dest.writeLong(date);
        dest.writeString(weekDay);
        dest.writeString(mMDd);
    }

    @Override
    public int compareTo(QjDayAqiBean o) {
        // Orders by the difference of the two timestamps cast to int; for example dates 2000 and
        // 5000 give -3000, so the earlier day sorts first.
        return (int) (this.date - o.date);
    }
}
