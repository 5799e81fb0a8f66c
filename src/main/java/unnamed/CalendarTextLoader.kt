package unnamed

import android.content.Context
import android.icu.util.ChineseCalendar
import com.module.fortyfivedays.mvp.entity.QjFestivalBean
import java.util.Calendar
import java.util.Date

/**
 * A date's calendar text: its solar term, its traditional (lunar) festival and its international festival,
 * worked out from the date (lunar dates by ICU's Chinese calendar). A field is "" where the date has none.
 */
class CalendarTextLoader {

    companion object {

        /** Minor-cold to winter-solstice: name and the 21st century's constant of the solar-term formula. */
        private val SOLAR_TERMS = arrayOf(
            "小寒" to 5.4055, "大寒" to 20.12, "立春" to 3.87, "雨水" to 18.73, "惊蛰" to 5.63, "春分" to 20.646,
            "清明" to 4.81, "谷雨" to 20.1, "立夏" to 5.52, "小满" to 21.04, "芒种" to 5.678, "夏至" to 21.37,
            "小暑" to 7.108, "大暑" to 22.83, "立秋" to 7.5, "处暑" to 23.13, "白露" to 7.646, "秋分" to 23.042,
            "寒露" to 8.318, "霜降" to 23.438, "立冬" to 7.438, "小雪" to 22.36, "大雪" to 7.18, "冬至" to 21.94
        )

        /** Lunar month * 100 + lunar day of the traditional festivals. */
        private val LUNAR_FESTIVALS = mapOf(
            101 to "春节", 115 to "元宵节", 202 to "龙抬头", 505 to "端午节", 707 to "七夕",
            715 to "中元节", 815 to "中秋节", 909 to "重阳节", 1208 to "腊八节"
        )

        /** Month * 100 + day of the international festivals. */
        private val SOLAR_FESTIVALS = mapOf(
            101 to "元旦", 214 to "情人节", 308 to "妇女节", 312 to "植树节", 501 to "劳动节",
            504 to "青年节", 601 to "儿童节", 701 to "建党节", 801 to "建军节", 910 to "教师节",
            1001 to "国庆节", 1225 to "圣诞节"
        )

        fun loadText(context: Context?, date: Date, callback: ResultCallback<QjFestivalBean>?) {
            callback?.onSuccess(festivalOf(date))
        }

        fun loadFestival(context: Context?, date: Date, callback: ResultCallback<QjFestivalBean>?) {
            callback?.onSuccess(festivalOf(date))
        }

        private fun festivalOf(date: Date): QjFestivalBean {
            val day = Calendar.getInstance()
            day.time = date
            return QjFestivalBean(solarTerm(day), lunarFestival(date), SOLAR_FESTIVALS[monthDay(day)] ?: "")
        }

        private fun monthDay(day: Calendar): Int = (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH)

        private fun solarTerm(day: Calendar): String {
            val year = day.get(Calendar.YEAR)
            if (year < 2000 || year > 2099) {
                return ""
            }
            val month = day.get(Calendar.MONTH)
            val y = year % 100
            for (index in month * 2..month * 2 + 1) {
                // January's and February's terms count the leap days up to the year before
                val leap = if (index < 4) (y - 1) / 4 else y / 4
                val termDay = Math.floor(y * 0.2422 + SOLAR_TERMS[index].second).toInt() - leap
                if (termDay == day.get(Calendar.DAY_OF_MONTH)) {
                    return SOLAR_TERMS[index].first
                }
            }
            return ""
        }

        private fun lunarFestival(date: Date): String {
            val lunar = ChineseCalendar()
            lunar.time = date
            if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 0) {
                val festival = LUNAR_FESTIVALS[(lunar.get(ChineseCalendar.MONTH) + 1) * 100 + lunar.get(ChineseCalendar.DAY_OF_MONTH)]
                if (festival != null) {
                    return festival
                }
            }
            // the last day of the lunar year: the next day is the first of the first month
            lunar.add(ChineseCalendar.DAY_OF_MONTH, 1)
            if (lunar.get(ChineseCalendar.MONTH) == 0 && lunar.get(ChineseCalendar.DAY_OF_MONTH) == 1
                && lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 0) {
                return "除夕"
            }
            return ""
        }
    }
}
