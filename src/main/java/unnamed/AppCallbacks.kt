/*
 * Implements the attach, create and terminate lifecycle hooks, each as an empty method.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * <pre>
 *     desc   : 生命周期回调
 * </pre>
 */
class AppCallbacks : AppLifecycle {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }
}
