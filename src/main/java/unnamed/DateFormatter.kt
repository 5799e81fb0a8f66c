/*
 * Turns a millisecond timestamp into a day label: decoded labels when the date sits at a
 * day-of-year offset of -1, 0 or 1 from today, otherwise the date formatted with a further
 * pattern. Year and day-of-year of both the timestamp and the current time come from
 * SimpleDateFormat output parsed as Int.
 */
package unnamed

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 日期格式化工具
 * 根据时间戳返回时间的描述
 */
object DateFormatter {
    fun formatDateLabel(milSecond: Long): String {
        val date = Date(milSecond)
        var dateResult = ""
        // toInt throws NumberFormatException if a pattern yields non-digits; SimpleDateFormat here
        // uses the default locale and time zone.
        val year = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(date).toInt()
        val dayInYear = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(date).toInt()
        val nowDate = Date(System.currentTimeMillis())
        val nowYear = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(nowDate).toInt()
        val nowDayInYear = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(nowDate).toInt()
        // Only a year gap of exactly one gets the year-boundary check; every other gap, zero
        // included, compares day-of-year numbers alone.
        when (nowYear - year) {
            1 -> {
                if (nowDayInYear == 1) {
                    // Example: a timestamp on day 366 of a leap year with now on day 1 of the next
                    // year sets the label; day 365 of that leap year does not.
                    val isLeap = year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)
                    val yearDays = if (isLeap) 366 else 365
                    if (dayInYear == yearDays) {
                        dateResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            else -> {
                // Differences of 1, 0 and -1 pick three labels; e.g. now on day 100 and the
                // timestamp on day 99 gives 1.
                if (nowDayInYear - dayInYear == 1) {
                    dateResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (nowDayInYear - dayInYear == 0) {
                    dateResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (nowDayInYear - dayInYear == -1) {
                    dateResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
        // No label matched, so the date itself is formatted with another decoded pattern.
        if (TextUtils.isEmpty(dateResult)) {
            dateResult = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(date)
        }
        return dateResult
    }
}
