/*
 * Single shared holder of the app Context, which stays null until init runs; init keeps the
 * application context, or the given context when that is null.
 */
package unnamed

import android.content.Context

/**
 * 持有应用级 Context，供无法拿到 Context 的工具类使用
 */
class AppContextHolder private constructor() {

    private var appContext: Context? = null

    @get:JvmName("contextValue")
    val context: Context?
        get() = appContext

    fun getContext(): Context? = appContext

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    companion object {
        private val holder = AppContextHolder()

        @get:JvmName("instanceValue")
        val instance: AppContextHolder
            get() = holder

        @JvmStatic
        fun getInstance(): AppContextHolder = holder
    }
}
