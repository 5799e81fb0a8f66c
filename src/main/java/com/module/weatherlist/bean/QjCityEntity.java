/*
 * Carries one city's ranking values, read only through getters. It is Serializable, like the
 * QjRankEntity that holds it.
 */
package com.module.weatherlist.bean;

import java.io.Serializable;

/**
 * 排行榜中的一个城市：名次、城市与省份、最高/最低气温、平均空气质量
 */
public class QjCityEntity implements Serializable {

    private int rankIdx;
    private String areaName;
    private String province;
    /**
     * These three are boxed, so they can be null. Unboxing a null one, for example into an int,
     * throws NullPointerException.
     */
    private Integer maxTemperature;
    private Integer minTemperature;
    private Double avgAirQuality;

    public int getRankIdx() {
        return rankIdx;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getProvince() {
        return province;
    }

    public Integer getMaxTemperature() {
        return maxTemperature;
    }

    public Integer getMinTemperature() {
        return minTemperature;
    }

    public Double getAvgAirQuality() {
        return avgAirQuality;
    }
}
