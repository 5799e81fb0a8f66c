/*
 * Holds a date and a sky-condition value that Gson reads from the JSON keys date and value. It
 * implements Serializable, so it can be put into a Bundle or an Intent as a Serializable.
 */
package com.pelnovo.weather.business.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QjTodaySkyCondition implements Serializable {

    @SerializedName(value = "date")
    private String date;

    @SerializedName(value = "value")
    private String skyConditionValue;

    public String getDate() {
        return date;
    }

    public String getSkyConditionValue() {
        return skyConditionValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSkyConditionValue(String skyConditionValue) {
        this.skyConditionValue = skyConditionValue;
    }
}
