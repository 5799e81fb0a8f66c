/*
 * Builds an hour-range label from a date string. getHourLabel parses and formats the time, takes
 * its first two characters as the hour, and nextHourLabel joins that hour to the following one,
 * wrapping 23 to 0.
 */
package unnamed

object HourLabelUtil {

    @JvmStatic
    fun getHourLabel(hStr: String): String {
        var timeStr1 = DateUtils7.formatTime(
            DateUtils7.parseDate(
                hStr
            )!!
        )
        // The formatted time must start with a two-character hour; shorter text throws, as do the
        // !! calls if parsing or formatting returns null.
        var currentTime = timeStr1!!.substring(0, 2)
        return nextHourLabel(currentTime)
    }

    @JvmStatic
    fun nextHourLabel(currentTime: String): String {
        // 计算下一小时，满24归0
        var temp = NumberUtils.parseInt(currentTime) + 1
        if (temp >= 24) {
            temp = 0
        }
        if (currentTime.startsWith(
                StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf())
            )
        ) {
            // With the decoded prefix, a next hour of 10 uses a plain hyphen, while other hours
            // use a decoded separator.
            if (temp == 10) {
                return "$currentTime-$temp"
            } else {
                return currentTime.plus(
                    StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).plus(temp).plus("")
            }
        } else {
            // A wrap to 0 gets a decoded suffix instead of "-0"; any other hour h gives "h-(h+1)".
            if (temp == 0) {
                return currentTime + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                return "$currentTime-$temp"
            }
        }
    }

}
