/*
 * Holds a 45-day video row: a city name, the 45-day list, and 45-day and 15-day rain and
 * temperature trends. getViewType reports it as row type 68. The three boolean helpers read only
 * the 15-day trend fields and never the 45-day ones.
 */
package com.pelnovo.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45RainTrend;
import com.comm.common_res.entity.D45WeatherX;

import java.util.List;

public class QjVideo45DayItemBean extends CommItemBean {

    public String cityName;
    public List<D45WeatherX> day45List;

    @Override
    public int getViewType() {
        return 68;
    }

    public D45RainTrend day45RainTrend;
    public D45RainTrend day45TempTrend;

    public D45RainTrend day15TempTrend;
    public D45RainTrend day15RainTrend;

    /**
     * 15天降雨趋势
     */
    public boolean hasRainDays(){
        // Returns true only when day15RainTrend exists and its getDayInfos list is non-null and
        // has at least one entry. The 45-day rain trend is not consulted.
        if(day15RainTrend!=null){
            if(day15RainTrend.getDayInfos()!=null && day15RainTrend.getDayInfos().size()>0){
                return true;
            }
        }
        return false;
    }
    /**
     * 升温预警
     */
    public boolean hasTempUp(){
        // True when day15TempTrend is present with a positive heat-day count. For example,
        // heatDays 0 with coolDays 3 gives false here and true from hasTempDown.
        if(day15TempTrend!=null && day15TempTrend.getHeatDays()>0 ){
            return true;
        }
        return false;
    }

    /**
     * 降温预警
     */
    public boolean hasTempDown(){
        // Reads the same day15TempTrend object as hasTempUp but checks getCoolDays, so both
        // methods can return true together.
        if(day15TempTrend!=null && day15TempTrend.getCoolDays()>0 ){
            return true;
        }
        return false;
    }
}
