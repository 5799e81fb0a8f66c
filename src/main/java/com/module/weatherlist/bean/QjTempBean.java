/*
 * Wraps one ranked city for a temperature row with two display flags. Its fixed view type 1 makes
 * QjRankAdapter create a QjTempHolder on the QjListItemTempBinding layout.
 */
package com.module.weatherlist.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 气温排行列表项；highLightMax 为真时突出最高气温，否则突出最低气温
 */
public class QjTempBean extends CommItemBean {

    private final QjCityEntity cityEntity;
    private final boolean highLightMax;
    private final boolean currentCity;

    /**
     * All three values are fixed at construction, so changing a flag means building a new bean.
     */
    public QjTempBean(QjCityEntity cityEntity, boolean highLightMax, boolean currentCity) {
        this.cityEntity = cityEntity;
        this.highLightMax = highLightMax;
        this.currentCity = currentCity;
    }

    public QjCityEntity getCityEntity() {
        return cityEntity;
    }

    public boolean isHighLightMax() {
        return highLightMax;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
