/*
 * The object is itself a main-thread scope whose SupervisorJob is separate from those of
 * AppDispatchers and AppCoroutineScope, so cancelling one leaves the others running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** 应用级协程作用域（主线程，不随页面取消） */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    val scope: CoroutineScope get() = this
}
