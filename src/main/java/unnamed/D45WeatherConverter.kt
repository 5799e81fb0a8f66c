package unnamed

import com.comm.common_res.entity.D45WeatherX

/** The 45-day calendar's days: the days of the answer from today on (the calendar shows no past day). */
object D45WeatherConverter {

    @JvmStatic
    fun convert(list: List<D45WeatherX>?): List<D45WeatherX> {
        val days = ArrayList<D45WeatherX>()
        list ?: return days
        for (day in list) {
            if (!DateUtils2.isBeforeToday(day.date)) {
                days.add(day)
            }
        }
        return days
    }
}
