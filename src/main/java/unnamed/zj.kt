package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** 全局协程作用域 */
@OptIn(DelicateCoroutinesApi::class)
object zj {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
