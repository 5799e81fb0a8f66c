/*
 * Pairs a date string with a luck string and makes them Parcelable. CREATOR rebuilds an instance
 * through the Parcel constructor, which reads the fields in the same order writeToParcel wrote
 * them.
 */
package com.pelnovo.weather.business.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QjLuckYiJiEntity implements Parcelable {
    private String date;
    private String luck;
    public QjLuckYiJiEntity() {

    }

    public String getDate() {
        return date;
    }

    public String getLuck() {
        return luck;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLuck(String luck) {
        this.luck = luck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(luck);
    }

    public static final Creator<QjLuckYiJiEntity> CREATOR = new Creator<QjLuckYiJiEntity>() {
        @Override
        public QjLuckYiJiEntity createFromParcel(Parcel in) {
            return new QjLuckYiJiEntity(in);
        }

        @Override
        public QjLuckYiJiEntity[] newArray(int size) {
            return new QjLuckYiJiEntity[size];
        }
    };

    /**
     * Reads date first and luck second to match writeToParcel. Either value can come back null,
     * because readString returns null for a string that was written as null.
     */
    public QjLuckYiJiEntity(Parcel in) {
        date = in.readString();
        luck = in.readString();
    }
}
