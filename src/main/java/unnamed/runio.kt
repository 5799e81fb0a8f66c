package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程执行一段挂起代码 */
suspend fun <T> runio(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
