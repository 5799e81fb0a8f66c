/*
 * Implements Days16Callback by copying received day lists into whichever of four item beans were
 * given, skipping any passed as null, so one instance can feed any subset of the home, three-day,
 * 24-hour and 45-day items; the one-argument constructor fills only the 45-day item.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.weather.main.bean.QjDays16Bean
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean
import com.pelnovo.weather.main.bean.item.QjDaysThreeItemBean
import com.pelnovo.weather.main.bean.item.QjHome24HourBean
import com.pelnovo.weather.main.bean.item.QjHomeItemBean

import java.util.ArrayList

import unnamed.Days16Callback

class Days45Callback(
    private val days45Item: QjDays45ItemBean?,
    private val homeItem: QjHomeItemBean?,
    private val daysThreeItem: QjDaysThreeItemBean?,
    private val hour24Item: QjHome24HourBean?
) : Days16Callback {
    constructor(days45Item: QjDays45ItemBean?) : this(days45Item, null, null, null)

    /**
     * The same list reference is stored on every non-null item; days16Bean is ignored.
     */
    override fun onDays16Loaded(day2List: ArrayList<D45WeatherX>?, days16Bean: QjDays16Bean?) {
        days45Item?.let { it.day3List = day2List }
        homeItem?.let { it.day2List = day2List }
        daysThreeItem?.let { it.threeDays = day2List }
        hour24Item?.let { it.day2List = day2List }
    }

    //45天天气数据 显示赋值
    override fun onDays16Failed(day16List: ArrayList<D45WeatherX>?, days16Bean: QjDays16Bean?) {
        // Only the 45-day item changes here.
        days45Item?.let { it.day45List = day16List }
    }
}
