/*
 * Parcelable and Serializable holder of a single string, nested inside Lifeindex.
 */
package com.comm.common_res.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 紫外线：描述
 */
public class UltravioletEntity implements Parcelable, Serializable {

    public String desc;

    public UltravioletEntity() {
    }

    protected UltravioletEntity(Parcel in) {
        // Must read exactly what writeToParcel writes, which is one string; a null value is
        // preserved.
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this static CREATOR by reflection when Lifeindex reads its nested entity.
     */
    public static final Creator<UltravioletEntity> CREATOR = new Creator<UltravioletEntity>() {
        @Override
        public UltravioletEntity createFromParcel(Parcel in) {
            return new UltravioletEntity(in);
        }

        @Override
        public UltravioletEntity[] newArray(int size) {
            return new UltravioletEntity[size];
        }
    };
}
