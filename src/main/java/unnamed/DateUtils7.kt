/*
 * Gathers date helpers: the current time and shifted days, date and time text in several patterns,
 * parsing of date or millisecond text, and a check of whether a moment lies between sunrise and
 * sunset. The instance methods pass their work to the companion, which builds a new formatter on
 * each call in the default locale and time zone. The sun check turns each text into minutes since
 * midnight and counts unreadable input as inside the window.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具：今天/明天等日期、格式化、日出日落时段判断
 */
class DateUtils7 {

    /**
     * Returns milliseconds as a Long, whereas the companion's currentTime returns the same value
     * as a String.
     */
    fun currentTime(): Long = System.currentTimeMillis()

    fun formatDate(date: Date): String = Companion.formatDate(date)

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm:ss" */
    fun formatDate(timeMillis: Long): String = Companion.format(Date(timeMillis))

    fun getTodayString(): String = Companion.getCurrentDate()

    fun formatDateLabel(date: Date): String = DateLabelHelper.formatDateLabel(date)

    fun isToday(timeMillis: Long): Boolean = DateFormatter2.isSameDay(timeMillis, System.currentTimeMillis())

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm:ss" */
    fun format(timeMillis: Long): String = Companion.format(Date(timeMillis))

    fun parse(timeMillis: Long): Date = Date(timeMillis)

    /** 前者的日期不早于后者的日期（按天比较） */
    fun isNotBefore(first: Date, second: Date): Boolean = Companion.formatDate(first) >= Companion.formatDate(second)

    companion object {
        private const val DATE_PATTERN = "yyyy-MM-dd"
        private const val TIME_PATTERN = "HH:mm"
        private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        private const val HOUR_PATTERN = "yyyy-MM-dd HH"

        @JvmField
        val instance = DateUtils7()

        @JvmField
        val formatter = instance

        private fun dayOffset(days: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return calendar.time
        }

        // Note the String return type; the other clock accessors below return Long or Date.
        @JvmStatic fun currentTime(): String = System.currentTimeMillis().toString()
        @JvmStatic fun current(): Long = System.currentTimeMillis()
        @JvmStatic fun getTimestamp(): Long = System.currentTimeMillis()
        @JvmStatic fun getCurrentTimestamp(): Long = System.currentTimeMillis()
        @JvmStatic fun now(): Date = Date()
        @JvmStatic fun getNowDate(): Date = Date()
        @JvmStatic fun today(): Date = Date()
        @JvmStatic fun getToday(): Date = Date()
        // Each shifted day keeps the current time of day; only the calendar day changes.
        @JvmStatic fun getYesterday(): Date = dayOffset(-1)
        @JvmStatic fun getDayBeforeYesterday(): Date = dayOffset(-2)
        @JvmStatic fun getTomorrow(): Date = dayOffset(1)
        @JvmStatic fun getDayAfterTomorrow(): Date = dayOffset(2)
        @JvmStatic fun getThreeDaysLater(): Date = dayOffset(3)

        @JvmStatic fun getCurrentDate(): String = formatDate(Date())
        @JvmStatic fun currentDate(): String = formatDate(Date())

        // This method has no @JvmStatic, so Java callers reach it through Companion rather than as
        // a static method.
        fun formatDate(date: Date): String = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date)
        @JvmStatic fun formatTime(date: Date): String = SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(date)
        @JvmStatic fun format(date: Date): String = SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(date)

        /** 当天零点的毫秒时间戳 */
        @JvmStatic fun startOfDay(date: Date): Long {
            // Zeroes hour, minute, second and millisecond in the default time zone, which gives
            // midnight at the start of that day.
            val calendar = toCalendar(date)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

        /** 日期列表上显示的日期 "MM/dd" */
        @JvmStatic fun getDateText(date: Date): String = SimpleDateFormat("MM/dd", Locale.getDefault()).format(date)

        /** 统计上报用的日期 "yyyy-MM-dd" */
        @JvmStatic fun formatDateForStat(date: Date): String = formatDate(date)

        /** 月-日 */
        @JvmStatic fun formatDateDesc(date: Date): String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(date)

        /** 月/日 */
        @JvmStatic fun formatMonth(date: Date): String {
            val calendar = toCalendar(date)
            // Calendar months count from zero, hence the +1. Neither part is zero-padded, so month
            // index 2 and day 5 give 3/5.
            return "${calendar[Calendar.MONTH] + 1}/${calendar[Calendar.DATE]}"
        }

        /** 星期几（按系统语言） */
        @JvmStatic fun formatWeek(date: Date): String = SimpleDateFormat("EEE", Locale.getDefault()).format(date)

        @JvmStatic fun toCalendar(date: Date): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }

