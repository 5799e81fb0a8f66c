/*
 * Holds one city's current weather, filled from JSON through Gson and passed between Android
 * components as a Parcelable or through Java serialization. The Gson keys apparentTemp and temp
 * map onto differently named fields. The Parcel constructor and writeToParcel share one fixed
 * layout, reading and writing the same fields in the same order, so a field added to one must go
 * at the same position in the other. Otherwise every later value lands in the wrong field. The
 * getters turn raw numbers into display text and use decoded placeholders for missing or
 * out-of-range values. Equality depends on areaCode alone.
 */
package com.comm.common_res.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.CodeUtils;
import unnamed.NumberFormatUtils;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;

public class RealTimeWeatherBean implements Serializable, Parcelable {

    /**
     * Fixed identity for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1425L;
    /**tips: 如果class中新增成员变量, 那么在writeToParcel方法写入, 在构造方法中读取的时候必须按照相同的顺序, 否者显示数据不正确 */

    @SerializedName("apparentTemp")
    private double apparentTemperature;//当地体感温度
    private String status;//状态
    @SerializedName("temp")
    private double temperature;//当前温度

    public int tempMax = 0; /** 预报最高温度*/
    public int tempMin = 0;//预报最低温度
    /**
     * Starts with a decoded default; the Parcel constructor overwrites it with the parceled value.
     */
    public String publishTime = StringDecoder.decode(new byte[]{}, new byte[]{}); //更新时间 (12:20发布)
    /**
     * Defaults to the wall-clock time in epoch milliseconds when the instance is constructed; the
     * Parcel constructor replaces it with the sender's value.
     */
    public long publishTimeMillis = System.currentTimeMillis(); //更新时间 (时间戳)
    public boolean isNight = false; //是否是夜间

    /**
     * Android calls this to rebuild beans from a Parcel; createFromParcel delegates to the Parcel
     * constructor, so the read order lives in one place.
     */
    public static final Creator<RealTimeWeatherBean> CREATOR = new Creator<RealTimeWeatherBean>() {

        @Override
        public RealTimeWeatherBean createFromParcel(Parcel source) {
            return new RealTimeWeatherBean(source);
        }

        @Override
        public RealTimeWeatherBean[] newArray(int size) {
            return new RealTimeWeatherBean[size];
        }
    };
    /**
     * Reads fields in exactly the order writeToParcel writes them. Nested parcelables are read
     * with their own class's loader, and a null written by writeParcelable comes back as null.
     * sunrise, sunset and mWaterEntity are not in this layout, so they stay null after
     * unparceling.
     */
    public RealTimeWeatherBean(Parcel source) {
        weatherImage = source.readInt();
        cityName = source.readString();
        areaCode = source.readString();
        weatherBgColor = source.readInt();
        weatherBg = source.readInt();
        humidityDesc = source.readString();
        ultravioletDesc = source.readString();
        windSpeedDesc = source.readString();
        windDirectionDesc = source.readString();
        apiDesc = source.readString();
        weatherDesc = source.readString();
        aqiDesc = source.readString();
        aqi = source.readDouble();
        aqiDetail = source.readString();
        air_quality = source.readParcelable(AirQuality.class.getClassLoader());
        life_index = source.readParcelable(Lifeindex.class.getClassLoader());
        temperature = source.readDouble();
        skycon = source.readString();
        humidity = source.readDouble();
        status = source.readString();
        windDirection = source.readString();
        windSpeed = source.readDouble();
        apparentTemperature = source.readDouble();
        ultraviolet = source.readParcelable(UltravioletEntity.class.getClassLoader());
        pressure = source.readDouble();
        visibility = source.readDouble();
        releaseTime = source.readString();
        remindContent = source.readString();
        tempMax = source.readInt();
        tempMin = source.readInt();
        publishTime = source.readString();
        publishTimeMillis = source.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isNight = source.readByte() != 0;
        isLoactionCity = source.readByte() != 0;
        realAqiBean=source.readParcelable(RealAqiBean.class.getClassLoader());

    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; flags are passed on to each nested
     * parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(weatherImage);
        dest.writeString(cityName);
        dest.writeString(areaCode);
        dest.writeInt(weatherBgColor);
        dest.writeInt(weatherBg);
        dest.writeString(humidityDesc);
        dest.writeString(ultravioletDesc);
        dest.writeString(windSpeedDesc);
        dest.writeString(windDirectionDesc);
        dest.writeString(apiDesc);
        dest.writeString(weatherDesc);
        dest.writeString(aqiDesc);
        dest.writeDouble(aqi);
        dest.writeString(aqiDetail);
        dest.writeParcelable(air_quality, flags);
        dest.writeParcelable(life_index, flags);
        dest.writeDouble(temperature);
        dest.writeString(skycon);
        dest.writeDouble(humidity);
        dest.writeString(status);
        dest.writeString(windDirection);
        dest.writeDouble(windSpeed);
        dest.writeDouble(apparentTemperature);
        dest.writeParcelable(ultraviolet, flags);
        dest.writeDouble(pressure);
        dest.writeDouble(visibility);
        dest.writeString(releaseTime);
        dest.writeString(remindContent);
        dest.writeInt(tempMax);
        dest.writeInt(tempMin);
        dest.writeString(publishTime);
        dest.writeLong(publishTimeMillis);
        dest.writeByte((byte) (isNight ? 1: 0));
        dest.writeByte((byte) (isLoactionCity ? 1: 0));
        dest.writeParcelable(realAqiBean, flags);
    }
    /**
     * Two beans are equal only when this bean's areaCode is non-empty and equals the other's. With
     * a null or empty areaCode the result is false even for the same instance. A null argument, or
     * one that is not a RealTimeWeatherBean, also gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RealTimeWeatherBean)) {
            return false;
        }
        RealTimeWeatherBean other = (RealTimeWeatherBean)obj;
        return !TextUtils.isEmpty(areaCode)&&areaCode.equals(other.areaCode)?true:false;
    }

    public String getAirQualityFormatValue() {
        return  CodeUtils.format(aqi);
    }
    /**
     * Returns the proposal of the nested air quality object, or an empty string when none is set.
     */
    public String getAirQualityTips() {
        if(air_quality != null){
            return air_quality.proposal;
        }else{
            return "";
        }
    }
    public double getAirQualityValue() {
        return aqi;
    }
    public AirQuality getAir_quality() {
        return air_quality;
    }

