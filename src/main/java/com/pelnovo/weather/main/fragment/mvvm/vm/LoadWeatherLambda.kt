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
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import unnamed.AttentionCityUtils
import unnamed.JsonUtils
import unnamed.PrefsStore
import unnamed.RealTimeWeatherHelper
import unnamed.SurroundingManager
import unnamed.WeatherCache
import unnamed.WeatherCache2
import unnamed.rd
import unnamed.tx1

class LoadWeatherLambda(
        private val activity : Activity?,
        private val model : QjWeatherModel,
        private val bean : QjWeatherBean ?,
        private val areaCode : String?,
        private val cityName : String?
) {


    suspend fun run(scope : CoroutineScope) {
        if(activity == null){
            model.responseData?.postValue(null)
            return
        }


        System.currentTimeMillis()
        val homeItemBean = QjHomeItemBean()
        homeItemBean.isNetData = true
        homeItemBean?.typhoonJson =  bean?.typhoon
        homeItemBean.weatherDesc = model.doWeatherDesc(activity, bean, areaCode)
        val realTime = RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, cityName)
        var temp = ""
        realTime?.let {
            val attentionCityEntity = AttentionCityUtils.getInstance().queryAttentionCity(areaCode)
            attentionCityEntity?.let {
                realTime.setIsLoactionCity(it.isPositionCity)
            }
            realTime?.temperature?.let{
                temp += it
            }
            WeatherCache.putBean(areaCode, realTime)
            homeItemBean.realTime = realTime
        }

        //预警信息
        var invalidate = bean?.alertInfo?.let {
            PrefsStore.getAlertInfo(areaCode) == JsonUtils.toJson(it)
        } ?: kotlin.run {
            false
        }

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
        homeHour24HourBean.waterEntity = model.minutelyData.value
        homeHour24HourBean.hourFocus = bean?.hourFocus
        model.do72Hours(activity, bean, realTime, areaCode, object : HourTyphoonCallback {
            override fun notifyHour24H10(list: ArrayList<F24HTenDataX>, content: String) {
                homeHour24HourBean.dayInfoX10List = list
            }

            override fun notifyHour24H10Temp(high: Int, low: Int, curve: String, temperatureList: android.util.Pair<IntArray, IntArray>?) {
                homeHour24HourBean.high = high
                homeHour24HourBean.low = low
                homeHour24HourBean.curve = curve
                homeHour24HourBean.temperatureList = temperatureList
                bean?.let { itB ->
                    itB?.typhoon?.let { itTyphoon ->
                        if (itTyphoon != null) {
                            homeHour24HourBean.typhoonJson = itTyphoon
                        }
                    }
                }
            }

            override fun notifyHour24H10Description(text: String) {
                homeHour24HourBean.description = text ?: ""
            }

            override fun notifyRain24HList(time: Long, rainData: MinutelyData) {
                homeHour24HourBean.setRainTime(time)
                homeHour24HourBean.setMinutelyData(rainData)
            }
        })


        //---------45天------------------------------------------------------
        val days3ItemBean = QjDaysThreeItemBean()
        val days45ItemBean = QjDays45ItemBean()
        days45ItemBean.areaCode = areaCode
        days45ItemBean.cityName = cityName
        val cityManager = areaCode
        model.do45Days(activity, bean, cityManager, temp, object : Days45DataCallback {
            override fun notify45DaysData(day3List: ArrayList<D45WeatherX>?, day45List: ArrayList<D45WeatherX>?) {
                if (day45List != null) {
                    days45ItemBean.day45List = day45List
                }
                if (day3List != null) {
                    days45ItemBean.day3List = day3List
                    homeItemBean.day3List = day3List
                    homeHour24HourBean.day3List = day3List
                }
            }

        })

        withContext(rd.c()) {
            Days45NotifyLambda(days45ItemBean, activity, areaCode).run(this)
        }


        days45ItemBean.day45TempTrend = bean?.days45TempTrendInfo
        days45ItemBean.day45TempTrend?.let {
            days45ItemBean.tempMax = it.headTemp.toString() + ""
            days45ItemBean.tempMin = it.coolTemp.toString() + ""
            model.do45DaysTemp(cityManager, it)
        }

        days45ItemBean.day45RainTrend = bean?.days45RainTrendInfo
        days45ItemBean.day45RainTrend?.let {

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

         val weatherChartHolderBean : Ref.ObjectRef<QjWeatherChartHolderBean> = Ref.ObjectRef()
        //-----------天气图表-------------------------------
        bean?.weatherChartData?.let {
            weatherChartHolderBean.element = QjWeatherChartHolderBean(it, model.mDescription)
        }

        //------------------- 视频 --------------------------------
        val videoBean = QjHomeWeatherVideoItemBean(model.weatherVideoData)

        //获取3日对比
        val day3Bean = QjHome3DayBean()
        //显示3日对比数据
        day3Bean.day3Compare = model.do3DaysCompare(activity, bean, areaCode)

        model.do3Days(activity, bean, areaCode, temp, Day3Callback(day3Bean))


        //----------------------空气质量------------------------------
        val airQualityBean = QjHomeAirQualityBean()
        airQualityBean.realAqiBean = model.doAirQuality(activity, bean, areaCode)

        //---------------------15天---------------------------------
        //----------15 天天气数据--------------
        //15天的展示数据
        val days15Bean = QjHome15DayBean()

        model.do15Days(activity, bean, areaCode, temp, Day15Callback(days15Bean))

        //15温度
        days15Bean.setDay15TempTrend(bean?.days15TempTrendInfo)
        bean?.days15TempTrendInfo?.let {
            WeatherCache2.saveDays15TempTrend(areaCode, JsonUtils.toJson(it))
        }
        //15降雨
        days15Bean.setDay15RainTrend(bean?.days15RainTrendInfo)
        bean?.days15RainTrendInfo?.let {
            WeatherCache2.saveDays15RainTrend(areaCode, JsonUtils.toJson(it))
        }

        val surroundingBean : Ref.ObjectRef<QjHomeSurroundingBean> = Ref.ObjectRef()
        // ------------- 周边地区 ---------------------
        surroundingBean.element = QjHomeSurroundingBean()
        surroundingBean.element.setSurroundingList(SurroundingManager.INSTANCE?.querySurrounding(areaCode))

        withContext(rd.c()) {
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
