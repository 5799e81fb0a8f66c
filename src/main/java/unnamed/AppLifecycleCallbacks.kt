package unnamed

import android.app.Application
import android.content.Context

/**
 * [AppLifecycles] 的实现类
 *
 * @see [AppLifecycles]
 */
class AppLifecycleCallbacks : AppLifecycles {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {

    }

    override fun onTerminate(application: Application) {

    }

}
