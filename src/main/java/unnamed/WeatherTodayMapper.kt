/*
 * Turns a WeatherBean into the data for the current city's "today" card. buildTodayItem returns
 * null when there is no current city or it has no area code. Otherwise it copies real-time
 * weather, alerts and the hourly rain trend, and takes today's entry and the one after it from the
 * sixteen-day list. getWarnAlerts returns null for a missing or empty alert list.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.weather.Days16Bean
import com.comm.common_res.entity.weather.RealTimeWeatherBean
import com.comm.common_res.entity.weather.WarnWeatherPushEntity
import com.comm.common_res.entity.weather.WeatherBean
import com.service.dbcitys.entity.AttentionCityEntity
import com.caldara.main.modules.desktoptools.voice.bean.QjVideoTodayItemBean

/**
 * @Description: 天气类
 */
class WeatherTodayMapper {

    companion object {
        /**
         * 获取预警信息
         */
        @JvmStatic
        fun getWarnAlerts(data: WeatherBean): ArrayList<WarnWeatherPushEntity>?{
            if (data.alertInfo == null) {
                return null
            }
            if (data.alertInfo.isEmpty()) {
                return null
            }
            return data.alertInfo;
        }

        /*建造"今天"天气卡片数据*/
        @JvmStatic
        fun buildTodayItem(data: WeatherBean): QjVideoTodayItemBean? {
            val cityBean: AttentionCityEntity? = CityManager.getInstance().getCurrentCity()
            if (cityBean == null || TextUtils.isEmpty(cityBean.areaCode)) {
                return null
            }
            val tw = QjVideoTodayItemBean()
            tw.areaCode = cityBean.areaCode

            val realTimeWeatherBean: RealTimeWeatherBean? = data.realTime
            val sixteenDayBean: Days16Bean = data.sixteenDay
            if (realTimeWeatherBean != null) {
                // The real-time bean is flagged with whether the city is the located one; the city
                // name is set only when real-time data exists.
                realTimeWeatherBean.setIsLoactionCity(cityBean.isPositionCity())
                tw.cityName = cityBean.cityName
                tw.realTime = realTimeWeatherBean
            }
            //设置预警数据
            if (data.alertInfo != null) {
                // An empty alert list still yields null here.
                tw.warnList = getWarnAlerts(data)
            }
            //今天和明天的天气数据
            val day15D45: MutableList<D45WeatherX> = ArrayList<D45WeatherX>()
            val listIt = sixteenDayBean.days
            val listItSize = listIt.size
            // Holds the index of the entry dated today, starting at -1.
            var j = -1
            if (listItSize > 0) {
                for (i in 0..listItSize - 1) {
                    val tempX = listIt[i]
                    if (tempX != null) {
                        // Entries with a zero date are skipped, so they count neither as today nor
                        // as the next day.
                        if (tempX.date != 0L) {
                            //"今天"数据
                            if (DateFormatter2.isSameDay(System.currentTimeMillis(), tempX.date)) {
                                day15D45.add(tempX)
                                j = i
                            }
                            //明天数据
                            if (j + 1 == i) {
                                day15D45.add(tempX)
                            }
                        }
                    }
                }
            }
            tw.day2List = day15D45
            //降水趋势数据
            tw.hourRainTrendBean = data.hourRainTrend
            return tw
        }
    }
}
