/*
 * Maps a sky-condition string and a night flag to a drawable resource id for the weather
 * background. It branches on the string's hashCode, then uses match to compare the string itself
 * with the decoded key for that hash. A mismatch, null input or unlisted hash all give the unknown
 * background. Haze, rain and snow each have five entries with their own keys. Only four entries
 * read isNight: all four give the clear-night image at night, while by day two give the clear-day
 * image and two give the cloudy-day one.
 */
package unnamed

import com.pelnovo.tianqi.R

object WeatherBgMapper {

    fun resolveBackground(skyCon: String?, isNight: Boolean): Int {
        val dayClear = R.drawable.bg_weather_clear_day
        val nightClear = R.drawable.bg_weather_clear_night
        val cloudy = R.drawable.bg_weather_cloudy_day
        // Null is handled before hashCode is called, which would otherwise throw.
        if (skyCon == null) return R.drawable.bg_weather_unknow

        // a matching hash alone is not enough: the exact key must match too
        fun match(key: String, resId: Int): Int = if (skyCon == key) resId else R.drawable.bg_weather_unknow

        // Example: an input whose hash is 69790 but whose text differs from the key paired with
        // bg_weather_fog returns bg_weather_unknow, not the fog image.
        return when (skyCon.hashCode()) {
            69790 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_fog)

            2110130 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_haze)

            2209756 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_hail)

            2507668 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_rain)

            2537604 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_haze)

            2550147 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_snow)

            2664456 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_wind)

            78984891 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_sleet)

            305717133 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_haze)

            306014525 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_rain)

            306057004 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_snow)

            // By day these two codes show bg_weather_cloudy_day; at night they share the
            // clear-night image.
            675785344 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (isNight) nightClear else cloudy)

            899112444 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (isNight) nightClear else cloudy)

            914632608 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_haze)

            914930000 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_rain)

            914972479 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_snow)

            // These two codes pick between the clear-day and clear-night images using only
            // isNight.
            1516967530 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (isNight) nightClear else dayClear)

            1665536330 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_rain)

            1665578809 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_snow)

            1821341542 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (isNight) nightClear else dayClear)

            1842989692 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_haze)

            1843287084 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_rain)

            1843329563 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_snow)

            1888272453 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_storm_rain)

            // This drawable is bg_weather_cloudy, which is not the same as the cloudy local above,
            // bg_weather_cloudy_day.
            1990778084 -> match(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.bg_weather_cloudy)

            else -> R.drawable.bg_weather_unknow
        }
    }
}
