/*
 * Item bean for one day's main weather block, pairing real-time weather with the daily forecast,
 * refresh time and ad-slot key. Its fixed view-type code sets it apart from the other beans here.
 */
package com.pelnovo.weather.business.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;

public class QjDetail15WeatherItemBean extends CommItemBean {

    public QjRealTimeWeatherBean realtimeBean;
    public D45WeatherX dayEntity;
    public boolean isToday = false;

    //天气刷新的时间
    public String publishTime = "";

    //获取广告 广告位key
    public String adSource;


    public QjDetail15WeatherItemBean() {
    }


    @Override
    public int getViewType() {
        return 1;
    }
}
