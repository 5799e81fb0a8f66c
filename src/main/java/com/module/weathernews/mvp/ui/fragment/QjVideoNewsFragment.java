/*
 * Shows a vertical feed of weather videos in a RecyclerView and hands playback to whichever item
 * spans a fixed height line as the list scrolls. onCreateView binds the views, then
 * initData(Bundle) creates the adapter, reads the arguments and wires the scroll, refresh and
 * status listeners. It must run in that order, because the listeners use the bound views. Each
 * request runs through requestVideoData, guarded by mIsLoadData, and results arrive in
 * onLoadDataFinish, which replaces or appends adapter data and shows a result tip through
 * mHandler. The static fields on QjBaseNewsInfoVideoHolder and the isPaused flag coordinate
 * playback, which lifecycle callbacks, EventBus events and window detach pause.
 */
package com.module.weathernews.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.widget.empty.StatusView;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.component.videoplayer.QjConfigManage;
import com.module.weathernews.adapter.QjVideoNewsAdapter;
import com.module.weathernews.bean.QjInfoStreamAd;
import com.module.weathernews.bean.QjWeatherVideoBean;
import com.module.weathernews.databinding.QjFragmentNewsVideoLayoutBinding;
import com.module.weathernews.holders.video.QjBaseNewsInfoVideoHolder;
import com.module.weathernews.mvp.presenter.QjNewsVideoPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AnimationUtil;
import unnamed.AppComponent;
import unnamed.ClickGuard;
import unnamed.DaggerNewsVideoComponent;
import unnamed.DelayedTaskPoster;
import unnamed.DensityUtils;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.LottieController;
import unnamed.NetworkUtils3;
import unnamed.NewsLoadListener;
import unnamed.NewsScrollListener;
import unnamed.QjNewsVideoView;
import unnamed.RapidCallGuard;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatusConfig;
import unnamed.StringDecoder;
import unnamed.TabNameStore;
import unnamed.VideoUrlCallback;
import unnamed.ViewStatusListener;

public class QjVideoNewsFragment extends AppBaseFragment<QjNewsVideoPresenter> implements QjNewsVideoView {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Bundle keys that initData reads for the default video bean, the home flag, the show-more
     * flag and the current video id.
     */
    private static final String weatherForecastResponseEntityKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CURRENT_VIDEO_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String weatherForecastPublishTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String MISHOME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ISSHOWMORE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Handler message codes. MSG_LOADING_HIDE is posted when a refresh result arrives, and
     * MSG_HIDE is posted DELAY_TIME ms after the result tip slides in.
     */
    private static final int MSG_HIDE = 123;
    private static final int MSG_LOADING_HIDE = 124;
    /**
     * Milliseconds the result tip stays visible before MSG_HIDE slides it away.
     */
    public static final int DELAY_TIME = 2000;
    private final boolean isFirstShowRemind = true;

    public QjFragmentNewsVideoLayoutBinding itemBinding;

    public Animation animation = null;

    public RelativeLayout refreshLayout;
    public ImageView mRefreshIv;
    public TextView refreshTipsTv;


    public RelativeLayout srlClassicsCenter;

    public ImageView srlClassicsIcon;
    private QjVideoNewsAdapter videoAdapter;

    private String publishSource;

    public AdRelativeLayoutContainer videoContainer;


    public StatusView statusView;
    public ChildRecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;

    private boolean mIsLoadData;
    /**
     * Only the latest page passed to onLoadDataFinish, not the whole list; the MSG_LOADING_HIDE
     * branch reads it to count items for the tip.
     */
    private List<QjWeatherVideoBean> mDatas;

    /**
     * Set to 2 after every successful refresh and incremented once per appended page, so a refresh
     * followed by two load-more results leaves it at 4.
     */
    private int mCurPageNum = 1;

    private int mLikeNum;

    /**
     * Default video from the arguments; if the very first request fails, it alone fills the list.
     */
    private QjWeatherVideoBean weatherForecastBean;

    private boolean isHome;

    private boolean isMore;

    private boolean isWeatherHot = false;
    public String mStatisticType = "";
    private String currentVideoId;

    private LottieAnimationView mLottieView;

