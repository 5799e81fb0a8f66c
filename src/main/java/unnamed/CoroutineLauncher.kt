package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** 启动协程 / 切换上下文 */
object CoroutineLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun b(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(scope, context, start, block)

    suspend fun <T> c(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    suspend fun <T> switchTo(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
