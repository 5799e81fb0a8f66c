/*
 * Implements the AppLifecycle hooks for attach, create and terminate, and each body is left empty.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * 生命周期回调
 */
class AppLifecycleCallbacks3 : AppLifecycle {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {

    }
}
