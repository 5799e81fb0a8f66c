/*
 * Holds a pair of air quality description strings in the fields usa and chn and moves them through
 * a Parcel. writeToParcel writes usa then chn, and the Parcel constructor reads them back in that
 * same order, so the two must stay matched.
 */
package com.pelnovo.weather.business.airquality.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
* 空气质量描述bean
*/
public class QjDescription implements Parcelable {
    private String usa;
    private String chn;

    /**
     * Leaves both strings null until the setters run.
     */
    public QjDescription() {
    }

    public QjDescription(Parcel in) {
        usa = in.readString();
        chn = in.readString();
    }

    public String getChn() {
        return chn;
    }

    public String getUsa() {
        return usa;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    public void setUsa(String usa) {
        this.usa = usa;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(usa);
        dest.writeString(chn);
    }

    public static final Creator<QjDescription> CREATOR = new Creator<QjDescription>() {
        @Override
        public QjDescription createFromParcel(Parcel in) {
            return new QjDescription(in);
        }

        @Override
        public QjDescription[] newArray(int size) {
            return new QjDescription[size];
        }
    };
}
