/*
 * Turns a city and its day weather item into a speech-day model and asks VoiceDataManager to
 * download the matching day voice. One shared instance keeps the last built model in a single
 * field. reportDay calls fillSpeechModel first. That method checks the input, resolves the area
 * code, then copies alerts, air quality, current conditions, wind, today's and tomorrow's sky and
 * temperatures, and the rain trend into a new model. The download starts only when filling returns
 * true.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.Skycon
import com.jalriria.ossservice.data.OsSpeechDayModel
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.weather.entitys.QjHourRainTrendBean
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity
import com.pelnovo.weather.main.bean.item.QjVideoTodayItemBean

class SpeechDayManager private constructor() {

    /**
     * A new model is stored here on each fill that gets past validation; an early false return
     * leaves the previous model in place.
     */
    private var speechModel: OsSpeechDayModel? = null

    companion object {

        private val TAG: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        /**
         * Both getInstance methods return the one object created in Holder, so every caller shares
         * the same speech model field.
         */
        private val INSTANCE: SpeechDayManager = SpeechDayManager.Holder.getInstance()

        fun getInstance(): SpeechDayManager {
            return INSTANCE
        }
    }

    private object Holder {
        private val instance = SpeechDayManager()
        fun getInstance(): SpeechDayManager {
            return instance
        }
    }

    /**
     * Returns false, without building a model, when either argument is null, the real-time data is
     * missing, or fewer than two days are available.
     */
    private fun fillSpeechModel(
        attentionCityEntity: AttentionCityEntity?,
        dayBean: QjVideoTodayItemBean?
    ): Boolean {
        if (attentionCityEntity == null || dayBean == null) {
            return false
        }
        var areaCode = attentionCityEntity.areaCode
        var dbCityCode = attentionCityEntity.areaCode
        // For a located city, the area code falls back in order: the entity's parent code, then
        // the stored location city's parent code, then the entity's own code.
        if (attentionCityEntity.isPositionCity) {
            if (!TextUtils.isEmpty(attentionCityEntity.getParentAreaCode())) {
                areaCode = attentionCityEntity.getParentAreaCode()
            } else {
                val dbCityEntity: AttentionCityEntity? = CityManager.getInstance().getLocationCity()
                if (dbCityEntity != null && !TextUtils.isEmpty(dbCityEntity.parentAreaCode)) {
                    areaCode = dbCityEntity.parentAreaCode
                }
            }
        }
        val real: QjRealTimeWeatherBean? = dayBean.realTime
        val day2List = dayBean.day2List
        if (real == null) {
            return false
        }
        if (day2List == null || day2List.isEmpty()) {
            return false
        }
        // Today is index 0 and tomorrow is index 1. A one-day list, or a null at either index,
        // stops the fill.
        val day0: D45WeatherX? = day2List[0]
        var day1: D45WeatherX? = null
        if (dayBean.day2List.size >= 2) {
            day1 = dayBean.day2List[1]
        }
        if (day0 == null || day1 == null) {
            return false
        }

        // --- 拼装播报数据 ---
        speechModel = OsSpeechDayModel(areaCode)
        //预警信息
        var warnList: MutableList<String?> = ArrayList()
        // With a non-null but empty warning list, an empty alert list is still set. With a null
        // list, setAlertList is never called.
        if (dayBean.warnList != null) {
            var i = 0
            val size: Int = dayBean.warnList.size
            if (size > 0) {
                do {
                    val warnItem: QjWarnWeatherPushEntity? = dayBean.warnList[i]
                    if (warnItem != null) {
                        // Each non-null warning becomes its type, then its level, then a decoded
                        // suffix; null entries are skipped.
                        val w: String = warnItem.type + warnItem.level + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        warnList.add(w)
                    }
                    val j = i + 1
                    if (j >= size) {
                        break
                    }
                    i = j
                } while (true)
            }
            //预警信息
            speechModel?.setAlertList(warnList)
        }
        speechModel?.setAqi(real.getApiDesc())
        speechModel?.setCurrentSkycon(WeatherIconUtil.getWeatherLabel(real.skycon))
        // The current temperature is rounded to the nearest whole degree, so 23.5 becomes 24 and
        // 23.4 becomes 23.
        speechModel?.setCurrentTemper(Math.round(real.getTemperature()).toInt())
        val windValue = day0.windValue
        val windDirection = day0.windDirection
        // The wind level and direction spoken come from the real-time descriptions, not from
        // today's forecast.
        var realWindValue = real.getWindSpeedDesc()
        val realWindDirection = real.getWindDirectionDesc()
        speechModel?.setWindDirection(realWindDirection)
        speechModel?.setWindLevel(realWindValue)
        // The skycon left on the model is the WeatherIconUtil description, because it is set after
        // the entity's own description.
        if (day0.skycon != null) {
            val skycon: Skycon? = day0.skycon
            var skycon1: String? = skycon?.getWeatherDesc()
            speechModel?.setSkycon(skycon1)
            skycon1 =
                WeatherIconUtil.getSkyconDesc(day0.skycon)
            speechModel?.setSkycon(skycon1)
        }

        // 温度
        val maxTemp: Int = day0.maxTemp
        val minTemp: Int = day0.minTemp
        speechModel?.setMaxTemper(maxTemp)
        speechModel?.setMinTemper(minTemp)
        // The difference is max minus min, so 30 and 22 give 8.
        speechModel?.setDiffTemper(maxTemp - minTemp)
        val rainBean: QjHourRainTrendBean? = dayBean.hourRainTrendBean
        // Rain state, the today flag, the next time and the next skycon are set only when a rain
        // trend exists.
        if (rainBean != null) {
            speechModel?.setToRainEnd(rainBean.isRaining)
            speechModel?.setToday(rainBean.isToday)
            speechModel?.nextTime = rainBean.time
            speechModel?.setNextSkycon(WeatherIconUtil.getWeatherLabel(rainBean.skycon))
        }
        if (day1.skycon != null) {
            speechModel?.setSkyconTmr(WeatherIconUtil.getSkyconDesc(day1.skycon))
        }
        val maxTmrTemper: Int = day1.maxTemp
        val minTmrTemper: Int = day1.minTemp
        speechModel?.setMaxTmrTemper(maxTmrTemper)
        speechModel?.setMinTmrTemper(minTmrTemper)
        speechModel?.setDiffTmrTemper(maxTmrTemper - minTmrTemper)
        speechModel?.setLocationCity(attentionCityEntity.isPositionCity)
        return true
    }

    /**
     * If the fill fails, the method returns right after logging, and the listener is never handed
     * on.
     */
    fun reportDay(
        attentionCityEntity: AttentionCityEntity,
        dayBean: QjVideoTodayItemBean,
        voiceDownListener: VoiceDownListener?
    ) {
        Logger.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (!fillSpeechModel(attentionCityEntity, dayBean)) {
            return
        }
        // After a true fill this field holds the model built at the start of that fill, so the
        // non-null assertion holds.
        if (speechModel != null) {
            VoiceDataManager.downloadDayVoice(speechModel!!, voiceDownListener)
        }
    }
}
