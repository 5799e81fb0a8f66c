/*
 * List item carrying today's weather data: real-time conditions, a day list whose first two
 * entries are read as today and tomorrow, an hourly rain trend and warnings. It reports view type
 * 66.
 */
package com.caldara.main.modules.desktoptools.voice.bean;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.weather.HourRainTrendBean;
import com.comm.common_res.entity.weather.RealTimeWeatherBean;
import com.comm.common_res.entity.weather.WarnWeatherPushEntity;

import java.util.ArrayList;
import java.util.List;

public class QjVideoTodayItemBean extends CommItemBean {

    public RealTimeWeatherBean realTime;
    public List<D45WeatherX> day2List;
    //小时降水数据
    public HourRainTrendBean hourRainTrendBean;
    //预警天气
    public ArrayList<WarnWeatherPushEntity> warnList;

    public boolean invalidate;
    public String areaCode;
    public String cityName;

    @Override
    public int getViewType() {
        return 66;
    }

    /**
     * True only when day2List has an entry at index 0 that is not null; a null or empty list gives
     * false.
     */
    public boolean hasTodayData() {
        return day2List != null && day2List.size() > 0
                && day2List.get(0) != null;
    }

    public boolean hasTomorrowData() {
        // Needs at least two entries, so a one-day list yields today's data but not tomorrow's.
        return day2List != null && day2List.size() > 1
                && day2List.get(1) != null;
    }

    public boolean hasWarnData(){
        // A warnList that is present but empty counts as having no warnings.
        if(warnList != null && warnList.size()>0){
            return true;
        }
        return false;
    }

}
