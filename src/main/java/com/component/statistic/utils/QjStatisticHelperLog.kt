/*
 * Provides static logging to Android Logcat for the statistics component, gated by a debug flag.
 * Each one-argument level method supplies a decoded default tag and calls its two-argument form.
 * That form checks mIsDebug and passes the message to segmentLog, which splits it into chunks and
 * hands each to log for the matching android.util.Log call. Nothing is written until
 * setDebug(true) has been called, because mIsDebug starts false.
 */
package com.component.statistic.utils

import android.text.TextUtils
import android.util.Log
import unnamed.StringDecoder

class QjStatisticHelperLog {
    constructor() {

    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Every two-argument level method reads this on each call, so changing it affects the next
         * message logged.
         */
        var mIsDebug = false

        @JvmStatic
        fun setDebug(isDebug: Boolean) {
            mIsDebug = isDebug
        }

        @JvmStatic
        fun d(msg: String?) {
            d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }

        @JvmStatic
        fun d(tag: String?, msg: String?) {
            if (mIsDebug)
                segmentLog(tag, msg, Log.DEBUG)
        }

        @JvmStatic
        fun e(msg: String?) {
            e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }

        @JvmStatic
        fun e(tag: String?, msg: String?) {
            if (mIsDebug)
                segmentLog(tag, msg, Log.ERROR)
        }

        @JvmStatic
        fun i(msg: String?) {
            i(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }

        @JvmStatic
        fun i(tag: String?, msg: String?) {
            if (mIsDebug)
                segmentLog(tag, msg, Log.INFO)
        }

        @JvmStatic
        fun v(msg: String?) {
            v(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }

        @JvmStatic
        fun v(tag: String?, msg: String?) {
            if (mIsDebug)
                segmentLog(tag, msg, Log.VERBOSE)
        }

        @JvmStatic
        fun w(msg: String?) {
            w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }

        @JvmStatic
        fun w(tag: String?, msg: String?) {
            if (mIsDebug)
                segmentLog(tag, msg, Log.WARN)
        }

        /**
         * A null message is dropped, and a level outside VERBOSE to ERROR falls back to Log.d.
         */
        private fun log(tag: String?, msg: String?, level: Int) {
            if (msg == null) return
            when (level) {
                Log.VERBOSE -> Log.v(tag, msg)
                Log.DEBUG -> Log.d(tag, msg)
                Log.INFO -> Log.i(tag, msg)
                Log.WARN -> Log.w(tag, msg)
                Log.ERROR -> Log.e(tag, msg)
                else -> Log.d(tag, msg)
            }
        }

        // Splits long messages into chunks of at most 3072 characters
        private fun segmentLog(tag: String?, msg: String?, level: Int) {
            // A null or empty tag or message is dropped here, so the non-null assertion in the
            // loop below cannot fail.
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return
            var remainString: String? = msg
            var currentSetting: String?
            while (remainString!!.length > 3072) {

                // Each pass logs the first 3072 characters and removes that text from the
                // remainder with replace; for example, 7000 characters with no repeated chunk are
                // logged as 3072, 3072 and 856.
                currentSetting = remainString.substring(0, 3072)
                remainString = remainString.replace(currentSetting, "")
                log(tag, currentSetting, level)
            }

            log(tag, remainString, level)
        }
    }
}
