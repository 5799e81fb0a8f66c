/*
 * One row of the followed-city table, plus transient location fields that are not stored.
 * isDefault and isPosition are 0/1 ints, read through isDefaultCity and isPositionCity. compareTo
 * orders a list with the located city first, then the default city, then the rest by attention
 * time compared as strings. isNight asks DateUtils7 whether the current time falls inside the
 * window given by sunRiseTime and sunSetTime. The class is Serializable, so its transient fields
 * are left out when an instance is serialized.
 */
package com.service.dbcitys.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import unnamed.DateUtils7;

/**
 * 功能描述：关注城市（关注城市表的一行）
 * isDefault / isPosition：1 是，0 否
 */
public class AttentionCityEntity implements Comparable<AttentionCityEntity>, Serializable {

    /** 城市标签（labelType 列的取值），未填为 0 */
    public enum LabelType {
        /**
         * The ids are what the labelType int column holds; NOT_FILLED is 0, the value of an unset
         * int field.
         */
        NOT_FILLED(0), HOME(1), COMPANY(2), FAMILY(3), TRIP(4);

        private final int id;

        LabelType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * A boxed Long, so it is null after the no-arg constructor until set.
     */
    private Long id;
    /** 区划代码 */
    @NonNull
    private String areaCode;
    /** 城市名称 */
    @NonNull
    private String cityName;
    /** 城市级别 */
    private int cityType;
    /** 上级区划代码 */
    private String parentAreaCode;
    private String skyCondition;
    private String skyDay;
    private String skyNight;
    private int labelType;
    private String desc;
    private String LowestTemperature;
    private String HighestTemperature;
    /** 天气更新时间 yyyy-MM-dd HH:mm */
    private String weatherDate;
    /** 关注时间 */
    private String attentionTime;
    /**
     * 1 marks the default city and 0 a normal one; compareTo puts 1 before 0.
     */
    private int isDefault;
    /**
     * 1 marks the located city and 0 a normal one; this flag outranks isDefault in compareTo.
     */
    private int isPosition;
    private int insertFrom;
    private int defaultCityFrom;
    private String sunRiseTime;
    private String sunSetTime;

    /** 定位的详细地址，不入库 */
    private transient String detailAddress;
    /** 天气信息的日期 yyyy-MM-dd，不入库 */
    private transient String weatherInfoYYYYMMDD;
    /** 定位的区县，不入库 */
    private transient String district;
    /** 定位的城市，不入库 */
    private transient String city;
    /** 定位是否重新获取，不入库 */
    private transient boolean reset;

    /**
     * Sets every stored column; the transient location fields keep their defaults.
     */
    public AttentionCityEntity(Long id, @NonNull String areaCode, @NonNull String cityName, int cityType,
            String parentAreaCode, String skyCondition, String skyDay, String skyNight, int labelType,
            String desc, String LowestTemperature, String HighestTemperature, String weatherDate,
            String attentionTime, int isDefault, int isPosition, int insertFrom, int defaultCityFrom,
            String sunRiseTime, String sunSetTime) {
        this.id = id;
        this.areaCode = areaCode;
        this.cityName = cityName;
        this.cityType = cityType;
        this.parentAreaCode = parentAreaCode;
        this.skyCondition = skyCondition;
        this.skyDay = skyDay;
        this.skyNight = skyNight;
        this.labelType = labelType;
        this.desc = desc;
        this.LowestTemperature = LowestTemperature;
        this.HighestTemperature = HighestTemperature;
        this.weatherDate = weatherDate;
        this.attentionTime = attentionTime;
        this.isDefault = isDefault;
        this.isPosition = isPosition;
        this.insertFrom = insertFrom;
        this.defaultCityFrom = defaultCityFrom;
        this.sunRiseTime = sunRiseTime;
        this.sunSetTime = sunSetTime;
    }

