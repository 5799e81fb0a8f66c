/*
 * Chart item that pairs a nullable ChartAssembleBean with a weather description and reports view
 * type 16; data-class equality compares both values.
 */
package com.pelnovo.weather.main.bean.item

import com.comm.common_res.entity.ChartAssembleBean
import com.comm.common_res.entity.CommItemBean
import unnamed.StringDecoder

data class QjWeatherChartHolderBean(
        var dataBean: ChartAssembleBean?,

        var weatherDesc: String?
) : CommItemBean() {
    override fun getViewType() = 16

    override fun toString(): String {
        // Puts a decoded label before each field and ends the text with ")".
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataBean +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weatherDesc + ")"
    }
}
