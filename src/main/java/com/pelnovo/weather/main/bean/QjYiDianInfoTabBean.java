/*
 * Parcelable holder for a single channel name string, which writeToParcel writes and the Parcel
 * constructor reads back. A null name survives the round trip as null.
 */
package com.pelnovo.weather.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QjYiDianInfoTabBean implements Parcelable {
    public String channel_name;

    public QjYiDianInfoTabBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channel_name);
    }

    public QjYiDianInfoTabBean(Parcel in) {
        this.channel_name = in.readString();
    }


    /**
     * Through this CREATOR, Parcel rebuilds single instances with the Parcel constructor and
     * creates arrays of this type.
     */
    public static final Creator<QjYiDianInfoTabBean> CREATOR = new Creator<QjYiDianInfoTabBean>() {
        @Override
        public QjYiDianInfoTabBean createFromParcel(Parcel source) {
            return new QjYiDianInfoTabBean(source);
        }


        @Override
        public QjYiDianInfoTabBean[] newArray(int size) {
            return new QjYiDianInfoTabBean[size];
        }
    };
}
