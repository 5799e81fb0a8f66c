/*
 * Parcelable and Serializable type with no fields.
 */
package com.comm.common_res.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 实时空气质量（实时天气里带回，随实时天气一起传递）
 */
public class RealAqiBean implements Parcelable, Serializable {

    public RealAqiBean() {
    }

    /**
     * Nothing is written, so nothing is read: a Parcel round trip just yields a new empty
     * instance, while the type still takes its slot in a parent's Parcel.
     */
    protected RealAqiBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RealAqiBean> CREATOR = new Creator<RealAqiBean>() {
        @Override
        public RealAqiBean createFromParcel(Parcel in) {
            return new RealAqiBean(in);
        }

        @Override
        public RealAqiBean[] newArray(int size) {
            return new RealAqiBean[size];
        }
    };
}
