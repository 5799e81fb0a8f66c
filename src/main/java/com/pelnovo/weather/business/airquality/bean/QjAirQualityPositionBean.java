/*
 * Air-quality list item with the nearby station list, the AQI city's coordinates as strings and a
 * same-area flag, reported as view type 12.
 */
package com.pelnovo.weather.business.airquality.bean;

import java.util.List;

public class QjAirQualityPositionBean extends QjCommonAirQualityBean {
    public List<QjAqiPositionBean> mAqiPositionBeanList;
    public String aqiCityLatitude, aqiCityLongitude;
    public boolean isSameArea;//是否是同一区域，true是，false不是

    @Override
    public int getViewType() {
        return 12;
    }
}
