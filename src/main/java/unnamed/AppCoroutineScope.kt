/*
 * One main-thread scope with a SupervisorJob, so a failing child coroutine does not cancel its
 * siblings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** 应用级协程作用域（主线程，不随页面取消） */
object AppCoroutineScope {
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
