/*
 * Wraps one ranked city for an air-quality row. Its fixed view type 2 makes QjRankAdapter create a
 * QjAqiHolder on the QjListItemAqiBinding layout.
 */
package com.module.weatherlist.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 空气质量排行列表项
 */
public class QjAqiBean extends CommItemBean {

    private final QjCityEntity cityEntity;
    private final boolean currentCity;

    public QjAqiBean(QjCityEntity cityEntity, boolean currentCity) {
        this.cityEntity = cityEntity;
        this.currentCity = currentCity;
    }

    public QjCityEntity getCityEntity() {
        return cityEntity;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
