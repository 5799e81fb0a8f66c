package unnamed

/** The 45-day calendar's date texts (a festival or solar term, else the date), kept once worked out. */
class CalendarDataHelper private constructor() {

    private val dateTextCache = HashMap<Long, String>()

    fun getDateTextCache(): MutableMap<Long, String> = dateTextCache

    companion object {
        private val helper = CalendarDataHelper()

        fun instance(): CalendarDataHelper = helper
    }
}