    private LottieController mLottieHelper;


    /**
     * Captured from the static current holder in onPause.
     */
    private QjBaseNewsInfoVideoHolder mCurrentHolder;
    /**
     * Captured by onPauseFragment and destroyed in onDestroy, so the paused player is released
     * with the fragment.
     */
    private QjBaseNewsInfoVideoHolder mCurVideoHolder;

    /**
     * Last state from onScrollStateChanged (0 idle, 1 dragging); changePlayItem picks its branches
     * from it.
     */
    private int mNewState;
    /**
     * Height of a 16:9 area at full screen width, e.g. a width of 1080 gives 1080 * 9 / 16 = 607
     * after integer division; the child spanning this y value becomes the playing item.
     */
    private int changeHeight;

    /**
     * These fields form a two-pass scroll: when the target lies past the last visible item,
     * smoothMoveToPosition only brings it on screen and sets mShouldScroll, and the idle callback
     * then calls it again to align the target's top.
     */
    private boolean mShouldScroll;
    private int mToPosition = -1;
    /**
     * Set on detach and cleared on attach, so the delayed check in initViewListener pauses only if
     * the container is still detached 200 ms later.
     */
    private boolean isVideoDetach = false;

    /**
     * Uses the looper of the thread that builds the fragment. MSG_HIDE slides the tip out and
     * hides it; MSG_LOADING_HIDE slides the loading header out, hides it and then shows the result
     * tip.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE:
                    ObjectAnimator hideAnimator = AnimationUtil.slideIn(refreshTipsTv);

                    if (hideAnimator != null) {
                        hideAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (refreshTipsTv == null) {
                                    return;
                                }

                                refreshTipsTv.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;
                case MSG_LOADING_HIDE:
                    ObjectAnimator animator = AnimationUtil.slideIn(srlClassicsCenter);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (srlClassicsCenter == null) {
                                    return;
                                }

                                srlClassicsCenter.setVisibility(View.GONE);

                                // Only refresh results post MSG_LOADING_HIDE, so the count tip
                                // follows refreshes and not appended pages.
                                showFinishTips(mDatas);
                            }
                        });
                    }
                    break;
            }
        }
    };

    private NewsScrollListener mNewsScrollListener = null;


    /**
     * Stays false until the first onResume, so only the second and later resumes clear isPaused.
     */
    private boolean isFirstResume = false;

    private boolean isPaused;

    /**
     * True until the first onLoadDataFinish; it decides whether the loading view is shown and
     * whether the default video is used as a fallback.
     */
    private boolean mFirstRequest = true;

    /**
     * Set true on every result and false on an empty page; changePlayItem prefetches only while it
     * is true.
     */
    private boolean mHasMoreData = false;

    /**
     * Cleared by the first drag or by scrollToOuterClickPosition, after which that method no
     * longer scrolls.
     */
    private boolean firstAdShow = true;

    /**
     * Upper bound of the header offset reported to mNewsScrollListener.
     */
    private int firstTopDistance;

