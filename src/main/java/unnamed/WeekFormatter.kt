package unnamed

import android.icu.text.SimpleDateFormat as IcuDateFormat
import android.icu.util.ULocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day-of-week names, date patterns and Chinese-calendar (lunar) month and day of a date, for the date headers. */
object WeekFormatter {

    @JvmStatic
    fun dateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    @JvmStatic
    fun getDateFormat(pattern: String): SimpleDateFormat = dateFormat(pattern)

    /** Full day-of-week name of the date, in Chinese. */
    @JvmStatic
    fun formatFullWeek(date: Date): String = SimpleDateFormat("EEEE", Locale.CHINA).format(date)

    /** Short day-of-week name of the date, in Chinese. */
    @JvmStatic
    fun formatShortWeek(date: Date): String = SimpleDateFormat("EEE", Locale.CHINA).format(date)

    @JvmStatic
    fun formatWeek(calendar: Calendar): String = formatFullWeek(calendar.time)

    @JvmStatic
    fun getWeekName(calendar: Calendar): String = formatWeek(calendar)

    /** Lunar month and day of the date (Chinese calendar, day written in Chinese numerals). */
    @JvmStatic
    fun formatLunar(date: Date): String =
        IcuDateFormat("MMMd", "d=hanidays", ULocale("zh_CN@calendar=chinese")).format(date)

    @JvmStatic
    fun formatDay(date: Date): String = formatLunar(date)
}
