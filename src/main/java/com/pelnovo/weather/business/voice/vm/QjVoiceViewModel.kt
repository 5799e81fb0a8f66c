/*
 * Fetches weather for the attention city, whose area code is read from AppPreferences.name, and
 * builds the list shown on the voice screen: a today item, two ad items and a 45-day item,
 * published through responseData. If the request fails, the same list is rebuilt from
 * ForecastCache, Hours72Cache and PrefsStore, which parseData fills on each successful load.
 * Playback starts in checkPlayVoice or assembleDayInfo/assembleMonthInfo. These check permission,
 * fetch speech audio and hand it to VoicePlayManager (day) or VoicePlayManager3 (month). The item
 * getters only return data after requestData or parseCacheData has published a list.
 */
package com.pelnovo.weather.business.voice.vm

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.jalriria.ossservice.data.OsUrlEntity
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.business.voice.bean.QjResponseData
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity
import com.pelnovo.weather.main.bean.QjDays16Bean
import com.pelnovo.weather.main.bean.QjHours72Bean
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity
import com.pelnovo.weather.main.bean.QjWeatherBean
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean
import com.pelnovo.weather.main.bean.item.QjVideo45DayItemBean
import com.pelnovo.weather.main.bean.item.QjVideoTodayItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdDisplayGuard
import unnamed.AppPreferences
import unnamed.CityManager
import unnamed.Days16Callback
import unnamed.ForecastCache
import unnamed.ForecastSpeechHelper
import unnamed.Hours72Cache
import unnamed.Hours72Callback
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.VoicePlayManager3
import unnamed.PermissionDialogs
import unnamed.PrefsStore
import unnamed.RealTimeWeatherHelper
import unnamed.RetrofitHolder
import unnamed.SessionParams
import unnamed.SpeechDayManager
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.VoiceDataManager
import unnamed.VoiceDownListener
import unnamed.VoicePlayManager
import unnamed.WeatherCache
import unnamed.WeatherDataParser
import unnamed.WeatherApi6

/**
 * Everything published here goes through LiveData. Values set with setValue must be set on the
 * main thread, and postValue is used from the download callbacks.
 */
class QjVoiceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Passed as the keys argument of getWeatherByKeys on every request.
     */
    val KEYS_OTHER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Holds the latest assembled list. It is set to null when the request returns no result, and
     * getTodayItemBean/getMonthItemBean scan it.
     */
    var responseData = MutableLiveData<QjResponseData?>()
    /**
     * Receives an area code when day playback for that code is already running, or when auto day
     * playback for the current attention city has started.
     */
    var voiceDayPlay = MutableLiveData<String?>()
    /**
     * Month counterpart of voiceDayPlay, fed from VoicePlayManager3 state and the month download
     * callback.
     */
    var voiceMonthPlay = MutableLiveData<String?>()
    /**
     * Set only by setVoicePlayStatus for TYPE_DAY. monthPlay below is set only for TYPE_MONTH.
     */
    var dayPlay = MutableLiveData<Boolean?>()
    var monthPlay = MutableLiveData<Boolean?>()
    var toastTips = MutableLiveData<Boolean?>()

    companion object {
        // Play type selectors compared in checkPlayVoice, checkPermission and setVoicePlayStatus.
        // The default list play type 82 used by requestData and parseCacheData matches neither.
        @JvmField
        val TYPE_DAY = 1

        @JvmField
        val TYPE_MONTH = 2
    }

    /**
     * Builds the published list in a fixed order: today bean if present, the TYPE_YYW_FIRST ad
     * entry, the TYPE_AD_FIRST ad entry, then the 45-day bean if present. The response's warnList
     * and invalidate come from the today bean and stay unset when it is null.
     */
    private fun addItemNotify(`object`: QjVideoTodayItemBean?, bean: QjVideo45DayItemBean?, type: Int, isCache: Boolean, source: String? = null) {
        val insertBean = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_AD_FIRST)
        val bean2 = CommItemADBean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CommItemADBean.TYPE_YYW_FIRST)
        bean2.adPositionDouble1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bean2.adPositionDouble2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val list: MutableList<CommItemBean> = ArrayList()
        val data = QjResponseData()
        if (`object` != null) {
            list.add(`object`)
            data.warnList = `object`.warnList
            data.invalidate = `object`.invalidate
        }
        // The two ad entries are added even when both weather beans are null, so the list always
        // has at least two items.
        list.add(bean2)
        list.add(insertBean)
        if (bean != null) {
            list.add(bean)
        }
        data.list = list
        data.playType = type
        data.source = source
        data.isCacheData = isCache
        // setValue must run on the main thread. Both callers switch to Dispatchers.Main before
        // calling this.
        responseData.setValue(data)
    }

    /**
     * Runs on the main dispatcher and shows an interstitial through AdDisplayGuard with a
     * permission action. Only onGranted starts playback, and onFinished always clears
     * PermissionDialogs.voiceRequested. An empty areaCode does nothing.
     */
    fun checkPlayVoice(activity: FragmentActivity, areaCode: String, type: Int, actionCallback: PermissionCallback? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            if (activity != null && !TextUtils.isEmpty(areaCode)) {
                AdDisplayGuard.getInstance().showInterstitial(activity, object : PermissionDialogs.PermissionAction() {
                    override fun onRationale(denied: List<String?>) {
                        super.onRationale(denied)
                    }

                    override fun onDenied(denied: List<String?>) {
                        super.onDenied(denied)
                    }

                    override fun onView(window: View) {
                        super.onView(window)
                    }

                    override fun onCancel(view: View) {
                        super.onCancel(view)
                    }

                    override fun onGranted() {
                        // The caller's callback fires before playback is decided, even when
                        // playback is then skipped because the item bean is missing.
                        if (actionCallback != null) {
                            actionCallback.onReady()
                        }
                        if (TYPE_DAY == type) {
                            // If this area code is already playing, only the code is posted so
                            // observers can update. Otherwise the day item is assembled with auto
                            // and isSelfClick both true.
                            if (VoicePlayManager.instance!!.isPlaying(areaCode)) {
                                voiceDayPlay.postValue(areaCode)
                            } else {
                                // getTodayItemBean returns null before any list is published, and
                                // assembleDayInfo then returns at once.
                                assembleDayInfo(activity, getTodayItemBean(), areaCode, true, true)
                            }
                        } else if (TYPE_MONTH == type) {
                            if (VoicePlayManager3.instance!!.isPlaying(areaCode)) {
                                voiceMonthPlay.postValue(areaCode)
                            } else {
                                assembleMonthInfo(activity, getMonthItemBean(), areaCode, true, true)
                            }
                        }
                    }

                    override fun onFinished() {
                        PermissionDialogs.voiceRequested = false
                    }
                })
            }
        }
    }

    /**
     * Returns the first QjVideoTodayItemBean in the published list, which addItemNotify places at
     * index 0 when present. Returns null when nothing is published or no today item exists.
     */
    fun getTodayItemBean(): QjVideoTodayItemBean? {
        if (responseData.getValue() == null) return null
        val list = responseData.getValue()?.list
        list?.let {
            for (i in list.indices) {
                if (list[i] is QjVideoTodayItemBean) {
                    val todayBean = list[i] as QjVideoTodayItemBean
                    return todayBean
                }
            }
        }
        return null
    }

    /**
     * Returns the first QjVideo45DayItemBean, which addItemNotify places last. Null follows the
     * same rules as getTodayItemBean.
     */
    fun getMonthItemBean(): QjVideo45DayItemBean? {
        if (responseData.getValue() == null) return null
        val list = responseData.getValue()?.list
        list?.let {
            for (i in list.indices) {
                if (list[i] is QjVideo45DayItemBean) {
                    val todayBean = list[i] as QjVideo45DayItemBean
                    return todayBean
                }
            }
        }
        return null
    }

    fun requestData(activity: Activity) {
        // Uses the list play type 82, the same value parseCacheData publishes.
        requestData(activity, 82)
    }

    /**
     * Requests weather for the stored session params. A successful response goes to parseData, and
     * any failure falls back to parseCacheData. A null result instead publishes null with no cache
     * fallback.
     */
    fun requestData(activity: Activity, PlayType: Int, source: String? = null) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val params = SessionParams.getInstance().buildParams()
                    val retrofit = RetrofitHolder.getInstance().getRetrofit()
                    // A null Retrofit throws here and is caught by the outer catch, which loads
                    // cached data.
                    val mService = retrofit!!.create(WeatherApi6::class.java)
                    val result = mService.getWeatherByKeys(KEYS_OTHER, params)
                    if (result == null) {
                        responseData.setValue(null)
                        return@coroutineScope
                    }
                    try {
                        if (result.isSuccess) {
                            // A successful response with null data is turned into an exception, so
                            // the inner catch loads cached data.
                            val weatherBean: QjWeatherBean = result.data ?: throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // parseData starts its own coroutine in viewModelScope, so exceptions
                            // inside that coroutine do not reach either catch block here.
                            parseData(activity, weatherBean, PlayType, source)
                        } else {
                            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        parseCacheData(activity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                parseCacheData(activity)
            }
        }
    }

    /**
     * Works on Dispatchers.IO. It resolves the attention city, fills the today bean (real-time
     * weather, alerts, hourly rain trend, 24-hour data, two-day list) and the 45-day bean (45-day
     * list, 15-day temperature and rain trends). Each piece is saved to its cache for
     * parseCacheData, and the two beans are published on the main thread.
     */
    private fun parseData(activity: Activity?, data: QjWeatherBean, playType: Int, source: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val attentionId: String = AppPreferences.getInstance().name
            val mAttentionEntity = CityManager.getInstance().findCity(attentionId)
            // The city name comes from the stored city record when one exists, otherwise from the
            // address preference.
            val cityName: String? = if (mAttentionEntity != null) {
                mAttentionEntity.getCityName()
            } else {
                AppPreferences.getInstance().address
            }
            var temperature = ""
            val todayBean = QjVideoTodayItemBean()
            todayBean.areaCode = attentionId
            val realTimeBeanTemp: QjRealTimeWeatherBean? = RealTimeWeatherHelper.buildRealTimeWeather(activity, attentionId, cityName)
            if (realTimeBeanTemp != null) {
                if (mAttentionEntity != null) {
                    realTimeBeanTemp.setIsLoactionCity(mAttentionEntity.isPositionCity)
                }
                // Stays an empty string when no real-time weather could be built.
                temperature = "" + realTimeBeanTemp.getTemperature()
                WeatherCache.putBean(attentionId, realTimeBeanTemp)
                todayBean.cityName = cityName
                todayBean.realTime = realTimeBeanTemp
            }
            if (data.alertInfo != null) {
                val dataCache = PrefsStore.getAlertInfo(attentionId)
                // 缓存的预警与本次一致时标记为未变化
                val invalidate = dataCache == JsonUtils.toJson(data.alertInfo)
                // Must run after the comparison above, because doAlertWarning overwrites the
                // cached alert JSON. An empty alert list leaves the cache untouched, and warnList
                // becomes null.
                todayBean.warnList = doAlertWarning(data, attentionId)
                todayBean.invalidate = invalidate
            }
            todayBean.hourRainTrendBean = data.hourRainTrend
            todayBean.tsHours72ItemBean = QjHours72ItemBean()
            // Only the 24-hour result is kept. The 72-hour callback is left empty.
            do72Hours(activity, data, realTimeBeanTemp, attentionId, object : Hours72Callback {
                override fun onHours24Loaded(realTimeWeatherBean: ArrayList<QjHours72Bean.HoursEntity>?) {
                    todayBean.tsHours72ItemBean?.hour24Data = realTimeWeatherBean
                }

                override fun onHours72Loaded(hourWeathersBeans: ArrayList<QjHours72Bean.HoursEntity>?) {}
            })
            val bean3 = QjVideo45DayItemBean()
            // The two callbacks feed different beans: onDays16Loaded fills the today bean's
            // day2List, and onDays16Failed fills the month bean's day45List.
            do45Days(activity, data, attentionId, temperature, object : Days16Callback {
                override fun onDays16Loaded(todays: ArrayList<D45WeatherX?>?, bean: QjDays16Bean?) {
                    todayBean.day2List = todays
                }

                override fun onDays16Failed(days: ArrayList<D45WeatherX?>?, bean: QjDays16Bean?) {
                    bean3.day45List = days
                }
            })
            // The trends are copied into the bean as received but only cached when non-null, so a
            // null trend keeps the previous cached value.
            bean3.day15TempTrend = data.days15TempTrendInfo
            data.days15TempTrendInfo?.let {
                do15DaysTemp(attentionId, data.days15TempTrendInfo)
            }
            bean3.day15RainTrend = data.days15RainTrendInfo
            data.days15RainTrendInfo?.let {
                do15DaysRain(attentionId, data.days15RainTrendInfo)
            }
            // Switches to main because addItemNotify uses setValue. This is marked as fresh data
            // and carries the caller's play type and source.
            withContext(Dispatchers.Main) { addItemNotify(todayBean, bean3, playType, false, source) }
        }
    }

    /**
     * Rebuilds the same two beans from caches only, on viewModelScope's main dispatcher. No alert
     * data is read, so warnList is null and invalidate keeps its default.
     */
    fun parseCacheData(activity: Activity) {
        viewModelScope.launch {
            if (activity == null) return@launch
            val attentionId: String = AppPreferences.getInstance().name
            val mAttentionEntity = CityManager.getInstance().findCity(attentionId)
            val cityName: String? = if (mAttentionEntity != null) {
                mAttentionEntity.getCityName()
            } else {
                AppPreferences.getInstance().address
            }
            val todayBean = QjVideoTodayItemBean()
            todayBean.areaCode = attentionId
            // The real-time bean is rebuilt the same way as in parseData and stored back into
            // WeatherCache.
            val realTime = RealTimeWeatherHelper.buildRealTimeWeather(activity, attentionId, cityName)
            if (realTime != null) {
                if (mAttentionEntity != null) {
                    realTime.setIsLoactionCity(mAttentionEntity.isPositionCity)
                }
                WeatherCache.putBean(attentionId, realTime)
                todayBean.cityName = cityName
                todayBean.realTime = realTime
            }
            todayBean.tsHours72ItemBean = QjHours72ItemBean()
            do72HoursCache(activity, attentionId, realTime, object : Hours72Callback {
                override fun onHours24Loaded(realTimeWeatherBean: ArrayList<QjHours72Bean.HoursEntity>?) {
                    todayBean.tsHours72ItemBean?.hour24Data = realTimeWeatherBean
                }

                override fun onHours72Loaded(hourWeathersBeans: ArrayList<QjHours72Bean.HoursEntity>?) {}
            })
            val bean3 = QjVideo45DayItemBean()
            do45DaysCache(activity, attentionId, object : Days16Callback {
                override fun onDays16Loaded(todays: ArrayList<D45WeatherX?>?, bean: QjDays16Bean?) {
                    todayBean.day2List = todays
                }

                override fun onDays16Failed(days: ArrayList<D45WeatherX?>?, bean: QjDays16Bean?) {
                    bean3.day45List = days
                }
            })
            // Both trends are stored as JSON strings and parsed as D45RainTrend. A null or empty
            // string leaves the field unset.
            val trendTemp = ForecastCache.getTempTrend(attentionId)
            if (!TextUtils.isEmpty(trendTemp)) {
                bean3.day15TempTrend = JsonUtils.fromJson(trendTemp, D45RainTrend::class.java)
            }
            val trendRain = ForecastCache.getRainTrend(attentionId)
            if (!TextUtils.isEmpty(trendRain)) {
                bean3.day15RainTrend = JsonUtils.fromJson(trendRain, D45RainTrend::class.java)
            }
            // Published with play type 82, isCache true and no source, whatever play type the
            // failed request carried.
            withContext(Dispatchers.Main) { addItemNotify(todayBean, bean3, 82, true) }
        }
    }

    /**
     * Looks up cached hours by mAttentionId + "". In Kotlin a null id becomes the key "null"
     * rather than failing.
     */
    private fun do72HoursCache(activity: Activity?, mAttentionId: String?, realTimeBean: QjRealTimeWeatherBean?, hourlyForecastCallback: Hours72Callback) {
        WeatherDataParser.dispatchHourlyForecast(activity, realTimeBean, Hours72Cache.getBean(mAttentionId + ""), hourlyForecastCallback)
    }

    /**
     * With no cached 16-day bean neither callback runs, so day2List and day45List stay unset.
     */
    private fun do45DaysCache(activity: Activity?, id: String?, callback: Days16Callback) {
        val bean45 = ForecastCache.getDays16(id)
        if (bean45 == null) return
        WeatherDataParser.dispatchDays(activity, bean45, callback)
    }

    /**
     * When the response carries seventyTwoHours, they are wrapped, saved under the raw id and
     * dispatched. Otherwise the cached bean for id + "" is dispatched.
     */
    private fun do72Hours(activity: Activity?, data: QjWeatherBean?, realTimeWeatherBean: QjRealTimeWeatherBean?, mAttentionId: String?, hourlyForecastCallback: Hours72Callback) {
        if (data?.seventyTwoHours != null) {
            val bean = QjHours72Bean()
            bean.hours = data.seventyTwoHours
            Hours72Cache.saveBean(mAttentionId, bean)
            WeatherDataParser.dispatchHourlyForecast(activity, realTimeWeatherBean, bean, hourlyForecastCallback)
        } else {
            val mHoursBean: QjHours72Bean = Hours72Cache.getBean(mAttentionId + "")
            WeatherDataParser.dispatchHourlyForecast(activity, realTimeWeatherBean, mHoursBean, hourlyForecastCallback)
        }
    }

    /**
     * Returns without calling the callback when activity is null, or when the response has no
     * d45Weather and nothing is cached. Fresh days are saved before dispatch so parseCacheData can
     * reuse them.
     */
    private fun do45Days(activity: Activity?, data: QjWeatherBean?, id: String?, todayTemp: String, days16Callback: Days16Callback) {
        if (activity == null) return
        val d45Weathers = data?.d45Weather
        if (d45Weathers != null) {
            val bean = QjDays16Bean()
            bean.days = d45Weathers
            ForecastCache.saveDays16(id, bean)
            WeatherDataParser.dispatchDaysWithFlag(activity, bean, days16Callback, false)
        } else {
            val bean45 = ForecastCache.getDays16(id) ?: return
            WeatherDataParser.dispatchDaysWithFlag(activity, bean45, days16Callback, false)
        }
    }

    /**
     * Returns the alert list only when it is non-empty, after saving it as JSON under the city
     * code. A null or empty list returns null and leaves the stored alerts unchanged.
     */
    private fun doAlertWarning(weatherBean: QjWeatherBean?, mCityCode: String?): ArrayList<QjWarnWeatherPushEntity>? {
        if (weatherBean?.alertInfo != null) {
            val alertInfoList: ArrayList<QjWarnWeatherPushEntity> = weatherBean.alertInfo
            if (alertInfoList.isNotEmpty()) {
                PrefsStore.saveAlertInfo(mCityCode, JsonUtils.toJson(weatherBean.alertInfo))
                return weatherBean.alertInfo
            }
        }
        return null
    }

    /**
     * Stores the rain trend as JSON, which parseCacheData reads back through
     * ForecastCache.getRainTrend.
     */
    private fun do15DaysRain(id: String?, rainTrend: D45RainTrend?) {
        if (rainTrend != null) {
            ForecastCache.saveRainTrend(id, JsonUtils.toJson(rainTrend))
        }
    }

    /**
     * Stores the temperature trend as JSON, which parseCacheData reads back through
     * ForecastCache.getTempTrend.
     */
    private fun do15DaysTemp(id: String?, tempTrend: D45RainTrend?) {
        if (tempTrend != null) {
            ForecastCache.saveTempTrend(id, JsonUtils.toJson(tempTrend))
        }
    }

    /**
     * Order of steps: a null bean is a no-op, then the permission check, the optional callback,
     * the self-click busy check and an IO download through ForecastSpeechHelper. When audio
     * arrives it is played with VoicePlayManager3.
     */
    fun assembleMonthInfo(activity: FragmentActivity, monthBean: QjVideo45DayItemBean?, code: String, auto: Boolean, isSelfClick: Boolean = true, cb: PermissionCallback? = null) {
        if (monthBean == null) return
        // Built fresh from preferences before the permission check, so it reflects the preferences
        // at call time.
        val mAttentionEntity: AttentionCityEntity = attentionCityEntity
        // With auto true and permission missing, checkPermission starts checkPlayVoice, which
        // re-enters here after a grant. With auto false and no permission, this simply returns.
        if (!checkPermission(activity, auto, code, TYPE_MONTH)) {
            return
        }
        cb?.onReady()
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + VoiceDataManager.isSpeechEnabled)
        // The month path checks VoiceDataManager.isSpeechEnabled, and the day path checks
        // isVoiceReady. When set and the user clicked, only a hint toast is shown.
        if (isSelfClick && VoiceDataManager.isSpeechEnabled) {
            ToastUtils.showToastAt(QjMainApp.getContext().getResources().getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            ForecastSpeechHelper.instance.playForecast(mAttentionEntity, monthBean, object : VoiceDownListener {
                override fun onDownloaded(urlEntities: List<OsUrlEntity?>?) {
                    super.onDownloaded(urlEntities)
                    // A null URL list plays nothing and shows no toast.
                    if (urlEntities != null) {
                        val mEntity = QjSpeechAudioEntity()
                        mEntity.setAreaCode(code + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        mEntity.setMergeUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        mEntity.setSpeechMergeList(urlEntities)
                        VoicePlayManager3.instance?.play(code, mEntity)
                        // The month code is posted only for auto playback of the current attention
                        // city. Manual playback and other codes are not posted.
                        if (auto && TextUtils.equals(AppPreferences.getInstance().name, code)) { //自动播放传入了地区code
                            voiceMonthPlay.postValue(code)
                        }
                    }
                }

                override fun onFailed(url: String?) {
                    super.onFailed(url)
                    // Failures show the hint only for self clicks, and the toast is posted to the
                    // main thread via runOnMainThread.
                    if (isSelfClick) {
                        QjMainApp.runOnMainThread {
                            ToastUtils.showToastAt(QjMainApp.getContext().getResources().getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
                        }
                    }
                }
            })
        }
    }

    /**
     * Day counterpart of assembleMonthInfo. It uses SpeechDayManager.reportDay for the audio and
     * VoicePlayManager.playVoice for playback, with the same permission, callback and busy-check
     * order.
     */
    fun assembleDayInfo(activity: FragmentActivity, todayBean: QjVideoTodayItemBean?, code: String, auto: Boolean, isSelfClick: Boolean = true, cb: PermissionCallback? = null) {
        if (todayBean == null) return
        val mAttentionEntity: AttentionCityEntity = attentionCityEntity
        if (!checkPermission(activity, auto, code, TYPE_DAY)) return
        cb?.onReady()
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + VoiceDataManager.isVoiceReady)
        if (isSelfClick && VoiceDataManager.isVoiceReady) {
            ToastUtils.showToastAt(QjMainApp.getContext().getResources().getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            SpeechDayManager.getInstance().reportDay(mAttentionEntity, todayBean, object : VoiceDownListener {
                override fun onDownloaded(urlEntities: List<OsUrlEntity?>?) {
                    Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + urlEntities)
                    if (null != urlEntities) {
                        val mEntity = QjSpeechAudioEntity()
                        mEntity.setAreaCode(code + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        mEntity.setMergeUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        mEntity.setSpeechMergeList(urlEntities)
                        // Playback is keyed by the area code, which is what checkPlayVoice later
                        // queries with isPlaying.
                        VoicePlayManager.instance?.playVoice(code, mEntity)
                        if (auto && TextUtils.equals(AppPreferences.getInstance().name, code)) { //自动播放传入了地区code
                            voiceDayPlay.postValue(code)
                        }
                    }
                }

                override fun onFailed(url: String?) {
                    super.onFailed(url)
                    // As in the month path, only self clicks get a failure toast, and it is shown
                    // on the main thread.
                    if (isSelfClick) {
                        QjMainApp.runOnMainThread {
                            ToastUtils.showToastAt(QjMainApp.getContext().getResources().getString(R.string.speech_file_downloading_hint), Gravity.CENTER)
                        }
                    }
                }
            })
        }
    }

    /**
     * 检查是否已授予权限
     */
    private fun checkPermission(activity: FragmentActivity, auto: Boolean, code: String, type: Int): Boolean {
        // Three outcomes: granted returns true; not granted with auto starts checkPlayVoice and
        // returns false; not granted without auto returns false with no prompt. The caller's
        // callback is not forwarded to checkPlayVoice.
        val isCheck = ContextCompat.checkSelfPermission(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED
        if (auto && !isCheck) { //自动播放
            checkPlayVoice(activity, code, type) //发起播放请求
            return false
        }
        return isCheck
    }

    /**
     * Creates a new entity on each access: area code from name, parent area code from email, and
     * position flag 1 when isAgreed is set, otherwise 0.
     */
    private val attentionCityEntity: AttentionCityEntity
        private get() {
            val mAttentionEntity = AttentionCityEntity()
            mAttentionEntity.setAreaCode(AppPreferences.getInstance().name)
            mAttentionEntity.setParentAreaCode(AppPreferences.getInstance().email)
            mAttentionEntity.setIsPosition(if (AppPreferences.getInstance().isAgreed) 1 else 0)
            return mAttentionEntity
        }

    /**
     * Types other than TYPE_DAY and TYPE_MONTH are ignored. Uses setValue, so it must be called on
     * the main thread.
     */
    fun setVoicePlayStatus(type: Int, play: Boolean) {
        if (TYPE_DAY == type) {
            dayPlay.setValue(play)
        } else if (TYPE_MONTH == type) {
            monthPlay.setValue(play)
        }
    }

    /**
     * onReady fires once playback is allowed to proceed: on grant in checkPlayVoice, and after the
     * permission check in the assemble methods, before the busy check.
     */
    interface PermissionCallback {
        fun onReady()
    }
}
