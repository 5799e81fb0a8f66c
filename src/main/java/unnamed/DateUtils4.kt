/*
 * Static date helpers that format the current time or epoch milliseconds into fixed patterns, read
 * the hour from a Date, and parse strings by a caller-given pattern. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *日期相关的工具类
 */
class DateUtils4 {




    companion object {

        /** 今天 "yyyy-MM-dd" */
        @JvmStatic fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        /** 当前时刻 "HH:mm" */
        @JvmStatic fun formatCurrentTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

        /** 月-日 */
        @JvmStatic fun formatDate(timeMillis: Long): String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(timeMillis))

        /** 星期几（按系统语言） */
        @JvmStatic fun formatWeekday(timeMillis: Long): String = SimpleDateFormat("EEE", Locale.getDefault()).format(Date(timeMillis))

        /** 月-日 时:分 */
        @JvmStatic fun formatDateTime(timeMillis: Long): String = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(timeMillis))

        /**
         * 返回某个特定的时间点,小时
         */
        @JvmStatic fun getHourOfDay(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // HOUR_OF_DAY runs from 0 to 23 in the default time zone, so 3 PM yields 15.
            return calendar.get(Calendar.HOUR_OF_DAY)
        }

        @JvmStatic fun parseDate(dateString: String, pattern: String): Date {
            val sdf = SimpleDateFormat(pattern)
            // Falls back to the current time. On a ParseException the stack trace is printed and
            // "now" is returned instead of throwing, so callers cannot tell a bad string from a
            // real parsed date.
            var result = Date()
            try {
                result = sdf.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return result
        }

    }
}
