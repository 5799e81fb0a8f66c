/*
 * Builds a speech-day model for one city from a today-weather bean and passes it to
 * SpeechDownloader for a voice broadcast. fillSpeechModel checks the city and the bean and picks
 * the area code. It then copies alerts, current conditions, today's and tomorrow's temperatures
 * and sky descriptions, and the rain trend into a new model stored in speechDayModel.
 * startVoiceBroadcast runs that fill first and downloads speech only when it succeeds. Callers get
 * one shared instance from getInstance, so the stored model is shared by every caller.
 */
package unnamed

import android.text.TextUtils
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.service.dbcitys.entity.AttentionCityEntity
import com.caldara.main.modules.desktoptools.voice.bean.QjVideoTodayItemBean

/**
 * The private constructor means the only instance is the one InstanceHolder creates.
 */
class VoiceWeatherHelper private constructor() {
    /**
     * Replaced by each fill that passes its checks; a fill that returns false early leaves the
     * previous model in place, and startVoiceBroadcast reads this field.
     */
    private var speechDayModel: OsSpeechDayModel? = null

    //将数据填充到语音模型
    fun fillSpeechModel(attentionCityEntity: AttentionCityEntity?, dayBeanXt: QjVideoTodayItemBean?): Boolean {
        if (attentionCityEntity == null || dayBeanXt == null) {
            return false
        }
        var areaCode = attentionCityEntity.areaCode
        val cityCode = attentionCityEntity.areaCode
        // For a positioned city the parent area code is preferred, then the location city's parent
        // code, and otherwise the entity's own area code.
        if (attentionCityEntity.isPositionCity) {
            if (!TextUtils.isEmpty(attentionCityEntity.parentAreaCode)) {
                areaCode = attentionCityEntity.parentAreaCode
            } else {
                val localCityEntity = CityManager.getInstance().getLocationCity()
                if (localCityEntity != null && !TextUtils.isEmpty(localCityEntity.parentAreaCode)) {
                    areaCode = localCityEntity.parentAreaCode
                }
            }
        }

        //实况
        val realTimeWeatherBean = dayBeanXt.realTime ?: return false
        val day2List = dayBeanXt.day2List
        if (day2List == null || day2List.isEmpty()) {
            return false
        }
        val day2XtBean = day2List[0]//计划中的第一天
        // Both today and tomorrow are required; a one-item list gives null here, and the fill
        // returns false.
        val day2XtTmrBean = if (day2List.size >= 2) day2List[1] else null//计划中的第二天/明天
        if (day2XtBean == null || day2XtTmrBean == null) {
            return false
        }

        // Created only after every required input is present, so a failed fill never leaves a
        // half-filled new model.
        speechDayModel = OsSpeechDayModel(areaCode)

        //预警消息,列表
        if (dayBeanXt.warnList != null) {
            val alertList: MutableList<String> = ArrayList()
            for (alertBaseBean in dayBeanXt.warnList) {
                if (alertBaseBean != null) {
                    // Each alert becomes its type, level and a fixed suffix joined into one
                    // string; null entries are skipped.
                    alertList.add(alertBaseBean.type + alertBaseBean.level + tx1.a(byteArrayOf(), byteArrayOf()))
                }
            }
            speechDayModel?.setAlertList(alertList)
        }

        //空气质量描述
        speechDayModel?.setAqi(realTimeWeatherBean.apiDesc)
        //当前天气类型
        val weatherLabel = WeatherIconUtil.getWeatherLabel(realTimeWeatherBean.skycon)
        speechDayModel?.setCurrentSkycon(weatherLabel)

        //当前天气温度换成int
        val currentTemper = Math.round(realTimeWeatherBean.temperature).toInt()
        speechDayModel?.setCurrentTemper(currentTemper)

        //风向和风速描述
        day2XtBean.windDirection
        day2XtBean.windValue
        val windDirection = realTimeWeatherBean.windDirectionDesc
        val windLevel = realTimeWeatherBean.windSpeedDesc
        speechDayModel?.setWindDirection(windDirection)
        speechDayModel?.setWindLevel(windLevel)
        //当日天气类型描述
        if (day2XtBean.skycon != null) {
            speechDayModel?.setSkycon(day2XtBean.skycon?.getWeatherDesc())
            // This description is the one the model keeps, because it is set after the one above.
            speechDayModel?.setSkycon(WeatherIconUtil.getSkyconDesc(day2XtBean.skycon))
        }

        //最高温和最低温
        val maxTemper = day2XtBean.maxTemp
        val minTemper = day2XtBean.minTemp
        speechDayModel?.setMaxTemper(maxTemper)
        speechDayModel?.setMinTemper(minTemper)
        // The spread between today's high and low; for example, 30 and 22 give 8.
        speechDayModel?.setDiffTemper(maxTemper - minTemper)

        //降雨趋势
        val hourRainTrendBean = dayBeanXt.hourRainTrendBean
        if (hourRainTrendBean != null) {
            speechDayModel?.setToRainEnd(hourRainTrendBean.isRaining)
            speechDayModel?.setToday(hourRainTrendBean.isToday)
            speechDayModel?.setNextTime(hourRainTrendBean.time)
            val nextWeatherLabel = WeatherIconUtil.getWeatherLabel(hourRainTrendBean.skycon)
            speechDayModel?.setNextSkycon(nextWeatherLabel)
        }
        //明天天气展示
        if (day2XtTmrBean.skycon != null) {
            speechDayModel?.setSkyconTmr(WeatherIconUtil.getSkyconDesc(day2XtTmrBean.skycon))
        }
        //明天最高温和最低温
        val maxTemperTmr = day2XtTmrBean.maxTemp
        val minTemperTmr = day2XtTmrBean.minTemp
        speechDayModel?.setMaxTmrTemper(maxTemperTmr)
        speechDayModel?.setMinTmrTemper(minTemperTmr)
        speechDayModel?.setDiffTmrTemper(maxTemperTmr - minTemperTmr)
        speechDayModel?.setLocationCity(attentionCityEntity.isPositionCity)
        return true
    }

    /**
     * Returns without downloading when the fill fails; otherwise it hands the freshly built model
     * and the listener to SpeechDownloader.
     */
    fun startVoiceBroadcast(
        attentionCityEntity: AttentionCityEntity,
        dayBeanXt: QjVideoTodayItemBean,
        voiceDownListener: VoiceDownListener?
    ) {
        Logger.debug(tag, tx1.a(byteArrayOf(), byteArrayOf()))
        //填充数据到语音
        if (!fillSpeechModel(attentionCityEntity, dayBeanXt)) {
            return
        }
        // Re-reads the mutable field, which a successful fill has just set; the null check lets
        // the !! below pass.
        if (speechDayModel == null) return
        SpeechDownloader.downloadSpeech(speechDayModel!!, voiceDownListener)
    }

    companion object {
        private val tag = tx1.a(byteArrayOf(), byteArrayOf())
        /**
         * Resolved when the companion is initialised, so every getInstance call returns the same
         * object.
         */
        private val instance = InstanceHolder.instance

        fun getInstance(): VoiceWeatherHelper {
            return instance
        }
    }

    private object InstanceHolder {
        val instance = VoiceWeatherHelper()
    }
}
