/*
 * Holds the big-font setting, read from preferences once when the shared instance is built and
 * written back through setBigFontMode. Every change asks the activity manager to finish all
 * activities, then starts one named activity in a new task.
 */
package unnamed

import android.content.Intent

class FontSizeConfig {
    /**
     * Read once at construction; preference changes made elsewhere are not seen by this instance.
     */
    private var bigFontMode: Boolean = PreferenceHelper.getInstance().getBoolean(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false
    )

    val isBigFontMode: Boolean get() {
        return bigFontMode
    }

    fun getFontModeLabel(): String {
        if (bigFontMode) {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun launchSettingsActivity() {
        AppActivityManager.getInstance().finishAllActivities()
        val intent = Intent()
        intent.setClassName(
            AppContext.Companion.context.packageName,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // A new-task flag is required to start an activity from an application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppContext.Companion.context.startActivity(intent)
    }

    fun setBigFontMode(isBigFont: Boolean) {
        PreferenceHelper.getInstance().putBoolean(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            isBigFont
        )
        // Updated after persisting so isBigFontMode matches the stored value before the relaunch.
        bigFontMode = isBigFont
        launchSettingsActivity()
    }

    companion object {
        private var instance: FontSizeConfig? = null

        /**
         * Creates the instance on first use; this method takes no lock itself, while
         * ensureInstance wraps it in the companion's monitor.
         */
        fun getInstance(): FontSizeConfig {
            if (instance == null) {
                instance = FontSizeConfig()
            }
            return instance!!
        }

        @Synchronized
        fun ensureInstance(): FontSizeConfig {
            return getInstance()!!
        }
    }
}
