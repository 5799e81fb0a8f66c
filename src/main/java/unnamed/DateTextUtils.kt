/*
 * Formats a moment as a Chinese lunar month and day, written in Chinese numerals, using ICU's
 * Chinese calendar.
 */
package unnamed

import android.icu.text.SimpleDateFormat
import android.icu.util.ULocale
import java.util.Date

/** 某一时刻的农历月日（如“冬月初七”） */
object DateTextUtils {

    @JvmStatic
    fun getDateText(timeMillis: Long): String =
        SimpleDateFormat("MMMd", ULocale("zh_CN@calendar=chinese;numbers=hanidays")).format(Date(timeMillis))
}
