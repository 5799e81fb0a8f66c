/*
 * Listens for forecast results and stores the 15-day list on the home 15-day bean.
 * LoadWeatherLambda hands it to model.do15Days.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.weather.main.bean.QjDays16Bean
import com.pelnovo.weather.main.bean.item.QjHome15DayBean

import java.util.ArrayList

import unnamed.DaysForecastListener

class Day15Callback(private val day15Item : QjHome15DayBean) : DaysForecastListener {
    //15天天气数据 显示赋值
    override fun onDay15ListLoaded(day15List: ArrayList<D45WeatherX>?, wetherResultBean: QjDays16Bean?) {
        //赋值15天天气数据到首页 Item
        day15Item.day15List = day15List
    }

    /**
     * The two-day list is ignored, so this call leaves the bean unchanged.
     */
    override fun onDay2ListLoaded(day2List: ArrayList<D45WeatherX>?, wetherResultBean: QjDays16Bean?) {

    }
}
