/*
 * Binds the temperature list item. bindData finds the highest and lowest daily average
 * temperature, writes four axis labels evenly spaced between them, and passes the day list to the
 * chart. It then fills in the heat and cool tip texts. The init block links the scroll view to the
 * chart once, when the holder is created.
 */
package com.module.fortyfivedays.mvp.holder

import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.holder.CommItemHolder
import com.module.fortyfivedays.databinding.QjFortyfiveHolderItemTemperatureBinding
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderTemperatureBean
import unnamed.CodeUtils
import unnamed.StringDecoder

/**
 * 温度holder
 */
class QjWeatherTemperatureHolder(itemRainBinding: QjFortyfiveHolderItemTemperatureBinding) : CommItemHolder<Any>(itemRainBinding.root) {
    private val bindingView: QjFortyfiveHolderItemTemperatureBinding
    /**
     * Requires a non-empty list, because dayInfo[0] throws on an empty one. A missing temp counts
     * as 0.
     */
    private fun getMaxAndMinTemperature(dayInfo: List<D45RainDayInfo>): Array<Float> {
        var max: Float = dayInfo[0].temp?.avg ?: 0.0f
        var min: Float = dayInfo[0].temp?.avg ?: 0.0f
        for (info in dayInfo) {
            val itemTemperature: Float = info.temp?.avg ?: 0.0f
            if (itemTemperature > max) {
                max = itemTemperature
            }
            if (itemTemperature < min) {
                min = itemTemperature
            }
        }
        return arrayOf(max, min)
    }

    override fun bindData(o: Any, list: List<Any>?) {
        bindData(o as TsWeatherHolderTemperatureBean?, list)
    }

    fun bindData(beanTs: TsWeatherHolderTemperatureBean?, payloads: List<Any?>?) {

        // The tip texts are set whenever the bean is non-null, even when there are no day entries.
        if (beanTs!=null){
            val temperatures = beanTs.dataBean
            if (temperatures.dayInfos!=null&&temperatures.dayInfos!!.isNotEmpty()){
                val dayInfo = temperatures.dayInfos!!
                val temp = getMaxAndMinTemperature(dayInfo)
                val max = temp[0]
                val min = temp[1]
                // The labels run from max to min in thirds. For averages 30, 18 and 24, max is 30
                // and min is 18, giving 30, 26, 22 and 18.
                bindingView.textFirst.text = CodeUtils.format(max) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                bindingView.textSecond.text = CodeUtils.format((max * 2 + min) / 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                bindingView.textThird.text = CodeUtils.format((max + min * 2) / 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                bindingView.textFourth.text = CodeUtils.format(min) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (temperatures.dayInfos != null) {
                    bindingView.chartview.setTempDay(temperatures.dayInfos!!.toMutableList())
                }
                // Requests a new layout so the chart is measured and drawn again with the new day
                // data.
                bindingView.chartview.requestLayout()
            }
            bindingView.temperatureIndexItemHighDesc.text = temperatures.heatTip
            bindingView.temperatureIndexItemDesc.text = temperatures.coolTip
        }
    }

    init {
        bindingView = itemRainBinding
        bindingView.scrollView.setTodayChartView(itemRainBinding.chartview)
    }
}
