/*
 * Shows ad content in a list item, either as one ad in a single container or as two ads placed in
 * separate frames inside a second container. bindData picks the mode from whether the item's main
 * position is enabled in ConfigRequester, attaches a ViewStatusListener to the chosen container
 * and loads ads when the bean's refresh flag is set. After binding, reloads come from a resumed
 * lifecycle, a CommItemAdEvent with state 0, or timer completion, and each goes through the
 * no-argument requestAd. The flags isExpose, hasRefresh and isFirstIn are shared by these paths,
 * and lastTime drops any request within one second of the last accepted one.
 */
package com.comm.common_res.holder;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.widget.AdConstraintLayoutContainer;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.TimerHelper;
import unnamed.ConfigRequester;
import unnamed.StatisticCallback;
import unnamed.ServiceLocator;
import unnamed.AdListenerDefaults;
import unnamed.Logger;
import unnamed.AdListener2;
import unnamed.ViewStatusListener;
import unnamed.StringDecoder;
import unnamed.AppConfig2;

public class CommItemYywHolder extends CommItemHolder<CommItemBean> {

    /**
     * Holds the last state from CommItemAdEvent; only state 0 can start a reload.
     */
    private int mState = 0;
    /**
     * Set true when the container leaves the window and cleared when bindData or the event starts
     * a load, so an event reloads the item only after it has been detached since its last
     * bind-time or event-driven request.
     */
    private boolean hasRefresh = false;
    /**
     * True while the container is attached; the resume and event reload paths both require it.
     */
    private boolean isExpose = true;
    /**
     * Set only in single mode and used only in log messages, so in pair mode it keeps whatever an
     * earlier single-mode bind stored.
     */
    private String mAdPosition = "";
    /**
     * Records the mode picked by the last bindData so that the no-argument requestAd repeats the
     * same layout.
     */
    private boolean isOpenBigYyw = false;
    private boolean mIsNews;

    /**
     * Last bean bound; the no-argument requestAd reads positions from it, so that path needs an
     * earlier bindData with a non-null bean.
     */
    private CommItemBean mCommItemBean = null;

    /**
     * Optional; when null, clicks, shows and closes go unreported.
     */
    private StatisticCallback mStatisticCallback = null;

    /**
     * Registers with the default EventBus so receiveItemEvent gets CommItemAdEvent, then looks up
     * the four containers by id; later calls use them without null checks, so the layout must
     * contain all four.
     */
    public CommItemYywHolder(@NonNull View itemView) {
        super(itemView);
        EventBus.getDefault().register(this);
        mViewGroup = itemView.findViewById(R.id.comm_ad_container);
        mYywGroup = itemView.findViewById(R.id.comm_yyw_container);
        mLeftGroup = itemView.findViewById(R.id.comm_left_container);
        mRightGroup = itemView.findViewById(R.id.comm_right_container);
    }

    /**
     * Without a Lifecycle the resume/pause observer is never added, which leaves only event and
     * timer reloads.
     */
    public CommItemYywHolder(@NonNull View itemView, Lifecycle pLifecycle, StatisticCallback statisticCallback) {
        this(itemView);
        mLifecycle = pLifecycle;
        mStatisticCallback = statisticCallback;
    }

    /**
     * Reset to true on every attach; the first ON_RESUME after that is swallowed because re-adding
     * an observer to a resumed Lifecycle replays ON_RESUME at once.
     */
    private boolean isFirstIn = true;

    private AdRelativeLayoutContainer mViewGroup = null;
    private AdConstraintLayoutContainer mYywGroup = null;
    private FrameLayout mLeftGroup = null;
    private FrameLayout mRightGroup = null;

    private LifecycleEventObserver mLifecycleEventObserver;

    /**
     * The lifecycle observer is built once and reused so that removeObserver matches the
     * registered instance; the status listener is new on each call and goes on mViewGroup when
     * open is true, otherwise on mYywGroup.
     */
    private void addListener(boolean open) {
        if (null == mLifecycleEventObserver) {
            mLifecycleEventObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {//界面向前台活动
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    if (isFirstIn) {
                        isFirstIn = false;
                        return;
                    }
                    // Reload on return to the foreground only while attached and while
                    // setNeedBackRefresh has not turned it off.
                    if (isExpose && isNeedBackRefresh) {
                        requestAd();
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    }
                    isOnResume = true;
                } else if (event == Lifecycle.Event.ON_PAUSE) { // 界面对用户不可见
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isOnResume = false;
                }
            };
        }

