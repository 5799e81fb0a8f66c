/*
 * Gives today's date string, hour-minute text and a relative day label, and passes most of the
 * work to DateUtils7, DateUtils8 and DateFormatter2.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具：今天的日期串、时刻格式化、今/明/昨日期描述
 */
class DateUtils {

    /** 今天（yyyy-MM-dd），与城市天气信息记下的日期比对 */
    fun getTodayYYYYMMDD(): String = DateUtils7.getCurrentDate()

    companion object {
        @JvmField
        val instance = DateUtils()

        /** 时刻（HH:mm）：24 小时条目取其前两位作小时 */
        @JvmStatic
        fun formatDate(date: Date?): String? {
            if (date == null) return null
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }

        @JvmStatic
        fun parseDate(text: String): Date? = DateUtils7.parseDate(text)

        @JvmStatic
        fun isSameDay(first: Date?, second: Date?): Boolean = DateUtils8.isSameDay(first, second)

        @JvmStatic
        fun isToday(timeMillis: Long): Boolean = DateFormatter2.isSameDay(timeMillis, System.currentTimeMillis())

        /** 今明前日期：今天、明天、昨天，其余为月日 */
        @JvmStatic
        fun formatRelativeDate(timeMillis: Long): String {
            val date = Date(timeMillis)
            return when {
                // The checks run in order: today, then tomorrow, then yesterday, each against the
                // current moment shifted by whole days. Any other day falls through to month-day
                // text without a year.
                isSameDay(date, dayOffset(0)) -> "今天"
                isSameDay(date, dayOffset(1)) -> "明天"
                isSameDay(date, dayOffset(-1)) -> "昨天"
                else -> SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date)
            }
        }

        // Adding to DAY_OF_YEAR rolls over month and year ends, and the result keeps the current
        // time of day.
        private fun dayOffset(days: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return calendar.time
        }
    }
}
