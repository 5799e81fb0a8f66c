package unnamed

/** 今天、明天的日期（时间戳的字符串，逐日详情页按它定位那一天） */
object CodecUtils {
    @JvmStatic
    fun getTodayDate(): String = System.currentTimeMillis().toString()

    @JvmStatic
    fun getTomorrowDate(): String = DateUtils7.getTomorrow().time.toString()
}
