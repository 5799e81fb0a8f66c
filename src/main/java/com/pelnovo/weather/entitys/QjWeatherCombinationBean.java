/*
 * Combined weather response that bundles real-time and daily air quality, AQI station positions, a
 * daily forecast block, hourly entries, living advice and warning alerts into one object. Gson
 * fills the fields from the JSON keys named in their SerializedName annotations, and fills the
 * alert list from the key alert, which matches the field name. The object then moves between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same seven fields in the same order, or every later read lands on the wrong bytes.
 * AqiPositionParentBean is Serializable and is written as one blob, while the other four nested
 * holders each carry four strings through their own Parcel order.
 */
package com.pelnovo.weather.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;
import com.pelnovo.weather.business.airquality.bean.QjDayAqiBean;
import com.pelnovo.weather.business.airquality.bean.QjRealAqiBean;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.pelnovo.weather.main.bean.QjDays16Bean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.io.Serializable;
import java.util.List;

public class QjWeatherCombinationBean implements Parcelable {

    /**
     * Used by Parcel, for example when reading Intent extras, to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<QjWeatherCombinationBean> CREATOR = new Creator<QjWeatherCombinationBean>() {
        @Override
        public QjWeatherCombinationBean createFromParcel(Parcel in) {
            return new QjWeatherCombinationBean(in);
        }

        @Override
        public QjWeatherCombinationBean[] newArray(int size) {
            return new QjWeatherCombinationBean[size];
        }
    };

    /**
     * Written with writeSerializable rather than writeParcelable, because AqiPositionParentBean
     * implements only Serializable.
     */
    @SerializedName("aqi_station")
    private AqiPositionParentBean aqiStation;

    /**
     * Public and read directly by callers, unlike the private fields beside it; this class gives
     * it no accessor.
     */
    @SerializedName("d45_home_page")
    public QjDays16Bean sixteenDay;
    /* 72小时预报 */
    @SerializedName("h24_weather")
    private List<QjHours72Bean.HoursEntity> seventyTwoHours;
    /* 日空气质量 */
    @SerializedName("day_aqi")
    private List<QjDayAqiBean> dayAqiBeanList;

    /* 生活指数 */
    @SerializedName("health_living")
    private List<QjHealthAdviceBean> healthAdvice;
    /* 预警消息 */
    private List<QjWarnWeatherPushEntity> alert;
    /**
     * Reads the fields in exactly the order writeToParcel writes them: realAqiBean, aqiStation,
     * sixteenDay, then the hourly, daily AQI, advice and alert lists. Each class loader lets
     * Parcel find the concrete classes while unmarshalling. A null written for any field or list
     * comes back as null, not as an empty list.
     */
    public QjWeatherCombinationBean(Parcel in) {
        realAqiBean = in.readParcelable(QjRealAqiBean.class.getClassLoader());
        aqiStation = (AqiPositionParentBean) in.readSerializable();
        sixteenDay = in.readParcelable(QjDays16Bean.class.getClassLoader());
        // readArrayList returns a raw ArrayList, so element types are not checked here; a mismatch
        // only shows up as a ClassCastException when a caller uses an element as a HoursEntity.
        seventyTwoHours = in.readArrayList(QjHours72Bean.HoursEntity.class.getClassLoader());
        dayAqiBeanList = in.readArrayList(QjDayAqiBean.class.getClassLoader());
        healthAdvice = in.readArrayList(QjHealthAdviceBean.class.getClassLoader());
        alert = in.readArrayList(QjWarnWeatherPushEntity.class.getClassLoader());
    }
    /* 实时空气质量 */
    @SerializedName("real_aqi")
    private QjRealAqiBean realAqiBean;

    /**
     * Returns the field's own list reference, so a caller that changes the list changes this
     * object.
     */
    public List<QjWarnWeatherPushEntity> getAlert() {
        return alert;
    }

    /**
     * The getter name differs from the field name; it returns the object parsed from aqi_station,
     * whose coordinates and station list live inside AqiPositionParentBean.
     */
    public AqiPositionParentBean getAqiPosition() {
        return aqiStation;
    }

    public List<QjDayAqiBean> getDayAqiBeanList() {
        return dayAqiBeanList;
    }


    public List<QjHealthAdviceBean> getHealthAdvice() {
        return healthAdvice;
    }


    public QjRealAqiBean getRealAqiBean() {
        return realAqiBean;
    }

    public List<QjHours72Bean.HoursEntity> getSeventyTwoHours() {
        return seventyTwoHours;
    }

    /**
     * Four-string Parcelable holder. writeToParcel stores areaCode, latitude, content, longitude
     * in that order, not in declaration order, and this constructor must read the same sequence.
     * For example, swapping the first two reads would put the latitude text into areaCode.
     */
    public static class SeventyTwoHoursBean implements Parcelable {

        private String latitude;
        private String longitude;
        private String areaCode;
        private String content;

        public SeventyTwoHoursBean(Parcel in) {
            areaCode = in.readString();
            latitude = in.readString();
            content = in.readString();
            longitude = in.readString();
        }

        /**
         * Lets the holder be built empty and filled through the setters.
         */
        public SeventyTwoHoursBean() {
        }

