/*
 * Air-quality list item carrying health advice entries, reported as view type 10.
 */
package com.pelnovo.weather.business.airquality.bean;

import com.pelnovo.weather.entitys.QjHealthAdviceBean;

import java.util.List;

public class QjAirQualityHealthBean extends QjCommonAirQualityBean {
    public List<QjHealthAdviceBean> healthAdviceBeanList;

    @Override
    public int getViewType() {
        return 10;
    }
}
