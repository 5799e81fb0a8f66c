/*
 * Shows one ad inside a life-index list item, loads it through OsAdLibService and keeps it fresh
 * with a repeating TimerHelper. bindData sizes the container, installs the window and lifecycle
 * listeners, stores the ad position and makes the first request. Later reloads come from three
 * places: the timer, an ON_RESUME after returning to the screen, and a CommItemAdEvent. Every
 * reload goes through requestAd. requestAd asks initTimer whether to skip, which depends on the
 * container's on-screen visibility and the shared flags isExpose, hasRefresh and isResetTimer.
 */
package com.module.livinindex.holder

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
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
import com.module.livinindex.databinding.QjViewLifeHolderItemAdLayoutBinding

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.DensityUtils
import unnamed.TimerHelper
import unnamed.ServiceLocator
import unnamed.Logger
import unnamed.AdListener2
import unnamed.ViewStatusListener
import unnamed.ImageViewUtils
import unnamed.StringDecoder
import unnamed.AppConfig2

class QjLifeIndexTabItemAdHolder(bindView: QjViewLifeHolderItemAdLayoutBinding, mLifecycle: Lifecycle) :
    CommItemHolder<CommItemBean>(bindView.root) {
    private val bindView  = { bindView }.invoke()
    val mLifecycle = mLifecycle
    private var mAdPosition = ""
    private var isFirst = true
    /**
     * Allows one event-driven refresh. receiveItemEvent clears it and only onDetachFromWindow sets
     * it again, so there is at most one refresh from CommItemAdEvent per attach.
     */
    private var hasRefresh = true
    /**
     * True while the container is attached to a window. It gates both the resume refresh and the
     * event refresh.
     */
    private var isExpose = true
    private var isFirstLoadAd = true
    private var mViewGroup: AdRelativeLayoutContainer? = null
    private var mViewStatusListener: ViewStatusListener? = null
    var mTimerHelper: TimerHelper? = null
    private var mState = 0
    private var onAdLoadErrorListener: ((CommItemBean) -> Unit?)? = null
    private var commItemBean: CommItemBean? = null
    /**
     * Set by receiveItemEvent so that initTimer restarts the running timer. The timer callback
     * clears it, so timer-driven reloads take the visibility-check branch instead.
     */
    private var isResetTimer = false
    private var mLifecycleEventObserver: LifecycleEventObserver? = null
    private var isOnResume = false
    var isNeedBackRefresh = true
    /**
     * Swallows the ON_RESUME that addObserver replays right away when the lifecycle is already
     * resumed, so attaching does not count as a return to the screen.
     */
    private var isFirstIn = true
    /**
     * Last window visibility reported by onWindowVisibilityChanged. It starts as GONE, so focus
     * gains do not start the timer until VISIBLE has been reported.
     */
    var visibility = View.GONE
    /**
     * Registering here lets receiveItemEvent get CommItemAdEvent posts for as long as the holder
     * stays registered.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Called on every bindData. The lifecycle observer is built only once, but a new view-status
     * listener replaces the old one on the container each time.
     */
    private fun addListener() {
        if (mLifecycleEventObserver == null) {
            mLifecycleEventObserver =
                LifecycleEventObserver { source: LifecycleOwner?, event: Lifecycle.Event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        Logger.d(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition
                        )
                        if (isFirstIn) {
                            isFirstIn = false
                            return@LifecycleEventObserver
                        }
                        // Reloads on return to the foreground only while the container is attached
                        // and the public isNeedBackRefresh switch allows it.
                        if (isExpose && isNeedBackRefresh) {
                            this@QjLifeIndexTabItemAdHolder.requestAd(mAdPosition)
                            Logger.d(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition
                            )
                        }
                        isOnResume = true
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        Logger.d(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        isOnResume = false
                    }
                }
        }
        mViewStatusListener = object : ViewStatusListener {
            override fun onAttachToWindow() {
                isExpose = true
                mTimerHelper?.toString()
                startTimer()
                // Re-armed before addObserver because adding the observer to a resumed lifecycle
                // delivers ON_RESUME at once, and that event must not trigger a reload.
                isFirstIn = true
                mLifecycleEventObserver?.let {
                    // Removing first makes sure the same observer is never registered twice across
                    // repeated attaches, and the re-add replays the current state.
                    mLifecycle.removeObserver(it)
                    mLifecycle.addObserver(it)
                }
            }

            override fun onDetachFromWindow() {
                // Detach stops the timer and lifecycle reloads and re-enables the next event
                // refresh.
                hasRefresh = true
                isExpose = false
                mTimerHelper?.let {
                    Logger.i(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdPosition
                    )
                    it.cancel()
                }
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                }
            }

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // Timer runs only while the window has focus and was last reported VISIBLE. Any
                // other combination stops it.
                if (hasFocus && visibility == View.VISIBLE) {
                    startTimer()
                } else {
                    mTimerHelper?.cancel()
                }
            }

            override fun onWindowVisibilityChanged(visibility: Int) {
                this@QjLifeIndexTabItemAdHolder.visibility = visibility
            }
        }
        mViewGroup?.setViewStatusListener(mViewStatusListener)
    }

    //true 代表需要拦截
    private fun initTimer(adPosition: String, visibility: Boolean): Boolean {
        // Returns true when requestAd should skip the load. The first call only creates the timer
        // and lets the request through. Later calls either restart a running timer (event reset)
        // or skip when the container has no visible area on screen.
        return if (mTimerHelper == null) {
            mTimerHelper = TimerHelper(adPosition)
            false
        } else {
            Log.e(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${isResetTimer}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adPosition}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${visibility}"
            )
            // On an event reset the load always proceeds. The timer is restarted only if it was
            // running and the container is visible, so the refresh period counts from this load.
            if (isResetTimer) {
                if (mTimerHelper?.isRunning() == true) {
                    //重置计时器
                    Logger.d(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition
                    )
                    mTimerHelper?.cancel()
                    if (visibility) startTimer()
                }
                false
            } else { //是否继续服务于本次广告
                // For timer and resume reloads, a container that is off screen blocks the request,
                // and the timer keeps its schedule.
                if (!visibility) {
                    Logger.i(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition
                    )
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Does nothing until initTimer has created the timer. Cancelling first keeps a single schedule
     * when attach, focus and event resets overlap.
     */
    private fun startTimer() {
        val local = mTimerHelper
        if (local != null) {
            var retryTimes: Int = AppConfig2.getRequestRetryTimes()
            // A config value of zero or less falls back to 15. For example, 0 gives start(15, 15).
            if (retryTimes <= 0) {
                retryTimes = 15
            }
            mTimerHelper?.cancel()
            // Each tick clears isResetTimer and reloads the position the timer hands back.
            mTimerHelper?.start(retryTimes.toLong(), retryTimes.toLong()) { mPosition ->
                isResetTimer = false
                requestAd(mPosition)
            }
        }
    }

    /**
     * Requires bindData to have set mViewGroup, and needs an Activity as mContext because of the
     * cast below.
     */
    private fun requestAd(adPosition: String) {
        var rect = Rect()
        // True when any part of the container is visible on screen. initTimer uses this to decide
        // whether to skip or to restart the timer.
        var visibility: Boolean = mViewGroup!!.getGlobalVisibleRect(rect)
        Log.i(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mViewGroup!!.visibility
        )

        //广告窗体隐藏
        if (initTimer(adPosition, visibility)) {
            return
        }
        Log.w(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPosition
        )
        // The listener reacts to close, error and success. Click and expose callbacks are left
        // empty.
        OsAdRequestParams()
            .setActivity(mContext as Activity)
            .setAdPosition(adPosition)
            .let {
                var mServiceAd = ServiceLocator.getInstance().getService(OsAdLibService::class.java)
                mServiceAd?.loadAd(it, object : AdListener2 {
                    override fun onAdClicked(model: OsAdCommModel<*>?) {

                    }

                    override fun onAdExposed(model: OsAdCommModel<*>?) {
                    }

                    override fun onAdClose(model: OsAdCommModel<*>?) {
                        // A close from the one ad source matched here is ignored. Any other close
                        // passes the bound bean to the listener registered through
                        // setOnAdCloseListener.
                        if (model != null && TextUtils.equals(
                                model.adSource,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        ) {
                            return
                        }
                        commItemBean?.let {
                            onAdLoadErrorListener?.invoke(it)
                        }
                    }

                    override fun onAdError(model: OsAdCommModel<*>?, code: Int, message: String?) {
                        if (model != null && TextUtils.equals(
                                model.adSource,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        ) {
                            return
                        }
                        // Hides the empty container before reporting the failure, with the same
                        // source exclusion as onAdClose.
                        bindView.commAdContainer.visibility = View.GONE
                        commItemBean?.let {
                            onAdLoadErrorListener?.invoke(it)
                        }
                    }

                    override fun onAdSuccess(model: OsAdCommModel<*>?) {
                        // A null model or view leaves the current ad on screen. Otherwise the new
                        // view replaces every existing child.
                        if (model == null || model.adView == null) {
                            //视图为空
                        } else {
                            bindView.commAdContainer.removeAllViews()
                            bindView.commAdContainer.visibility = View.VISIBLE
                            bindView.commAdContainer.addView(model.adView)
                        }
                    }
                })
            }
    }

    /**
     * Nothing is set up while mContext or bean is null, and the first request comes only from the
     * first bind that carries a non-empty ad position.
     */
    override fun bindData(bean: CommItemBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        if (mContext != null && bean != null) {
            commItemBean = bean
            mViewGroup = bindView.commAdContainer
            // Sizes are in dp converted to pixels: the placeholder view is 30 high, and the
            // container is 83 by 30 with rounding.
            ImageViewUtils.setViewHeight(
                mContext,
                bindView.viewDefault,
                DensityUtils.dp2px(mContext, 30f)
            )
            ImageViewUtils.setViewSize(
                mContext,
                bindView.commAdContainer,
                DensityUtils.dp2pxRound(mContext, 83f),
                DensityUtils.dp2pxRound(mContext, 30f)
            )
            addListener()
            // An empty position returns early and keeps whatever mAdPosition a previous bind
            // stored.
            if (TextUtils.isEmpty(bean.adPosition)) {
                return
            } else {
                mAdPosition = bean.adPosition
            }
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payloads
            )
            // Rebinding a recycled holder does not request again. From then on, reloads come from
            // the timer, resume and events.
            if (isFirstLoadAd) {
                isFirstLoadAd = false
                requestAd(mAdPosition)
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveItemEvent(adItemEvent: CommItemAdEvent) {
        mState = adItemEvent.`state`
        // Only state 0 triggers a refresh, and only while attached and still allowed by
        // hasRefresh. isResetTimer makes initTimer restart the timer from this load.
        if (mState == 0 && hasRefresh && isExpose) {
            hasRefresh = false
            isResetTimer = true
            requestAd(mAdPosition)
        }
    }

    /**
     * The same callback runs on both ad close and ad error, receiving the bean from the latest
     * bind.
     */
    fun setOnAdCloseListener(close: (CommItemBean) -> Unit) {
        this.onAdLoadErrorListener = close
    }
}
