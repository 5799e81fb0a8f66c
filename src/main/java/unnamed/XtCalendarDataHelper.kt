package unnamed

/** The home 45-day card's calendar date texts (a festival or solar term, else the date), kept once worked out. */
class XtCalendarDataHelper private constructor() {

    private val dateTextCache = HashMap<Long, String>()

    fun getDateTextCache(): MutableMap<Long, String> = dateTextCache

    fun getCache(): MutableMap<Long, String> = dateTextCache

    companion object {
        private val helper = XtCalendarDataHelper()

        fun instance(): XtCalendarDataHelper = helper

        fun getInstance(): XtCalendarDataHelper = helper
    }
}
