package unnamed

/** 在协程中等待一段时间（毫秒） */
object CoroutineDelay {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
