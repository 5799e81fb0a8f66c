/*
 * Holds a "today" video row: real-time conditions, warnings, a two-day list, an area code, city
 * name, a nested hourly row bean and an hour rain trend. getViewType reports it as row type 66.
 * The has* methods guard list access so callers can check before indexing.
 */
package com.pelnovo.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.entitys.QjHourRainTrendBean;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;

import java.util.ArrayList;
import java.util.List;

public class QjVideoTodayItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 66;
    }

    public QjRealTimeWeatherBean realTime;
    public ArrayList<QjWarnWeatherPushEntity> warnList;
    public boolean invalidate;
    public List<D45WeatherX> day2List;
    public String areaCode;
    public String cityName;
    /**
     * Embeds a whole hourly row bean, so hourly data travels with this row instead of being copied
     * field by field.
     */
    public QjHours72ItemBean tsHours72ItemBean;
    public QjHourRainTrendBean hourRainTrendBean;

    public boolean hasWarnData(){
        return warnList!=null && warnList.size()>0;
    }

    public boolean hasTodayData(){
        // Index 0 of day2List is treated as today. A one-element list with a non-null first entry
        // returns true here.
        return day2List!=null && day2List.size()>0 && day2List.get(0)!=null;
    }


    public boolean hasTomorrowData() {
        // Needs size greater than 1 before reading index 1. A one-element list gives false, and
        // this check does not depend on whether index 0 is null.
        return day2List!=null && day2List.size()>1 && day2List.get(1)!=null;
    }
}
