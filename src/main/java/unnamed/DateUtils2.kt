/*
 * Date helpers built on the default-zone Calendar: the start of a day is computed as epoch
 * milliseconds, carried as a decimal string, and parsed back when comparing times.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日期时间工具。
 */
object DateUtils2 {
    /**
     * 将字符串按统一时间格式转换为 Date。
     */
    fun parseDate(dateString: String): Date {
        val format = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return try {
            format.parse(dateString)
        } catch (e: ParseException) {
            // A malformed string is not rethrown; the stack trace is printed and the current time
            // is returned instead.
            e.printStackTrace()
            Date()
        }
    }

    fun formatStartOfDay(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return "" + calendar.time.time
    }

    fun getTodayStart(): String {
        return formatStartOfDay(Date())
    }

    /**
     * 判断给定时间是否早于今天零点。
     */
    fun isBeforeToday(time: Long): Boolean {
        // Round-trips the string form of today's local midnight, so any time earlier than
        // 00:00:00.000 today counts as before.
        val date = Date(getTodayStart().toLong())
        return Date(time).before(date)
    }
}