        @JvmStatic fun isSameDay(first: Date?, second: Date?): Boolean {
            if (first == null || second == null) return false
            return DateFormatter2.isSameDay(first.time, second.time)
        }

        /** 是否在同一天的同一小时 */
        @JvmStatic fun isSameHour(first: Date?, second: Date?): Boolean {
            if (first == null || second == null) return false
            // Two dates match only when their text down to the hour is equal, so the same hour on
            // different days does not match.
            val format = SimpleDateFormat(HOUR_PATTERN, Locale.getDefault())
            return format.format(first) == format.format(second)
        }

        /** 前者是否早于后者 */
        @JvmStatic fun isBefore(first: Date?, second: Date?): Boolean =
            first != null && second != null && first.before(second)

        /** 小时预报的显示时刻 "HH:mm" */
        @JvmStatic fun formatHourTime(date: Date): String = formatTime(date)

        /** 当前小时 "yyyy-MM-dd HH"，在 formatTimestamp 的结果里查找 */
        @JvmStatic fun getCurrentHourText(): String = SimpleDateFormat(HOUR_PATTERN, Locale.getDefault()).format(Date())

        /** 毫秒时间戳文本 → "yyyy-MM-dd HH:mm:ss"，不是时间戳时返回 "" */
        @JvmStatic fun formatTimestamp(timestamp: String?): String {
            // Only whole-number text is accepted; "abc", blank text and null all give an empty
            // string.
            val millis = timestamp?.toLongOrNull() ?: return ""
            return format(Date(millis))
        }

        /** 发布时间（日期时间文本或毫秒时间戳）→ "MM-dd HH:mm"，认不出时原样返回 */
        @JvmStatic fun formatDateTime(text: String?): String {
            // Number text is read first as epoch milliseconds, then parseDate tries the date
            // patterns. If both fail the input comes back unchanged, and null becomes an empty
            // string.
            val date = text?.toLongOrNull()?.let { Date(it) } ?: parseDate(text) ?: return text ?: ""
            return SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
        }

        /** 日期时间文本或毫秒时间戳文本 → Date，认不出时为 null */
        @JvmStatic fun parseDate(text: String?): Date? {
            if (text.isNullOrEmpty()) return null
            text.toLongOrNull()?.let { return Date(it) }
            // The longest pattern goes first because parse ignores trailing text, so the plain
            // date pattern would also accept a full date-time and drop its time.
            for (pattern in arrayOf(DATE_TIME_PATTERN, "yyyy-MM-dd HH:mm", DATE_PATTERN)) {
                try {
                    return SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
                } catch (e: Exception) {
                }
            }
            return null
        }

        /** "HH:mm"（或以它结尾的日期时间）换算为当天的分钟数，失败返回 -1 */
        private fun minutesOfDay(text: String?): Int {
            // Keeps only the part after the last space and reads its first two colon fields,
            // ignoring seconds. For example, "06:30" gives 390, and a date-time ending in
            // "18:45:00" gives 1125.
            if (text.isNullOrEmpty()) return -1
            val time = text.trim().substringAfterLast(' ')
            val parts = time.split(":")
            if (parts.size < 2) return -1
            return try {
                parts[0].toInt() * 60 + parts[1].toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        }

        /** 当前时刻是否在日出与日落之间 */
        @JvmStatic fun isInSunWindow(sunrise: String?, sunset: String?): Boolean {
            val calendar = Calendar.getInstance()
            val now = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
            return inWindow(minutesOfDay(sunrise), minutesOfDay(sunset), now)
        }

        /** 给定时刻是否在日出与日落之间 */
        @JvmStatic fun isInSunWindow(sunrise: String?, sunset: String?, currDateTime: String?): Boolean =
            inWindow(minutesOfDay(sunrise), minutesOfDay(sunset), minutesOfDay(currDateTime))

        private fun inWindow(rise: Int, set: Int, now: Int): Boolean {
            // A sunrise, sunset or current time that cannot be read makes the result true.
            if (rise < 0 || set < 0 || now < 0) return true
            // Sunrise is included and sunset excluded: with 390 and 1125, 390 is inside and 1125
            // is not. If sunset is not after sunrise the range is empty and the result is false.
            return now in rise until set
        }
    }
}
