/*
 * Shows a single ad slot inside a list item and puts the ad view returned by the ad service
 * (looked up through ServiceLocator) into commAdContainer. bindData sizes the views, installs
 * listeners and requests the first ad once per holder. Later reloads come from three places: a
 * CommItemAdEvent with state 0 from EventBus, an ON_RESUME of mLifecycle while the container is
 * attached, and the repeating TimerHelper callback. A ViewStatusListener on the container updates
 * the flags isExpose and hasRefresh and starts or cancels the timer as the view attaches, detaches
 * or changes focus. Every reload goes through requestAd, which first asks initTimer whether to
 * skip.
 */
package com.pelnovo.weather.main.holder.living

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.widget.AdRelativeLayoutContainer
import com.pelnovo.weather.databinding.QjItemLivingHolderAdBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdListener2
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.TimerHelper
import unnamed.ImageViewUtils
import unnamed.ViewStatusListener

/**
 * Registers itself with EventBus on construction, so events reach receiveItemEvent on the main
 * thread.
 */
class QjLivingInnerItemAdHolder(
    private val bindView: QjItemLivingHolderAdBinding,
    val mLifecycle: Lifecycle
) :
    CommItemHolder<CommItemBean>(bindView.root) {
    /**
     * Created once, lazily, in addListener. It is added to mLifecycle only while the container is
     * attached and removed again on detach.
     */
    private var mLifecycleEventObserver: LifecycleEventObserver? = null

    /**
     * Set in bindData before any request. requestAd dereferences it with !!, so no request may run
     * before bindData has set it.
     */
    private var mViewGroup: AdRelativeLayoutContainer? = null
    private var mAdPosition: String = ""
    /**
     * Called both when loading fails and when the ad is closed. It is set through
     * setOnAdCloseListener.
     */
    private var onAdLoadErrorListener: (() -> Unit)? = null
    private var mViewStatusListener: ViewStatusListener? = null
    private var isFirst = true
    /**
     * State of the most recent CommItemAdEvent. Only 0 can trigger a reload.
     */
    private var mState = 0
    /**
     * True at start and after every detach, and cleared when an event triggers a request. This
     * allows at most one event-driven reload per attach cycle.
     */
    private var hasRefresh = true //是否需要刷新
    var mTimerHelper: TimerHelper? = null
    /**
     * Set by an event-driven request so that initTimer restarts a running timer. Cleared each time
     * the timer fires.
     */
    private var isResetTimer = false //定时器是否需要重新计时，初次进入页面&需要刷新的时候
    private var isOnResume = false
    /**
     * Tracks whether the container is attached: it starts true, becomes true on attach and false
     * on detach.
     */
    private var isExpose = true
    private var isFirstLoadAd = true
    /**
     * Public switch that decides whether an ON_RESUME of mLifecycle reloads the ad.
     */
    var isNeedBackRefresh = true //回到天气页面去的是否刷新广告
    /**
     * Swallows the first ON_RESUME after each attach. An observer added to a resumed lifecycle is
     * replayed the events up to ON_RESUME, and that replay must not count as a return to the page.
     */
    private var isFirstIn = true
    /**
     * Last window visibility reported by the container. Because it starts at GONE, a focus gain
     * reported before any visibility callback cancels the timer instead of starting it.
     */
    var visibility = View.GONE

    init {
        EventBus.getDefault().register(this)
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveItemEvent(adItemEvent: CommItemAdEvent) {
        // Example: state 0 with hasRefresh and isExpose both true triggers one request. A second
        // state-0 event before the next detach does nothing, because hasRefresh is now false.
        mState = adItemEvent.state
        if (mState == 0 && hasRefresh && isExpose) {
            hasRefresh = false
            isResetTimer = true
            Logger.i(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            requestAd(mAdPosition)
        }
    }

    /**
     * Runs on every bindData call. The lifecycle observer is built only once, but a new
     * ViewStatusListener replaces the previous one on the container each time.
     */
    private fun addListener() {
        if (mLifecycleEventObserver == null) {

            mLifecycleEventObserver =
                LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
                    //生命周期监听器
                    if (event == Lifecycle.Event.ON_RESUME) { //加载广告
                        Logger.i(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition
                        )
                        if (isFirstIn) {
                            isFirstIn = false
                            return@LifecycleEventObserver
                        }
                        if (isExpose) { //如果都挂载上了
                            if (isNeedBackRefresh) {
                                requestAd(mAdPosition)
                                Logger.i(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition
                                )
                            }
                        }
                        // Only ON_RESUME and ON_PAUSE are handled. Every other lifecycle event
                        // falls through unchanged.
                        isOnResume = true
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        Logger.i(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        isOnResume = false
                    }
                }
        }
        mViewStatusListener = object : ViewStatusListener {
            override fun onWindowVisibilityChanged(visibility: Int) {
                this@QjLivingInnerItemAdHolder.visibility = visibility
            }

            override fun onAttachToWindow() {
                isExpose = true
                val desc = if (mTimerHelper != null) mTimerHelper.toString() else ""
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + desc
                )
                // Does nothing until requestAd has created the timer through initTimer.
                startTimer()

                // Re-arms the skip because the observer is about to be re-added and will receive
                // the replayed ON_RESUME.
                isFirstIn = true

                //生命周期监听器
                mLifecycleEventObserver?.let {
                    // Removing before adding keeps the observer registered only once on
                    // mLifecycle.
                    mLifecycle.removeObserver(it)
                    mLifecycle.addObserver(it)
                }
            }

            override fun onDetachFromWindow() {
                // Lets the next state-0 event after a re-attach reload the ad.
                hasRefresh = true
                isExpose = false
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition
                )
                if (mTimerHelper != null) {
                    Logger.w(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition
                    )
                    mTimerHelper?.cancel()
                }

                //生命周期监听器
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                }
            }

            override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
                // Example: when focus is gained while visibility is VISIBLE the timer restarts.
                // When focus is lost, or the window is not visible, the timer stops.
                if (!hasWindowFocus || visibility != View.VISIBLE) {
                    mTimerHelper?.cancel()
                } else {
                    startTimer()
                }
            }
        }

        mViewGroup?.setViewStatusListener(mViewStatusListener)
    }

    fun setOnAdCloseListener(close: () -> Unit) {
        onAdLoadErrorListener = close
    }

    private fun requestAd(adPosition: String) {
        val globalVisibleRect = Rect()
        // The result is false when no part of the container is on screen. It is passed to
        // initTimer to decide whether to skip.
        val isVisible = mViewGroup!!.getGlobalVisibleRect(globalVisibleRect)
        Logger.e(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mViewGroup!!.visibility
        )

        // A true result means the request is skipped. The timer, if already running, keeps going.
        if (initTimer(adPosition, isVisible)) {
            return
        }

        Logger.i(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition
        )

        // mContext must be an Activity, otherwise the cast throws before any load.
        val params = OsAdRequestParams()
            .setActivity(mContext as Activity).setAdPosition(adPosition)

        val adService = ServiceLocator.getInstance().getService(
            OsAdLibService::class.java
        )
        // If no OsAdLibService is registered, nothing is loaded and no callback fires.
        adService?.let {
            adService.loadAd(params, object : AdListener2 {
                override fun onAdExposed(osAdCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdError(
                    osAdCommModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    s: String?
                ) {
                    // An error from the ad source that matches the decoded string is ignored: the
                    // container stays as it is and the listener is not called.
                    if (osAdCommModel != null) {
                        if (TextUtils.equals(
                                osAdCommModel.adSource,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        ) {
                            return
                        }
                    }

                    // Any other error hides the container and notifies the owner through
                    // onAdLoadErrorListener.
                    bindView.commAdContainer.visibility = View.GONE
                    onAdLoadErrorListener?.invoke()
                }

                override fun onAdClicked(osAdCommModel: OsAdCommModel<*>?) {
                }

                // A close from the same matching source is ignored in the same way. Any other
                // close only notifies the listener and leaves the container visible.
                override fun onAdClose(osAdCommModel: OsAdCommModel<*>?) {
                    if (osAdCommModel != null) {
                        if (TextUtils.equals(
                                osAdCommModel.adSource,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        ) {
                            return
                        }
                    }

                    onAdLoadErrorListener?.invoke()
                }

                //广告拉取成功
                override fun onAdSuccess(osAdCommModel: OsAdCommModel<*>?) {
                    // A success without an adView changes nothing. Otherwise the old views are
                    // cleared first, so the container holds only the newest ad.
                    if (osAdCommModel != null && osAdCommModel.adView != null) { //有广告返回
                        bindView.commAdContainer.removeAllViews()
                        bindView.commAdContainer.visibility = View.VISIBLE

                        bindView.commAdContainer.addView(osAdCommModel.adView)
                    }
                }
            })
        }
    }

    /**
     * Returns true only when the request should be skipped. Examples: the first call creates the
     * timer without starting it and returns false. With a timer present, isResetTimer false and
     * the container off screen, it returns true. With isResetTimer true and the timer running, it
     * cancels the timer, restarts it only if visible, and returns false.
     */
    private fun initTimer(adPosition: String, isVisible: Boolean): Boolean {
        if (mTimerHelper != null) {
            Logger.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isResetTimer +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isVisible
            )

            if (isResetTimer) {
                if (mTimerHelper?.isRunning() == true) {
                    Logger.i(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition
                    )
                    mTimerHelper?.cancel()
                    if (isVisible) {
                        startTimer()
                    }
                }
            } else {
                if (!isVisible) {
                    Logger.w(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition
                    )
                    return true
                }
            }
        } else {
            mTimerHelper = TimerHelper(adPosition)
        }
        return false
    }

    /**
     * The interval comes from AppConfig.getRequestRetryTimes() and is passed as both arguments of
     * start. For example, a configured value of 0 or less becomes 15.
     */
    private fun startTimer() {
        if (mTimerHelper != null) {
            var requestRetryTimes =
                AppConfig.getRequestRetryTimes()
            if (requestRetryTimes <= 0) {
                requestRetryTimes = 15
            }

            // Cancelling first means a restart replaces the running schedule instead of adding a
            // second one.
            mTimerHelper?.cancel()
            Logger.i(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestRetryTimes
            )
            mTimerHelper?.start(
                requestRetryTimes.toLong(),
                requestRetryTimes.toLong()
            ) { reloadPosition ->
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reloadPosition + " " +
                            this@QjLivingInnerItemAdHolder.mTimerHelper
                )
                isResetTimer = false
                // The timer supplies the position to reload, which is the one passed when it was
                // created in initTimer.
                requestAd(reloadPosition)
            }
        }
    }

    override fun bindData(data: CommItemBean?, payloads: MutableList<Any>?) {
        super.bindData(data, payloads)

        // Without a context or data nothing is set up: no listeners and no request.
        if (mContext == null) return
        if (data == null) return

        mViewGroup = bindView.commAdContainer
        // The placeholder and the container both get a height of 60dp. The container uses the
        // rounded conversion.
        ImageViewUtils.setViewHeight(mContext, bindView.viewDefault, DensityUtils.dpToPx(mContext, 60f))
        ImageViewUtils.setViewHeight(
            mContext,
            bindView.commAdContainer,
            DensityUtils.dpToPxRounded(mContext, 60f)
        )

        // Needs mViewGroup, assigned just above, so the listener reaches the container.
        addListener() //监听

        val currentAdPosition = data.adPosition

        // With an empty position the listeners stay installed but no ad is requested, and
        // mAdPosition keeps its previous value.
        if (TextUtils.isEmpty(currentAdPosition)) return

        mAdPosition = currentAdPosition

        Logger.i(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payloads
        )
        //执行加载广告
        if (isFirstLoadAd) {
            // Only the first bind requests an ad. Rebinding the same holder relies on events,
            // resume and the timer instead.
            isFirstLoadAd = false
            requestAd(currentAdPosition)
        }
    }

}
