/*
 * Single entry for starting an Intent: launch checks the intent and hands it to UiHelper, while
 * the three lifecycle hooks have empty bodies.
 */
package unnamed

import android.content.Intent

/**
 * Intent 启动统一入口。
 */
object IntentLauncher {
    /**
     * 启动目标 Intent。
     */
    @JvmStatic
    fun launch(view: BaseView, intent: Intent) {
        Preconditions2.requireNonNull(intent)
        UiHelper.startActivity(intent)
    }

    @JvmStatic
    fun onCreate(view: BaseView) {}
    @JvmStatic
    fun onResume(view: BaseView) {}
    @JvmStatic
    fun onDestroy(view: BaseView) {}
}
