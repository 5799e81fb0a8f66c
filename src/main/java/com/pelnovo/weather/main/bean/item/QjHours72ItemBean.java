/*
 * Holds one hourly forecast row with 72-hour and 24-hour entry lists, a two-day list, an area code
 * and hour focus data. getViewType reports it as row type 3.
 */
package com.pelnovo.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.main.bean.QjHourFocusBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.util.ArrayList;

public class QjHours72ItemBean extends CommItemBean {

    public ArrayList<QjHours72Bean.HoursEntity> hour72Data;
    /**
     * Uses the same HoursEntity element type as hour72Data. Whoever fills the bean decides what
     * each list contains.
     */
    public ArrayList<QjHours72Bean.HoursEntity> hour24Data;
    public ArrayList<D45WeatherX> day2List;
    public String areaCode;
    public QjHourFocusBean hourFocus;
    @Override
    public int getViewType() {
        return 3;
    }
}
