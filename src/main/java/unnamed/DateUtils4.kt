package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 *日期相关的工具类
 */
class DateUtils4 {




    companion object {





        /**
         * 返回某个特定的时间点,小时
         */
        @JvmStatic fun getHourOfDay(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.get(Calendar.HOUR_OF_DAY)
        }

        @JvmStatic fun parseDate(dateString: String, pattern: String): Date {
            val sdf = SimpleDateFormat(pattern)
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
