/*
 * Single-object logger that forwards to android.util.Log only after setDebug(true). Debug starts
 * off, so nothing is written until then. Every public method, whatever its name, calls one private
 * writer with a fixed priority, tag and message, and the alias properties all return this same
 * object.
 */
package unnamed

import android.util.Log

/**
 * The app's log: writes to logcat while debug output is switched on ([setDebug]), else stays silent.
 * Called statically from Java and as `Logger.x(...)` / `Logger.log.x(...)` / `Logger.instance.x(...)` from Kotlin.
 */
object Logger {

    private const val DEFAULT_TAG = "Logger"

    /**
     * Volatile, so a switch made on one thread is seen by logging calls on other threads.
     */
    @Volatile
    private var debug = false

    /**
     * log, instance, logger and b all return this same object.
     */
    @JvmStatic
    val log: Logger
        get() = this

    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    val logger: Logger
        get() = this

    @JvmStatic
    val b: Logger
        get() = this

    @JvmStatic
    fun setDebug(enable: Boolean) {
        debug = enable
    }

    /**
     * With debug off this returns before touching anything. A null or empty tag becomes "Logger",
     * and a null message is written as the text "null"; for example, d(null) writes "null" under
     * tag Logger at DEBUG.
     */
    private fun write(priority: Int, tag: String?, msg: String?) {
        if (!debug) return
        val t = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag
        Log.println(priority, t, msg ?: "null")
    }

    /**
     * verbose logs at VERBOSE. d, debug, logDebug, log, print and a log at DEBUG. i, info,
     * logInfo, logWithTag, logEvent and f log at INFO. w, warn and warning log at WARN. e, error,
     * logError and c log at ERROR.
     */
    @JvmStatic
    fun verbose(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg)

    /**
     * One-argument forms pass a null tag, so they log under the default tag.
     */
    @JvmStatic
    fun d(msg: String?) = write(Log.DEBUG, null, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun debug(msg: String?) = write(Log.DEBUG, null, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun logDebug(msg: String?) = write(Log.DEBUG, null, msg)

    @JvmStatic
    fun log(msg: String?) = write(Log.DEBUG, null, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun print(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun a(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun info(msg: String?) = write(Log.INFO, null, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun logWithTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    /**
     * The event name is used as the log tag.
     */
    @JvmStatic
    fun logEvent(event: String?, msg: String?) = write(Log.INFO, event, msg)

    /** Lines meant for the file log; there is no log file, so they go to logcat. */
    @JvmStatic
    fun f(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) = write(Log.WARN, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = write(Log.WARN, tag, msg)

    @JvmStatic
    fun warning(tag: String?, msg: String?) = write(Log.WARN, tag, msg)

    @JvmStatic
    fun e(msg: String?) = write(Log.ERROR, null, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun logError(msg: String?) = write(Log.ERROR, null, msg)

    @JvmStatic
    fun logError(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun c(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)
}
