package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** 协程调度器：a 计算、b IO、c 主线程 */
object rd {
    @JvmStatic fun a(): CoroutineDispatcher = Dispatchers.Default
    @JvmStatic fun b(): CoroutineDispatcher = Dispatchers.IO
    @JvmStatic fun c(): CoroutineDispatcher = Dispatchers.Main
}
