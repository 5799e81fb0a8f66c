/*
 * Holds the data for the home page's main weather row: real-time conditions, warnings, typhoon
 * JSON, 24-hour and two-day forecasts, hour focus, weather description and water data. getViewType
 * reports it as row type 1. hasAlert combines the typhoon and warning fields into one answer.
 */
package com.pelnovo.weather.main.bean.item;

import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.WeatherDescBean;
import com.comm.common_res.entity.weather.WaterEntity;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.pelnovo.weather.main.bean.QjHourFocusBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.util.ArrayList;

import unnamed.AppConfig2;

public class QjHomeItemBean extends CommItemBean {

    public QjRealTimeWeatherBean realTime;
    public ArrayList<QjWarnWeatherPushEntity> warnList;
    public String typhoonJson;
    public boolean invalidate;
    public ArrayList<QjHours72Bean.HoursEntity> hour24Data;
    public ArrayList<D45WeatherX> day2List;
    public String areaCode;
    public String cityName;
    public QjHourFocusBean hourFocus;
    public WeatherDescBean weatherDesc;
    public WaterEntity waterEntity;


    /**
     * A flag that the caller sets to mark whether the data came from the network.
     */
    public boolean isNetData;

    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * Checks the typhoon case first. AppConfig2.isAotEnabled() is only consulted when typhoonJson
     * is non-empty. For example, an empty typhoonJson with a two-item warnList returns true.
     * Non-empty typhoonJson with the flag off and a null warnList returns false.
     */
    public boolean hasAlert() {
        if(!TextUtils.isEmpty(typhoonJson) && AppConfig2.isAotEnabled()){
            return true;
        }
        if(warnList!=null&&warnList.size()>0){
            return true;
        }
        return false;
    }
}
