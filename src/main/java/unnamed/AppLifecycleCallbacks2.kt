/*
 * Implements AppLifecycle, leaving attachBaseContext, onCreate and onTerminate with empty bodies,
 * so registering it adds no behavior.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * 应用生命周期回调的空实现
 *
 */
class AppLifecycleCallbacks2 : AppLifecycle {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
