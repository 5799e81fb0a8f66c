package unnamed

/** Whether a thing repeated every few days is due again. */
object DateUtils5 {

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** True once [intervalDays] days have passed from [lastTime] (the start of that day) to [now]. */
    @JvmStatic
    fun isRepeatDue(now: Long, lastTime: Long, intervalDays: Int): Boolean {
        return now - lastTime >= intervalDays * DAY_MILLIS
    }
}
