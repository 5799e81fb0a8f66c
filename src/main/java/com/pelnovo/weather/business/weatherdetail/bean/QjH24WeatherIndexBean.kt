/*
 * List item holding QjHours72Bean.HoursEntity records and reporting the fixed view type 501,
 * distinct from 502.
 */
package com.pelnovo.weather.business.weatherdetail.bean

import com.comm.common_res.entity.CommItemBean
import com.pelnovo.weather.main.bean.QjHours72Bean

import java.util.ArrayList

data class QjH24WeatherIndexBean(var hour24Data: ArrayList<QjHours72Bean.HoursEntity> = ArrayList()) : CommItemBean() {
    override fun getViewType(): Int {
        return 501
    }
}
