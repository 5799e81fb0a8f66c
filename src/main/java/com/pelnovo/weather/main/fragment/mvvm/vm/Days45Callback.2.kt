package com.pelnovo.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.weather.main.bean.QjDays16Bean
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean

import java.util.ArrayList

import unnamed.DaysResultCallback

class Days45Callback(private val days45Item :QjDays45ItemBean?) : DaysResultCallback {
    override fun onDay2Result(day2List: ArrayList<D45WeatherX>?, wetherResultBean: QjDays16Bean?) {
        days45Item?.let {
            it.day3List = day2List
        }
    }

    //45天天气数据 显示赋值
    override fun onDay16Result(day16List: ArrayList<D45WeatherX>?, wetherResultBean: QjDays16Bean?) {
        days45Item?.let {
            it.day45List = day16List
        }
    }
}
