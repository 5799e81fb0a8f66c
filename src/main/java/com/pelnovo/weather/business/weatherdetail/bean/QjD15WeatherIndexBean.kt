/*
 * List item holding a list of D45WeatherX entries and reporting the fixed view type 502.
 */
package com.pelnovo.weather.business.weatherdetail.bean

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45WeatherX

import java.util.ArrayList

data class QjD15WeatherIndexBean(var day15List: ArrayList<D45WeatherX> = ArrayList()) : CommItemBean() {
    override fun getViewType(): Int {
        return 502
    }
}