    /**
     * Leaves every field at its Java default: id is null, the flags are 0 (not default, not
     * located), and labelType is 0, which is NOT_FILLED.
     */
    public AttentionCityEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @NonNull
    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @NonNull
    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityType() {
        return this.cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getParentAreaCode() {
        return this.parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public String getSkyCondition() {
        return this.skyCondition;
    }

    public void setSkyCondition(String skyCondition) {
        this.skyCondition = skyCondition;
    }

    public String getSkyDay() {
        return this.skyDay;
    }

    public void setSkyDay(String skyDay) {
        this.skyDay = skyDay;
    }

    public String getSkyNight() {
        return this.skyNight;
    }

    public void setSkyNight(String skyNight) {
        this.skyNight = skyNight;
    }

    public int getLabelType() {
        return this.labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLowestTemperature() {
        return this.LowestTemperature;
    }

    public void setLowestTemperature(String LowestTemperature) {
        this.LowestTemperature = LowestTemperature;
    }

    public String getHighestTemperature() {
        return this.HighestTemperature;
    }

    public void setHighestTemperature(String HighestTemperature) {
        this.HighestTemperature = HighestTemperature;
    }

    public String getWeatherDate() {
        return this.weatherDate;
    }

    public void setWeatherDate(String weatherDate) {
        this.weatherDate = weatherDate;
    }

    public String getAttentionTime() {
        return this.attentionTime;
    }

    public void setAttentionTime(String attentionTime) {
        this.attentionTime = attentionTime;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsPosition() {
        return this.isPosition;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    public int getInsertFrom() {
        return this.insertFrom;
    }

    public void setInsertFrom(int insertFrom) {
        this.insertFrom = insertFrom;
    }

    public int getDefaultCityFrom() {
        return this.defaultCityFrom;
    }

    public void setDefaultCityFrom(int defaultCityFrom) {
        this.defaultCityFrom = defaultCityFrom;
    }

    public String getSunRiseTime() {
        return this.sunRiseTime;
    }

    public void setSunRiseTime(String sunRiseTime) {
        this.sunRiseTime = sunRiseTime;
    }

    public String getSunSetTime() {
        return this.sunSetTime;
    }

    public void setSunSetTime(String sunSetTime) {
        this.sunSetTime = sunSetTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public String getWeatherInfoYYYYMMDD() {
        return weatherInfoYYYYMMDD;
    }

    public void setWeatherInfoYYYYMMDD(String weatherInfoYYYYMMDD) {
        this.weatherInfoYYYYMMDD = weatherInfoYYYYMMDD;
    }

    /** 是否默认城市 */
    public boolean isDefaultCity() {
        // Only the value 1 counts as default; any other value reads as false.
        return isDefault == 1;
    }

    /** 现在是否是夜间（不在日出与日落之间） */
    public boolean isNight() {
        // True when the current time is outside the sunrise-to-sunset window. How null or empty
        // times are treated is decided inside DateUtils7.
        return !DateUtils7.isInSunWindow(sunRiseTime, sunSetTime);
    }

    /** 是否定位城市 */
    public boolean isPositionCity() {
        return isPosition == 1;
    }

    /**
     * 列表顺序：定位城市在前，其次默认城市，其余按关注时间先后
     */
    @Override
    public int compareTo(AttentionCityEntity other) {
        // A non-null city orders before null.
        if (other == null) {
            return -1;
        }
        if (isPosition != other.isPosition) {
            // Example: a located city (1) against an unlocated one (0) gives 0 - 1 = -1 here, so
            // the located city comes first.
            return other.isPosition - isPosition;
        }
        if (isDefault != other.isDefault) {
            // Same descending order for the default flag, used only when both cities share the
            // same location flag.
            return other.isDefault - isDefault;
        }
        // Null or empty attention times become "" and so sort before any non-empty time. The
        // string comparison matches time order only when all times share one fixed-width format.
        String mine = TextUtils.isEmpty(attentionTime) ? "" : attentionTime;
        String theirs = TextUtils.isEmpty(other.attentionTime) ? "" : other.attentionTime;
        return mine.compareTo(theirs);
    }

    @Override
    public String toString() {
        // Includes identity and flag fields only; the weather, sun-time and transient fields are
        // left out.
        return "AttentionCityEntity{id=" + id + ", areaCode=" + areaCode + ", cityName=" + cityName
                + ", cityType=" + cityType + ", parentAreaCode=" + parentAreaCode
                + ", isDefault=" + isDefault + ", isPosition=" + isPosition
                + ", attentionTime=" + attentionTime + "}";
    }
}
