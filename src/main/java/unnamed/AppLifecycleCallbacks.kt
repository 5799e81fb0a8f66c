/*
 * Implements the three AppLifecycle hooks for attaching, creating and terminating with empty
 * bodies, so each call returns without doing anything.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * [AppLifecycle] 的实现类
 *
 * @see [AppLifecycle]
 */
class AppLifecycleCallbacks : AppLifecycle {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {

    }

    override fun onTerminate(application: Application) {

    }

}
