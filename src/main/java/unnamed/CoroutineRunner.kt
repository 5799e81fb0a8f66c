package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程执行网络/磁盘等挂起代码，结果交回调用方协程 */
object CoroutineRunner {
    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
    suspend fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
    suspend fun <T> execute(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
    suspend fun <T> a(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}
