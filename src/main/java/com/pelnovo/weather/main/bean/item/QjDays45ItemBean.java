/*
 * Holds the data for one 45-day forecast list row: short and long forecast day lists, rain and
 * temperature trend objects, a rain value and a max/min temperature pair. getViewType reports it
 * as row type 2.
 */
package com.pelnovo.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45RainTrend;
import com.comm.common_res.entity.D45WeatherX;

import java.util.ArrayList;

public class QjDays45ItemBean extends CommItemBean {
    public String areaCode=null;
    public String cityName=null;
    @Override
    public int getViewType() {
        return 2;
    }

    public ArrayList<D45WeatherX> day3List;
    public ArrayList<D45WeatherX> day45List;
    public D45RainTrend day45RainTrend;
    /**
     * The temperature trend uses the same D45RainTrend type as the rain trend above it.
     */
    public D45RainTrend day45TempTrend;

    public int rainInfo;
    public String tempMax;
    public String tempMin;
}
