/*
 * Holds one day of a multi-day forecast and turns its nested readings into text, numbers and
 * drawables for a multi-type list adapter. The readings are humidity, pressure, sky condition,
 * temperature, wind, air quality, sun times, UV, comfort and visibility. Most string accessors
 * return a fallback text when the nested object is null, so callers get no nulls from them. For
 * today's entry, the temperature and sun-time accessors consult WeatherManager's live data, and
 * the temperature ones write the live reading back into the shared Temp object. Entries cross
 * component boundaries as Parcels, so writeToParcel and the readers must agree on field order.
 */
package com.comm.common_res.entity

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelnovo.tianqi.R
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToInt
import unnamed.CodeUtils
import unnamed.DateFormatter2
import unnamed.DateUtils7
import unnamed.SelectableItem
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.WeatherManager

/**
 * date is epoch milliseconds, and several getters treat 0 as unset, some of them replacing it with
 * the current time; selected comes from SelectableItem and is carried through the parcel as the
 * last field.
 */
data class D45WeatherX(
    var date: Long, // 日期
    var calendarData: String?,
    val humidity: Humidity?,
    val pressure: Pressure?,
    val skycon: Skycon?,
    val temp: Temp?,
    val wind: Wind?,
    val aqi: Aqi?,
    val astro: Astro?,
    val ultraviolet: Ultraviolet?,
    val comfort: Comfort?, // 舒适度
    val visibility: Visiblility?, // 能见度
    var viewType: Int = 0, // 列表项类型
    override var selected: Boolean = false
) :
    MultiItemEntity, Serializable, Cloneable, Parcelable, SelectableItem {

    /**
     * Reads fields in the same order that writeToParcel writes them; changing either side alone
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable(Humidity::class.java.classLoader),
        parcel.readParcelable(Pressure::class.java.classLoader),
        parcel.readParcelable(Skycon::class.java.classLoader),
        parcel.readParcelable(Temp::class.java.classLoader),
        parcel.readParcelable(Wind::class.java.classLoader),
        parcel.readParcelable(Aqi::class.java.classLoader),
        parcel.readParcelable(Astro::class.java.classLoader),
        parcel.readParcelable(Ultraviolet::class.java.classLoader),
        parcel.readParcelable(Comfort::class.java.classLoader),
        parcel.readParcelable(Visiblility::class.java.classLoader),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<D45WeatherX> = object : Parcelable.Creator<D45WeatherX> {
            override fun createFromParcel(parcel: Parcel): D45WeatherX {
                // Rebuilds an entry in writeToParcel's order: date, calendar text, the ten nested
                // objects, the view type, and then the selected flag as an int where any nonzero
                // value means true.
                return D45WeatherX(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readParcelable(D45WeatherX::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<D45WeatherX?> {
                return arrayOfNulls(size)
            }
        }
        
        // 日期显示格式
        var TYPE_DATE_FORMAT_NORMAL = 1
        var TYPE_DATE_FORMAT_CALENDAR = 2
        var TYPE_DATE_FORMAT_WEEK = 3
    }
    
    
    /**
     * Widens the range so it includes the live reading. With min 10, max 20 and the text "23.4",
     * max becomes 23.4 and min stays 10. Temp is modified in place, so the change persists for
     * later reads and for clones. Text that does not parse as a float throws, and the exception is
     * caught and logged with the range left unchanged.
     */
    private fun correctTemperature(realTemperature: String, temperature: Temp) {
        if (!TextUtils.isEmpty(realTemperature)) {
            try {
                val realTem = realTemperature.toFloat()
                if (realTem > temperature.max) {
                    temperature.max = realTem
                }
                if (realTem < temperature.min) {
                    temperature.min = realTem
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    
    /**
     * Zero counts as unset and is stored as 1, so an unset entry renders as type 1 from then on.
     */
    override fun getItemType(): Int {
        if (viewType == 0) {
            viewType = 1
        }
        return viewType
    }
    
    

    val currentDateForNormal: String get() {
        // An unset date is overwritten with the current time, so merely reading this property can
        // change date.
        if (date == 0L) {
            date = System.currentTimeMillis()
        }
        return DateUtils7.formatDateDesc(Date(date))
    }

     // 格式化日历显示, 1日显示月

    private fun getCurrentDateForCalendar(): String {
        val calendar = DateUtils7.toCalendar(Date(date))
        val day = calendar[Calendar.DATE]
        // On the first of a month the month number is shown instead of the day. Calendar months
        // start at 0, hence the +1: 1 March gives "3" and 14 March gives "14".
        return if (day == 1) (calendar[Calendar.MONTH] + 1).toString() + "" else day.toString()
    }

     // 当前是周几

    private fun getCurrentDateForWeek(): String {
        // Same side effect as currentDateForNormal: a zero date is replaced by now before
        // formatting.
        if (date == 0L) {
            date = System.currentTimeMillis()
        }
        return DateUtils7.formatWeek(Date(date))
    }

    @JvmOverloads
    fun getDateDesc(type: Int? = TYPE_DATE_FORMAT_NORMAL): String {
        // The first four branches match today, tomorrow, the day after and three days later, and
        // each returns its own fixed label. Only other dates use the requested format type.
        return if (DateFormatter2.isDate(date, System.currentTimeMillis())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (DateFormatter2.isDate(DateUtils7.getTomorrow().time, date)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (DateFormatter2.isDate(DateUtils7.getDayAfterTomorrow().time, date)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (DateFormatter2.isDate(DateUtils7.getThreeDaysLater().time, date)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (type == TYPE_DATE_FORMAT_CALENDAR) {
                getCurrentDateForCalendar()
            } else if (type == TYPE_DATE_FORMAT_WEEK) {
                getCurrentDateForWeek()
            } else {
                currentDateForNormal
            }
        }
    }

     // 日期值

    val dateStr: String get() {
        // The raw millisecond value as text, not a formatted date.
        return date.toString()
    }

    @JvmOverloads
    fun getWeatherStatus(isContainNight: Boolean = true): String {
        // With night included, day and night are combined by getSkyStatusDesc; otherwise only the
        // daytime code is mapped to a label.
        if (isContainNight) {
            return getSkyStatusDesc(skycon)
        } else {
            return WeatherIconUtil.getWeatherLabel(skycon?.day)
        }
    }
    

    
    /**
     * 星期索引，周一为 0
     */
    fun getWeekIndex() : Int {
        val curDate = Date(date)
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        var week = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar numbers Sunday 1 through Saturday 7. Subtracting 2 and wrapping mod 7 maps
        // Wednesday 4 to 2 and Sunday 1 to 6; the +7 keeps the Sunday case from going negative
        // before the modulo.
        week = (week - 2 + 7) % 7
        return week
    }

    val isToday: Boolean
        get() {
            // Day comparison against the current clock; the live-data corrections in the
            // temperature and sun getters key off this.
            return DateFormatter2.isDate(date, System.currentTimeMillis())
        }
    
     // 是否是降水

    fun getIsRainOr(): Boolean {
        // Only the daytime sky code is checked; the night code plays no part.
        return WeatherIconUtil.isKnownWeather(skycon?.day)
    }
    
    fun getAqiFloat(): Float? {
        aqi?: return null
        var avg = aqi.avg
        // Averages below 1 are rounded up, so 0.3 becomes 1.0 rather than showing as 0; averages
        // of 1 or more pass through unchanged.
        avg = if (avg < 1) ceil(avg.toDouble()).toFloat() else avg
        return avg
    }
    
    fun isAqiValidate() : Boolean {
        // A missing aqi counts as 0, so this is false both when aqi is null and when its average
        // is zero or negative.
        return (aqi?.avg ?: 0f) > 0
    }
    
    // 湿度
    val humidityValue: String get() {
        return humidity?.getHumidityValue() ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getHumidityDesc(): String {
        return humidity?.target ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    val humidityFloat: Float? get() {
        return humidity?.avg
    }
    
    val pressureValue: String get() {
        return pressure?.getPressure() ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getPressureDesc(): String {
        return pressure?.target ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    fun getPressureInt() : Int?{
        pressure?: return null
        // Rounds to the nearest integer, so 1012.6 gives 1013.
        return pressure.avg.roundToInt()
    }
    
    val windValue: String get() {
        return wind?.windValue ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    // 风速
    fun getWindSpeed(): Int? {
        try {
            // If converting the level throws NumberFormatException, it is logged and null is
            // returned, the same result as a missing wind.
            return wind?.level?.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return null
    }
    
    // 风向
    val windDirection: String get() {
        return wind?.direction ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    fun getWindDesc(): String {
        return wind?.target ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    // 紫外线
    val ultravioletValue: String get() {
        return ultraviolet?.level ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getUltravioletDesc(): String {
        return ultraviolet?.target ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // 获取气象描述
    fun getWeatherTips(): String {
        // Unlike its neighbours, a missing comfort yields an empty string rather than a decoded
        // fallback.
        return comfort?.desc ?: ""
    }

    fun getVisibleDesc(): String {
        return visibility?.target ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    
    val avgTemp: Int get() {
        // A missing temp reports 0, which callers cannot tell apart from a real reading of 0.
        return if (temp == null) 0 else temp.avg.roundToInt()
    }
    
    // 返回最高气温
    val maxTemp: Int get() {
        return if (temp == null) 0
        else {
            // For today, the live temperature can raise max before rounding, and the widened value
            // stays in temp.
            if (isToday) {
                val realTemperature = WeatherManager.getInstance().getWeatherText()
                if (!TextUtils.isEmpty(realTemperature)) {
                    correctTemperature(realTemperature, temp)
                }
            }
            temp.max.roundToInt()
        }
    }
    
    // 返回最低气温
    val minTemp: Int get() {
        return if (temp == null) 0
        else {
            // Same live correction as maxTemp, here able to lower min before rounding.
            if (isToday) {
                val realTemperature = WeatherManager.getInstance().getWeatherText()
                if (!TextUtils.isEmpty(realTemperature)) {
                    correctTemperature(realTemperature, temp)
                }
            }
            temp.min.roundToInt()
        }
    }
    
    // 返回温度范围
    val tempScopeValue: String get() {
        if (temp == null) return ""
        // Applies the same live correction as maxTemp and minTemp before formatting, so the text
        // is always min, "~", max from the corrected range.
        if (isToday) {
            val realTemperature = WeatherManager.getInstance().getWeatherText()
            if (!TextUtils.isEmpty(realTemperature)) {
                correctTemperature(realTemperature, temp)
            }
        }
        return "${CodeUtils.formatNumber(temp.min)}~${CodeUtils.formatNumber(temp.max)}" +
        ""
    }
    
    // 能见距离
    fun getVisibleDistanceValue() : String{
        if (visibility == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val day = visibility.day
        // A non-positive distance gives a fixed fallback. Values under 1 are multiplied by 1000
        // and truncated with no suffix, so 0.45 gives "450". Values of 1 or more keep the raw
        // number plus a suffix.
        return if (day <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (day < 1) {
            "${(day*1000).toInt()}"
        } else {
            "${day}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        }
    }
    
    // 当前天气状态
    fun getWeather(): String {
        return WeatherIconUtil.getWeatherLabel(skycon?.day)
    }

    fun getWeatherNight(): String {
        return WeatherIconUtil.getWeatherLabel(skycon?.night)
    }
    
    // 返回天气类型
    val skyDayValue: String get() {
        return skycon?.day ?: ""
    }
    
    val skyNightValue: String get() {
        return skycon?.night ?: ""
    }

    fun getSkyIcon(): Skycon? {
        return skycon
    }

    // 返回 总
    @JvmOverloads
    fun getWeatherAllStatus(): String {
        return WeatherIconUtil.getWeatherLabel(skycon?.all)
    }
    
    // 白天
    @JvmOverloads
    fun getDaySkyStatusDesc(): String{
        return skycon?.getWeatherDesc(skycon.day) ?: ""
    }
    
    // 夜间
    @JvmOverloads
    fun getNightSkyStatusDesc(): String{
        return skycon?.getWeatherDesc(skycon.night) ?: ""
    }
    
    /**
     * 自定义方法 获取天气状态信息
     */
    @JvmOverloads
    fun getSkyStatusDesc(skyCon: Skycon? = skycon): String {
        // Checks run in order. A null gives an empty string. An empty day code uses the night
        // description alone, which also covers both codes being empty. An empty night uses the
        // day. Identical codes give a single description. Otherwise the day and night descriptions
        // are joined with no separator.
        return when {
            skyCon == null -> {
                ""
            }
            TextUtils.isEmpty(skyCon.day) -> { //白天为空时，返回夜间
                skyCon.getWeatherDesc(skyCon.night)
            }
            TextUtils.isEmpty(skyCon.night) -> { //夜间为空时，返回白天
                skyCon.getWeatherDesc(skyCon.day)
            }
            TextUtils.equals(skyCon.day, skyCon.night) -> { // 全天天气一样时，返回通用天气内容
                skyCon.getWeatherDesc(skyCon.day)
            }
            else -> {
                "${skyCon.getWeatherDesc(skyCon.day)}${skyCon.getWeatherDesc(skyCon.night)}"
            }
        }
    }
    
    // 获取天气
    fun getSkycon(context: Context?): Drawable?{
        if (context == null) return null
        // Starts from the unknown-weather drawable and swaps it only when the nested Skycon yields
        // a non-null drawable, so a missing sky condition shows that placeholder.
        var skycon = context.getDrawable(R.mipmap.static_unknow)
        this.skycon?.let {
            val skycon2 = it.getSkycon(context)
            skycon2?.let {
                skycon = skycon2
            }
        }
        return skycon
    }

    fun getSkyconAll(context: Context?): Drawable?{
        if (context == null) return null
        // Same placeholder fallback as getSkycon, using the whole-day drawable from Skycon.
        var skycon = context.getDrawable(R.mipmap.static_unknow)
        this.skycon?.let {
            val skycon2 = it.getSkyconAll(context)
            skycon2?.let {
                skycon = skycon2
            }
        }
        return skycon
    }

    // 获取夜天气
    fun getNightSkycon(context: Context?): Drawable?{
        if (context == null) return null
        // Same placeholder fallback, using the night drawable.
        var skycon = context.getDrawable(R.mipmap.static_unknow)
        this.skycon?.let {
            val skycon2 = it.getNightSkycon(context)
            skycon2?.let {
                skycon = skycon2
            }
        }
        return skycon
    }

    // 获取AQI
    val aqiValue: Int get() {
        aqi?: return 0
        var avg = aqi.avg
        // Rounds up averages below 1 as getAqiFloat does, then toInt truncates: 0.4 gives 1 and
        // 57.8 gives 57.
        avg = if (avg < 1) ceil(avg.toDouble()).toFloat() else avg
        return avg.toInt()
    }
    
    // AQI 描述
    val aqiDesc: String get() {
        // The label is derived from the truncated integer, so 57.8 is graded as 57.
        return WeatherIconUtil.getAqiLevelLabel(aqiValue)
    }
    
    fun getSunrise(): String{
        return if (astro == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else DateUtils7.formatTime(Date(astro.rise))
    }
    
    val sunsetLong: String get() {
        // For today, live weather wins whenever WeatherManager has it. A non-positive sunSet then
        // gives an empty string rather than falling back to astro. Results are raw numeric text,
        // not formatted times.
        if (isToday) {// 判断是当天日期
            val weatherInfo = WeatherManager.getInstance().getCurrentWeather()
            weatherInfo?.let {
                return if (weatherInfo.sunSet > 0) "${weatherInfo.sunSet}" else ""
            }
        }
        return if (astro == null) "" else "${astro.sunset}"
    }
    
    val sunriseLong: String get() {
        // Same precedence as sunsetLong: today's live sunRise, when present, replaces astro even
        // when that value is not positive.
        if (isToday) {// 判断是当天日期
            val weatherInfo = WeatherManager.getInstance().getCurrentWeather()
            weatherInfo?.let {
                return if (weatherInfo.sunRise > 0) "${weatherInfo.sunRise}" else ""
            }
        }
        
        if (astro == null) return ""
        return "${astro.rise}"
    }
    
    fun getSunset(): String{
        return if (astro == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else DateUtils7.formatTime(Date(astro.sunset))
    }
    
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Object.clone copies fields one by one, so the nested reading objects are shared between
        // original and copy; an in-place change such as correctTemperature is seen by both.
        return super.clone()
    }
    
    fun cloneOrNull(): D45WeatherX? {
        return try {
            // Same shallow copy as clone, but the checked exception is caught and logged, and null
            // is returned.
            super.clone() as D45WeatherX
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            null
        }
    }
    
    fun isNight(): Boolean {
        if (isToday) {// 判断是当天日期
            // Only today's entry can report true, and then the result is just whether
            // WeatherManager has weather info; the time of day is not consulted.
            return WeatherManager.getInstance().hasWeatherInfo
        }
        return false
    }
    
    fun getCurrentDateForMonth(): String {
        val curDate = this.curDate
        return DateUtils7.formatMonth(curDate)
    }

    val curDate: Date
        get() {
            // Unlike currentDateForNormal, an unset date maps to now without being written back.
            return if (date == 0L) Date() else Date(date)
        }
    
    override fun toString(): String {
        // Interleaves decoded fixed labels with every field except selected, closed by ")".
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + date + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + calendarData + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + humidity + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + pressure + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + skycon + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + temp + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + wind + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aqi + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + astro + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + ultraviolet + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + comfort + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibility + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + viewType + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order defines the parcel layout, with selected last as 1 or 0. A new field
        // must be inserted at the same position in the Parcel constructor and in createFromParcel.
        dest.writeLong(date)
        dest.writeString(calendarData)
        dest.writeParcelable(humidity, flags)
        dest.writeParcelable(pressure, flags)
        dest.writeParcelable(skycon, flags)
        dest.writeParcelable(temp, flags)
        dest.writeParcelable(wind, flags)
        dest.writeParcelable(aqi, flags)
        dest.writeParcelable(astro, flags)
        dest.writeParcelable(ultraviolet, flags)
        dest.writeParcelable(comfort, flags)
        dest.writeParcelable(visibility, flags)
        dest.writeInt(viewType)
        dest.writeInt(if (selected) 1 else 0)
    }
}
