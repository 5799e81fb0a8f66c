/*
 * Carries two strings, yi and ji, with getters and setters, and supports Parcelable. CREATOR
 * builds an instance through the Parcel constructor, which reads the fields in the order
 * writeToParcel writes them.
 */
package com.pelnovo.weather.business.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QjLuck implements Parcelable {
    private String yi;
    private String ji;

    public QjLuck() {

    }

    public String getJi() {
        return ji;
    }

    public String getYi() {
        return yi;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(yi);
        dest.writeString(ji);
    }

    public static final Creator<QjLuck> CREATOR = new Creator<QjLuck>() {
        @Override
        public QjLuck createFromParcel(Parcel in) {
            return new QjLuck(in);
        }

        @Override
        public QjLuck[] newArray(int size) {
            return new QjLuck[size];
        }
    };

    /**
     * Both sides use the order yi then ji. Swapping them here would exchange the two values when
     * the object is unparcelled.
     */
    public QjLuck(Parcel in) {
        yi = in.readString();
        ji = in.readString();
    }
}
