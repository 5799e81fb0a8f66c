/*
 * Non-null view of the Context kept by AppContextHolder, read from the holder on each access
 * through the instance or the companion; until AppContextHolder.init runs, the !! throws
 * NullPointerException.
 */
package unnamed

import android.content.Context

/**
 * 应用级 Context 的非空入口，实际由 [AppContextHolder] 持有（Application 启动时初始化）
 */
class AppContext private constructor() {

    @get:JvmName("contextValue")
    val context: Context
        get() = AppContextHolder.getInstance().getContext()!!

    @JvmName("instanceContext")
    fun getContext(): Context = context

    companion object {
        val instance = AppContext()

        @get:JvmName("staticContext")
        val context: Context
            get() = instance.context

        @JvmStatic
        fun getContext(): Context = context
    }
}
