package unnamed

import kotlinx.coroutines.delay

/** 协程延时：a 挂起给定毫秒 */
object dd {
    suspend fun a(timeMillis: Long) = delay(timeMillis)
}
