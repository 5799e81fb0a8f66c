/*
 * Carries one city's current weather (temperature, humidity, wind, pressure, visibility, air
 * quality, sunrise and sunset) and formats those readings as display strings. Gson fills it with
 * the JSON keys "temp" and "apparentTemp" mapped onto the private temperature fields. It can
 * travel between Android components as a Parcelable or be stored through Serializable, and the
 * getters format values on each call without caching anything. Several formatters treat
 * out-of-range readings as missing and return a fixed decoded fallback instead of a number.
 */
package com.pelnovo.weather.entitys;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.CodeUtils;
import unnamed.NumberUtils;
import unnamed.StringDecoder;
import unnamed.StringUtil;
import unnamed.WeatherIconUtil;

public class QjRealTimeWeatherBean implements Serializable, Parcelable {

    /**
     * A fixed id keeps stored serialized copies readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 1425L;
    public String cityName; // 城市名称
    public String areaCode; // 区域码
    public String aqiDesc; // 空气质量描述
    public double aqi; // 空气质量指数
    public String aqiDetail; // 空气质量详细描述
    /**
     * 实时温度
     */
    @SerializedName(value = "temp")
    private double temperature;

    /**
     * 天气状况
     */
    public String skycon;
    /**
     * 实时湿度
     */
    private double humidity;
    /**
     * 实时风向
     */
    public String windDirection;
    /**
     * 风速
     */
    public double windSpeed;
    /**
     * 体感温度
     */
    @SerializedName(value = "apparentTemp")
    private double apparentTemperature;
    /**
     * 气压
     */
    private double pressure;

    /**
     * 能见度
     */
    private double visibility;

    /**
     * Sunrise and sunset are kept as strings that QjSunRiseSet later parses as epoch milliseconds.
     */
    private String sunrise;

    private String sunset;

    private String releaseTime; // 天气预报发布时间

    /**
     * These defaults apply only to instances built by Gson or Java code; unparcelled instances
     * take both values from the Parcel instead.
     */
    public String publishTime = StringDecoder.decode(new byte[]{}, new byte[]{}); // 显示相对发布时间
    public long publishTimeMillis = System.currentTimeMillis();
    public boolean isNight = false; // 是否是夜晚状态

    private boolean isLoactionCity;

    // 风向语言
    public String windTarget;
    // 湿度语言
    public String humidityTarget;
    // 气压语言
    public String pressureTarget;

