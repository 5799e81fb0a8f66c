/*
 * Wind reading for one date. Gson takes the level from the JSON key rank and the direction from
 * the key direction, and the object passes between components as a Parcelable in the order date,
 * windLevel, windDirection.
 */
package com.pelnovo.weather.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QjWindInfoEntity implements Parcelable {

    private String date;
    @SerializedName("rank")
    private String windLevel;
    @SerializedName("direction")
    private String windDirection;
    /**
     * Declared explicitly because declaring the Parcel constructor removes the implicit no-arg
     * one, which setter-based construction and Gson rely on.
     */
    public QjWindInfoEntity() {
    }

    public String getDate() {
        return date;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(date);
        parcel.writeString(windLevel);
        parcel.writeString(windDirection);

    }

    /**
     * Must read the three strings in writeToParcel's order; a null written for any field is read
     * back as null.
     */
    public QjWindInfoEntity(Parcel parcel) {
        date =parcel.readString();
        windLevel =parcel.readString();
        windDirection =parcel.readString();

    }

    public static final Creator<QjWindInfoEntity> CREATOR = new Creator<QjWindInfoEntity>() {

        @Override
        public QjWindInfoEntity createFromParcel(Parcel parcel) {
            return new QjWindInfoEntity(parcel);
        }

        @Override
        public QjWindInfoEntity[] newArray(int size) {
            return new QjWindInfoEntity[size];
        }

    };
}
