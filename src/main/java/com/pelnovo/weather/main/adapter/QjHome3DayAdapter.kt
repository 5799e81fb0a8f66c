/*
 * Shows daily forecast rows and highlights the extreme values among them. The init block scans the
 * initial data once to find the lowest and highest temperature and humidity. It then drops
 * humidity extremes outside fixed thresholds and clears any extreme that more than one day shares.
 * convert colors a row's value only when it equals a surviving extreme. Nothing shown here
 * recomputes these fields, so they reflect the list given to the constructor. Clicking a row opens
 * that day's detail screen.
 */
package com.pelnovo.weather.main.adapter

import android.graphics.Color
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.comm.common_res.entity.D45WeatherX
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import kotlin.math.roundToInt
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.NumberFormatUtils
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.DayNightUtils
import unnamed.getColorCompat
import unnamed.setDebouncedClickListener

class QjHome3DayAdapter(
    day3List: ArrayList<D45WeatherX>? = null
) : SelectAdapter<D45WeatherX, BaseViewHolder>(R.layout.item_home_3_day, day3List) {

    //最低气温
    var minTemp: Int? = null
    //最高气温
    var maxTemp: Int? = null

    //最低湿度
    var minHumidity: Int? = null
    //最高湿度
    var maxHumidity: Int? = null

    init {
        data.forEachIndexed { index, day3Bean ->
            val tempMinD =  day3Bean.minTemp
            // The first day seeds each running extreme, since the fields start as null, and later
            // days replace it only with a strictly lower or higher value.
            if (minTemp != null) {
                if (tempMinD < minTemp!!) {
                    minTemp = tempMinD
                }
            } else {
                minTemp = tempMinD
            }
            val tempMaxD = day3Bean.maxTemp
            if (maxTemp != null) {
                if (tempMaxD > maxTemp!!) {
                    maxTemp = tempMaxD
                }
            } else {
                maxTemp = tempMaxD
            }

            // Days without a humidity value are skipped, so both humidity extremes stay null when
            // no day has one.
            val humidityInt = day3Bean.humidityFloat?.roundToInt()
            if (humidityInt != null) {
                if (maxHumidity != null) {
                    if (humidityInt > maxHumidity!!) {
                        maxHumidity = humidityInt
                    }
                } else {
                    maxHumidity = humidityInt
                }

                if (minHumidity != null) {
                    if (humidityInt < minHumidity!!) {
                        minHumidity = humidityInt
                    }
                } else {
                    minHumidity = humidityInt
                }
            }
        }

        // The elvis operator binds tighter than the comparison, so a null minimum becomes 0, fails
        // the test and stays null. Only a minimum below 45 or a maximum above 66 survives.
        if (minHumidity ?: 0 >= 45) {
            minHumidity = null
        }
        if (maxHumidity ?: 0 <= 66) {
            maxHumidity = null
        }

        // 最值出现多次时不再高亮
        var minTempSameCount = 0
        var maxTempSameCount = 0
        var minHumiditySameCount = 0
        var maxHumiditySameCount = 0
        // Equality with a null extreme never matches an Int, but a day with no humidity matches a
        // null humidity extreme, which is harmless because null extremes are never highlighted.
        data.forEachIndexed { index, day3Bean ->
            if (day3Bean.minTemp == minTemp) {
                minTempSameCount++
            }
            if (day3Bean.maxTemp == maxTemp) {
                maxTempSameCount++
            }
            if (day3Bean.humidityFloat?.roundToInt() == minHumidity) {
                minHumiditySameCount++
            }
            if (day3Bean.humidityFloat?.roundToInt() == maxHumidity) {
                maxHumiditySameCount++
            }
        }

        // Example: minimum temperatures of 3, 5 and 3 give minTemp 3 with a count of 2, so minTemp
        // becomes null and no row's minimum is highlighted.
        if (minTempSameCount > 1) {
            minTemp = null
        }
        if (maxTempSameCount > 1) {
            maxTemp = null
        }
        if (minHumiditySameCount > 1) {
            minHumidity = null
        }
        if (maxHumiditySameCount > 1) {
            maxHumidity = null
        }
    }

    override fun convert(helper: BaseViewHolder, day45WeatherBean: D45WeatherX, isSelect: Boolean) {
        val position = helper.getLayoutPosition()
        // A day missing its sky condition or wind data returns here before any view is filled.
        val skycon = day45WeatherBean.skycon ?: return
        val wind = day45WeatherBean.wind ?: return

        // The first color marks values equal to a minimum; the second marks maximums and also
        // strong wind.
        val minRedColor = Color.parseColor(StringDecoder.a(byteArrayOf(), byteArrayOf()))
        val maxRedColor = Color.parseColor(StringDecoder.a(byteArrayOf(), byteArrayOf()))

        var textColor = mContext.getColorCompat(R.color.app_theme_text_first_level)
        val min = day45WeatherBean.minTemp
        val max = day45WeatherBean.maxTemp

        // A temperature is highlighted only when the adapter-level extreme survived init and
        // equals this day's value, and the wind text takes the max color when its parsed level is
        // above 5.
        helper.setText(R.id.tvDateInfo, day45WeatherBean.getDateDesc(3))
                .setImageDrawable(
                    R.id.ivWeatherDay,
                    WeatherIconUtil.getWeatherBackground(QjMainApp.getContext(), skycon.day, false)
                )
                .setText(R.id.tvWeatherDay, DayNightUtils.normalizeWeatherName(skycon.day))
                .setText(R.id.tvTempMax, "${max}" + "")
                .setTextColor(R.id.tvTempMax, if (maxTemp != null && maxTemp == max) maxRedColor else textColor)
                .setImageDrawable(
                    R.id.ivWeatherNight,
                    WeatherIconUtil.getWeatherBackground(QjMainApp.getContext(), skycon.night, true)
                )
                .setText(R.id.tvWeatherNight, DayNightUtils.normalizeWeatherName(skycon.night))
                .setText(R.id.tvTempMin, "${min}" + "")
                .setTextColor(R.id.tvTempMin, if (minTemp != null && minTemp == min) minRedColor else textColor)
                .setText(R.id.tvWind, day45WeatherBean.windDirection + day45WeatherBean.windValue)
                .setTextColor(
                    R.id.tvWind,
                    if (NumberFormatUtils.parseIntSafe(wind.level) > 5) maxRedColor else textColor
                )
                .setText(R.id.tvPressureValue, "${day45WeatherBean.pressureValue}" + StringDecoder.a(byteArrayOf(), byteArrayOf()))
                .setText(R.id.tvHumidityValue, day45WeatherBean.humidityValue)

        val humidityInt = day45WeatherBean.humidityFloat?.roundToInt()
        var humidityTextColor: Int? = null
        // After init's thresholds a non-null minimum is below 45 and a non-null maximum above 66,
        // so at most one branch can match. Missing humidity keeps the default text color.
        if (humidityInt != null) {
            if (minHumidity != null && humidityInt == minHumidity) {
                humidityTextColor = minRedColor
            } else if (maxHumidity != null && humidityInt == maxHumidity) {
                humidityTextColor = maxRedColor
            }
        }

        helper.setTextColor(R.id.tvHumidityValue, humidityTextColor ?: textColor)
                .setText(R.id.tvUltravioletValue, day45WeatherBean.ultravioletValue)


        //整体点击
        helper.getView<View>(R.id.rlRoot).setDebouncedClickListener(View.OnClickListener {
            Tracker.onClick(it)
            QjStatisticHelper.contrastClick(StringDecoder.a(byteArrayOf(), byteArrayOf()))
            // Opens the detail screen for this day's dateStr, using the name and address held in
            // AppPreferences.
            AppNavigator.launchEverydayDetail(
                mContext,
                AppPreferences.instance.name,
                AppPreferences.instance.address,
                day45WeatherBean.dateStr
            )
        })

        // The background animation is keyed on the whole-day sky condition, while the icons above
        // use the separate day and night values.
        DayNightUtils.playWeatherAnimation(helper.getView<LottieAnimationView>(R.id.lottieBg), skycon.all)
    }
}
