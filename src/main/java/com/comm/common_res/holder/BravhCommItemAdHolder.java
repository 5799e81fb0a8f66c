/*
 * Shows an ad inside a list item's ad container and reloads it while the item stays on screen.
 * Each bindData call installs window and lifecycle listeners and records the ad position, and it
 * loads at once when the item is flagged for refresh. requestAd drops calls that come within one
 * second of the last one and asks initTimer whether an off-screen load should be skipped. It then
 * loads through the OsAdLibService found by ServiceLocator, and the listener fills, hides or
 * animates mViewGroup. Later loads come from three places: a TimerHelper that window attach and
 * focus start, an ON_RESUME after leaving the window, and a CommItemAdEvent. The flags isExpose,
 * hasRefresh, isResetTimer and isFirstIn coordinate these paths.
 */
package com.comm.common_res.holder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.ADInterface;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdListener2;
import unnamed.AdListenerDefaults;
import unnamed.AnimationUtil;
import unnamed.AppConfig;
import unnamed.DensityUtils;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.TimerHelper;
import unnamed.ViewStatusListener;

public class BravhCommItemAdHolder extends BravhCommItemHolder<CommItemBean> {
    /**
     * Lifecycle that the resume observer joins on each window attach; when it is null, resume and
     * pause are not tracked at all.
     */
    private Lifecycle mLifecycle;
    private LifecycleEventObserver mLifecycleEventObserver;
    private ViewStatusListener mViewStatusListener;

    /**
     * Last state received from CommItemAdEvent; only 0 lets a pending refresh run.
     */
    private int mState = 0;
    /**
     * Set on detach and cleared when a refresh request is issued, so an item that left the window
     * owes one reload on the next state-0 event.
     */
    private boolean hasRefresh = false;
    /**
     * True between window attach and detach; both resume reloads and event reloads require it.
     */
    private boolean isExpose = true;
    private String mAdPosition = "";
    private boolean isFirstLoadAd = true;
    private AdRelativeLayoutContainer mViewGroup = null;
    private final View lineNews = null;
    /**
     * Reset to true on every attach so the first ON_RESUME afterwards is ignored, including the
     * one the lifecycle delivers at once when the observer is added while already resumed.
     */
    private boolean isFirstIn = true;
    private boolean mIsNeedAnimation = true;
    /**
     * When true, a loaded ad is shown without the show animation, and a closed ad is always hidden
     * with the animation whatever mIsNeedAnimation says.
     */
    private boolean mSpecalAnimation = false;
    // 记录是否是 信息流广告
    private boolean mIsNews;
    /**
     * Whether returning to the foreground while attached reloads the ad.
     */
    private boolean isNeedBackRefresh = true;
    /**
     * Created lazily by initTimer on the first requestAd; window attach and focus changes start or
     * cancel it, and its completion triggers another requestAd.
     */
    public TimerHelper mTimerHelper = null;
    /**
     * Set by an event-driven refresh so initTimer restarts a running timer instead of skipping
     * off-screen loads; cleared when the timer completes.
     */
    private boolean isResetTimer = false;

    /**
     * Time of the last request that passed the throttle, in milliseconds.
     */
    private long lastTime = 0;
    /**
     * Last window visibility reported by the container; it starts as GONE, so a focus gain before
     * any report does not start the timer.
     */
    public int visibility = View.GONE;
    private boolean isOnResume = false;

    public BravhCommItemAdHolder(@NonNull View itemView) {
        super(itemView);
        // Every constructor registers the holder with EventBus, either here or through
        // this(itemView), so receiveItemEvent receives CommItemAdEvent.
        EventBus.getDefault().register(this);
        mViewGroup = (AdRelativeLayoutContainer) itemView.findViewById(R.id.comm_ad_container);
    }

