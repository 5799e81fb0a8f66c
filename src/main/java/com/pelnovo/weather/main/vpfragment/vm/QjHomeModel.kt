/*
 * Backs the home screen with a view model that requests ad configuration, keeps the notification
 * bar's real-time weather current, and owns two broadcast receivers. Real-time data comes from a
 * network weather fetch and passes through doRealTimeData, which tags, caches and persists the
 * bean before the notification is updated. Any miss or exception on that path falls back to
 * doCacheRealTime, which rebuilds the bean from local storage. registerReceiver creates and
 * registers both receivers and starts the upgrade manager, and unRegisterReceiver releases them.
 * Results reach the UI through the configData and changeNetworkData LiveData.
 */
package com.pelnovo.weather.main.vpfragment.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.main.bean.QjWeatherBean
import com.pelnovo.weather.main.receiver.QjNetworkBroadcastReceiver
import com.pelnovo.weather.main.receiver.QjTimeTickBroadcastReceiver
import com.pelnovo.weather.main.vpfragment.bean.QjChangeNetworkBean

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import unnamed.AdConfigCallback
import unnamed.AdManager
import unnamed.AreaCache
import unnamed.JsonParser2
import unnamed.Logger
import unnamed.RealTimeWeatherHelper
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.UpgradeManager2
import unnamed.WeatherApi3
import unnamed.WeatherManager
import unnamed.WeatherCache
import unnamed.WeatherDataParser
import unnamed.WeatherNotification

