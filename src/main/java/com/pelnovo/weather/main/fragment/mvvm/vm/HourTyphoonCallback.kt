/*
 * Implements Hours72Callback by routing the 72-hour list to the 24-hour item and the 24-hour list
 * to the home item, attaching typhoon data from the weather bean alongside the 72-hour list.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import com.pelnovo.weather.main.bean.QjHours72Bean
import com.pelnovo.weather.main.bean.QjWeatherBean
import com.pelnovo.weather.main.bean.item.QjHome24HourBean
import com.pelnovo.weather.main.bean.item.QjHomeItemBean
import unnamed.Hours72Callback

class HourTyphoonCallback(
    private val homeItem: QjHomeItemBean,
    private val hour24Item: QjHome24HourBean,
    private val weatherBean: QjWeatherBean?
) : Hours72Callback {
    override fun onHours72Loaded(hours72Data: ArrayList<QjHours72Bean.HoursEntity>?) {
        hour24Item.hour24Data = hours72Data
        // A null weatherBean sets typhoonJson to null rather than keeping an earlier value.
        hour24Item.typhoonJson = weatherBean?.typhoon
    }

    override fun onHours24Loaded(hours24Data: ArrayList<QjHours72Bean.HoursEntity>?) {
        homeItem.hour24Data = hours24Data
    }
}
