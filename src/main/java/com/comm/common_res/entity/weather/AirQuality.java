/*
 * Parcelable and Serializable holder of a single string.
 */
package com.comm.common_res.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 空气质量：出行建议
 */
public class AirQuality implements Parcelable, Serializable {

    public String proposal;

    public AirQuality() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null proposal survives the round trip as
     * null.
     */
    protected AirQuality(Parcel in) {
        proposal = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proposal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<AirQuality> CREATOR = new Creator<AirQuality>() {
        @Override
        public AirQuality createFromParcel(Parcel in) {
            return new AirQuality(in);
        }

        @Override
        public AirQuality[] newArray(int size) {
            return new AirQuality[size];
        }
    };
}
