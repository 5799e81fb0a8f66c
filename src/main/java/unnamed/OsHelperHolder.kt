/*
 * Keeps the application context for the upgrade module and, on resume, reopens the manual upgrade
 * while a download is still running. A resume before init does the init itself.
 */
package unnamed

import android.content.Context

/** 升级模块的帮助类：页面创建时取得（保存应用的 Context），回到前台时，升级下载未完成则重新显示升级提示。 */
class OsHelperHolder private constructor() {

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OsHelperHolder() }

        @JvmStatic
        fun getInstance(): OsHelperHolder? = holder
    }

    var context: Context? = null
        private set

    fun init(context: Context) {
        // The application context is kept so the holder does not hold a page alive.
        this.context = context.applicationContext
    }

    fun resume(context: Context) {
        if (this.context == null) {
            init(context)
        }
        if (com.jalriria.upgrade.UpgradeManager.getInstance().isUpgradeDownloading(context)) {
            com.jalriria.upgrade.UpgradeManager.getInstance().manualUpgrade()
        }
    }
}
