/*
 * Carries one real-time air quality reading: the index, its description and detail text, six
 * pollutant values and a release time string. The presenter sets releaseTime when a fresh response
 * arrives, stores the bean as JSON and later rebuilds it from that JSON. Android components pass
 * it through a Parcel by way of CREATOR.
 */
package com.pelnovo.weather.business.airquality.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 实时数据bean
 */
public class QjRealAqiBean implements Parcelable, Serializable {
    private double airAqi;
    private String airAqiDesc;
    private String airAqiDetail;
    private double airCo;
    private double airNo2;
    private double airO3;
    private double airPm10;
    private double airPm25;
    private double airSo2;
    /**
     * Text the presenter builds from the local time when a fresh response is received, not a value
     * parsed from the response.
     */
    private String releaseTime;

    /**
     * Fixed serialization id, so serialized instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = -2423435328270612507L;

    /**
     * Reads nine values in the order writeToParcel writes them: airAqi, airAqiDesc, airAqiDetail,
     * then airCo, airNo2, airO3, airPm10, airPm25 and airSo2; adding a field means changing both
     * methods at the same position.
     */
    public QjRealAqiBean(Parcel in) {
        airAqi = in.readDouble();
        airAqiDesc = in.readString();
        airAqiDetail = in.readString();
        airCo = in.readDouble();
        airNo2 = in.readDouble();
        airO3 = in.readDouble();
        airPm10 = in.readDouble();
        airPm25 = in.readDouble();
        airSo2 = in.readDouble();
    }

    /**
     * Used by Android when unparcelling; createFromParcel defers to the Parcel constructor, and
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<QjRealAqiBean> CREATOR = new Creator<QjRealAqiBean>() {
        @Override
        public QjRealAqiBean createFromParcel(Parcel in) {
            return new QjRealAqiBean(in);
        }

        @Override
        public QjRealAqiBean[] newArray(int size) {
            return new QjRealAqiBean[size];
        }
    };

    public double getAirAqi() {
        return airAqi;
    }

    public String getAirAqiDesc() {
        return airAqiDesc;
    }

    public String getAirAqiDetail() {
        return airAqiDetail;
    }

    public double getAirCo() {
        return airCo;
    }

    public double getAirNo2() {
        return airNo2;
    }

    public double getAirO3() {
        return airO3;
    }

    public double getAirPm10() {
        return airPm10;
    }

    public double getAirPm25() {
        return airPm25;
    }

    public double getAirSo2() {
        return airSo2;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setAirAqi(double airAqi) {
        this.airAqi = airAqi;
    }

    public void setAirAqiDesc(String airAqiDesc) {
        this.airAqiDesc = airAqiDesc;
    }

    public void setAirAqiDetail(String airAqiDetail) {
        this.airAqiDetail = airAqiDetail;
    }

    public void setAirCo(double airCo) {
        this.airCo = airCo;
    }

    public void setAirNo2(double airNo2) {
        this.airNo2 = airNo2;
    }

    public void setAirO3(double airO3) {
        this.airO3 = airO3;
    }

    public void setAirPm10(double airPm10) {
        this.airPm10 = airPm10;
    }

    public void setAirPm25(double airPm25) {
        this.airPm25 = airPm25;
    }

    public void setAirSo2(double airSo2) {
        this.airSo2 = airSo2;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(airAqi);
        dest.writeString(airAqiDesc);
        dest.writeString(airAqiDetail);
        dest.writeDouble(airCo);
        dest.writeDouble(airNo2);
        dest.writeDouble(airO3);
        dest.writeDouble(airPm10);
        dest.writeDouble(airPm25);
        dest.writeDouble(airSo2);
    }
}
