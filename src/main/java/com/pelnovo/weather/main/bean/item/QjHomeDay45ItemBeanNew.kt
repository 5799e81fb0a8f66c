/*
 * Home list item that carries a nullable list of 45-day D45WeatherX entries and reports view type
 * 21.
 */
package com.pelnovo.weather.main.bean.item

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45WeatherX

/**
 * 新的日45项
 */
class QjHomeDay45ItemBeanNew : CommItemBean() {

    override fun getViewType() = 21

    //日45数据
    var day45List: ArrayList<D45WeatherX>? = null

}
