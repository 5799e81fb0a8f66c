/*
 * Named accessors over the coroutine dispatchers, exposed to Java as statics through @JvmStatic.
 * Only io() leaves the main thread, so work launched through any other accessor runs on the UI
 * thread and must not block.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 调度器。调用方在这些调度器上更新界面、显示弹窗，
 * 所以 default/computation/callback 均为主线程；io 为 IO 线程。
 */
object DispatcherProvider {
    @JvmStatic fun main(): CoroutineDispatcher = Dispatchers.Main
    @JvmStatic fun io(): CoroutineDispatcher = Dispatchers.IO
    @JvmStatic fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Main
    @JvmStatic fun computation(): CoroutineDispatcher = Dispatchers.Main
    @JvmStatic fun getDispatcher(): CoroutineDispatcher = Dispatchers.Main
    @JvmStatic fun callbackDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
