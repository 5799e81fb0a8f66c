/*
 * Keeps the list of followed cities and their daily weather in a view model and publishes it
 * through refreshAttentionCity. requestAttentionCityInfo fetches one weather entry per city, hands
 * the results to parseAttentionCityWeathers to copy onto the city entities, then sorts, saves and
 * posts the list. If that fails, refreshAttentionCitys posts the stored cities from CityManager2
 * instead. getLocationCity picks the positioned city out of a list.
 */
package com.pelnovo.weather.main.vpfragment.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.DayCollectCity
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.weather.main.bean.QjWeatherBean
import java.util.Collections
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.AreaCache
import unnamed.CityManager2
import unnamed.DateUtils7
import unnamed.Logger
import unnamed.MapUtils
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.WeatherApi3
import unnamed.WeatherServiceFacade

class QjAttentionCityModel(
    application: Application
) : AndroidViewModel(application) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
    }

    //收藏 刷新城市 liveData
    var refreshAttentionCity: MutableLiveData<MutableList<AttentionCityEntity>> = MutableLiveData()

    /**
     * Returns null when there is neither weather nor any city in the map. Otherwise it returns a
     * sorted list that has already been saved through CityManager2.
     */
    fun parseAttentionCityWeathers(
        attentionCityWeathers: MutableList<DayCollectCity>?,    //原始天气数据
        originalAttentionCitys: Map<String, AttentionCityEntity>   //按areaCode索引的收藏城市
    ): MutableList<AttentionCityEntity>? {
        //set去重
        val listSet: MutableSet<AttentionCityEntity> = LinkedHashSet()
        val dateUtils: DateUtils7 = DateUtils7.instance
        val dateToday =
            DateUtils7.now()
        if (!attentionCityWeathers.isNullOrEmpty()) {
            for (attentionCityWeather in attentionCityWeathers) {
                // An entry missing temperature, sky condition or a matching city is skipped, and
                // that city then gets no weather fields here.
                val dailyTemperature = attentionCityWeather.temp ?: continue
                val skycon = attentionCityWeather.skycon ?: continue
                //根据areaCode查找城市数据
                val cityEntity = originalAttentionCitys[attentionCityWeather.areaCode] ?: continue

                //当日天气信息
                val weatherDate = dateUtils.format(attentionCityWeather.date)
                // Only entries that pass the isNotBefore check against today's time are copied.
                // Others leave the entity's previous values untouched.
                if (dateUtils.isNotBefore(dateToday, dateUtils.parse(attentionCityWeather.date))) {
                    // The temperatures are rounded to whole numbers, so a min of 12.5 becomes "13"
                    // and a max of -0.4 becomes "0".
                    cityEntity.lowestTemperature = dailyTemperature.min.roundToInt().toString()
                    cityEntity.highestTemperature = dailyTemperature.max.roundToInt().toString()
                    cityEntity.weatherDate = "" + weatherDate
                    // The day part is the first 10 characters of the formatted date. A string of
                    // 10 characters or fewer leaves weatherInfoYYYYMMDD unchanged.
                    if (!TextUtils.isEmpty(weatherDate) && weatherDate.length > 10) {
                        cityEntity.weatherInfoYYYYMMDD =
                            weatherDate.substring(0, 10)
                    }
                    cityEntity.skyCondition = skycon.all
                    cityEntity.skyDay = skycon.day
                    cityEntity.skyNight = skycon.night
                    cityEntity.desc = attentionCityWeather.desc
                    cityEntity.sunRiseTime = attentionCityWeather.sunrise.toString()
                    cityEntity.sunSetTime = attentionCityWeather.sunset.toString()
                    listSet.add(cityEntity)
                }
            }
        }
        try {
            //防止重复出现
            for (cityEntity in MapUtils.values(originalAttentionCitys)) {
                if (cityEntity == null) {
                    continue
                }
                listSet.add(cityEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (listSet.isEmpty()) {
            return null
        }
        val list: MutableList<AttentionCityEntity> = ArrayList(listSet)
        if (list.isEmpty()) {
            return null
        }
        // This requires AttentionCityEntity to be Comparable, and its compareTo decides the
        // displayed order.
        Collections.sort(list)
        //保存城市列表
        if (!list.isEmpty()) {
            CityManager2.getInstance().saveCities(list)
        }
        return list
    }

    /**
     * Returns the first entry whose isPositionCity is true, or null for a null list, an empty list
     * or a list with no such entry.
     */
    fun getLocationCity(list: List<AttentionCityEntity>?): AttentionCityEntity? {
        var mainCity: AttentionCityEntity? =
            null
        if (list == null || list.isEmpty()) {
            return mainCity
        }
        for (city in list) {
            if (city.isPositionCity) {
                mainCity = city

                break
            }
        }
        return mainCity
    }

    //查数据库收藏城市
    fun queryAttentionCity(): MutableList<AttentionCityEntity>? {
        var list: MutableList<AttentionCityEntity>? = null
        try {
            list = CityManager2.getInstance().getAllCities()
            // The list is sorted and logged only when it holds at least two cities, so a single
            // city is returned as read.
            if (list != null && !list.isEmpty() && list.size > 1) {
                list.sort()
                Logger.b.a(TAG, StringDecoder.a(byteArrayOf(), byteArrayOf()) + list.size)
            }
        } catch (e: Exception) {
            Logger.b.c(TAG, StringDecoder.a(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
        }
        return list
    }

    //更新收藏城市信息
    fun refreshAttentionCitys() {
        //查数据库收藏城市
        val list: MutableList<AttentionCityEntity> =
            queryAttentionCity() ?: return

        for (cityEntity in list) {
            if (cityEntity == null) {
                continue
            }
            //是否是当天数据
            val weatherDate = cityEntity.weatherDate
            if (!TextUtils.isEmpty(weatherDate) && weatherDate.length > 10) {
                cityEntity.weatherInfoYYYYMMDD =
                    weatherDate.substring(0, 10)
            }
        }
        //更新ui
        refreshAttentionCity.postValue(list)

    }

    //请求收藏城市天气信息
    fun requestAttentionCityInfo(attentionCityList: List<AttentionCityEntity>) {
        // The facade is set up before the coroutine starts, so it runs on the calling thread.
        WeatherServiceFacade.initService(getApplication())
        viewModelScope.launch {
            coroutineScope {
                try {
                    var attentionCityWeathers: MutableList<DayCollectCity> = mutableListOf()
                    val originalAttentionCitys: MutableMap<String, AttentionCityEntity> = HashMap()
                    // Cities are requested one after another. The map keyed by area code is what
                    // parseAttentionCityWeathers uses to find each city again.
                    for (city in attentionCityList) {
                        // Concatenating with an empty string turns a null areaCode into the text
                        // "null".
                        val areaCode = "" + city.areaCode
                        originalAttentionCitys.put(areaCode, city)
                        val response =
                            RetrofitHolder.getInstance()
                                .getRetrofit()!!.create(WeatherApi3::class.java)
                                .fetchWeather(
                                    areaCode,
                                    AreaCache.store.readKeySix(),
                                    AreaCache.store.readKeyFive(),
                                    city.isPosition
                                )
                        if (response != null && response.isSuccess) {
                            val qjWeatherBean =
                                response.data as QjWeatherBean?
                            val attentionList: MutableList<DayCollectCity>? =
                                qjWeatherBean?.attention
                            // Only the first attention entry of each response is used. Failed,
                            // null or empty responses add nothing for that city.
                            val attentionCityWeather = attentionList?.getOrNull(0)
                            if (attentionCityWeather != null) {
                                attentionCityWeathers.add(attentionCityWeather)
                            }
                        }
                    }
                    val list =
                        parseAttentionCityWeathers(
                            attentionCityWeathers,
                            originalAttentionCitys
                        )
                    refreshAttentionCity.postValue(list)
                } catch (e: Exception) {
                    // An exception from any city drops all weather collected so far, and the
                    // stored list is posted instead.
                    e.printStackTrace()
                    refreshAttentionCitys()
                }
            }
        }
    }
}
