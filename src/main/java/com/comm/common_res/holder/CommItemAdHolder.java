/*
 * Shows one feed ad inside the item's container view and keeps it refreshed while the item stays
 * on screen. bindData installs the listeners and calls requestAd when the bound bean is flagged
 * for refresh. requestAd is throttled to one call per second, creates the TimerHelper on its first
 * pass, and loads the ad into mViewGroup through OsAdLibService. From then on the timer, lifecycle
 * resumes and state-0 CommItemAdEvent posts on the EventBus call requestAd again. Window attach,
 * detach, focus and visibility callbacks shared through the exposure and refresh flags decide when
 * the timer runs and when those reloads are allowed.
 */
package com.comm.common_res.holder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdListener2;
import unnamed.AnimationUtil;
import unnamed.AppConfig;
import unnamed.DensityUtils;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.TimerHelper;
import unnamed.ViewStatusListener;

/**
 * 公共信息流广告的holder
 */
public class CommItemAdHolder extends CommItemHolder<CommItemBean> {
    private int mState = 0;
    /**
     * Set when the container leaves the window and cleared on a bean refresh or a handled state-0
     * event, so one detach allows at most one event-driven reload.
     */
    private boolean hasRefresh = false;
    /**
     * True between attach and detach of the container; resume reloads and event reloads need it.
     */
    private boolean isExpose = true;
    private String mAdPosition = "";
    private boolean isFirstLoadAd = true;
    private AdRelativeLayoutContainer mViewGroup = null;
    private final View lineNews = null;
    /**
     * Swallows the first ON_RESUME after each attach, which is the catch-up event a newly added
     * lifecycle observer receives when the owner is already resumed.
     */
    private boolean isFirstIn = true;
    //是否需要显示动画
    private boolean mIsNeedAnimation = true;
    //是否使用单独处理的动画
    private boolean mSpecalAnimation = false;
    /**
     * When false, returning to the resumed state never reloads the ad; the timer and events still
     * can.
     */
    private boolean isNeedBackRefresh = true;
    //广告定时刷新
    public TimerHelper mTimerHelper = null;
    private boolean isResetTimer = false;//是否重置时间轮
    private long lastTime = 0;//定义上一次的广告拉取时间
    public int visibility = View.GONE; //窗口可见性,不可见时取消计时

    private LifecycleEventObserver mLifecycleEventObserver;
    private ViewStatusListener mViewStatusListener;
    private boolean isOnResume = false;
    /**
     * Lifecycle the resume observer is attached to; when null, no resume-driven reload happens.
     */
    private Lifecycle mLifecycle;
    /**
     * Selects the news variant: news visibility handling and a divider under the ad.
     */
    private boolean mIsNews;

    public CommItemAdHolder(@NonNull View itemView) {
        super(itemView);
        // Registers with the EventBus so receiveItemEvent gets CommItemAdEvent posts.
        EventBus.getDefault().register(this);
        mViewGroup = itemView.findViewById(R.id.comm_ad_container);
    }