class QjHomeModel constructor(application: Application) : AndroidViewModel(application) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Created by initTimeTickReceiver and cleared by unRegisterReceiver, so resetRealTimeCount
     * only reaches it between those calls.
     */
    var mTimeTickReceiver: QjTimeTickBroadcastReceiver? = null

    var mNetworkReceiver: QjNetworkBroadcastReceiver? = null

    /**
     * An empty string is posted only as a signal that the ad configuration request finished; the
     * value itself carries no data.
     */
    var configData = MutableLiveData<String>()

    /**
     * True from receiver setup until the first network callback, so only the first
     * QjChangeNetworkBean after registration is flagged as the initial status.
     */
    private var isInitNetStatus = false
    var changeNetworkData = MutableLiveData<QjChangeNetworkBean>()


    /**
     * Carries AdManager's result back to the model, and refreshAd decides whether a finished
     * request signals configData at all.
     */
    class ConfigRequestCallback(
        private val refreshAd: Boolean,
        private val homeModel: QjHomeModel
    ) : unnamed.AdConfigCallback {
        override fun onSuccess() {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (refreshAd) {
                homeModel.configData.postValue("")
            }
        }

        override fun onFailed(errorCode: Int, errorMsg: String?) {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Error code 10050 returns before any post, so observers are not notified even when
            // refreshAd is true. Every other failure is handled like a success.
            if (errorCode == 10050) {
                return
            }
            if (refreshAd) {
                homeModel.configData.postValue("")
            }
        }

    }

    /**
     * 请求广告配置信息
     */
    fun requestAllConfig(activity: Activity, refreshAd: Boolean) {
        // The callback holds a reference to this model until AdManager reports back.
        AdManager.getInstance().initWithCallback(
            activity, "",
            ConfigRequestCallback(refreshAd, this)
        )

    }

    /**
     * 重置实况天气计算器
     */
    fun resetRealTimeCount() {
        // Before registerReceiver or after unRegisterReceiver the receiver is null and this does
        // nothing.
        if (mTimeTickReceiver != null) {
            mTimeTickReceiver?.resetCounter()
        }
    }

    /**
     * 跟新通知栏
     */
    fun refresh(realBean: QjRealTimeWeatherBean) {
        WeatherNotification.getInstance().update(realBean)
    }

    /**
     * 初始化服务
     */
    fun registerReceiver(context: Context) {
        // Each call creates fresh receivers and replaces any earlier references held in the
        // fields.
        initNetworkReceiver(context)
        initTimeTickReceiver(context)
        UpgradeManager2.getInstance().startUpgrade(context)
    }

    /**
     * 请求对应城市实况天气数据
     */
    fun requestRealTimeData(activity: Activity, attenBean: AttentionCityEntity?, install_src: String?) {
        if (attenBean == null) {
            return
        }

        val areaCode = attenBean.areaCode
        // The district is shown when it is non-empty, otherwise the city name; a null and an empty
        // district both fall back to the city.
        val cityName = if (TextUtils.isEmpty(attenBean.district)) attenBean.cityName else attenBean.district
        // Runs in viewModelScope, so the request is cancelled when the model is cleared.
        viewModelScope.launch {
            try {
                coroutineScope {
                    try {
                        // getRetrofit() is force-unwrapped. A null there throws inside the try and
                        // ends in the cache fallback like any other failure.
                        val response = RetrofitHolder
                            .getInstance()
                            .getRetrofit()!!
                            .create(WeatherApi3::class.java)
                            .fetchWeather(
                                attenBean.areaCode,
                                AreaCache.store.readKeySix(),
                                AreaCache.store.readKeyFive(),
                                attenBean.isPosition, install_src
                            )

                        // Any failure falls back to real-time data built from local storage
                        if (response == null) {
                            doCacheRealTime(activity, areaCode, cityName)
                        } else {
                            if (response.isSuccess) {
                                try {
                                    // A null data field or a null result from doRealTimeData is
                                    // turned into an exception, so the catch below sends both to
                                    // the cache fallback.
                                    val bean = doRealTimeData(activity, response.data
                                        ?: throw RuntimeException(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ), areaCode, cityName)
                                        ?: throw RuntimeException(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        )
                                    WeatherNotification.getInstance().update(bean)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    doCacheRealTime(activity, areaCode, cityName)
                                }
                            } else {
                                // The response arrived but reports failure, so it is logged and
                                // the weather is served from cache.
                                Logger.log(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                doCacheRealTime(activity, areaCode, cityName)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        doCacheRealTime(activity, areaCode, cityName)
                    }
                }
            } catch (e: Exception) {
                // Catches anything that escapes coroutineScope itself, a second layer that also
                // ends in the cache fallback.
                e.printStackTrace()
                doCacheRealTime(activity, areaCode, cityName)
            }
        }
    }

    /**
     * Rebuilds real-time weather for the city from stored data. When nothing can be built, the
     * notification is left unchanged.
     */
    fun doCacheRealTime(activity: Activity, areaCode: String, cityName: String) {
        val weatherBean = RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, cityName)
        if (weatherBean != null) {
            WeatherNotification.getInstance().update(weatherBean)
        }
    }

    fun doRealTimeData(
        activity: Activity,
        weatherBean: QjWeatherBean,
        areaCode: String,
        cityName: String
    ): QjRealTimeWeatherBean? {
        var realTimeBean: QjRealTimeWeatherBean? = null
        // Without a realTime section the bean comes from local storage, and nothing is cached or
        // saved.
        if (weatherBean.realTime == null) {
            return RealTimeWeatherHelper.buildRealTimeWeather(activity, areaCode, cityName)
        } else {
            // The bean returned by updateNightFlag is tagged with the caller's area code, the
            // display name and the current time as its publish time.
            realTimeBean = WeatherDataParser.updateNightFlag(activity, weatherBean.realTime)
            if (realTimeBean != null) {
                realTimeBean.areaCode = areaCode
                realTimeBean.cityName = cityName
                realTimeBean.publishTime = getPublishTime()
            }
            // The in-memory cache and the persisted JSON under areaCode are written on every path
            // through this branch, including when the bean is null.
            WeatherCache.putBean(areaCode, realTimeBean)
            val json = JsonParser2.toJson(realTimeBean)
            WeatherManager.getInstance().saveWeather(areaCode, json)
            return realTimeBean
        }
    }

    /*
     *获取当前系统时间
     */
    private fun getPublishTime(): String? {
        // Formats the current moment with the decoded pattern, building a new formatter on each
        // call.
        val date = Date()
        val format = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return format.format(Date(date.time))
    }

    private fun initNetworkReceiver(context: Context?) {
        mNetworkReceiver = QjNetworkBroadcastReceiver()
        // Set before the listener is attached, so the first callback after registration reports
        // itself as the initial status.
        isInitNetStatus = true
        mNetworkReceiver?.setListener {
            val bean = QjChangeNetworkBean(it, isInitNetStatus)
            changeNetworkData.postValue(bean)
            // Cleared after posting, so later network changes are marked as changes rather than
            // the initial state.
            isInitNetStatus = false
        }
        val filter = IntentFilter()
        filter.addAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // With a null context the receiver is created but never registered.
        context?.registerReceiver(mNetworkReceiver, filter)
    }

    private fun initTimeTickReceiver(context: Context?) {
        mTimeTickReceiver = QjTimeTickBroadcastReceiver()

        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        context?.registerReceiver(mTimeTickReceiver, filter)
    }

    /**
     * 释放数据
     */
    fun unRegisterReceiver(context: Context) {
        try {
            // Both unregister calls and the upgrade stop share one try. An exception from an
            // earlier call skips the rest, including clearing the fields.
            context.unregisterReceiver(mNetworkReceiver)
            context.unregisterReceiver(mTimeTickReceiver)
            mNetworkReceiver = null
            mTimeTickReceiver = null
            UpgradeManager2.getInstance().stopUpgrade(context)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
