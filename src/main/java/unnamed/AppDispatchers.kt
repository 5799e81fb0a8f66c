/*
 * The object is itself a main-thread scope with its own SupervisorJob, so one child's failure
 * leaves the others running; appScope and scope return the object, and main and io return the
 * standard dispatchers.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** 应用级协程作用域（主线程、不随页面取消）与常用调度器 */
object AppDispatchers : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    val appScope: CoroutineScope get() = this
    val scope: CoroutineScope get() = this
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
