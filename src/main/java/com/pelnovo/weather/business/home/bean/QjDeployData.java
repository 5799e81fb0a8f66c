/*
 * Holds a title, an icon URL and a target URL. Gson fills them from JSON: title comes from the
 * name key, targetUrl from the url key, and iconUrl uses its own field name. The object can also
 * travel through a Parcel. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor must handle the three strings in the same order.
 */
package com.pelnovo.weather.business.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QjDeployData implements Parcelable {
    @SerializedName(value = "name")
    private String title;
    private String iconUrl;
    @SerializedName(value = "url")
    private String targetUrl;

    public QjDeployData() {

    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(iconUrl);
        dest.writeString(targetUrl);
    }

    public static final Creator<QjDeployData> CREATOR = new Creator<QjDeployData>() {
        @Override
        public QjDeployData createFromParcel(Parcel parcel) {
            return new QjDeployData(parcel);
        }

        @Override
        public QjDeployData[] newArray(int size) {
            return new QjDeployData[size];
        }
    };

    /**
     * Reads title, then icon URL, then target URL, the same order writeToParcel uses. Reordering
     * either side would put values into the wrong fields.
     */
    public QjDeployData(Parcel in) {
        title = in.readString();
        iconUrl = in.readString();
        targetUrl = in.readString();
    }
}
