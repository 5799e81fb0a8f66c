/*
 * Builds every home-page section bean for one city from a QjWeatherBean, then hands them all to
 * AddItemNotifyLambda on the main dispatcher. run first fills the header bean with realtime
 * weather and alerts. It then builds the 24-hour, 45-day, living, chart, video, 3-day, air
 * quality, 15-day and surrounding beans. Several model do* calls receive callback objects that
 * hold these beans and may fill in their lists. Realtime data and trend data are cached per area
 * code along the way.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity

import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.weather.main.bean.QjHomeWeatherVideoItemBean
import com.pelnovo.weather.main.bean.QjWeatherBean
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean
import com.pelnovo.weather.main.bean.item.QjDaysThreeItemBean
import com.pelnovo.weather.main.bean.item.QjHome15DayBean
import com.pelnovo.weather.main.bean.item.QjHome24HourBean
import com.pelnovo.weather.main.bean.item.QjHome3DayBean
import com.pelnovo.weather.main.bean.item.QjHomeAirQualityBean
import com.pelnovo.weather.main.bean.item.QjHomeItemBean
import com.pelnovo.weather.main.bean.item.QjHomeSurroundingBean
import com.pelnovo.weather.main.bean.item.QjLivingItemBean
import com.pelnovo.weather.main.bean.item.QjWeatherChartHolderBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import unnamed.CityManager2
import unnamed.JsonUtils
import unnamed.PrefsStore
import unnamed.RealTimeWeatherHelper
import unnamed.SurroundingManager
import unnamed.WeatherCache
import unnamed.WeatherCache2
import unnamed.tx1

class LoadWeatherLambda(
        private val activity : Activity?,
        private val model : QjWeatherModel,
        private val bean : QjWeatherBean ?,
        private val areaCode : String?,
        private val cityName : String?
) {


    suspend fun run(scope : CoroutineScope) {
        // Without an activity the response data gets null and no beans are built.
        if(activity == null){
            model.getResponseData()?.postValue(null)
            return
        }


        System.currentTimeMillis()
        val homeItemBean = QjHomeItemBean()
        homeItemBean.isNetData = true
        homeItemBean?.typhoonJson =  bean?.typhoon
        homeItemBean.weatherDesc = model.doWeatherDesc(activity, bean, areaCode)
        val realTime = RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, cityName)
        // temp stays empty unless realtime weather has a temperature, e.g. 23 makes it "23". It is
        // then passed to the 45-day, 3-day and 15-day loads.
        var temp = ""
        realTime?.let {
            val attentionCityEntity = CityManager2.getInstance().getCityByAreaCode(areaCode)
            attentionCityEntity?.let {
                // The realtime entry is marked as the location city only when a followed city
                // matches this area code.
                realTime.setIsLoactionCity(it.isPositionCity)
            }
            realTime?.temperature?.let{
                temp += it
            }
            // The realtime result is cached under the area code before it goes on the header bean.
            WeatherCache.putBean(areaCode, realTime)
            homeItemBean.realTime = realTime
        }

        //预警信息
        var invalidate = bean?.alertInfo?.let {
            // This is true only when the stored alert JSON for this area equals the new alertInfo
            // as JSON. A bean without alertInfo yields false.
            PrefsStore.getAlertInfo(areaCode) == JsonUtils.toJson(it)
        } ?: kotlin.run {
            false
        }

        // The same warning list is shared by the header bean and the 24-hour bean.
        val warnList = model.doAlertWarning(bean, areaCode)

        homeItemBean.areaCode = areaCode
        homeItemBean.cityName = cityName
        homeItemBean.warnList = warnList
        homeItemBean.realTime = realTime
        homeItemBean.invalidate = invalidate
        homeItemBean.hourFocus = bean?.hourFocus


        //---------24小时------------------------------------------------------
        val homeHour24HourBean = QjHome24HourBean()
        homeHour24HourBean.warnList = warnList
        // This reads the minutely data's current value at this moment and may be null.
        homeHour24HourBean.waterEntity = model.getMinutelyData().value
        homeHour24HourBean.hourFocus = bean?.hourFocus
        // The typhoon callback holds both the header and 24-hour beans so it can update either.
        model.do72Hours(activity, bean, realTime, areaCode, HourTyphoonCallback(homeItemBean, homeHour24HourBean, bean))


        //---------45天------------------------------------------------------
        val days3ItemBean = QjDaysThreeItemBean()
        val days45ItemBean = QjDays45ItemBean()
        days45ItemBean.areaCode = areaCode
        days45ItemBean.cityName = cityName
        // cityManager holds the area code itself and is used for the 45-day calls.
        val cityManager = areaCode
        // The 45-day callback gets the header, 3-day and 24-hour beans too, not just the 45-day
        // one.
        model.do45Days(activity, bean, cityManager, temp, Days45Callback(days45ItemBean, homeItemBean, days3ItemBean, homeHour24HourBean))

        // The code suspends on the main dispatcher until the preload finishes. It uses whatever
        // day45List has been set by now, and nothing is preloaded if it is still null.
        withContext(Dispatchers.Main) {
            Days45NotifyLambda(days45ItemBean, activity, areaCode).run(this)
        }


        days45ItemBean.day45TempTrend = bean?.days45TempTrendInfo
        days45ItemBean.day45TempTrend?.let {
            // Trend temperatures become strings, e.g. headTemp 30 and coolTemp 12 give "30" and
            // "12".
            days45ItemBean.tempMax = it.headTemp.toString() + ""
            days45ItemBean.tempMin = it.coolTemp.toString() + ""
            model.do45DaysTemp(cityManager, it)
        }

        days45ItemBean.day45RainTrend = bean?.days45RainTrendInfo
        days45ItemBean.day45RainTrend?.let {

            // rainInfo is the number of day entries, or 0 when dayInfos is null.
            it.dayInfos?.let { itDayInfo ->
                days45ItemBean.rainInfo = itDayInfo.size
            } ?: kotlin.run {
                days45ItemBean.rainInfo = 0
            }
            model.do45DaysRain(cityManager, it)
        }

        //---------生活指数-------------------------------------------------
        //生活指数初始化
        val livingItemBean = QjLivingItemBean()
        val livingList = model.doLiving(activity, bean, areaCode)
        livingItemBean.livingList = livingList
        //生活指数广告位
        livingItemBean.adPosition = tx1.a(byteArrayOf(), byteArrayOf())

         // The holder starts empty and stays null unless the bean has weatherChartData.
         val weatherChartHolderBean : Ref.ObjectRef<QjWeatherChartHolderBean> = Ref.ObjectRef()
        //-----------天气图表-------------------------------
        bean?.weatherChartData?.let {
            weatherChartHolderBean.element = QjWeatherChartHolderBean(it, model.getMDescription())
        }

        //------------------- 视频 --------------------------------
        val videoBean = QjHomeWeatherVideoItemBean(model.getWeatherVideoData())

        //获取3日对比
        val day3Bean = QjHome3DayBean()
        //显示3日对比数据
        day3Bean.day3Compare = model.do3DaysCompare(activity, bean, areaCode)

        // The comparison data is set directly, while the 3-day list is filled through
        // Day3Callback.
        model.do3Days(activity, bean, areaCode, temp, Day3Callback(day3Bean))


        //----------------------空气质量------------------------------
        val airQualityBean = QjHomeAirQualityBean()
        airQualityBean.realAqiBean = model.doAirQuality(activity, bean, areaCode)

        //---------------------15天---------------------------------
        //----------15 天天气数据--------------
        //15天的展示数据
        val days15Bean = QjHome15DayBean()

        // The 15-day list arrives via Day15Callback, separate from the trend fields set below.
        model.do15Days(activity, bean, areaCode, temp, Day15Callback(days15Bean))

        //15温度
        days15Bean.day15TempTrend = bean?.days15TempTrendInfo
        // The trend field is assigned even when null, but the JSON is cached per area only when
        // trend info exists.
        bean?.days15TempTrendInfo?.let {
            WeatherCache2.saveDays15TempTrend(areaCode, JsonUtils.toJson(it))
        }
        //15降雨
        days15Bean.day15RainTrend = bean?.days15RainTrendInfo
        bean?.days15RainTrendInfo?.let {
            WeatherCache2.saveDays15RainTrend(areaCode, JsonUtils.toJson(it))
        }

        val surroundingBean : Ref.ObjectRef<QjHomeSurroundingBean> = Ref.ObjectRef()
        // ------------- 周边地区 ---------------------
        surroundingBean.element = QjHomeSurroundingBean()
        // The list is null when SurroundingManager has no instance.
        surroundingBean.element.surroundingList = SurroundingManager.INSTANCE?.querySurrounding(areaCode)

        withContext(Dispatchers.Main) {
            // The final handoff runs on the main dispatcher with all beans in the order
            // commonAddItemNotify takes them.
            AddItemNotifyLambda(
                    model,homeItemBean,
                    homeHour24HourBean,
                    days45ItemBean,
                    day3Bean,
                    airQualityBean,
                    days15Bean,
                    days3ItemBean,
                    livingItemBean,
                    weatherChartHolderBean,
                    videoBean,
                    surroundingBean
            ).run(this)
        }

    }
}
