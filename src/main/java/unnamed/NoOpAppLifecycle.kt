/*
 * Implements the attach, create and terminate callbacks of AppLifecycle with empty bodies, so a
 * holder can run no lifecycle work.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * 空实现的 [AppLifecycle]。
 */
class NoOpAppLifecycle : AppLifecycle {
    override fun attachBaseContext(base: Context) = Unit
    override fun onCreate(application: Application) = Unit
    override fun onTerminate(application: Application) = Unit
}
