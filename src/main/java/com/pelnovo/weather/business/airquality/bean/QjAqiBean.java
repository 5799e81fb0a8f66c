/*
 * Parcelable record of one AQI entry: datetime and date strings plus four QjUsaChnBean values for
 * the current, average, minimum and maximum readings. Fields are reached only through getters and
 * setters. The Parcel constructor must mirror writeToParcel field by field.
 */
package com.pelnovo.weather.business.airquality.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnovo.weather.entitys.QjUsaChnBean;

public class QjAqiBean implements Parcelable {
    private String datetime;
    private QjUsaChnBean value;
    private String date;
    private QjUsaChnBean avg;
    private QjUsaChnBean min;
    private QjUsaChnBean max;

    /**
     * Reads datetime, value, date, avg, min and max in that order, matching writeToParcel. Each
     * nested bean uses QjUsaChnBean's class loader so that readParcelable can find its CREATOR.
     */
    public QjAqiBean(Parcel in) {
        datetime = in.readString();
        value = in.readParcelable(QjUsaChnBean.class.getClassLoader());
        date = in.readString();
        avg = in.readParcelable(QjUsaChnBean.class.getClassLoader());
        min = in.readParcelable(QjUsaChnBean.class.getClassLoader());
        max = in.readParcelable(QjUsaChnBean.class.getClassLoader());
    }

    public QjAqiBean() {
    }

    /**
     * Android rebuilds instances from a Parcel through this field, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<QjAqiBean> CREATOR = new Creator<QjAqiBean>() {
        @Override
        public QjAqiBean createFromParcel(Parcel in) {
            return new QjAqiBean(in);
        }

        @Override
        public QjAqiBean[] newArray(int size) {
            return new QjAqiBean[size];
        }
    };

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public QjUsaChnBean getValue() {
        return value;
    }

    public void setValue(QjUsaChnBean value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public QjUsaChnBean getAvg() {
        return avg;
    }

    public void setAvg(QjUsaChnBean avg) {
        this.avg = avg;
    }

    public QjUsaChnBean getMin() {
        return min;
    }

    public void setMin(QjUsaChnBean min) {
        this.min = min;
    }

    public QjUsaChnBean getMax() {
        return max;
    }

    public void setMax(QjUsaChnBean max) {
        this.max = max;
    }

    /**
     * A null string or a null nested bean is written as a null marker, so a field left unset comes
     * back as null instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(datetime);
        dest.writeParcelable(value, flags);
        dest.writeString(date);
        dest.writeParcelable(avg, flags);
        dest.writeParcelable(min, flags);
        dest.writeParcelable(max, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
