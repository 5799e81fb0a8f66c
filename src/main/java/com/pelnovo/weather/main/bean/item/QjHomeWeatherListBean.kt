/*
 * Has the same payload as QjHomeDay45ItemBeanNew, a 45-day D45WeatherX list, but reports view type
 * 23.
 */
package com.pelnovo.weather.main.bean.item

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45WeatherX

class QjHomeWeatherListBean : CommItemBean() {

    override fun getViewType() = 23

    //日45数据
    var day45List: ArrayList<D45WeatherX>? = null

}
