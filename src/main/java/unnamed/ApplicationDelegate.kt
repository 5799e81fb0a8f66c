/*
 * Implements AppLifecycle with empty hooks, so attaching the base context, creation and
 * termination all do nothing.
 */
package unnamed

import android.app.Application
import android.content.Context

class ApplicationDelegate : AppLifecycle {
    override fun attachBaseContext(base: Context) { /* no-op */
    }

    override fun onCreate(application: Application) { /* no-op */
    }

    override fun onTerminate(application: Application) { /* no-op */
    }
}
