/*
 * Loads ads for one position, either for immediate display or ahead of time, and keeps a preloaded
 * model in a map under a single fixed key. preloadIfEnabled starts a preload request when the
 * config flag allows it. showCachedOrLoad then shows the cached model if there is one, or starts a
 * display request. The request listener sends a success to the cache or to showAdInternal and
 * reports done, shown and error outcomes through the optional callback. adShown and the cache are
 * shared by every request from this instance.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import java.util.concurrent.ConcurrentHashMap

class AdLoader2(
    private val activity: Activity,
    private val adPosition: String,
    private val callback: AdLoadCallback?
) {

    /**
     * Replaced on each show; a dialog that is still showing is dismissed first.
     */
    var dialog: AdDialog? = null
    private val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Set by showAdInternal and cleared by onAdNext; while true, a display-mode success does not
     * open another dialog.
     */
    private var adShown = false
    /**
     * Only ever keyed by cacheKey, so it holds at most one model, and a new preload overwrites the
     * previous one.
     */
    private val adCache = ConcurrentHashMap<String, OsAdCommModel<*>>()

    fun dismissDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadAd(pre: Boolean) {
        // Copied into a var so that onAdNext can switch this request from preload to display mode;
        // the listener reads this local, not the parameter.
        var isPreLoad = pre
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition(adPosition)
        AdManager.getInstance().requestAd(requestParams, object : AdListener {
            // Turns the rest of this request into a display request and clears the shown flag and
            // any cached model, so the next success is shown directly.
            override fun onAdNext(adCommModel: OsAdCommModel<*>?) {
                super.onAdNext(adCommModel)
                isPreLoad = false
                adShown = false
                adCache.clear()
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Exposure passes false to onAdDone, while a click, close, display-mode error or
                // missing view passes true.
                callback?.onAdDone(false)
                callback?.onAdShown()
            }

            override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition
                )
                // A success without a view counts as done in both modes, and nothing is cached or
                // shown.
                if (adCommModel?.adView == null) {
                    callback?.onAdDone(true)
                    return
                }
                // Example: preloadIfEnabled leads to a success that is stored here, and a later
                // showCachedOrLoad finds it and shows it through showAdInternal(true, null).
                if (isPreLoad) {
                    cacheAd(adCommModel)
                } else if (!adShown) {
                    showAdInternal(false, adCommModel)
                }
            }

            override fun onAdError(
                adCommModel: OsAdCommModel<*>?,
                errorCode: Int,
                errorMessage: String?
            ) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Preload failures report nothing; only a display request dismisses the dialog and
                // reports done.
                if (!isPreLoad) {
                    dismissDialog()
                    callback?.onAdDone(true)
                }
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                callback?.onAdDone(true)
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                callback?.onAdDone(true)
            }
        })
    }

    // 提供给外部调用的方法，用于预加载广告
    fun preloadIfEnabled() {
        if (AppConfig.isAosapEnabled()) {
            loadAd(true) // 预加载模式
        }
    }

    // 提供给外部调用的方法，用于显示缓存中的广告或加载新广告
    fun showCachedOrLoad() {
        // A hit shows the cached model, which showAdInternal then removes, so a second call starts
        // a new display request.
        val cachedAd = adCache[cacheKey]
        if (cachedAd == null) {
            loadAd(false) // 显示模式
        } else {
            showAdInternal(true, null) // 使用缓存显示
        }
    }

    private fun cacheAd(adCommModel: OsAdCommModel<*>) {
        adCache[cacheKey] = adCommModel
    }

    /**
     * In cache mode the model argument is ignored and the view comes from the cache entry, which
     * is then removed. Otherwise the view of the passed model is used. adShown is set even when
     * the activity is destroyed and no dialog is created.
     */
    private fun showAdInternal(isPreLoad: Boolean, adCommModel: OsAdCommModel<*>?) {
        adShown = true
        if (!activity.isDestroyed) {
            try {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isPreLoad) {
                val cachedAd = adCache[cacheKey]
                dialog = AdDialog(activity, cachedAd?.adView)
                adCache.remove(cacheKey)
            } else {
                dialog = AdDialog(activity, adCommModel?.adView)
            }
            dialog?.show()
        }
    }
}
