/*
 * Parcelable holder for air-quality readings: an advice text, six pollutant values, a QjUsaChnBean
 * AQI and a description. The Parcel constructor and writeToParcel must handle the fields in the
 * same order. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.pelnovo.weather.business.airquality.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnovo.weather.entitys.QjUsaChnBean;

public class QjAirQuality implements Parcelable {
    public String proposal;
    private double no2;
    private double pm25;
    private double o3;
    private double so2;
    private double pm10;
    private double co;
    public QjUsaChnBean aqi;

    private QjDescription description;

    /**
     * Reads in exactly the order that writeToParcel writes: proposal, no2, pm25, o3, so2, pm10,
     * co, aqi, description. Adding or moving a field in one method without the other shifts every
     * later value.
     */
    public QjAirQuality(Parcel in) {
        proposal = in.readString();
        no2 = in.readDouble();
        pm25 = in.readDouble();
        o3 = in.readDouble();
        so2 = in.readDouble();
        pm10 = in.readDouble();
        co = in.readDouble();
        aqi = in.readParcelable(QjUsaChnBean.class.getClassLoader());
        description = in.readParcelable(QjDescription.class.getClassLoader());
    }

    public QjAirQuality() {
    }

    public QjDescription getDescription() {
        return description;
    }

    public void setDescription(QjDescription description) {
        this.description = description;
    }

    public QjUsaChnBean getAqi() {
        return aqi;
    }

    public void setAqi(QjUsaChnBean aqi) {
        this.aqi = aqi;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proposal);
        dest.writeDouble(no2);
        dest.writeDouble(pm25);
        dest.writeDouble(o3);
        dest.writeDouble(so2);
        dest.writeDouble(pm10);
        dest.writeDouble(co);
        // Nested objects go through writeParcelable, so a null aqi or description is written as a
        // null marker and read back as null.
        dest.writeParcelable(aqi, flags);
        dest.writeParcelable(description, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QjAirQuality> CREATOR = new Creator<QjAirQuality>() {
        @Override
        public QjAirQuality createFromParcel(Parcel in) {
            return new QjAirQuality(in);
        }

        @Override
        public QjAirQuality[] newArray(int size) {
            return new QjAirQuality[size];
        }
    };
}