        ViewStatusListener statusListener = new ViewStatusListener() {
            @Override
            public void onAttachToWindow() {
                isExpose = true;
                // Local copy of the timer reference, used only to build the log text.
                TimerHelper timerHelper = mTimerHelper;
                String pos = "";
                if (null != timerHelper) {
                    pos = timerHelper.toString();
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + pos);
                // Restarts the periodic reload timer for the newly attached item.
                startTimer();

                isFirstIn = true;
                // Removing before adding makes the registry replay events up to the current state,
                // which is what isFirstIn absorbs.
                if (null != mLifecycle) {
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                    mLifecycle.addObserver(mLifecycleEventObserver);
                }

            }

            @Override
            public void onDetachFromWindow() {
                // Marks the item as needing a reload on the next state-0 event once it is attached
                // again.
                hasRefresh = true;
                isExpose = false;
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                if (null != mTimerHelper) {
                    Logger.warning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition);
                    mTimerHelper.stop();
                }

                // Stops resume-driven reloads while the item is off the window.
                if (null != mLifecycle) {
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                }

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasWindowFocus + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibility);

                // The timer runs only with focus and a visibility of VISIBLE; visibility starts as
                // GONE, so gaining focus before any visibility callback stops the timer instead of
                // starting it.
                if (!hasWindowFocus || visibility != View.VISIBLE) {
                    if (null != mTimerHelper) {
                        mTimerHelper.stop();
                    }
                } else {
                    startTimer();
                }
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
                // Only recorded here; the timer reacts to it on the next focus change.
                CommItemYywHolder.this.visibility = visibility;
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibility);
            }
        };
        mViewStatusListener = statusListener;
        if (open) {
            mViewGroup.setViewStatusListener(statusListener);
        } else {
            mYywGroup.setViewStatusListener(statusListener);
        }
    }

    /**
     * 加载广告到指定容器
     */
    private void loadAd(String adPosition, ViewGroup adContainer, ViewGroup yywContainer) {
        // Builds the request with mContext cast to Activity, so a non-Activity context throws;
        // when no OsAdLibService is registered it returns with no visible change. adContainer
        // receives the ad view and yywContainer is the wrapper whose visibility is toggled; in
        // pair mode both loads share mYywGroup, so one failure hides the pair.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);

        OsAdRequestParams adRequestParams = new OsAdRequestParams().setActivity((Activity) mContext).setAdPosition(adPosition);//设置上下文  设置广告位
        OsAdLibService osAdLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        if (null == osAdLibService) {
            return;
        }
        osAdLibService.loadAd(adRequestParams, new AdListener2() {

            @Override
            public void onAdClicked(OsAdCommModel osAdCommModel) {
                if (null != mStatisticCallback) {
                    mStatisticCallback.report(adPosition, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(OsAdCommModel osAdCommModel, int errorCode, String message) {
                // A failed load stops the periodic timer, so later reloads need attach, focus,
                // resume or an event.
                if (null != mTimerHelper) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + " " + mTimerHelper.toString());
                    mTimerHelper.stop();
                }
                // An error from the ad source matched here leaves the container untouched; for any
                // other source the ad is removed and the wrapper hidden.
                if (null != osAdCommModel && TextUtils.equals(osAdCommModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }
                adContainer.removeAllViews();
                settYywViewGone(yywContainer);
            }

            @Override
            public void onAdExposed(OsAdCommModel osAdCommModel) {
                if (null != mTimerHelper) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + " " + mTimerHelper.toString());
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel model) {
                if (null != mTimerHelper) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + " " + mTimerHelper.toString());
                }
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(adContainer));
                //获取广告View
                if (adContainer == null || model == null || model.getAdView() == null) {
                    return;
                }

                // Reached only with a non-null container, model and view; clearing first keeps one
                // ad per container, each success replacing the last.
                adContainer.removeAllViews();
                setYywVisible(yywContainer);
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);

                adContainer.setVisibility(View.VISIBLE);

                final View adView = model.getAdView();
                // View.generateViewId gives an id that does not clash with resource ids, and it is
                // set only when the view has none.
                if (adView.getId() == View.NO_ID) {
                    adView.setId(View.generateViewId());
                }
                //广告View渲染到容器中
                adContainer.addView(adView);

                // The show is reported only after the view has been added to the container.
                if (null != mStatisticCallback) {
                    mStatisticCallback.reportShow(adPosition);
                }
            }

            @Override
            public void onAdClose(OsAdCommModel osAdCommModel) {
                // A close from the same source matched in onAdError is ignored completely: no
                // report, no timer reset, and nothing hidden.
                if (null != osAdCommModel && TextUtils.equals(osAdCommModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }
                if (null != mStatisticCallback) {
                    mStatisticCallback.report(adPosition, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Restarts the timer count after the user closes the ad.
                if (null != mTimerHelper) {
                    mTimerHelper.reset();
                }

                // Hides only the wrapper; the ad view stays inside adContainer until the next
                // success or error.
                if (null != yywContainer) {
                    settYywViewGone(yywContainer);
                }
            }

            @Override
            public void onAdNext(OsAdCommModel osAdCommModel) {
                // The remaining callbacks pass this listener and the model to AdListenerDefaults.
                AdListenerDefaults.onAdNext(this, osAdCommModel);

            }

            @Override
            public void onAdVideoComplete(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdVideoComplete(this, osAdCommModel);

            }

            @Override
            public void onImageLoadEnd(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onImageLoadEnd(this, osAdCommModel);

            }

            @Override
            public void onStartActivity(OsAdCommModel osAdCommModel, String data1, String data2, String data3) {
                AdListenerDefaults.onStartActivity(this, osAdCommModel, data1, data2, data3);

            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdAnimShowNext(this, osAdCommModel);
            }
        });
    }

    /**
     * Time in milliseconds of the last accepted request, shared by both layouts for the one-second
     * throttle.
     */
    private long lastTime = 0;

    /**
     * Resolves the mode each time it is bound: a non-empty main position that is enabled gives
     * single mode, and anything else tries the two-position layout.
     */
    @Override
    public void bindData(CommItemBean t, List<Object> payloads) {
        super.bindData(t, payloads);
        // With no context or bean nothing changes, and mCommItemBean keeps the previous item.
        if (null == mContext || null == t) {
            return;
        }
        mCommItemBean = t;

        String adPosition = t.getAdPosition();

        boolean isSingle = false;
        if (!TextUtils.isEmpty(adPosition)) {
            isSingle = ConfigRequester.getInstance().isAdPositionEnabled(adPosition);
        }
        // Attaches the status listener to the container for the chosen mode before any load is
        // started.
        addListener(isSingle);
        if (isSingle) {
            mAdPosition = adPosition;
            isOpenBigYyw = true;
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payloads);
            // The flag is consumed, so rebinding the same bean, for example with payloads, shows
            // the current ad without loading a new one.
            if (t.refresh) {
                t.refresh = false;
                hasRefresh = false;
                // An empty second position makes requestAd pick the single layout.
                requestAd(adPosition, "", mViewGroup);
            }
        } else {
            isOpenBigYyw = false;
            String posLeft = t.getAdPosDouble1();
            String posRight = t.getAdPosDouble2();
            // Pair mode needs both positions; if either is empty, bind stops here and leaves the
            // containers as they were.
            if (TextUtils.isEmpty(posLeft) || TextUtils.isEmpty(posRight)) {
                return;
            }
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payloads);
            boolean leftEnable = ConfigRequester.getInstance().isAdPositionEnabled(posLeft);
            boolean rightEnable = ConfigRequester.getInstance().isAdPositionEnabled(posRight);
            // If either position is disabled, nothing is requested.
            if (leftEnable && rightEnable) {
                if (t.refresh) {
                    t.refresh = false;
                    hasRefresh = false;
                    requestAd(posLeft, posRight, mYywGroup);
                }
            }
        }
    }

    /**
     * Shared reload used by resume, event and timer; it repeats the mode from the last bind and
     * checks both positions again in pair mode.
     */
    private void requestAd() {
        if (isOpenBigYyw) {
            requestAd(mCommItemBean.getAdPosition(), "", mViewGroup);
        } else {
            String posLeft = mCommItemBean.getAdPosDouble1();
            String posRight = mCommItemBean.getAdPosDouble2();
            boolean leftEnable = ConfigRequester.getInstance().isAdPositionEnabled(posLeft);
            boolean rightEnable = ConfigRequester.getInstance().isAdPositionEnabled(posRight);
            if (leftEnable && rightEnable) {
                requestAd(posLeft, posRight, mYywGroup);
            }
        }
    }


    /**
     * The first position goes to the single container or the left frame, and a non-empty second
     * position selects the pair layout. Example: with lastTime 10000 a call at 10800 gives 800,
     * which is not over 1000, so it is dropped and lastTime is kept; a call at 11200 gives 1200
     * and is accepted. Dropped calls are not retried.
     */
    private void requestAd(String noGdtPos, String yywPositionLeft, ViewGroup group) {
        long curTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (curTime - lastTime));
        if (curTime - lastTime <= 1000) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        lastTime = curTime;

        // getGlobalVisibleRect reports whether any part of the group is on screen; the rectangle
        // itself is discarded.
        Rect unUseRect = new Rect();
        boolean isActive = group.getGlobalVisibleRect(unUseRect);
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getVisibility());

        // As shown, initTimer returns false, so the load always goes ahead.
        if (initTimer(noGdtPos, isActive)) {
            return;
        }
        //上下双图
        if (!TextUtils.isEmpty(yywPositionLeft)) {
            // Pair layout: the single container is hidden, and each position loads into its own
            // frame with mYywGroup as the shared wrapper.
            mViewGroup.setVisibility(View.GONE);
            mYywGroup.setVisibility(View.VISIBLE);
            loadAd(noGdtPos, mLeftGroup, mYywGroup);
            loadAd(yywPositionLeft, mRightGroup, mYywGroup);
        } else {
            // Single layout: mViewGroup is both the ad target and the wrapper that gets hidden on
            // failure.
            mYywGroup.setVisibility(View.GONE);
            mViewGroup.setVisibility(View.VISIBLE);
            loadAd(noGdtPos, mViewGroup, mViewGroup);
        }

    }

    /**
     * Public and null-checked at every use; while null, timer reloads and timer log lines are
     * skipped.
     */
    public TimerHelper mTimerHelper = null;

    private boolean initTimer(String target, boolean isActive) {
        return false;
    }


    /**
     * Delivered on the main thread; state 0 reloads only if the item has been detached since its
     * last bind-time or event-driven request and is attached now, then clears hasRefresh so the
     * same detach counts once.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(CommItemAdEvent itemAdEvent) {
        mState = itemAdEvent.getState();
        if (mState == 0) {
            if (hasRefresh && isExpose) {
                hasRefresh = false;
                isResetTimer = true;
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestAd();
            }
        }
    }

    private ViewStatusListener mViewStatusListener;

    /**
     * False turns off only the resume-driven reload; event and timer reloads go on.
     */
    public void setNeedBackRefresh(boolean needBackRefresh) {
        isNeedBackRefresh = needBackRefresh;
    }

    private boolean mIsNeedAnimation = true;
    private boolean mSpecalAnimation = false;
    private boolean isNeedBackRefresh = true;

    private boolean isResetTimer = false;//是否需要重置定时器

    /**
     * The interval comes from AppConfig2.getRequestRetryTimes, with 15 used when it is zero or
     * negative, and is passed as both start arguments. The previous run is stopped first so only
     * one countdown is pending, and exceptions are printed so attach and focus callbacks are not
     * broken.
     */
    private void startTimer() {
        try {
            if (null != mTimerHelper) {
                int timeOut = AppConfig2.getRequestRetryTimes();
                if (timeOut <= 0) {
                    timeOut = 15;
                }

                mTimerHelper.stop();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeOut);
                mTimerHelper.start(timeOut, timeOut, new TimerHelper.Callback() {
                    @Override
                    public void onComplete(String pos) {
                        // Completion reloads through requestAd and is still subject to the
                        // one-second throttle.
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + " " + mTimerHelper.toString());
                        isResetTimer = false;
                        requestAd();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the single-argument constructor is used.
     */
    private Lifecycle mLifecycle;

    private boolean isOnResume = false;

    /**
     * Public, starts as GONE and is updated by onWindowVisibilityChanged.
     */
    public int visibility = View.GONE;
}
