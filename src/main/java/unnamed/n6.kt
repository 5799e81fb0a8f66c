package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** 协程构建：b 启动协程，c 切换上下文执行 */
object n6 {
    fun b(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    suspend fun <T> c(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
