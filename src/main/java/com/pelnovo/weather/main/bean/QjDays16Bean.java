/*
 * Holds a list of per-day D45WeatherX entries, which Gson fills from the dayInfos key, plus a rain
 * value and maximum and minimum temperature strings. Instances move between Android components as
 * a Parcelable. writeToParcel writes the list, rainInfo, tempMax and tempMin in that order, and
 * both the Parcel constructor and readFromParcel read them back in the same order.
 */
package com.pelnovo.weather.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.comm.common_res.entity.D45WeatherX;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QjDays16Bean implements Serializable, Parcelable {

    @SerializedName("dayInfos")
    public List<D45WeatherX> days;

    private int rainInfo ;
    private String tempMax;
    private String tempMin;

    public int getRainInfo() {
        return rainInfo;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public void setRainInfo(int rainInfo) {
        this.rainInfo = rainInfo;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces days with a fresh list before reading, so any earlier entries are discarded. The
     * read order must match writeToParcel, or values land in the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        days = new ArrayList<>();
        in.readList(days, D45WeatherX.class.getClassLoader());
        rainInfo = in.readInt();
        tempMax = in.readString();
        tempMin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(days);
        dest.writeInt(rainInfo);
        dest.writeString(tempMax);
        dest.writeString(tempMin);
    }

    /**
     * Parcel rebuilds instances through this CREATOR, which calls the Parcel constructor.
     */
    public static final Creator<QjDays16Bean> CREATOR = new Creator<QjDays16Bean>() {
        @Override
        public QjDays16Bean createFromParcel(Parcel source) {
            return new QjDays16Bean( source );
        }

        @Override
        public QjDays16Bean[] newArray(int size) {
            return new QjDays16Bean[size];
        }
    };

    public QjDays16Bean( Parcel in ) {
        days = new ArrayList<>();
        in.readList(days, D45WeatherX.class.getClassLoader());
        rainInfo = in.readInt();
        tempMax = in.readString();
        tempMin = in.readString();
    }

    public QjDays16Bean() {

    }
}
