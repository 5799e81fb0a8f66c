/*
 * Read-only holder for one nearby city's daily weather. It has getters but no setters or
 * constructor, so values come only from code that writes the private fields directly.
 */
package com.service.surrounding.bean;

/**
 * 周边城市的当天天气
 */
public class QjSurroundingEntity {
    private String areaName;
    /** 白天天气现象 */
    private String daySkyCon;
    /** 夜间天气现象 */
    private String nightSkyCon;
    /** 全天天气现象 */
    private String allSkyCon;
    /**
     * Both temperatures are boxed Doubles, so a missing value stays null instead of defaulting to
     * 0.
     */
    private Double maxTemperature;
    private Double minTemperature;

    public String getAreaName() {
        return areaName;
    }

    public String getDaySkyCon() {
        return daySkyCon;
    }

    public String getNightSkyCon() {
        return nightSkyCon;
    }

    public String getAllSkyCon() {
        return allSkyCon;
    }

    public Double getMaxTemperature() {
        return maxTemperature;
    }

    public Double getMinTemperature() {
        return minTemperature;
    }
}
