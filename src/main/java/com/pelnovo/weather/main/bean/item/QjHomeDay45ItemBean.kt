/*
 * Home list item that holds both a 45-day rain trend and a 45-day temperature trend, and reports
 * view type 20.
 */
package com.pelnovo.weather.main.bean.item

import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45RainTrend

class QjHomeDay45ItemBean : CommItemBean() {

    override fun getViewType() = 20

    //雨天趋势
    var day45RainTrend: D45RainTrend? = null

    //温度趋势
    var day45TempTrend: D45RainTrend? = null

}
