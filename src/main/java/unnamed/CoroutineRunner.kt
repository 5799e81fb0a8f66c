package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** 在调用方协程的上下文中执行挂起代码（块内会直接设置 LiveData 的 value，须在主线程），结果交回调用方 */
object CoroutineRunner {
    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
    suspend fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
    suspend fun <T> execute(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
    suspend fun <T> a(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
}