    /**
     * Fields must be read in exactly the order writeToParcel writes them, because a Parcel holds
     * no field names; changing one side without the other shifts every later value.
     */
    public QjRealTimeWeatherBean(Parcel in) {
        cityName = in.readString();
        areaCode = in.readString();
        aqiDesc = in.readString();
        aqi = in.readDouble();
        aqiDetail = in.readString();
        temperature = in.readDouble();
        skycon = in.readString();
        humidity = in.readDouble();
        windDirection = in.readString();
        windSpeed = in.readDouble();
        apparentTemperature = in.readDouble();
        pressure = in.readDouble();
        visibility = in.readDouble();
        sunrise = in.readString();
        sunset = in.readString();
        releaseTime = in.readString();
        publishTime = in.readString();
        publishTimeMillis = in.readLong();
        // Booleans travel as a single byte, where any non-zero value reads back as true.
        isNight = in.readByte() != 0;
        isLoactionCity = in.readByte() != 0;
        windTarget = in.readString();
        humidityTarget = in.readString();
        pressureTarget = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<QjRealTimeWeatherBean> CREATOR = new Creator<QjRealTimeWeatherBean>() {
        @Override
        public QjRealTimeWeatherBean createFromParcel(Parcel in) {
            return new QjRealTimeWeatherBean(in);
        }

        @Override
        public QjRealTimeWeatherBean[] newArray(int size) {
            return new QjRealTimeWeatherBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal only by areaCode, and only when this bean's code is neither empty
        // nor a placeholder, so two beans without a real code never match.
        QjRealTimeWeatherBean inBean = (QjRealTimeWeatherBean) obj;
        return !StringUtil.isEmptyOrPlaceholder(areaCode) && areaCode.equals(inBean.areaCode);
    }

    public String getAirQualityFormatValue() {
        return CodeUtils.formatValue(aqi);
    }

    public int getAirQualityValue() {
        // Values below 1 round up and the rest truncate: 0.3 gives 1, 0 gives 0, 57.8 gives 57.
        return (aqi < 1L) ? (int) Math.ceil(aqi) : (int) aqi;
    }

    public String getApiDesc() {
        return aqiDesc;
    }

    public double getApparentTemperature() {
        return apparentTemperature;
    }

    public String getApparentTemperatureDesc() {
        return CodeUtils.formatValue(apparentTemperature) + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getAqiDetail() {
        return aqiDetail;
    }

    public QjSunRiseSet getAstro() {
        // A new QjSunRiseSet is built on every call from the current sunrise and sunset strings.
        QjSunRiseSet bean = new QjSunRiseSet(sunrise, sunset);
        return bean;
    }

    public double getHumidity() {
        return humidity;
    }

    public String getHumidityDesc() {
        // Humidity is rounded to the nearest whole number, so 62.5 becomes 63, before the suffix
        // is added.
        return (int) Math.round(humidity) + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getHumidityTarget() {
        return humidityTarget;
    }

    public boolean getIsLoactionCity() {
        return isLoactionCity;
    }

    public double getPressure() {
        return pressure;
    }

    public String getPressureDesc() {
        // Zero or negative pressure counts as missing and yields the fallback text.
        if (pressure <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // The fraction is truncated, so 1013.7 shows as 1013.
            return (int) pressure + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public String getPressureNoDesc() {
        if (pressure <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "" + (int) pressure;
        }
    }

    public String getPressureTarget() {
        return pressureTarget;
    }

    public String getPressureValue() {
        // Unlike the Desc variants, there is no missing-value check here, so a pressure of 0 gives
        // "0".
        String val = String.valueOf((int) this.pressure);
        return val;
    }

    public String getPublishTime() {

        // The first four characters are dropped: "abcdefgh" gives "efgh". A string of four
        // characters or fewer is returned whole, and a null or empty value gives "".
        if (!TextUtils.isEmpty(releaseTime)) {
            if (releaseTime.length() > 4) {
                return releaseTime.substring(4);
            }
            return releaseTime;
        }

        return "";
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    /**
     * Temperature
     */
    public double getTemperature() {
        return temperature;
    }

    public double getVisibility() {
        return visibility;
    }

    public String getVisibleDistance() {
        // Values of 1000 or more are divided by 1000 before formatting, so 2500 is formatted as
        // 2.5, while 999 is formatted as is; each branch has its own suffix.
        if (visibility >= 1000) {
            return NumberUtils.format(visibility / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return NumberUtils.formatDefault(visibility) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public String getWeatherDesc() {
        return WeatherIconUtil.getWeatherLabel(skycon);
    }

    public String getWindDirectionDesc() {
        // A null or empty direction is replaced by the fallback text.
        if (TextUtils.isEmpty(windDirection)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return windDirection;
    }

    /**
     * WindSpeed
     */
    public String getWindSpeedDesc() {
        // A negative speed counts as missing, while 0 is still formatted with its suffix.
        if (windSpeed < 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return CodeUtils.formatValue(windSpeed) + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getWindTarget() {
        return windTarget;
    }

    public void setApparentTemperature(double apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public void setAqiDetail(String aqiDetail) {
        this.aqiDetail = aqiDetail;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setIsLoactionCity(boolean isLoactionCity) {
        this.isLoactionCity = isLoactionCity;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    /**
     * Temperature
     */
    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        // The wind, humidity and pressure target strings are left out of this text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + cityName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + areaCode + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + aqiDesc + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + aqi
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + aqiDetail + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + temperature
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + skycon + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + humidity
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + windDirection + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + windSpeed
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + apparentTemperature
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sunrise + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sunset + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pressure
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibility
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + releaseTime + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + publishTime + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + publishTimeMillis
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isNight
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoactionCity + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field, so a new field has to be
        // added in the same position in both places.
        dest.writeString(cityName);
        dest.writeString(areaCode);
        dest.writeString(aqiDesc);
        dest.writeDouble(aqi);
        dest.writeString(aqiDetail);
        dest.writeDouble(temperature);
        dest.writeString(skycon);
        dest.writeDouble(humidity);
        dest.writeString(windDirection);
        dest.writeDouble(windSpeed);
        dest.writeDouble(apparentTemperature);
        dest.writeDouble(pressure);
        dest.writeDouble(visibility);
        dest.writeString(sunrise);
        dest.writeString(sunset);
        dest.writeString(releaseTime);
        dest.writeString(publishTime);
        dest.writeLong(publishTimeMillis);
        dest.writeByte((byte) (isNight ? 1 : 0));
        dest.writeByte((byte) (isLoactionCity ? 1 : 0));
        dest.writeString(windTarget);
        dest.writeString(humidityTarget);
        dest.writeString(pressureTarget);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }


}
