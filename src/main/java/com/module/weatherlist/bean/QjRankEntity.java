/*
 * Groups one ranking: the current city, two extreme cities and the full list, all as QjCityEntity
 * and exposed through getters only.
 */
package com.module.weatherlist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 气温 / 空气质量排行榜：当前城市、榜首与榜尾城市、全部城市
 */
public class QjRankEntity implements Serializable {

    private QjCityEntity currentCity;
    private QjCityEntity maxCity;
    private QjCityEntity minCity;
    private List<QjCityEntity> cityList;

    public QjCityEntity getCurrentCity() {
        return currentCity;
    }

    public QjCityEntity getMaxCity() {
        return maxCity;
    }

    public QjCityEntity getMinCity() {
        return minCity;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<QjCityEntity> getCityList() {
        return cityList;
    }
}
