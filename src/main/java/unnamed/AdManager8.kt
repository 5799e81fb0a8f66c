/*
 * Routes ad checks, loads and displays through AdManager7, using one shared instance reached
 * through the companion's instance property. hasAnyAd and showPriorityAd each ask
 * AdManager7.isAdEnabled about three position keys decoded by StringDecoder.a. showPriorityAd then
 * takes at most one path: a dialog through AdDialogManager, or a request through loadAd. The
 * videoIsFull field is the only state kept, and only showPriorityAd reads it when forwarding to
 * the dialog.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdRequestParams

class AdManager8 {
    /**
     * showPriorityAd forwards this as the videoIsFull argument of showDialogAd, so it must be set
     * before that call to take effect.
     */
    var videoIsFull = false
    /**
     * The adManager is created on first access to InstanceHolder, so the single instance is built
     * lazily and only once.
     */
    private object InstanceHolder {
        val adManager = AdManager8()
    }

    fun hasAnyAd(): Boolean {
        val exitAdValid =
            AdManager7.getInstance().isAdEnabled(StringDecoder.a(byteArrayOf(), byteArrayOf()))
        val splashAdValid =
            AdManager7.getInstance().isAdEnabled(StringDecoder.a(byteArrayOf(), byteArrayOf()))
        val tabTopAdValid =
            AdManager7.getInstance().isAdEnabled(StringDecoder.a(byteArrayOf(), byteArrayOf()))

        // True when at least one of the three positions is enabled; all three lookups have already
        // run before the or is evaluated.
        return (exitAdValid || splashAdValid || tabTopAdValid)
    }

    fun isAdReady(adPosition: String): Boolean {
        return AdManager7.getInstance().isAdEnabled(adPosition)
    }


    fun showAd(activity: Activity, adPosition: String?) {
        ExitAdDialog2.showAd(activity, adPosition)
    }

    fun showDialogAd(
        activity: Activity,
        adPosition: String?,
        title: String,
        content: String?,
        videoIsFull: Boolean,
        callback: AdCallback5?
    ) {
        AdDialogManager.showAd(activity, adPosition, title, content, videoIsFull, callback)
    }

    fun loadAd(
        activity: Activity,
        adPostion: String?,
        callback: AdCallback5?
    ) {
        val osAdRequestParams = OsAdRequestParams()
            .setActivity(activity)
            .setAdPosition(adPostion)
        // The caller's callback, which may be null, is wrapped in AdCallbackWrapper before
        // requestAd receives it.
        AdManager7.getInstance().requestAd(osAdRequestParams, AdCallbackWrapper(callback))
    }

    fun showPriorityAd(
        activity: Activity,
        content: String?,
        callback: AdCallback5?
    ) {

        val exitAdValid =
            AdManager7.getInstance().isAdEnabled(StringDecoder.a(byteArrayOf(), byteArrayOf()))
        val dialogValid =
            AdManager7.getInstance().isAdEnabled(StringDecoder.a(byteArrayOf(), byteArrayOf()))
        val tabTopAdValid =
            AdManager7.getInstance().isAdEnabled(StringDecoder.a(byteArrayOf(), byteArrayOf()))

        // The dialog position wins, then tab-top, then exit. If none is enabled, nothing is shown
        // or requested and the callback is not passed anywhere.
        if (dialogValid) {
            // The full-screen flag comes from the videoIsFull field here, not from a parameter.
            showDialogAd(
                activity,
                StringDecoder.a(byteArrayOf(), byteArrayOf()),
                StringDecoder.a(byteArrayOf(), byteArrayOf()),
                content,
                videoIsFull,
                callback
            )

        } else if (tabTopAdValid) { // 次优先级
            loadAd(
                activity,
                StringDecoder.a(byteArrayOf(), byteArrayOf()),
                callback
            )
        } else  if (exitAdValid) { // 优先级最低
            loadAd(
                activity,
                StringDecoder.a(byteArrayOf(), byteArrayOf()),
                callback
            )
        }


    }

    companion object {
        /**
         * Every read returns the same holder-owned object.
         */
        val instance: AdManager8
            get() = InstanceHolder.adManager
    }
}
