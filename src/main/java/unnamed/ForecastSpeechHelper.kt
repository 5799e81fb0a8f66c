/*
 * Turns a city entry and a 45-day forecast bean into an OsSpeechMonthModel and hands it to
 * VoiceDataManager for the voice download. playForecast calls buildMonthModel first. On success,
 * buildMonthModel replaces the shared monthModel field, and playForecast then passes that field
 * on, so the download gets the model just built. One instance is shared through the holder, so
 * monthModel and the two formatters are shared by all callers.
 */
package unnamed

import android.text.TextUtils
import com.jalriria.ossservice.data.OsDayEntity
import com.jalriria.ossservice.data.OsSpeechMonthModel
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.weather.main.bean.item.QjVideo45DayItemBean
import java.text.SimpleDateFormat

/**
 * Helper for the 45-day forecast voice broadcast.
 */
class ForecastSpeechHelper private constructor() {

    /**
     * The holder object is initialized on first access to instance, so the helper is created
     * lazily and only once.
     */
    private object InstanceHolder {
        val instance = ForecastSpeechHelper()
    }

    /**
     * These two formatters split a date into the month part and the day part used by the speech
     * fields. Both are reused across every call rather than created per date.
     */
    private val monthFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val dayFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Holds the last model built. It is assigned only after the null checks pass, so an early
     * false return leaves the previous model in place.
     */
    var monthModel: OsSpeechMonthModel? = null

    /**
     * Builds the speech data model.
     */
    fun buildMonthModel(
        attentionCityEntity: AttentionCityEntity?,
        monthItemBean: QjVideo45DayItemBean?
    ): Boolean {
        // Returns false without touching monthModel when the city, the bean or its temperature
        // trend is missing. The rain trend may still be null.
        if (attentionCityEntity == null || monthItemBean == null || monthItemBean.day15TempTrend == null) {
            return false
        }

        // Starts from the city's own area code. Only a located city may swap it for a parent code
        // below.
        var regionName = attentionCityEntity.areaCode

        // A located city is voiced by its parent area code when one is known
        if (attentionCityEntity.isPositionCity) {
            if (!TextUtils.isEmpty(attentionCityEntity.parentAreaCode)) {
                regionName = attentionCityEntity.parentAreaCode
            } else {
                // Falls back to the located city held by CityManager. If that city has no parent
                // code either, the city's own area code is kept.
                val parentCity = CityManager.getInstance().getLocationCity()
                if (parentCity != null && !TextUtils.isEmpty(parentCity.parentAreaCode)) {
                    regionName = parentCity.parentAreaCode
                }
            }
        }

        val dayInfos = monthItemBean.day15RainTrend?.dayInfos
        // The model is replaced here even if no rain days follow. regionName!! throws when the
        // chosen code is null.
        monthModel = OsSpeechMonthModel(regionName!!)

        if (!dayInfos.isNullOrEmpty()) {
            // The day count is the size of the whole rain list, so 15 entries give "15". Only the
            // first entry is turned into an OsDayEntity below.
            monthModel?.setDayNum("${dayInfos.size}")
            val dayEntities = mutableListOf<OsDayEntity>()

            // A null first entry leaves the day list unset, while the day count has already been
            // written.
            dayInfos[0]?.let {
                val dayEntity = OsDayEntity("")
                dayEntity.setMonth(monthFormat.format(it.date))
                dayEntity.setDay(dayFormat.format(it.date))
                dayEntity.setSkycon(it.getWeatherDesc())
                dayEntities.add(dayEntity)
                monthModel?.setDayList(dayEntities)
            }
        }

        monthItemBean.day15TempTrend?.let { trend ->
            if (trend.heatDays != 0 || trend.heatDays == null) {
                // The heat-up date is split into month and day text by the shared formatters.
                monthModel?.setHeatUpTime("${trend.heatDays}")
                monthModel?.setHeatUpMonth(monthFormat.format(trend.heatDate))
                monthModel?.setHeatUpDay(dayFormat.format(trend.heatDate))
                monthModel?.setMaxTemper(trend.headTemp)
            }
            // Cool-down fields are filled only when the cool count is non-zero. A count of 0
            // leaves them unset.
            if (trend.coolDays != 0) {
                monthModel?.setHeatDownTime("${trend.coolDays}")
                monthModel?.setHeatDownMonth(monthFormat.format(trend.coolDate))
                monthModel?.setHeatDownDay(dayFormat.format(trend.coolDate))
                monthModel?.setMinTemper(trend.coolTemp)
            }
            // The difference day and temperature are written whenever a trend exists, with no
            // count check.
            monthModel?.setDiffMonth(monthFormat.format(trend.diffDay))
            monthModel?.setDiffDay(dayFormat.format(trend.diffDay))
            monthModel?.setDiffTemper(trend.diffTemp)
        }
        return true
    }

    /**
     * Broadcasts the forecast for the given city.
     */
    fun playForecast(
        attentionCityEntity: AttentionCityEntity,
        monthItemBean: QjVideo45DayItemBean,
        voiceDownListener: VoiceDownListener?
    ) {
        Logger.instance.log(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Stops when the model cannot be built, so no download starts and this code never calls
        // the listener.
        if (!buildMonthModel(attentionCityEntity, monthItemBean)) return
        // The elvis return covers the nullable shared field. The listener may be null and is
        // passed on as is.
        VoiceDataManager.downloadMonthVoice(monthModel ?: return, voiceDownListener)
    }

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        val instance: ForecastSpeechHelper
            get() = InstanceHolder.instance
    }
}
