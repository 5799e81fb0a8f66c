package unnamed

import android.icu.text.SimpleDateFormat
import android.icu.util.ULocale
import java.util.Date

/** The Chinese-calendar year (its cyclic name) of a moment. */
object LunarFormatter {

    @JvmStatic
    fun format(timeMillis: Long): String =
        SimpleDateFormat("U", ULocale("zh_CN@calendar=chinese")).format(Date(timeMillis))
}