    /**
     * Stores the given string in the arguments Bundle; the other values initData reads fall back
     * to null, false or an empty string when absent.
     */
    public static QjVideoNewsFragment newInstance(String entity) {
        QjVideoNewsFragment fragment = new QjVideoNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), entity);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Needs the bound views, because it hides refreshLayout when isWeatherHot is set. Registers
     * for EventBus here, which onDestroy undoes.
     */
    public void initData() {
        if (getArguments() != null) {
            weatherForecastBean = (QjWeatherVideoBean) getArguments().getSerializable(weatherForecastResponseEntityKey);
            isHome = getArguments().getBoolean(MISHOME, false);
            isMore = getArguments().getBoolean(ISSHOWMORE, false);
            mStatisticType = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            currentVideoId = getArguments().getString(CURRENT_VIDEO_ID_KEY, "");
        }

        if (isWeatherHot) {
            refreshLayout.setVisibility(View.GONE);
        }

        setIntentVideoInfo();
        // These fields are static and so shared by every fragment instance; resetting them starts
        // this list with no current player, no click lock and switching enabled.
        QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder = null;
        QjBaseNewsInfoVideoHolder.sIsClicked = false;
        QjBaseNewsInfoVideoHolder.sIsDisable = false;

        changeHeight = DensityUtils.getScreenWidth(mContext) * 9 / 16;
        EventBus.getDefault().register(this);
    }


    private void setIntentVideoInfo() {
        if (weatherForecastBean != null) {
            // Treated as new data only when the fragment is not on the home page; rerun after each
            // successful refresh.
            weatherForecastBean.isNewData = !isHome;
            mLikeNum = weatherForecastBean.likeNum;
        }
    }

    @Override
    public void setupView(View view) {
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injector that supplies mPresenter; the fragment itself is given as the
        // presenter's view.
        DaggerNewsVideoComponent.builder()
           .appComponent(appComponent)
           .view(this)
           .build()
           .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container, because the fragment returns the root for the framework
        // to add.
        itemBinding = QjFragmentNewsVideoLayoutBinding.inflate(inflater, container, false);

        initViewId();
        return itemBinding.getRoot();
    }


    private void initViewId() {
        statusView = itemBinding.statusView;
        mRecyclerView = itemBinding.videoRecyclerView;
        mSmartRefreshLayout = itemBinding.smartRefreshLayout;
        refreshLayout = itemBinding.newsRecommendsRefresh;
        mRefreshIv = itemBinding.newsRecommendsRefreshImage;
        videoContainer = itemBinding.videoContainer;
        refreshTipsTv = itemBinding.newsRecommendsRefreshTips;
        srlClassicsIcon = itemBinding.srlClassicsIcon;
        srlClassicsCenter = itemBinding.srlClassicsCenter;
    }

    @Override
    public void lazyFetchData() {
        requestVideoData(true);
    }


    public void refreshData() {
        requestVideoData(true);
    }

    private void requestVideoData(boolean isRefresh) {
        // The flag stays set until onLoadDataFinish clears it, so triggers from scrolling, pulls,
        // the refresh button and retry clicks made while a load is pending do nothing.
        if (mIsLoadData) {
            return;
        }

        mIsLoadData = true;
        // The full loading view appears only before the first result; later loads rely on the
        // refresh layout.
        if (mFirstRequest) {

            showLoading();
        }


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before initRecyclerView attaches it, and initListener needs
        // refreshLayout, which onCreateView binds.
        videoAdapter = new QjVideoNewsAdapter(getActivity());
        initListener();
        initData();

        initRecyclerView();
        initRefreshView();
        initStatusView();
        initViewListener();

    }

    private void initRecyclerView() {
        // Cap for header offsets reported by onScrolled.
        firstTopDistance = (int) getContext().getResources().getDimension(R.dimen.news_switch_shield_height);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(videoAdapter);
        // Removes earlier listeners so a single listener drives playback when this runs again.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Second pass of a far jump started by smoothMoveToPosition: once scrolling stops,
                // the target is on screen and can be aligned to the top.
                if (mShouldScroll && newState == 0) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }

                // The first drag by the user ends the one-time outer-click scroll.
                if (1 == newState) {
                    firstAdShow = false;
                }

                mNewState = newState;

                // Exceptions from changePlayItem are caught so that a failure does not escape the
                // scroll callback.
                try {
                    changePlayItem(recyclerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mNewsScrollListener != null) {
                    mNewsScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    changePlayItem(recyclerView);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }

                    View view = layoutManager.findViewByPosition(0);
                    if (view == null) {
                        return;
                    }

                    int top = view.getTop();
                    // Reports how far item 0 has moved up, clamped at firstTopDistance. With a
                    // limit of 100, a top of -40 reports -40, and a top of -150 reports -100.
                    // Nothing is reported once item 0 is no longer laid out.
                    if (top < 0) {
                        if (mNewsScrollListener != null) {
                            // 滑动距离超过 firstTopDistance 后保持为 firstTopDistance
                            if (top > -firstTopDistance) {
                                mNewsScrollListener.onScroll(top, firstTopDistance);
                            } else {
                                mNewsScrollListener.onScroll(-firstTopDistance, firstTopDistance);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initRefreshView() {
        // Pull-to-refresh is off and load-more stays off until the first result enables it; paging
        // is instead triggered by changePlayItem near the list end.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshListener(new NewsLoadListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestVideoData(true);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestVideoData(false);
            }
        });
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initStatusView() {
        statusView.setStatusConfig(
           new StatusConfig.Builder()
              .setEmptyClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      Tracker.onClick(v);

                      // Drops rapid repeat taps so a single retry request goes out.
                      if (ClickGuard.isFastClick()) {
                          return;
                      }
                      requestVideoData(true);
                  }
              })
              .setErrorClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      Tracker.onClick(v);

                      if (ClickGuard.isFastClick()) {
                          return;
                      }
                      requestVideoData(true);
                  }
              })
              .build()
        );
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @Override
    public void showMessage(@NonNull String message) {
    }

    public void launchActivity(@NonNull Intent intent) {
    }

    public void killMyself() {
    }


    /**
     * A null list means failure and an empty list means no more data. A refresh with 10 items
     * finishes the load and refresh as successful, replaces the adapter data, sets the page to 2
     * and scrolls to the top. A failed first request leaves only the default video, if there is
     * one.
     */
    public void onLoadDataFinish(boolean isRefresh, List<QjWeatherVideoBean> dataList) {
        // Views are not bound yet, so there is nothing to update.
        if (mSmartRefreshLayout == null) {
            return;
        }

        mIsLoadData = false;
        mHasMoreData = true;

        boolean isSuccess = dataList != null;
        mDatas = dataList;

        if (isRefresh) {
            // Removing the pending message first means a single header-hide animation runs per
            // result.
            mHandler.removeMessages(MSG_LOADING_HIDE);
            mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
        }

        if (isSuccess) {
            if (dataList.size() <= 0) {
                mHasMoreData = false;
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore(true);
            }
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }


        mSmartRefreshLayout.finishRefresh(isSuccess);
        // Enabled from the first result on, even if that result failed.
        mSmartRefreshLayout.setEnableLoadMore(true);
        stopLoadingView();


        if (mNewsScrollListener != null) {
            mNewsScrollListener.onRefresh(isSuccess);
        }

        if (isSuccess) {
            if (isRefresh) {
                setIntentVideoInfo();
                mCurPageNum = 2;
                videoAdapter.replace(dataList);

                // The old items were replaced, so the player bound to them is destroyed and the
                // shared reference cleared.
                if (QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder != null) {
                    QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder.onDestroyed();
                    QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder = null;
                }


                // 天气首页推荐样式广告
                if (isWeatherHot) {
                    mPresenter.loadHotWeatherFirstAd(getActivity(), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticType);
                }

                mRecyclerView.scrollToPosition(0);


            } else {
                videoAdapter.addData(dataList);
                mCurPageNum++;
            }
        } else {
            if (mFirstRequest) {
                // 视频播放接口异常，把前面的默认视频插入到第一位
                if (weatherForecastBean != null) {
                    List<QjWeatherVideoBean> resultWeatherForecastList = new ArrayList<>();
                    resultWeatherForecastList.add(weatherForecastBean);
                    videoAdapter.replace(resultWeatherForecastList);
                }
            }
        }

        // Still empty after all branches: with a network the empty state is shown, otherwise the
        // error state; both retry through the click listeners in initStatusView.
        if (videoAdapter.getItemCount() == 0) {
            if (statusView != null) {
                updateErrorUI(NetworkUtils3.isNetworkAvailable(getActivity()));
            }
        }

        mFirstRequest = false;
    }

    /**
     * 去掉与默认视频重复的数据，并把默认视频插入到第一位
     */
    private void firstRequestCheckIsRepeatData(List<QjWeatherVideoBean> dataList) {
        // Changes dataList in place, so it must be a modifiable list; it returns without change
        // when either the list or the default video is null.
        if (dataList == null || weatherForecastBean == null) {
            return;
        }

        int size = dataList.size();
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size);

        QjWeatherVideoBean repeatBean = null;
        for (int i = 0; i < size; i++) {
            QjWeatherVideoBean bean = dataList.get(i);
            if (weatherForecastBean != null && TextUtils.equals(bean.videoId, weatherForecastBean.videoId)) {
                repeatBean = bean;
                break;
            }
        }

        // Only the first match is removed, and the default video is inserted at index 0 even
        // without a match, e.g. [A, B, C] with default B becomes [B, A, C].
        if (repeatBean != null) {
            dataList.remove(repeatBean);
        }
        dataList.add(0, weatherForecastBean);
    }

    private void onPauseFragment() {
        // Setting isPaused stops changePlayItem from starting another player; the shared holder is
        // kept so onResume can resume it.
        isPaused = true;
        if (QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder != null) {
            mCurVideoHolder = QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder;
            QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder.onPause();
        }
    }

    private void updateErrorUI(boolean isNetworkAvailable) {
        // With a network an empty result shows the empty view; without one it shows the error
        // view.
        if (isNetworkAvailable) {
            statusView.showEmpty();
        } else {
            statusView.showError();
        }
    }

    /**
     * Called on every scroll event and state change. It first prefetches near the end, then
     * applies the shared flags and scroll state to decide whether to move playback to the child
     * spanning changeHeight.
     */
    private void changePlayItem(RecyclerView videoRecyclerView) {
        if (isPaused) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) videoRecyclerView.getLayoutManager();
        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();

        // Last adapter index; with 20 items it is 19, so a last visible position of 17 triggers a
        // prefetch, because 17 + 2 >= 19.
        int commPadding = videoAdapter.getItemCount() - 1;

        if (endPosition + 2 >= commPadding) {
            // 是否可有加载更多数据
            if (mHasMoreData) {
                requestVideoData(false);
            }
        }

        if (QjBaseNewsInfoVideoHolder.sIsDisable) {
            return;
        }

        // After a tap started a video, an idle list keeps that video instead of switching to the
        // item at changeHeight.
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && QjBaseNewsInfoVideoHolder.sIsClicked) {
            return;
        }

        // While dragging at the bottom nothing switches; any other drag releases the tap lock so
        // scrolling picks the player again.
        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (!videoRecyclerView.canScrollVertically(1)) {
                return;
            }
            if (videoRecyclerView.computeVerticalScrollExtent() + videoRecyclerView.computeVerticalScrollOffset() >= videoRecyclerView.computeVerticalScrollRange()) {
                return;
            }
            QjBaseNewsInfoVideoHolder.sIsClicked = false;
        }

        // When the list rests at the bottom and the last item is already playing, it keeps
        // playing.
        if (mNewState == RecyclerView.SCROLL_STATE_IDLE && !videoRecyclerView.canScrollVertically(1)) {
            if (QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder != null) {
                if (QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder.mPosition == videoAdapter.getItemCount() - 1) {
                    return;
                }
            }
        }

        if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING || mNewState == RecyclerView.SCROLL_STATE_IDLE) {
            View visibleView = null;
            // getChildAt indexes attached children, so the loop covers endPosition - startPosition
            // + 1 of them; a child with top 400 and bottom 900 is chosen when changeHeight is 607.
            int visibleCount = endPosition - startPosition;
            for (int i = 0; i <= visibleCount; i++) {
                View itemView = videoRecyclerView.getChildAt(i);
                if (itemView == null) {
                    continue;
                }

                int top = itemView.getTop();
                int bottom = itemView.getBottom();
                if (top <= changeHeight && bottom >= changeHeight) {
                    visibleView = itemView;
                    break;
                }
            }

            if (visibleView == null) {
                return;
            }

            // Items without a video holder tag, or with a disabled cover, never take playback.
            if (visibleView.getTag() instanceof QjBaseNewsInfoVideoHolder) {
                QjBaseNewsInfoVideoHolder holder = (QjBaseNewsInfoVideoHolder) visibleView.getTag();
                if (holder.mCoverView == null) {
                    return;
                }

                if (!holder.mCoverView.isEnabled()) {
                    return;
                }
                holder.changePlayerView();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hiding the page pauses playback and blocks switching; showing it allows switching again.
        if (!isVisibleToUser) {
            onPauseFragment();
            isPaused = true;
        } else {
            isPaused = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is nulled so later delayed tasks and ad callbacks, which check for null, do
        // nothing.
        if (videoAdapter != null) {
            videoAdapter.onDestroy();
            videoAdapter = null;
        }

        if (mCurVideoHolder != null) {
            mCurVideoHolder.onDestroyed();
            mCurVideoHolder = null;
        }

        EventBus.getDefault().unregister(this);
        // Releases the player configuration shared through QjConfigManage once the player and the
        // EventBus registration are gone.
        QjConfigManage.releaseAll();
    }


    private void showLoadingView() {
        if (statusView != null) {
            statusView.showLoading();
        }
        startLoadingAnimation();
    }

    private void initListener() {
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                // Repeated taps close together are ignored; otherwise the icon spins until
                // stopLoadingView clears it 500 ms after the result.
                if (RapidCallGuard.isRapidCall()) {
                    return;
                }
                startAnim();

                TabNameStore.readTabNameOrDefault();

                QjStatisticHelper.infoClick(QjPageId.getInstance().getPageId(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                requestVideoData(true);
            }
        });
    }


    /**
     * Must be set before initData to hide the refresh button, and before a refresh result for the
     * first-position ad to be loaded.
     */
    public void setIsWeatherHot(boolean isWeatherHot) {
        this.isWeatherHot = isWeatherHot;
    }

    /**
     * Receives scroll states, the clamped header offset and the success of each result.
     */
    public void setOnNewsScrollListener(NewsScrollListener listener) {
        mNewsScrollListener = listener;
    }


    public void lastViewHolderIsNews(boolean isNews) {
        // 最后一个 不是视频
        if (!isNews) {
            onPauseFragment();
        }
    }

    @Override
    public void insertHotWeatherFirstAd(QjInfoStreamAd data) {
        if (data != null) {
            // Inserted only after the adapter exists; onLoadDataFinish requests this ad after each
            // successful refresh when isWeatherHot is set.
            if (videoAdapter != null) {
                videoAdapter.insertFirstPositionAd(data);
            }
        }
    }

    @Override
    public void closeAd(QjInfoStreamAd advertisingBean) {
        if (advertisingBean != null) {
            if (videoAdapter != null) {
                videoAdapter.closeAd(advertisingBean);
            }
        }
    }

    /**
     * Receives String events from EventBus and pauses only when the posted value equals one fixed
     * page id.
     */
    @Subscriber
    public void pauseVideo(String pageId) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId)) {
            onPauseFragment();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The holder is captured before onPauseFragment pauses it.
        mCurrentHolder = QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder;

        onPauseFragment();
    }

    @Override
    public void updateNetwork(boolean isAvailable, boolean isWifi) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume leaves isPaused untouched, so a fragment first shown while hidden stays
        // paused until setUserVisibleHint marks it visible.
        if (isFirstResume) {
            isPaused = false;
        }

        isFirstResume = true;

        // Restarts the player that onPauseFragment paused, if one is still current.
        if (QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder != null) {
            QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder.onResume();
        }

        String tabName = TabNameStore.readTabNameOrDefault();
        QjStatisticHelper.showEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public int getLayoutId() {
        return R.layout.qj_fragment_news_video_layout;
    }

    public void requestVideoUrl(String videoId, VideoUrlCallback listener) {
        // Does nothing until injection has supplied the presenter.
        if (mPresenter != null) {
            mPresenter.requestVideoUrl(videoId, listener);
        }
    }


    public void scrollToCurrentItem(String videoID) {
        // The search runs over the adapter's full list, which can hold ads, so the index counts
        // them; an id that is not found gives position 0.
        if (videoAdapter == null || videoAdapter.getVideoDataList() == null) {
            return;
        }

        isPaused = false;

        int targetPosition = 0;
        List<Object> dataList = videoAdapter.getList();

        for (int i = 0; i < dataList.size(); i++) {
            Object object = dataList.get(i);
            if (object instanceof QjWeatherVideoBean) {
                if (TextUtils.equals(((QjWeatherVideoBean) object).videoId, videoID)) {
                    targetPosition = i;
                    break;
                }
            }
        }
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPosition);

        int position = targetPosition;
        // Scrolling is delayed 200 ms; when the target is 0, the current player is also resumed
        // automatically.
        DelayedTaskPoster.postDelayed(() -> {
            if (position >= 0) {
                ChildRecyclerView mRecyclerView = QjVideoNewsFragment.this.mRecyclerView;
                if (mRecyclerView != null && videoAdapter != null) {
                    smoothMoveToPosition(mRecyclerView, position);
                    if (position == 0 && videoAdapter != null) {
                        QjBaseNewsInfoVideoHolder holder = QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder;
                        if (holder != null) {
                            holder.onResumeAuto();
                        }
                    }
                }
            }
        }, 200L);
    }

    /**
     * Always records the target in mToPosition. With children 5 to 9 visible, target 7 scrolls by
     * the top of child 7 - 5 = 2, so item 7 moves to the top. Target 12 only brings it into view
     * and finishes after the list comes to rest.
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        if (mRecyclerView == null || mRecyclerView.getChildCount() <= 0) {
            return;
        }
        mToPosition = position;
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            int top = mRecyclerView.getChildAt(movePosition).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mShouldScroll = true;
        }
    }


    /**
     * ------------------------------------------------loading状态动画----------------------------------------------------
     */
    private void startAnim() {
        // The infinite linear rotation is built once and reused on later refresh taps.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.qj_refresh_rotate_anim);
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
        }
        mRefreshIv.startAnimation(animation);
    }


    private void cleanAnim() {
        mRefreshIv.clearAnimation();
    }


    @Override
    public void showLoading() {
        showLoadingView();
    }


    private void startLoadingAnimation() {
        if (statusView != null) {
            // The Lottie view lives inside the status view; its controller is created once and
            // reused for later loads.
            mLottieView = statusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mLottieView.setRepeatCount(LottieDrawable.INFINITE);

            if (mLottieHelper == null) {
                mLottieHelper = new LottieController(mLottieView);
            }

            mLottieHelper.play(mContext, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void hideLoading() {
        stopLoadingView();
    }

    private void stopLoadingView() {
        // The status view hides at once, but the refresh icon keeps spinning for another 500 ms.
        if (mLottieHelper != null) {
            mLottieHelper.stop();
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }

        DelayedTaskPoster.postDelayed(new Runnable() {
            @Override
            public void run() {
                cleanAnim();
            }
        }, 500);
    }

    public ChildRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void initViewListener() {
        // The pause on detach is delayed 200 ms and cancelled by reattaching, so a brief detach
        // and reattach keeps the video playing.
        videoContainer.setViewStatusListener(new ViewStatusListener() {

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {

            }

            @Override
            public void onAttachToWindow() {
                isVideoDetach = false;
            }

            @Override
            public void onDetachFromWindow() {
                videoContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVideoDetach) {
                            onPauseFragment();
                        }
                    }
                }, 200);
                isVideoDetach = true;
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {

            }
        });
    }

    /**
     * 数据请求结束后，[刷新完成] 提示
     * @param dataList
     */
    private void showFinishTips(List<QjWeatherVideoBean> dataList) {
        // With 8 items the text is the count template filled with "8"; an empty page shows the
        // failure text instead.
        if (refreshTipsTv == null) {
            return;
        }

        if (dataList == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        int num = dataList.size();
        String str = String.format(getActivity().getResources().getString(R.string.comm_refresh_tips), "" + num);
        if (dataList.size() == 0) {
            str = getActivity().getResources().getString(R.string.water_refresh_failed);
        }
        refreshTipsTv.setText(str);

        // The hide message is scheduled only when the slide-in reports that it started, and
        // removing old messages restarts the 2000 ms countdown.
        if (AnimationUtil.slideInWithSpinner(refreshTipsTv, null)) {
            mHandler.removeMessages(MSG_HIDE);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE, DELAY_TIME);
        }
    }

    /**
     * 仅首次时滑动到记录的目标位置
     */
    public void scrollToOuterClickPosition() {
        // Only a recorded target above 0 is used, and only before the first drag; clearing the
        // flag makes later calls do nothing.
        if (mToPosition > 0 && firstAdShow) {
            smoothMoveToPosition(mRecyclerView, mToPosition);
        }
        firstAdShow = false;
    }
}
