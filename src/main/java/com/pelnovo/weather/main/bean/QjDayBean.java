/*
 * Wraps one D45WeatherX day as a list item, and every instance reports view type 0 from
 * getViewType.
 */
package com.pelnovo.weather.main.bean;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;

public class QjDayBean extends CommItemBean {
    public D45WeatherX weatherX;

    public QjDayBean(D45WeatherX weatherX) {
        this.weatherX = weatherX;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
