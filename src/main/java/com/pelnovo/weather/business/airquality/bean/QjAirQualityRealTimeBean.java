/*
 * Air-quality list item wrapping the realtime AQI bean, reported as view type 9.
 */
package com.pelnovo.weather.business.airquality.bean;

public class QjAirQualityRealTimeBean extends QjCommonAirQualityBean {

    public QjRealAqiBean realtimeBean;

    public QjAirQualityRealTimeBean() {
        super();
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