        public static final Creator<SeventyTwoHoursBean> CREATOR = new Creator<SeventyTwoHoursBean>() {
            @Override
            public SeventyTwoHoursBean createFromParcel(Parcel in) {
                return new SeventyTwoHoursBean(in);
            }

            @Override
            public SeventyTwoHoursBean[] newArray(int size) {
                return new SeventyTwoHoursBean[size];
            }
        };

        public String getAreaCode() {
            return areaCode;
        }

        public String getContent() {
            return content;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Zero means the written fields contain no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(areaCode);
            parcel.writeString(latitude);
            parcel.writeString(content);
            parcel.writeString(longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format that the Parcel constructor reads back, so a new field must be
     * added at the same position in both places. writeList writes each element through
     * Parcel.writeValue, so every element must be a type Parcel can write, such as a Parcelable or
     * a Serializable; QjWarnWeatherPushEntity goes in as a Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(realAqiBean, flags);
        // A null aqiStation is written as a null marker and read back as null.
        dest.writeSerializable(aqiStation);
        dest.writeParcelable(sixteenDay, flags);
        dest.writeList(seventyTwoHours);
        dest.writeList(dayAqiBeanList);
        dest.writeList(healthAdvice);
        dest.writeList(alert);
    }

    /**
     * Serializable rather than Parcelable, so the whole object, including its list, goes through
     * Java serialization inside the Parcel. The list and every QjAqiPositionBean in it must also
     * be serializable, or writeSerializable fails at runtime.
     */
    public static class AqiPositionParentBean implements Serializable {

        /**
         * Coordinates are kept as the strings received; nothing here parses them.
         */
        private String lat;
        private String lon;
        private List<QjAqiPositionBean> list;

        public String getLat() {
            return lat;
        }

        public List<QjAqiPositionBean> getList() {
            return list;
        }

        public String getLon() {
            return lon;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setList(List<QjAqiPositionBean> list) {
            this.list = list;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

    }

    /**
     * Same four strings and the same Parcel order (areaCode, latitude, content, longitude) as the
     * other string holders in this class.
     */
    public static class SixteenDayBean implements Parcelable {
        private String latitude;
        private String longitude;
        private String areaCode;
        private String content;

        public SixteenDayBean() {
        }

        /**
         * Must mirror writeToParcel below field for field.
         */
        public SixteenDayBean(Parcel in) {
            areaCode = in.readString();
            latitude = in.readString();
            content = in.readString();
            longitude = in.readString();
        }

        public static final Creator<SixteenDayBean> CREATOR = new Creator<SixteenDayBean>() {
            @Override
            public SixteenDayBean createFromParcel(Parcel in) {
                return new SixteenDayBean(in);
            }

            @Override
            public SixteenDayBean[] newArray(int size) {
                return new SixteenDayBean[size];
            }
        };

        public String getAreaCode() {
            return areaCode;
        }

        public String getContent() {
            return content;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(areaCode);
            parcel.writeString(latitude);
            parcel.writeString(content);
            parcel.writeString(longitude);
        }
    }

    /*预警信息实体类*/
    public static class AlertInfoBean implements Parcelable {

        private String latitude;
        private String longitude;
        private String areaCode;
        private String content;

        /**
         * Reads in writeToParcel's order: areaCode, latitude, content, longitude.
         */
        public AlertInfoBean(Parcel in) {
            areaCode = in.readString();
            latitude = in.readString();
            content = in.readString();
            longitude = in.readString();
        }

        public AlertInfoBean() {
        }

        public static final Creator<AlertInfoBean> CREATOR = new Creator<AlertInfoBean>() {
            @Override
            public AlertInfoBean createFromParcel(Parcel in) {
                return new AlertInfoBean(in);
            }

            @Override
            public AlertInfoBean[] newArray(int size) {
                return new AlertInfoBean[size];
            }
        };

        public String getAreaCode() {
            return areaCode;
        }

        public String getContent() {
            return content;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must stay in step with the Parcel constructor of this class.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(areaCode);
            parcel.writeString(latitude);
            parcel.writeString(content);
            parcel.writeString(longitude);
        }
    }

    /*实时天气信息实体类*/
    public static class RealTimeBean implements Parcelable {

        private String latitude;
        private String longitude;
        private String areaCode;
        private String content;

        /**
         * Reads in the same order that writeToParcel writes: areaCode, latitude, content,
         * longitude.
         */
        public RealTimeBean(Parcel in) {
            areaCode = in.readString();
            latitude = in.readString();
            content = in.readString();
            longitude = in.readString();
        }

        public RealTimeBean() {
        }

        public static final Creator<RealTimeBean> CREATOR = new Creator<RealTimeBean>() {
            @Override
            public RealTimeBean createFromParcel(Parcel in) {
                return new RealTimeBean(in);
            }

            @Override
            public RealTimeBean[] newArray(int size) {
                return new RealTimeBean[size];
            }
        };

        public String getAreaCode() {
            return areaCode;
        }

        public String getContent() {
            return content;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any reordering here must be repeated in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(areaCode);
            parcel.writeString(latitude);
            parcel.writeString(content);
            parcel.writeString(longitude);
        }
    }
}
