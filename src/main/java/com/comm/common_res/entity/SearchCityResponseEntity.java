/*
 * Holds one city search result as plain fields that Gson fills from JSON, with the parent area
 * code read from the JSON key "areaCodeParent" instead of the field's own name. The getters and
 * setters only read and write each field, with no checks or conversion. A field missing from the
 * response stays null, or 0 for the primitive cityType. The class is Serializable under a fixed
 * version id, and toString shows five of the nine fields.
 */
package com.comm.common_res.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SearchCityResponseEntity implements Serializable {
    /**
     * Kept fixed so that already serialized instances still deserialize; changing it makes them
     * incompatible.
     */
    private static final long serialVersionUID = -291729978918510112L;


    /**
     * 区域码
     */
    private String areaCode;
    /**
     * 城市名称
     */
    private String areaName;
    /**
     * 城市类型
     */
    private int cityType;
    /**
     * 扩展字段1
     */
    private String extra1;
    /**
     * 扩展字段2
     */
    private String extra2;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 父级区域代码
     */
    @SerializedName("areaCodeParent")
    private String parentAreaCode;
    /**
     * 展示名称
     */
    private String showName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * cityType is a primitive, so a response without it yields 0 rather than null.
     */
    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    /**
     * Latitude and longitude are kept as the raw strings from the response; nothing here parses or
     * range-checks them.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Gson fills this field from the JSON key "areaCodeParent" through the annotation, so the Java
     * name can change without affecting parsing, but the annotation value cannot.
     */
    public String getParentAreaCode() {
        return parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        // Only areaCode, showName, areaName, parentAreaCode and cityType are printed; extra1,
        // extra2, latitude and longitude are left out. Each string value is followed by a single
        // quote, and a closing brace ends the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + areaCode + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + showName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + areaName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + parentAreaCode + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + cityType + "}";
    }
}
