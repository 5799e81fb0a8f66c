/*
 * Shows a horizontally laid-out row of daily forecast items with a temperature chart, plus four
 * temperature scale labels, and switches between that content and an ad pager. onAdStateChanged is
 * the main entry point: it picks which of the two is visible, then calls updateTemperatureSummary
 * and updateChart with the same list. updateChart either rebinds the existing item views or
 * inflates new ones through addDateItems. Both paths refill the shared day/night temperature lists
 * and the today position, which are then handed to chartView.
 */
package com.pelnovo.weather.main.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjViewItemFortyFiveChartBinding
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.CodeUtils
import unnamed.DensityUtils
import unnamed.FontSizeConfig
import unnamed.RapidCallGuard
import unnamed.StringDecoder
import kotlin.math.roundToInt

class QjFortyFiveChartView : LinearLayout {
    
    /**
     * Rounded daily max and min temperatures, one entry per item with a missing value counted as
     * 0. They are cleared and refilled on every chart update.
     */
    private val tempDayList: MutableList<Int> = ArrayList()
    private val tempNightList: MutableList<Int> = ArrayList()
    /**
     * Position counter read by addDateItems when binding. updateChart resets it to 0 first, so it
     * stays equal to the loop counter there.
     */
    var index = 0
    lateinit var binding : QjViewItemFortyFiveChartBinding
    /**
     * Position of the item flagged isToday. If no item is flagged, the previous value is kept.
     */
    var today = 0
    var windLevel = 0f
    var dateAlpha = 0f
    /**
     * Read once when the view is constructed, so changing the font mode later does not affect this
     * instance.
     */
    private val useLargeText = FontSizeConfig.getInstance().isBigFontMode

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context?) {
        binding = QjViewItemFortyFiveChartBinding
            .inflate(LayoutInflater.from(context), this, true)
        // Stays hidden until onAdStateChanged receives false.
        binding.vpAdDays.visibility = GONE
        // The ad callback calls whatever listener is set later through setOnLookAdOsAdListener. It
        // does nothing while no listener is set.
        binding.vpAdDays.setCallback { lookAdListener?.invoke() }
    }

    fun updateChart(chartData: List<D45WeatherX>?) {
        if (chartData == null || chartData.isNotEmpty() && chartData.size < 0) return
        binding.horizontalView.visibility = View.VISIBLE
        // Screen width minus 27dp and 12dp, divided by 4.5, so about four and a half columns fit.
        // For example, a 1080px screen at density 3 gives (1080-81-36)/4.5 = 214px.
        val widthPer = ((DensityUtils.getInstance()
            .getScreenWidth(context) - DensityUtils.getInstance()
            .dp2px(context, 27f) - DensityUtils.getInstance()
            .dp2px(context, 12f)) / 4.5f).toInt()
        val currentTimeMillis = System.currentTimeMillis()
        index = 0
        // When the child count already matches the data size, the existing item views are rebound
        // in place. Otherwise the row is cleared and rebuilt.
        if (binding.layoutBottomDate.childCount > 0) {
            if (binding.layoutBottomDate.childCount == chartData.size) {
                tempDayList.clear()
                tempNightList.clear()
                for (i in 0..chartData.size - 1) {
                    val v = binding.layoutBottomDate.getChildAt(i)
                    bindDateItem(v, chartData[i], i)
                    tempDayList.add(chartData[i].temp?.max?.roundToInt() ?: 0)
                    tempNightList.add(chartData[i].temp?.min?.roundToInt() ?: 0)
                    if (chartData[i].isToday) today = i
                }
            } else {
                binding.layoutBottomDate.removeAllViews()
                addDateItems(chartData, widthPer)
            }
        } else {
            binding.layoutBottomDate.removeAllViews()
            addDateItems(chartData, widthPer)
        }
        val currentTimeMillis2 = System.currentTimeMillis()
        // Runs after either branch has completely refilled the lists.
        binding.chartView.setTempDay(tempDayList.toIntArray())
        binding.chartView.setTempNight(tempNightList.toIntArray())
        binding.chartView.setToday(today)
        binding.chartView.requestLayout()
    }
    fun updateTemperatureSummary(forecastList: List<D45WeatherX>?) {
        if (forecastList.isNullOrEmpty()) return

        // Seeded from the first element, so a missing temperature counts as 0 in the comparison.
        var maxTemperature = forecastList[0].temp?.max ?: 0f
        var minTemperature = forecastList[0].temp?.min ?: 0f

        for (forecast in forecastList) {
            val tempMax = forecast.temp?.max ?: 0f
            val tempMin = forecast.temp?.min ?: 0f
            if (tempMax > maxTemperature) {
                maxTemperature = tempMax
            }
            if (tempMin < minTemperature) {
                minTemperature = tempMin
            }
        }
        // 更新 TextView
        val  tempFirst = maxTemperature+1
        val tempSecond =  (2*maxTemperature  + minTemperature )/3f
        val tempThird =( 2*minTemperature  + maxTemperature )/3f
        val tempFourth =minTemperature
        binding.textFirst.text = "${CodeUtils.formatTemperature(tempFirst)}${StringDecoder.decodeFun(byteArrayOf(), byteArrayOf())}"
        binding.textSecond.text = "${CodeUtils.formatTemperature(tempSecond)}${StringDecoder.decodeFun(byteArrayOf(), byteArrayOf())}"
        binding.textThird.text = "${CodeUtils.formatTemperature(tempThird)}${StringDecoder.decodeFun(byteArrayOf(), byteArrayOf())}"
        binding.textFourth.text = "${CodeUtils.formatTemperature(tempFourth)}${StringDecoder.decodeFun(byteArrayOf(), byteArrayOf())}"
    }
    private fun addDateItems(forty45List: List<D45WeatherX>, widthPer: Int) {
        tempDayList.clear()
        tempNightList.clear()
        var x=0

        while (x < forty45List.size) {
            val data = forty45List[x]
            // Inflated without a parent, so the item usually has no layout params. It then falls
            // back to widthPer wide and 274dp tall.
            var v = LayoutInflater.from(context).inflate(R.layout.qj_forty_five_item_date, null, false)
            bindDateItem(v, forty45List[index], index)
            index++
            var layoutParams = v.layoutParams
            if (layoutParams == null) layoutParams = ViewGroup.LayoutParams(widthPer, DensityUtils.getInstance().dp2px(context , 274f))
            v.layoutParams = layoutParams
            binding.layoutBottomDate.addView(v)
            tempDayList.add(data.temp?.max?.roundToInt() ?: 0)
            tempNightList.add(data.temp?.min?.roundToInt() ?: 0)
            if (data.isToday) today = x
            // The listener reads the view's tag instead of captured data, so after an in-place
            // rebind a tap opens the newly bound date. RapidCallGuard drops repeated taps.
            v.setOnClickListener {
                Tracker.onClick(it)
                if (!RapidCallGuard.isRapidCall()) {
                    AppNavigator.launchEverydayDetail(
                        context,
                        AppPreferences.instance.name,
                        AppPreferences.instance.address,
                        (it.tag as D45WeatherX).dateStr
                    )
                }
            }
            x++
        }
    }

    /**
     * The visibility switch happens even when the list is null or empty. Only the data refresh is
     * skipped in that case.
     */
    fun onAdStateChanged(isAdPlayFinish: Boolean, forecastList:List<D45WeatherX>?) {
       adPlayFinished = isAdPlayFinish
        if (adPlayFinished) {
            binding.vpAdDays.visibility = GONE
            binding.llFifteenForecastItem.visibility = VISIBLE
        } else {
            binding.vpAdDays.visibility = VISIBLE
            binding.llFifteenForecastItem.visibility = GONE
        }
        if (forecastList.isNullOrEmpty()){
            return
        }
        updateTemperatureSummary(forecastList)
        updateChart(forecastList)

    }

    private var lookAdListener: (() -> Unit)? = null
    fun setOnLookAdOsAdListener(listener: () -> Unit) {
        lookAdListener = listener
    }

    /**
     * Defaults to true, so the forecast content is treated as visible until told otherwise.
     */
    private var adPlayFinished :Boolean = true// 判断是否播放完广告
    private fun bindDateItem(
        itemView: View,
        forty45WeatherX: D45WeatherX,
        position: Int
    ) {
        val textDate: TextView = itemView.findViewById(R.id.textDate)
        val textTempMax: TextView = itemView.findViewById(R.id.chartTemperatureMax)
        val textTempMin: TextView = itemView.findViewById(R.id.chartTemperatureMin)
        itemView.tag = forty45WeatherX
        // These labels use maxTemp/minTemp, while the chart uses the rounded temp.max/temp.min.
        textTempMax.text = forty45WeatherX.maxTemp.toString()
        textTempMin.text = forty45WeatherX.minTemp.toString()
        textDate.text = forty45WeatherX.getDateDesc()
        // This only ever enlarges the text and never resets it, which is consistent because
        // useLargeText is fixed for the instance.
        if (useLargeText) {
            textDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            textTempMax.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            textTempMin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
    }
}
