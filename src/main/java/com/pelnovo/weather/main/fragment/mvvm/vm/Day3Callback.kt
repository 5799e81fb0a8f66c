/*
 * Writes the 3-day list from model.do3Days onto the home 3-day bean, replacing any earlier value,
 * null included.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.weather.main.bean.item.QjHome3DayBean

import java.util.ArrayList

import unnamed.DailyCallback

class Day3Callback(private  val day3Item :QjHome3DayBean ) : DailyCallback {
    //更新首页Item
    override fun onDay3ListLoaded(day3List: ArrayList<D45WeatherX>?) {
        day3Item.day3List = day3List
    }
}
