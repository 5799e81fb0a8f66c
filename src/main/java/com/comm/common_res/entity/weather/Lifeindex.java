/*
 * Parcelable and Serializable wrapper around one nested UltravioletEntity.
 */
package com.comm.common_res.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 生活指数：紫外线
 */
public class Lifeindex implements Parcelable, Serializable {

    public UltravioletEntity ultraviolet;

    public Lifeindex() {
    }

    protected Lifeindex(Parcel in) {
        // readParcelable needs a class loader that can find UltravioletEntity. writeParcelable
        // stores the class name first, and a null ultraviolet is written as null and read back as
        // null.
        ultraviolet = in.readParcelable(UltravioletEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the outer flags on to the nested object.
        dest.writeParcelable(ultraviolet, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Lifeindex> CREATOR = new Creator<Lifeindex>() {
        @Override
        public Lifeindex createFromParcel(Parcel in) {
            return new Lifeindex(in);
        }

        @Override
        public Lifeindex[] newArray(int size) {
            return new Lifeindex[size];
        }
    };
}
