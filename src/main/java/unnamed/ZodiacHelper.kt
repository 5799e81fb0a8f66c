package unnamed

/** The Chinese-calendar year of a moment, for the date header ([LunarFormatter]). */
object ZodiacHelper {

    @JvmStatic
    fun getZodiac(timeMillis: Long): String = LunarFormatter.format(timeMillis)
}