    public CommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle) {
        // Chaining to the one-argument constructor does the bus registration and container lookup
        // once.
        this(itemView);
        mLifecycle = lifecycle;
    }
    public CommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isNeedAnimation, boolean specalAnimation, boolean isNews) {
        this(itemView);
        mLifecycle = lifecycle;
        mIsNeedAnimation = isNeedAnimation;
        mSpecalAnimation = specalAnimation;
        mIsNews = isNews;
    }

    public CommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isNeedAnimation, boolean isNews) {
        this(itemView);
        mLifecycle = lifecycle;
        mIsNeedAnimation = isNeedAnimation;
        mIsNews = isNews;
    }

    public CommItemAdHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        EventBus.getDefault().register(this);
        mViewGroup = itemView.findViewById(R.id.comm_ad_container);
        // The lifecycle comes from the base class, which was given the fragment.
        mLifecycle = getLifecycle();
    }

    private void addBottomDivider(View adContainer) {
        /*设置新闻广告的下管线*/
        View lineNews = new View(mContext);
        RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext, 0.5f));
        // BELOW needs a real id on the ad view, which is why onAdSuccess assigns one before this
        // runs.
        paramsLine.addRule(RelativeLayout.BELOW, adContainer.getId());
        //上左下右
        paramsLine.setMargins(DensityUtils.dpToPx(mContext, 8), DensityUtils.dpToPx(mContext, 12), DensityUtils.dpToPx(mContext, 8), 0);
        lineNews.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        mViewGroup.addView(lineNews, paramsLine);
    }

    private void addListener() {
        // The resume observer is built once and reused, so the remove and add calls below always
        // refer to the same instance.
        if (mLifecycleEventObserver == null) {
            mLifecycleEventObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    if (isFirstIn) {
                        isFirstIn = false;
                        return;
                    }
                    //恢复后必须是曝光状态才请求，否则可能此时广告已经隐藏，依然会重新请求广告
                    if (isExpose && isNeedBackRefresh) {
                        requestAd(mAdPosition);
                        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    }
                    isOnResume = true;
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isOnResume = false;
                }
            };
        }
        // A new status listener is built on every bind and replaces the container's previous one.
        mViewStatusListener = new ViewStatusListener() {
            @Override
            public void onAttachToWindow() {
                isExpose = true;
                String timerInfo = mTimerHelper != null ? mTimerHelper.toString() : "";
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + timerInfo);
                // Does nothing until requestAd has created mTimerHelper.
                startTimer();
                // Re-arms the skip before re-adding the observer, because the add replays
                // ON_RESUME on a resumed lifecycle and that replay must not reload.
                isFirstIn = true;
                if (mLifecycle != null) {
                    // Removing first keeps the observer registered only once across repeated
                    // attaches.
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                    mLifecycle.addObserver(mLifecycleEventObserver);
                }
            }

            @Override
            public void onDetachFromWindow() {
                // Marks that the ad left the window, so a later state-0 event may reload it.
                hasRefresh = true;
                isExpose = false;
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                if (null != mTimerHelper) {
                    Logger.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    mTimerHelper.cancel();
                }
                if (mLifecycle != null) {
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                }
            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                // The visibility field starts as GONE, so gaining focus starts the timer only
                // after onWindowVisibilityChanged has reported VISIBLE.
                if (hasWindowFocus && visibility == View.VISIBLE) { // 窗口获焦且可见时启动计时，否则取消计时
                    startTimer();
                } else {
                    if (mTimerHelper != null) {
                        mTimerHelper.cancel();
                    }
                }
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
                // The outer field is assigned explicitly because the parameter shadows it.
                CommItemAdHolder.this.visibility = visibility;
            }
        };
        mViewGroup.setViewStatusListener(mViewStatusListener);
    }
    
    /**
     * 初始化计时器
     *
     * @param adPosition
     * @param visible    是否可见
     */
    private boolean initTimer(String adPosition, boolean visible) {
        // The first call only creates the timer tagged with adPosition, without starting it. Later
        // calls restart a running timer only when a state-0 event has set isResetTimer, and only
        // if the container is visible on screen.
        if (mTimerHelper != null) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isResetTimer + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + visible);
            if (isResetTimer) {
                if (mTimerHelper.isRunning()) {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
                    mTimerHelper.cancel();
                    if (visible) {
                        startTimer();
                    }
                }
            }
        } else {
            mTimerHelper = new TimerHelper(adPosition);
        }
        return false;
    }

    private void requestAd(String adPosition) {
        long currentTime = System.currentTimeMillis();
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentTime - lastTime));
        // Calls within one second of the last accepted one are dropped. With lastTime at 5000, a
        // call at 5800 is dropped and lastTime stays 5000, while a call at 6001 passes. The
        // initial lastTime of 0 lets the first call through.
        if (currentTime - lastTime <= 1000) {// 设置每秒请求时间--不能超过1次
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Stored before the request is sent, so the throttle also counts requests that end early
        // because the service is missing.
        lastTime = currentTime;
        Rect rect = new Rect();
        // True only if some part of the container is currently on screen; this decides whether a
        // reset timer restarts.
        boolean visible = mViewGroup.getGlobalVisibleRect(rect);
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mViewGroup.getVisibility());
        if (initTimer(adPosition, visible)) {
            return;
        }

        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
        OsAdRequestParams params = new OsAdRequestParams()
                .setActivity((Activity) mContext)
                .setAdPosition(adPosition);
        OsAdLibService mService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        if (mService == null) return;
        mService.L1(params, new AdListener2() {
            @Override
            public void onAdError(OsAdCommModel adModel, int code, String message) {
                if (null != mTimerHelper) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + adPosition + " " + mTimerHelper.toString());
                    // The timer is cancelled on failure, so no periodic reloads happen until
                    // attach or focus starts it again.
                    mTimerHelper.cancel();
                }
                // The container is hidden on any error, unless the model reports the one ad source
                // compared here.
                if (adModel == null || !TextUtils.equals(adModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    setHomeViewGone(mViewGroup);
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel adModel) {
                if (null != mTimerHelper) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + " " + mTimerHelper.toString());
                }
                if (null == mViewGroup || adModel == null) {
                    return;
                }
                View adView = adModel.getAdView();
                if (null == adView) {
                    return;
                }
                // Clears the previous ad and any divider so that each success leaves only one ad
                // in the container.
                mViewGroup.removeAllViews();
                if (mIsNews) {
                    setHomeNewsViewVisible(mViewGroup);
                } else {
                    setHomeViewVisible(mViewGroup);
                }
                mViewGroup.setVisibility(View.VISIBLE);
                if (adView.getId() == View.NO_ID) {
                    // Gives the ad view an id so the divider's BELOW rule has a view to anchor to.
                    adView.setId(View.generateViewId());
                }
                mViewGroup.addView(adView);
                // The default show animation runs only when animation is wanted and the separate
                // animation mode is off.
                if (!mSpecalAnimation && mIsNeedAnimation) {
                    AnimationUtil.showWithDefaults(mViewGroup);
                }

                if (mIsNews) {
                    addBottomDivider(adView);
                }
            }

            @Override
            public void onAdExposed(OsAdCommModel adModel) {
                if (null != mTimerHelper) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + " " + mTimerHelper.toString());
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel adModel) {

            }

            @Override
            public void onAdClose(OsAdCommModel adModel) {
                // Closing an ad from the source compared here is ignored, so the timer keeps
                // running and the container stays shown.
                if (adModel != null && TextUtils.equals(adModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }
                if (null != mTimerHelper) {
                    mTimerHelper.pause();
                }
                // With the separate animation mode on, the container is always hidden with the
                // animation. Otherwise it is animated out or set to gone, depending on
                // mIsNeedAnimation.
                if (!mSpecalAnimation) {
                    if (mIsNeedAnimation) {
                        AnimationUtil.hideWithDefaults(mViewGroup);
                    } else {
                        setHomeViewGone(mViewGroup);
                    }
                } else {
                    AnimationUtil.hideWithDefaults(mViewGroup);
                }
            }
        });
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        try {
            if (null != mTimerHelper) {
                int requestRetryTimes = AppConfig.getRetryCount();
                // A config value of zero or less falls back to 15, which is passed as both timing
                // arguments of start.
                if (requestRetryTimes <= 0) {
                    requestRetryTimes = 15;
                }
                mTimerHelper.cancel();
                //防止出现短时间多次启动的问题
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestRetryTimes);
                //开始计时器
                mTimerHelper.start(requestRetryTimes, requestRetryTimes, new TimerHelper.TimerCallback() {
                    @Override
                    public void onComplete(String idTag) {
                        // idTag is the position the helper was created with, so the reload uses
                        // that position even if mAdPosition changed later.
                        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + idTag + " " + mTimerHelper.toString());
                        // Clearing the flag here means a reset requested by an event applies until
                        // the next timer-driven reload.
                        isResetTimer = false;
                        requestAd(idTag);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(CommItemAdEvent event) {
        // Every event's state is stored, but only state 0 can trigger a reload.
        if ((mState = event.getState()) == 0) {
            //状态为0且曾离开窗口并仍在曝光时，重新请求广告并重置计时
            if (hasRefresh && isExpose) {
                hasRefresh = false;
                // Makes initTimer restart the running timer, so the next periodic reload counts
                // from this request.
                isResetTimer = true;
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestAd(mAdPosition);
            }
        }
    }

    public void setFirstLoadAd(boolean isFirstLoadAd) {
        this.isFirstLoadAd = isFirstLoadAd;
    }

    public void setNeedBackRefresh(boolean isNeedBackRefresh) {
        this.isNeedBackRefresh = isNeedBackRefresh;
    }

    @Override
    public void bindData(CommItemBean data, List payloads) {
        super.bindData(data, payloads);
        // Without a context or bean, nothing is installed and no request is made.
        if (mContext == null || data == null) {
            return;
        }
        // Runs on every bind, replacing the container's status listener each time.
        addListener();
        //请求广告
        String adPosition = data.getAdPosition();
        // An empty position leaves mAdPosition and any earlier ad untouched.
        if (TextUtils.isEmpty(adPosition)) return;
        mAdPosition = adPosition;
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payloads);
        if (data.refresh) {
            // The flag on the bean is consumed, so binding the same bean again does not reload.
            // Clearing hasRefresh also cancels any pending event-driven reload.
            data.refresh = false;
            hasRefresh = false;
            requestAd(adPosition);
        }
    }
}