    public BravhCommItemAdHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        EventBus.getDefault().register(this);
        mViewGroup = (AdRelativeLayoutContainer) itemView.findViewById(R.id.comm_ad_container);
        mLifecycle = getLifecycle();
    }

    public BravhCommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isNeedAnimation, boolean specalAnimation, boolean isNews) {
        this(itemView);

        // These constructors only override the defaults after the one-argument constructor has
        // registered and located the container.
        mLifecycle = lifecycle;
        mIsNeedAnimation = isNeedAnimation;
        mSpecalAnimation = specalAnimation;
        mIsNews = isNews;
    }
    public BravhCommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isNeedAnimation, boolean isNews) {
        this(itemView);

        mLifecycle = lifecycle;
        mIsNeedAnimation = isNeedAnimation;
        mIsNews = isNews;
    }

    public BravhCommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle) {
        this(itemView);

        mLifecycle = lifecycle;
    }

    /**
     * Runs on every bindData. The lifecycle observer is built once and reused, so removeObserver
     * always matches the instance that was added, but a new ViewStatusListener replaces the
     * container's previous one each time.
     */
    private void addListener() {
        if (mLifecycleEventObserver == null) {
            mLifecycleEventObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    // Swallows the resume that comes right after attaching, so a load is not
                    // triggered by the observer joining.
                    if (isFirstIn) {
                        isFirstIn = false;
                        return;
                    }
                    // Reloads on a return to the foreground only while the item is in the window
                    // and back refresh is enabled.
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

        mViewStatusListener = new ViewStatusListener() {
            @Override
            public void onAttachToWindow() {
                isExpose = true;
                // Until requestAd has created the timer, startTimer does nothing, so attaching
                // before the first load starts no countdown.
                String ss = mTimerHelper != null ? mTimerHelper.toString() : "";
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + ss);
                startTimer();
                // Must be set before addObserver, because adding an observer to a resumed
                // lifecycle delivers ON_RESUME synchronously.
                isFirstIn = true;
                if (mLifecycle != null) {
                    // Removing first keeps the observer from being registered twice across
                    // repeated attaches.
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                    mLifecycle.addObserver(mLifecycleEventObserver);
                }
            }

            @Override
            public void onDetachFromWindow() {
                // Marks that this item needs a reload if a CommItemAdEvent with state 0 arrives
                // after it comes back.
                hasRefresh = true;
                isExpose = false;
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);

                if (mTimerHelper != null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    mTimerHelper.cancel();
                }

                if (mLifecycle != null) {
                    // A detached item stops reacting to resume, so off-screen holders do not load
                    // ads.
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                }
            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                // The countdown runs only while the window has focus and was last reported
                // VISIBLE; any other combination cancels it.
                if (hasWindowFocus && visibility == View.VISIBLE) {
                    startTimer();
                } else {
                    if (mTimerHelper != null) {
                        mTimerHelper.cancel();
                    }
                }
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
                // The parameter hides the field of the same name, so the outer instance is named
                // explicitly.
                BravhCommItemAdHolder.this.visibility = visibility;
            }
        };
        mViewGroup.setViewStatusListener(mViewStatusListener);
    }

    public void setFirstLoadAd(boolean firstLoadAd) {
        isFirstLoadAd = firstLoadAd;
    }

    public void setNeedBackRefresh(boolean needBackRefresh) {
        isNeedBackRefresh = needBackRefresh;
    }

    public void bindData(ADInterface itemData, final List list) {
        // No context or data means nothing is bound; note that addListener still runs before an
        // empty position causes the return below.
        if (mContext == null || itemData == null) return;

        addListener();

        final String adPosition = itemData.getAdPosition();
        if (TextUtils.isEmpty(adPosition))
            return;

        mAdPosition = adPosition;
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);

        if (itemData.getRefresh()) {
            // The refresh flag is used up here, so binding the same item again does not reload
            // unless the flag is set once more.
            itemData.setRefresh(false);
            hasRefresh = false;
            requestAd(adPosition);
        }
    }

    private void requestAd(String adPosition) {
        long cur = System.currentTimeMillis();
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (cur - lastTime));
        // Throttles loads: after a request at 5000 ms, a call at 5800 ms (difference 800) is
        // dropped and one at 6001 ms proceeds.
        if (cur - lastTime <= 1000) {
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The timestamp is updated before the visibility check, so a load that initTimer then
        // skips still uses up the one-second window.
        lastTime = cur;
        Rect rect = new Rect();
        // The result is false when no part of the container is visible on screen, which initTimer
        // uses to skip loads.
        boolean visibleRect = mViewGroup.getGlobalVisibleRect(rect);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mViewGroup.getVisibility());
        if (initTimer(adPosition, visibleRect)) return;

        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
        OsAdRequestParams adRequestParams = new OsAdRequestParams()
                .setActivity((Activity) mContext)
                .setAdPosition(adPosition);
        OsAdLibService osAdLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        // Without a registered ad service the request ends silently and the container keeps its
        // current content.
        if (osAdLibService == null) {
            return;
        }
        osAdLibService.loadAd(adRequestParams, new AdListener2() {

            @Override
            public void onAdError(OsAdCommModel adCommModel, int code, String msg) {
                // Stops the countdown on failure, so no retry happens until attach, focus or an
                // event starts it again.
                if (mTimerHelper != null) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + adPosition + " " + mTimerHelper.toString());

                    mTimerHelper.cancel();
                }

                // Failures from one particular ad source leave the container as it is; any other
                // failure hides it.
                if (adCommModel != null && TextUtils.equals(adCommModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }
                setHomeViewGone(mViewGroup);
            }


            @Override
            public void onAdExposed(OsAdCommModel adCommModel) {
                if (mTimerHelper != null) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + " " + mTimerHelper.toString());
                }
            }

            @Override
            public void onAdClose(OsAdCommModel adCommModel) {
                // A close from that same particular source is ignored, as in onAdError.
                if (adCommModel != null && TextUtils.equals(adCommModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }

                if (mTimerHelper != null) {
                    // Closing destroys the timer rather than only cancelling it.
                    mTimerHelper.destroy();
                }

                // Hidden without animation only when neither special animation nor normal
                // animation is enabled; otherwise the animated hide is used.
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

            @Override
            public void onAdClicked(OsAdCommModel adCommModel) {

            }

            @Override
            public void onAdSuccess(OsAdCommModel adCommModel) {
                if (mTimerHelper != null) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + " " + mTimerHelper.toString());
                }

                // A success without a view changes nothing; otherwise the old ad views are removed
                // before the new one is added.
                if (mViewGroup != null && adCommModel != null && adCommModel.getAdView() != null) {
                    mViewGroup.removeAllViews();

                    if (mIsNews) {
                        setHomeNewsViewVisible(mViewGroup);
                    } else {
                        setHomeViewVisible(mViewGroup);
                    }

                    mViewGroup.setVisibility(View.VISIBLE);

                    View adView = adCommModel.getAdView();
                    // The divider is placed with RelativeLayout.BELOW, which needs a real view id,
                    // so an id is generated when the ad view has none.
                    if (adView.getId() == View.NO_ID) {
                        adView.setId(View.generateViewId());
                    }
                    mViewGroup.addView(adView);
                    // The show animation runs only when special animation is off and animation is
                    // enabled.
                    if (!mSpecalAnimation) {
                        if (mIsNeedAnimation) {
                            AnimationUtil.showWithDefaults(mViewGroup);
                        }
                    }

                    if (mIsNews) {
                        addBottomDivider(adView);
                    }
                }
            }


            @Override
            public void onAdNext(OsAdCommModel adCommModel) {
                // The remaining callbacks use the shared defaults without holder-specific
                // behaviour.
                AdListenerDefaults.onAdNext(this, adCommModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel adCommModel, String processName, String packageName, String className) {
                AdListenerDefaults.onStartActivity(this, adCommModel, processName, packageName, className);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdAnimShowNext(this, adCommModel);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdVideoComplete(this, adCommModel);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel adCommModel) {
                AdListenerDefaults.onImageLoadEnd(this, adCommModel);
            }
        });
    }

    /**
     * Returns true to cancel the current load. The first call creates the timer and returns false,
     * so the first load proceeds even off-screen. After that, an event-driven reset restarts a
     * running timer only if the view is visible and still loads; without a reset, an off-screen
     * view skips the load.
     */
    private boolean initTimer(String adPosition, boolean isVisibleRect) {
        if (mTimerHelper == null) {
            mTimerHelper = new TimerHelper(adPosition);
        } else {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isResetTimer + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisibleRect);
            if (isResetTimer) {
                if (mTimerHelper.isRunning()) {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
                    mTimerHelper.cancel();
                    if (isVisibleRect) {
                        startTimer();
                    }
                }
            } else {
                if (!isVisibleRect) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
                    return true;
                }
            }
        }
        return false;
    }


    private void startTimer() {
        try {
            if (mTimerHelper != null) {
                // A non-positive configured value falls back to 15, so 0 or -3 both become 15, and
                // the same number is passed as both timer arguments.
                int requestRetryTimes = AppConfig.getRequestRetryTimes();
                if (requestRetryTimes <= 0)
                    requestRetryTimes = 15;
                // Cancelling first prevents two countdowns from running for one holder.
                mTimerHelper.cancel();
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestRetryTimes);
                mTimerHelper.start(requestRetryTimes, requestRetryTimes, new TimerHelper.TimerCallback() {
                    @Override
                    public void onComplete(String adPosition) {
                        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + " " + mTimerHelper.toString());
                        // Clearing the reset flag means later timer-driven loads are skipped again
                        // while the view is off-screen.
                        isResetTimer = false;
                        requestAd(adPosition);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. Example: an item detached (hasRefresh true) and attached again
     * (isExpose true) reloads on a state-0 event, and isResetTimer makes initTimer restart its
     * countdown.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(CommItemAdEvent event) {
        mState = event.getState();
        if (mState == 0 && hasRefresh && isExpose) {
            hasRefresh = false;
            isResetTimer = true;
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAd(mAdPosition);
        }
    }

    /**
     * 底部显示横线.
     */
    private void addBottomDivider(View adView) {
        // Adds a 0.5 dp line below the ad view with 8 dp side margins and a 12 dp top margin; it
        // is only called for feed ads after the ad view has been added.
        View divideLine = new View(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.lineDpToPx(mContext, 0.5f));
        // Relies on the id ensured in onAdSuccess to anchor the line under the ad.
        layoutParams.addRule(RelativeLayout.BELOW, adView.getId());
        layoutParams.setMargins(DensityUtils.dpToPx(mContext, 8),
                DensityUtils.dpToPx(mContext, 12),
                DensityUtils.dpToPx(mContext, 8), 0);
        divideLine.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        mViewGroup.addView(divideLine, layoutParams);
    }

}
