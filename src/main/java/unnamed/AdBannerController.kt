/*
 * Loads a banner ad into a bound container and reloads it as the host lifecycle and the
 * container's window attachment change. bindContainer must run before any request, because
 * requestAd reads adContainer; it installs a view listener that re-registers a lifecycle observer
 * on attach and removes it on detach. requestAd stores the context and position, drops calls
 * within a second of the last accepted one, can require the container to be on screen, then asks
 * the ad service and fills or hides the container from its callbacks. Resume events and item
 * events reuse the stored position to reload.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_sdk.widget.AdRelativeLayoutContainer

class AdBannerController {

    private lateinit var context: Context

    /**
     * Set only by bindContainer; as a lateinit, reading it in requestAd before binding throws.
     */
    private lateinit var adContainer: AdRelativeLayoutContainer

    private var resumed: Boolean = false

    /**
     * Becomes true only on detach and is cleared by loadAd and by the reload in onItemAdEvent.
     */
    private var windowAttached = false

    /**
     * Epoch millis of the last call that passed the throttle; starting at 0 lets the first call
     * through.
     */
    private var lastRequestTime: Long = 0

    private var refreshOnResume = true

    /**
     * Null until the first requestAd, so resume and item-event reloads do nothing before then;
     * context is set in the same call, so a non-null position means context is initialized.
     */
    private var adPosition: String? = null

    /**
     * Re-armed on every attach because adding an observer to an already resumed lifecycle replays
     * ON_RESUME, and that replay must not trigger a reload.
     */
    private var skipNextResume = true

    private var viewStatusListener: ViewStatusListener? = null

    /**
     * Created once and reused so removeObserver always gets the same instance that was added.
     */
    private var lifecycleObserver: LifecycleEventObserver? = null

    private fun onLifecycleChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // The first resume after attaching to the window does not reload the ad
            if (skipNextResume) {
                skipNextResume = false
                return
            }
            if (refreshOnResume) {
                adPosition?.let {
                    this.requestAd(context,it, true)
                }
            }
            // A skipped resume returns before this line and leaves the flag unchanged.
            resumed = true
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            resumed = false
        }
    }

    /**
     * Generates a Java overload without judgeIsVisible that passes true.
     */
    @JvmOverloads
    public fun loadAd(context: Context, adPosition: String, judgeIsVisible: Boolean = true) {
        // Clearing this means an item event will not reload until the container detaches again.
        windowAttached = false
        this.requestAd(context, adPosition, judgeIsVisible)
    }

    public fun bindContainer(viewGroup: AdRelativeLayoutContainer, lifecycle: Lifecycle) {
        this.adContainer = viewGroup
        if (lifecycleObserver == null) {
            lifecycleObserver = LifecycleEventObserver { source, event ->
                onLifecycleChanged(source,event)
            }
        }
        // Each call replaces the listener, but the observer stays the one created on the first
        // call.
        viewStatusListener = object : ViewStatusListener {
            override fun onAttachToWindow() {
                this@AdBannerController.refreshOnResume = true
                skipNextResume = true
                // Removing before adding keeps a single registration if attach fires twice in a
                // row.
                lifecycleObserver?.let {
                    lifecycle.removeObserver(it)
                    lifecycle.addObserver(it)
                }
            }

            override fun onDetachFromWindow() {
                windowAttached = true
                this@AdBannerController.refreshOnResume = false
                lifecycleObserver?.let {
                    lifecycle.removeObserver(it)
                }
            }

            override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
            }

            override fun onWindowVisibilityChanged(visibility: Int) {
            }
        }
        viewGroup.setViewStatusListener(viewStatusListener)
    }

    fun onItemAdEvent(adItemEvent: CommItemAdEvent) {
        // Holds only after a detach followed by a re-attach, since detach sets windowAttached and
        // clears refreshOnResume while attach sets refreshOnResume back.
        if (adItemEvent.state == 0 && this.windowAttached && this.refreshOnResume) {
            this.windowAttached = false
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            adPosition?.let {
                this.requestAd(context,it, true)
            }
        }
    }

    fun requestAd(mContext: Context, adPosition: String, judgeIsVisible: Boolean = true) {
        // Stored before the throttle check, so even a dropped call changes the position and
        // context used by later reloads.
        this.adPosition = adPosition
        this.context = mContext
        val currentTimeMillis = System.currentTimeMillis()
        // Requests less than a second apart are ignored
        if (currentTimeMillis - this.lastRequestTime <= 1000) {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Stamped before the visibility check and service lookup, so a call that then returns
        // early still blocks others for a second; e.g. last accepted at 10000 ms, a call at 10800
        // (diff 800) is dropped, one at 11001 passes.
        this.lastRequestTime = currentTimeMillis
        // getGlobalVisibleRect returns false when no part of the container is visible on screen.
        val globalVisibleRect = adContainer.getGlobalVisibleRect(Rect())
        if (judgeIsVisible && !globalVisibleRect) {
            return
        }
        Log.i(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adContainer.visibility)
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition)
        // The context must be an Activity; any other context fails this cast with
        // ClassCastException.
        val params: OsAdRequestParams = OsAdRequestParams().setActivity(mContext as Activity)
            .setAdPosition(adPosition)
        // Without a registered service the request ends silently and the container is left as it
        // was.
        val iLoginOutOsLibService: OsAdLibService = ServiceLocator.getInstance().getService(
            OsAdLibService::class.java) ?: return
        iLoginOutOsLibService.loadAd(params, object : AdListener {
            override fun onAdClicked(adModel: OsAdCommModel<*>?) {

            }

            override fun onAdClose(adModel: OsAdCommModel<*>?) {
                adContainer.visibility = View.GONE
            }

            override fun onAdError(adModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                adContainer.visibility = View.GONE
            }

            override fun onAdExposed(adModel: OsAdCommModel<*>?) {
            }

            override fun onAdSuccess(adModel: OsAdCommModel<*>?) {
                // A result without a view leaves the container's current content and visibility
                // untouched.
                if (adModel == null || adModel.adView == null) {
                    return
                }
                fitContainerLayout(adContainer)
                // Clearing first keeps at most one ad view in the container.
                adContainer.removeAllViews()
                adContainer.visibility = View.VISIBLE
                val adView: View = adModel.adView
                adContainer.addView(adView)
            }

            override fun onStartActivity(adModel: OsAdCommModel<*>?, groupId: String?, adId: String?, posId: String?) {
                AdListenerDefaults.onStartActivity(this, adModel, groupId, adId, posId)
            }

            override fun onAdVideoComplete(adModel: OsAdCommModel<*>?) {
                AdListenerDefaults.onAdVideoComplete(this, adModel)
            }

            override fun onAdNext(adModel: OsAdCommModel<*>?) {
                AdListenerDefaults.onAdNext(this, adModel)
            }

            override fun onAdAnimShowNext(adModel: OsAdCommModel<*>?) {
                AdListenerDefaults.onAdAnimShowNext(this, adModel)
            }

            override fun onImageLoadEnd(adModel: OsAdCommModel<*>?) {
                AdListenerDefaults.onImageLoadEnd(this, adModel)
            }
        })
    }

    // Full width, height wrapping the ad view
    public fun fitContainerLayout(viewGroup: ViewGroup) {
        val layoutParams = viewGroup.layoutParams
        if (layoutParams == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        layoutParams.width = -1
        layoutParams.height = -2
        // Assigning the params back makes the view request a new layout so the change applies; a
        // container without params throws above instead.
        viewGroup.layoutParams = layoutParams
    }
}
