package unnamed

import android.app.Application

/** Sets the app-wide context ([AppContextHolder]) for a module page started on its own, before the app does. */
object ContextFactory {

    @JvmStatic
    fun init(application: Application) {
        AppContextHolder.getInstance().init(application)
    }
}
