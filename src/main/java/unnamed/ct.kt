package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 在该作用域中启动协程 */
fun CoroutineScope.ct(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
