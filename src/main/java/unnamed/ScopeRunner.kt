package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** 在子作用域中执行挂起代码块，块内启动的协程全部结束后才返回 */
object ScopeRunner {

    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
}