    public String getApiDesc() {
        return aqiDesc;
    }
    public double getApparentTemperature() {
        return apparentTemperature;
    }
    /**
     * Formats the apparent temperature with CodeUtils and appends a decoded suffix.
     */
    public String getApparentTemperatureDesc() {
        return CodeUtils.format(apparentTemperature) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public String getAqiDetail() {
        return aqiDetail;
    }
    /**
     * Builds a new SunRiseSet from the current sunrise and sunset strings on every call, so later
     * setter calls do not change objects already returned.
     */
    public SunRiseSet getAstro() {
        SunRiseSet entity = new SunRiseSet(sunrise, sunset);
        return  entity;
    }
    public double getHumidity() {
        return humidity;
    }
    /**
     * Rounds to the nearest whole number before appending a decoded suffix; for example, humidity
     * 65.6 gives 66 followed by the suffix.
     */
    public String getHumidityDesc() {
        return  (int)Math.round(humidity)+ StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public boolean getIsLoactionCity() {
        return  isLoactionCity;
    }
    public Lifeindex getLife_index() {
        return life_index;
    }
    public double getPressure() {
        return pressure;
    }
    /**
     * Zero or negative pressure yields a decoded placeholder. Otherwise the value is truncated,
     * not rounded, so 1013.7 becomes 1013 before the decoded suffix is added.
     */
    public String getPressureDesc() {
        if(pressure<=0){
            return  StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            return  (int)pressure+ StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }
    /**
     * Uses the same zero-or-negative check as getPressureDesc, but returns a positive value as
     * bare digits, so 1013.7 gives "1013".
     */
    public String getPressureNoDesc() {
        if(pressure<=0){
            return  StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            return  ""+(int)pressure;
        }

    }
    /**
     * Has no range check; the value is truncated toward zero, so 0 gives "0" and -5.5 gives "-5".
     */
    public String getPressureValue(){
        return String.valueOf((int)pressure);
    }
    /**
     * Derives the text from releaseTime, not from the publishTime field. A value longer than four
     * characters loses its first four, so a nine-character string returns its last five. A value
     * of four characters or fewer is returned whole, and null or empty gives "".
     */
    public String getPublishTime() {

        if(!TextUtils.isEmpty(releaseTime)){
            int length = releaseTime.length();
            if(length>4){
                return  releaseTime.substring(4);
            }else {
                return releaseTime;
            }
        }else {
            return "";
        }

    }
    public RealAqiBean getRealAqiBean() {
        return realAqiBean;
    }
    public String getReleaseTime() {
        return releaseTime;
    }
    public String getRemindContent() {
        return remindContent;
    }
    public String getStatus() {
        return status;
    }
    public String getSunrise() {
        return sunrise;
    }
    public String getSunset() {
        return sunset;
    }
    public double getTemperature() {
        return temperature;
    }
    public UltravioletEntity getUltraviolet() {
        return ultraviolet;
    }
    /**
     * Reads the description from the ultraviolet entry inside life_index, not from the ultraviolet
     * or ultravioletDesc fields. Returns a decoded placeholder when life_index or that entry is
     * missing.
     */
    public String getUltravioletDesc() {
        if (life_index == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (life_index.ultraviolet == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return life_index.ultraviolet.desc;
    }
    public double getVisibility() {
        return visibility;
    }
    /**
     * At 1000 or more the value is divided by 1000 before formatDouble, so 2500 becomes 2.5. Below
     * 1000, such as 800, it goes through formatDecimal unchanged. Each branch appends its own
     * decoded suffix.
     */
    public String getVisibleDistance() {
        if (visibility >= 1000) {
            return  NumberFormatUtils.formatDouble(visibility / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return NumberFormatUtils.formatDecimal(visibility)+ StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    public WaterEntity getWaterEntity() {
        return mWaterEntity;
    }
    public int getWeatherBg() {
        return weatherBg;
    }
    public int getWeatherBgColor() {
        return weatherBgColor;
    }
    /**
     * Maps the skycon code to a label through WeatherIconUtil instead of returning the weatherDesc
     * field.
     */
    public String getWeatherDesc() {

        return WeatherIconUtil.getWeatherLabel(skycon);
    }
    public int getWeatherImage() {
        return weatherImage;
    }
    /**
     * A null or empty wind direction gives a decoded placeholder; otherwise the raw direction is
     * returned.
     */
    public String getWindDirectionDesc() {

        if(TextUtils.isEmpty(windDirection)){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            return windDirection;
        }
    }
    /**
     * Only negative speeds give the placeholder; zero is still formatted and suffixed.
     */
    public String getWindSpeedDesc() {

        if(windSpeed <0){
            return  StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            return  CodeUtils.format(windSpeed)+  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    public void setAir_quality(AirQuality air_quality) {
        this.air_quality = air_quality;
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
    public void setHumidityDesc(String humidityDesc) {
        this.humidityDesc = humidityDesc;
    }
    public void setIsLoactionCity(boolean isLoactionCity) {
        this.isLoactionCity = isLoactionCity;
    }
    public void setLife_index(Lifeindex life_index) {
        this.life_index = life_index;
    }
    public void setPressure(double pressure) {
        this.pressure = pressure;
    }
    public void setRealAqiBean(RealAqiBean realAqiBean) {
        this.realAqiBean = realAqiBean;
    }
    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }
    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
    public void setUltraviolet(UltravioletEntity ultraviolet) {
        this.ultraviolet = ultraviolet;
    }
    public void setUltravioletDesc(String ultravioletDesc) {
        this.ultravioletDesc = ultravioletDesc;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    public void setWaterEntity(WaterEntity waterEntity) {
        this.mWaterEntity = waterEntity;
    }

    public void setWeatherBg(int weatherBg) {
        this.weatherBg = weatherBg;
    }

    public void setWeatherBgColor(int weatherBgColor) {
        this.weatherBgColor = weatherBgColor;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public void setWeatherImage(int weatherImage) {
        this.weatherImage = weatherImage;
    }

    public void setWindDirectionDesc(String windDirectionDesc) {
        this.windDirectionDesc = windDirectionDesc;
    }

    public void setWindSpeedDesc(String windSpeedDesc) {
        this.windSpeedDesc = windSpeedDesc;
    }

    /**
     * Not part of the parcel layout, so it survives only direct passing or Java serialization.
     */
    private WaterEntity mWaterEntity; /**水质指数*/
    private Lifeindex life_index ;
    private boolean isLoactionCity;//是否是位置城市

    private String remindContent;//重要提醒
    private AirQuality air_quality;//空气质量
    private RealAqiBean realAqiBean;//实时空气质量

    private double humidity;//当地湿度
    /**
     * Weather condition code that getWeatherDesc maps to a display label.
     */
    public String skycon;//当地天气雨雪天气实况等
    private UltravioletEntity ultraviolet;//紫外线
    private double pressure;//大气压
    private double visibility;//能见度
    private String releaseTime;//最近更新时间
    private String sunset;//日落时间
    private String sunrise;//日出时间

    private int weatherImage;
    public String cityName;
    /**
     * The only key equals compares.
     */
    public String areaCode;
    private int weatherBgColor;
    private int weatherBg;
    public String humidityDesc;
    public String ultravioletDesc;
    public String windSpeedDesc;
    public String windDirectionDesc;
    public String apiDesc;
    public String weatherDesc;
    public String aqiDesc;
    /**
     * Raw air quality index, formatted by getAirQualityFormatValue and returned as-is by
     * getAirQualityValue.
     */
    public double aqi;
    public String aqiDetail;

    public String windDirection; //当地风向
    public double windSpeed; //当地风速
}
