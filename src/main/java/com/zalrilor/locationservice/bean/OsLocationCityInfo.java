/*
 * Holds one location fix as strings set once through the constructor. reset is the only field with
 * a setter, so it is the only one that can change after creation. Coordinates are kept as strings,
 * so a caller must parse them before doing arithmetic.
 */
package com.zalrilor.locationservice.bean;

/**
 * 定位得到的位置信息（高德定位结果，见 LocationService）：经纬度与国家、省、市、区、街道、POI、AOI、详细地址。
 * reset 标记这次定位结果需重新设置定位城市。
 */
public class OsLocationCityInfo {

    private String longitude;
    private String latitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String poiName;
    private String aoiName;
    private String address;
    /**
     * Starts false and changes only through setReset.
     */
    private boolean reset;

    /**
     * Longitude comes before latitude. Swapping them still compiles, because every parameter is a
     * String.
     */
    public OsLocationCityInfo(String longitude, String latitude, String country, String province, String city,
                              String district, String street, String poiName, String aoiName, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.poiName = poiName;
        this.aoiName = aoiName;
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return address;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    @Override
    public String toString() {
        // Joins the address parts with no separator, then adds the coordinates. For example, 中国,
        // 广东省, 深圳市, 南山区, 科技园路 at 113.9, 22.5 gives "中国广东省深圳市南山区科技园路 (113.9,22.5)". A null part
        // prints as "null".
        return "" + country + province + city + district + street + " (" + longitude + "," + latitude + ")";
    }
}
