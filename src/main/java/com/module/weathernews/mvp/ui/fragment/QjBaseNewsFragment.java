/*
 * Shows one channel of a news feed as a paged list, with ad placeholders mixed into the items.
 * Loading starts from lazyFetchData, pull-to-refresh, load-more or the refresh button, and each
 * goes through requestData, which switches between the loading animation and the list and then
 * calls requestNewsDatas. Results come back through getNewsList or onError. A page that arrives
 * goes through onSuccess, which builds listData, inserts ad entries, hands the list to
 * QjInfoNewsAdapter and advances mPageIndex. finishStatus then settles the status view, the
 * no-more-data footer and the refresh layout. A Handler runs the delayed hiding of the loading
 * header and of the refresh tips, and a scroll listener reports scroll offset and ad visibility
 * outward.
 */
package com.module.weathernews.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.widget.AdFrameLayoutContainer;
import com.comm.widget.empty.StatusView;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;
import com.module.weathernews.bean.QjInfoStreamAd;
import com.module.weathernews.bean.QjNewsJumpParamsBean;
import com.module.weathernews.bean.QjResultBean;
import com.module.weathernews.databinding.QjNewsFragmentBinding;
import com.module.weathernews.databinding.QjNoMoreDataItemBinding;
import com.module.weathernews.mvp.presenter.QjNewsPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.QjNewsView;
import unnamed.ClickGuard;
import unnamed.ListUtils;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.NetworkUtils3;
import unnamed.NewsLoadListener;
import unnamed.NewsScrollListener;
import unnamed.RapidCallGuard;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SingleNewsRequestListener;
import unnamed.StatusConfig;
import unnamed.StringDecoder;
import unnamed.TabNameStore;
import unnamed.LottieController;
import unnamed.AnimationUtil;
import unnamed.DelayedTaskPoster;
import unnamed.WeatherFetcher;
import unnamed.AppComponent;

public class QjBaseNewsFragment extends AppBaseFragment<QjNewsPresenter> implements QjNewsView, LoadMoreListener, NewsLoadListener {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Message codes for mHandler. MSG_HIDE hides the refresh tips, and MSG_LOADING_HIDE hides the
     * loading header and then shows the tips.
     */
    private static final int MSG_HIDE = 123;
    private static final int MSG_LOADING_HIDE = 124;
    /**
     * Milliseconds the refresh tips stay up before MSG_HIDE hides them.
     */
    public static final int DELAY_TIME = 2000;
    public StatusView mStatusView;
    //    没有更多数据
    public View noMoreDataView;
    public QjNewsFragmentBinding itemBinding;

    public QjNoMoreDataItemBinding noMoreDataItemBinding;

    public String mChannelID;//渠道和个性信息流都会用到的唯一标识
    /**
     * One-based index of the next page to request. onSuccess raises it after each page is shown,
     * and onRefresh, refreshData and lazyFetchData reset it to 1. Several methods treat the value
     * 1 as a first load.
     */
    public int mPageIndex = 1;
    public int mPageNums = 10;
    public ChildRecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Set in onDestroyView. Once true, onError and onSuccess return before touching views.
     */
    private boolean isDestory = false;
    private QjInfoNewsAdapter mInfoAdapter;
    /**
     * Given only the first page of results, as a copy of the list, in getNewsList.
     */
    public SingleNewsRequestListener requestListener;//单个数据接口
    private RefreshHeader mRefreshHeader = null;
    /**
     * Entry count of the last list built in onSuccess, ad placeholders included.
     * cancelLoading(false) resets it to 0.
     */
    public int size = 0;
    //    widget
    public TextView refreshTipsTv;//刷新提示
    public RelativeLayout srlClassicsCenter;
    public ImageView srlClassicsIcon, mRefreshIv;
    public RelativeLayout rl_info_stream_layout;
    public RelativeLayout refreshLayout;
    public AdFrameLayoutContainer mFrameLayoutContainer;
    /**
     * From the jump params. When true, cancelLoading never sends MSG_LOADING_HIDE, so the loading
     * header is not hidden by that path and no finish tips follow it.
     */
    private boolean disableRefresh = false;
    public String mSource;
    private String mChannelName = "";
    private final boolean moveEnd = true;
    //相当于是channelName 埋点标志
    public String mStatisticType = "";
    /**
     * From the jump params. When false, showFinishTips hides the tips for a non-empty list instead
     * of animating them in.
     */
    private boolean isFirstShowRemind = true;
    public String currentNewsFlag;
    /**
     * Whether list position adPosition was inside the visible range at the last scroll-state
     * change. It is used to detect the moment that position comes into view.
     */
    public boolean isVisible = false;
    /**
     * List index watched by the scroll listener for a QjResultBean whose view-monitor URLs are
     * forwarded when it appears.
     */
    public int adPosition = 31;
    public float mAlpha = 0.0f;
    private boolean isFirst = true;

    private QjNewsJumpParamsBean paramsBean;
    //    是否是热门天气
    private boolean isWeatherHot;


    /**
     * Stores the bean in the arguments Bundle, and setupView reads it back when the view is set
     * up. The bean must be Serializable for putSerializable.
     */
    public static QjBaseNewsFragment newInstance(QjNewsJumpParamsBean bean) {
        QjBaseNewsFragment fragment = new QjBaseNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOADING_HIDE:
                    ObjectAnimator animator = AnimationUtil.slideIn(srlClassicsCenter);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (srlClassicsCenter == null) return;
                                srlClassicsCenter.setVisibility(View.GONE);
                                // Counts and shows the number of items in listData. By the time
                                // this runs, onSuccess has usually refilled listData for the same
                                // response.
                                showFinishTips(listData);
                            }
                        });
                    }
                    break;
                case MSG_HIDE:
                    ObjectAnimator animation = AnimationUtil.slideIn(refreshTipsTv);
                    if (animation != null) {
                        animation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (refreshTipsTv == null) return;
                                refreshTipsTv.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;
            }
        }
    };
    private LottieAnimationView mLottieView;
    /**
     * Lottie加载动画帮助类
     */
    private LottieController mLottieHelper;
    public List<CommItemBean> listData;

    @Override
    public int getLayoutId() {
        return R.layout.qj_news_fragment;
    }

    public void initPresenter() {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void killMyself() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    public void launchActivity(@NonNull Intent intent) {
    }

    /**
     * Removes the given stream ad from the adapter. A null bean is ignored.
     */
    public void closeAd(QjInfoStreamAd bean) {
        if (null == bean) return;
        mInfoAdapter.closeAd(bean);
    }

    /**
     * Hands the ad to the adapter, which decides where it goes. A null bean is ignored.
     */
    public void insertAd(QjInfoStreamAd bean) {
        if (null == bean) return;
        mInfoAdapter.insertAd(bean);
    }

    /**
     * Places the ad at the adapter's first ad position. It is used for the hot-weather feed.
     */
    public void insertHotWeatherFirstAd(QjInfoStreamAd bean) {
        if (null == bean) return;
        mInfoAdapter.insertFirstPositionAd(bean);
    }

    /**
     * Failure path for a request. It chooses the status view's state from network availability,
     * then finishStatus(false) shows the error state and ends any refresh or load-more in
     * progress. Load-more stays enabled only if the adapter already has items, so a failed first
     * load cannot be pulled for more.
     */
    public void onError(String message, int responseCode) {
        //请求失败
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode);
        if (isDestory) return;
        if (getActivity() == null) return;
        boolean isNetConnected = NetworkUtils3.isNetworkAvailable(getActivity());
        updateErrorUI(isNetConnected);
        finishStatus(false);
        if (smartRefreshLayout != null) {
            if (mInfoAdapter != null) {
                int itemCount = mInfoAdapter.getItemCount();
                smartRefreshLayout.setEnableLoadMore(itemCount > 0);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 刷新状态
     *
     * @param isSuccess
     */
    private void finishStatus(boolean isSuccess) {
        if (mInfoAdapter != null) {
            if (mInfoAdapter.getItemCount() > 0) {
                stopLoadingView();
                if (noMoreDataView != null) {
                    noMoreDataView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mStatusView != null) {
                    boolean netWorkAvailable = NetworkUtils3.isNetworkAvailable(getActivity());
                    updateErrorUI(netWorkAvailable);
                }
                if (noMoreDataView != null) {
                    noMoreDataView.setVisibility(View.GONE);
                }
            }
        } else {
            if (mStatusView != null) {
                mStatusView.showError();
            }
            if (noMoreDataView != null) {
                noMoreDataView.setVisibility(View.GONE);
            }
        }
        if (smartRefreshLayout != null) {
            if (isSuccess) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh(true);
            } else {
                smartRefreshLayout.finishRefresh(false);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (mNewsScrollListener != null) {
                mNewsScrollListener.onRefresh(isSuccess);
            }
        }
    }

    /**
     * Hides the status view and stops the Lottie loading animation if it was started.
     */
    private void stopLoadingView() {
        if (mStatusView != null) {
            mStatusView.hide();
        }
        if (mLottieHelper != null) {
            mLottieHelper.stop();
        }
    }

    /**
     * Expects mStatusView to be set, which initViewId does on view creation. With a connection, an
     * empty result shows the empty state. Without one, it shows the error state.
     */
    private void updateErrorUI(boolean netWorkAvailable) {
        if (netWorkAvailable) {
            mStatusView.showEmpty();
        } else {
            mStatusView.showError();
        }
    }

    @Override
    public void updateNetwork(boolean isConnected, boolean isWifi) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Does not reset mPageIndex, so the request is for the page after the last one onSuccess
     * handled.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("", StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mPresenter != null&&getActivity()!=null) {
            requestData();
        }
    }

    /**
     * Restarts from page 1. onSuccess then treats the result as a refresh and replaces the
     * adapter's list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageIndex = 1;
        requestData();
    }

    private NewsScrollListener mNewsScrollListener = null;

    public void setOnNewsScrollListener(NewsScrollListener listener) {
        mNewsScrollListener = listener;
    }

    /**
     * Success callback for a request. On page 1 it passes a copy to requestListener and starts the
     * header-hide sequence. An empty first page shows the empty or error state and stops there. A
     * null later page is dropped without changing the UI. Everything else goes to onSuccess, with
     * the refresh flag true only for page 1.
     */
    @Override
    public void getNewsList(String yd_userid, List<QjInfoItemBean> datas) {
        if (requestListener != null && mPageIndex == 1) {
            requestListener.onResult(ListUtils.copyOf(datas));
        }
        if (mPageIndex == 1) {
            cancelLoading(true);
        }
        if (mPageIndex == 1 && (datas == null || datas.size() == 0)) {
            //空页面
            boolean netWorkAvailable = NetworkUtils3.isNetworkAvailable(getActivity());
            if (!netWorkAvailable) {
                mStatusView.showError();
            } else {
                mStatusView.showEmpty();
            }
            return;
        }
        if (datas == null) {
            return;
        }
        mInfoAdapter.setYd_userid(yd_userid);
        onSuccess(datas, mPageIndex == 1);
    }

    /**
     * 结束
     *
     * @param isSuccess
     */
    @Override
    public void cancelLoading(boolean isSuccess) {
        if (!isSuccess) {
            size = 0;
        }
        if (mPageIndex == 1) {//第一页才需要展示这
            mHandler.removeMessages(MSG_LOADING_HIDE);
            if (!disableRefresh) {
                mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
            }
        }
        DelayedTaskPoster.postDelayed(new Runnable() {
            @Override
            public void run() {
                cleanAnim();
            }
        }, 500);
    }


    /**
     * 展示完成提示
     *
     * @param list
     */
    private void showFinishTips(List<CommItemBean> list) {
        if (refreshTipsTv == null) return;
        if (list == null) return;
        if (getActivity() == null) return;
        String format = getActivity().getResources().getString(R.string.comm_refresh_tips);
        int lenght = 0;
        for (CommItemBean object : list) {
            if (object instanceof QjInfoItemBean) {
                QjInfoItemBean bean = (QjInfoItemBean) object;
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getCtype()) && !TextUtils.isEmpty(bean.getDtype())) {
                        if (!TextUtils.equals(bean.getCtype(), StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.equals(bean.getDtype(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            lenght++;
                        }
                    }
                }
            }
        }
        format = String.format(format, lenght + "");
        if (list.size() == 0) {//刷新失败
            format = getActivity().getResources().getString(R.string.water_refresh_failed);
        }
        refreshTipsTv.setText(format);
        boolean isAnimStart;
        // Tips are animated in on the first showing, or when the refresh failed. Otherwise they
        // stay hidden.
        if (isFirstShowRemind || list.size() <= 0) {
            isAnimStart = AnimationUtil.slideInWithSpinner(refreshTipsTv, null);
        } else {
            refreshTipsTv.setVisibility(View.GONE);
            isAnimStart = false;
        }
        if (!isAnimStart) return;
        mHandler.removeMessages(MSG_HIDE);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE, DELAY_TIME);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-more-data binding is bound to the same root, so its views live inside the
        // fragment layout. initViewId must run before any init method reads the view fields.
        super.onCreateView(inflater, container, savedInstanceState);
        itemBinding = QjNewsFragmentBinding.inflate(inflater, container, false);
        noMoreDataItemBinding = QjNoMoreDataItemBinding.bind(itemBinding.getRoot());
        initViewId();
        return itemBinding.getRoot();
    }

    /**
     * The order matters. initRecyclerView creates mInfoAdapter, which later steps and every load
     * path read, and startLoadingAnimation shows the loading state until the first result arrives.
     */
    public void initCurData() {
        if (isWeatherHot) {
            // Only the hot-weather feed gets the white_20 tips background, set before the other
            // init steps.
            refreshTipsTv.setBackgroundColor(mContext.getResources().getColor(R.color.white_20));
        }
        initRefreshLayout();
        initRecyclerView();
        initListener();
        startLoadingAnimation();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isWeatherHot) {
            refreshLayout.setVisibility(View.GONE);
            refreshTipsTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * A tap on the refresh button is ignored while the tips or the loading header are showing, or
     * when it repeats too quickly. Otherwise it records a click statistic, spins the refresh icon
     * (cancelLoading stops it) and reloads from page 1. Empty and error states both retry with
     * refreshData, with rapid taps dropped.
     */
    private void initListener() {
        refreshLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (refreshTipsTv.getVisibility() == View.VISIBLE || srlClassicsCenter.getVisibility() == View.VISIBLE)
                return;
            if (RapidCallGuard.isRapidCall()) return;
            QjStatisticHelper.infoClick(QjPageId.getInstance().getPageId(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startAnim();
            refreshData();
        });
        mStatusView.setStatusConfig(new StatusConfig.Builder().setEmptyClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isRapidClick()) return;
            refreshData();
        }).setErrorClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isRapidClick()) return;
            refreshData();
        }).build());
    }

    /**
     * Scrolls to the top as well as resetting the page, so the replaced list starts in view.
     */
    public void refreshData() {
        //返回到顶部设置刷新
        mPageIndex = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        requestData();
    }

    /**
     * Copies the jump parameters into fields. The hot-weather feed uses a fixed news flag instead
     * of the one passed in, and that flag selects the ad positions in getNeedInsertAdPosition.
     * mStatisticType ends up as a prefix plus the channel name, and the prefix is added even when
     * the bean is missing.
     */
    @Override
    public void setupView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            paramsBean = (QjNewsJumpParamsBean) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (paramsBean != null) {
                mChannelName = paramsBean.channelName;
                mStatisticType = mChannelName;
                mChannelID = paramsBean.channelID;
                mSource = paramsBean.source;
                isFirstShowRemind = paramsBean.isFirstShowRemind;
                isWeatherHot = paramsBean.isWeatherHot;
                if (isWeatherHot) {
                    currentNewsFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    currentNewsFlag = paramsBean.currentNewsFlag;
                }
                disableRefresh = paramsBean.disableRefresh;
            }
            mStatisticType = StringDecoder.decode(new byte[]{}, new byte[]{}) + mStatisticType;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        initPresenter();
    }

    private void initViewId() {
        recyclerView = itemBinding.newsRecyclerview;
        smartRefreshLayout = itemBinding.smartRefreshLayout;
        noMoreDataView = noMoreDataItemBinding.rlWeather15dayExpandCollapse;
        rl_info_stream_layout = itemBinding.rlInfoStreamLayout;

        refreshTipsTv = itemBinding.newsRecommendsRefreshTips;
        srlClassicsIcon = itemBinding.srlClassicsIcon;
        srlClassicsCenter = itemBinding.srlClassicsCenter;
        refreshLayout = itemBinding.newsRecommendsRefresh;
        mRefreshIv = itemBinding.newsRecommendsRefreshImage;
        mStatusView = itemBinding.commLoadingStatusview;
        mFrameLayoutContainer = itemBinding.layoutContainer;
    }

    private int firstTopDistance;

    private void initRecyclerView() {
        // Scroll offsets passed to mNewsScrollListener are clamped to this height.
        firstTopDistance = (int) getContext().getResources().getDimension(R.dimen.news_switch_shield_height);
        mInfoAdapter = new QjInfoNewsAdapter(getActivity(), mStatisticType, getLifecycle());
        recyclerView.setAdapter(mInfoAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Clears earlier listeners so a recreated view does not report every scroll twice.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Broadcasts each scroll-state change on the default event bus.
                EventBus.getDefault().post(new CommItemAdEvent(newState));

                boolean lastVisible = isVisible;
                // Fires only when adPosition moves from outside to inside the visible range. If
                // the entry there is a QjResultBean with view-monitor URLs, they are passed to
                // WeatherFetcher once per appearance.
                isVisible = (adPosition >= layoutManager.findFirstVisibleItemPosition() && adPosition <= layoutManager.findLastVisibleItemPosition());
                if (isVisible && !lastVisible && (mInfoAdapter.getmList().get(adPosition) instanceof QjResultBean)) {
                    QjResultBean bean = (QjResultBean) mInfoAdapter.getmList().get(adPosition);
                    if (bean.getViewMonitorUrls() != null)
                        WeatherFetcher.getInstance().setCityList(getContext(), bean.getViewMonitorUrls());
                }
                if (mNewsScrollListener != null) {
                    mNewsScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reports how far item 0 has scrolled up, but only while it is laid out and its
                // top is above the list top. With firstTopDistance 120, a top of -50 reports -50,
                // and a top of -200 reports -120. Once item 0 is recycled, nothing is reported.
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager == null) return;
                View firstView = linearLayoutManager.findViewByPosition(0);
                if (firstView != null) {
                    int itemTop = firstView.getTop();
                    if (itemTop < 0) {
                        if (mNewsScrollListener != null) {
                            if (itemTop > -firstTopDistance) {
                                mNewsScrollListener.onScroll(itemTop, firstTopDistance);
                            } else {
                                mNewsScrollListener.onScroll(-firstTopDistance, firstTopDistance);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Both pull-to-refresh and load-more start disabled. onSuccess enables load-more after a page
     * arrives, and onError enables it only when items exist. The list content is blocked while a
     * refresh is in progress.
     */
    private void initRefreshLayout() {
        mRefreshHeader = new ClassicsHeader(getActivity());
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setRefreshHeader(mRefreshHeader);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // isFirst is cleared the first time the fragment becomes visible to the user.
            isFirst = false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page-show event with the current tab name and this channel on each resume.
        QjStatisticHelper.showEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), TabNameStore.readTabNameOrDefault(), mChannelName);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * listData is reused and refilled on every call, before the destroyed check. For every source
     * except one excluded value, ad placeholders are inserted while the list grows, so they end up
     * at indexes 1, 5 and 9. Ten news items become 13 entries, and a single item gets no ad, since
     * index 1 needs at least two entries. Ad slot ids come from getNeedInsertAdPosition for the
     * page just loaded. A load-more with items already shown is appended. Anything else replaces
     * the list, with a TYPE_AD_FOURTH entry first for the hot-weather feed. mPageIndex is raised
     * last, after the ad slots have been chosen.
     */
    public void onSuccess(List<QjInfoItemBean> dataBeans, boolean isRefresh) {
        if(listData ==null){
            listData = new ArrayList<>();
        }
        listData.clear();
        if(dataBeans!=null)
            listData.addAll(dataBeans);
        if (isDestory) return;
        if (smartRefreshLayout == null || mInfoAdapter == null){
            return;
        }
        if(listData==null||listData.isEmpty()){
            finishStatus(false);
            return;
        }

        if (mContext != null && !TextUtils.equals(mSource, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            for(int i = 0 ;i<listData.size();i++){
                if(i == 1){
                     listData.add(i,new CommItemADBean(getNeedInsertAdPosition(mPageIndex, 1),CommItemADBean.TYPE_AD_FIRST));
                }else if(i == 5){
                     listData.add(i,new CommItemADBean(getNeedInsertAdPosition(mPageIndex, 2),CommItemADBean.TYPE_AD_SECOND));
                }else if(i ==9){
                     listData.add(i,new CommItemADBean(getNeedInsertAdPosition(mPageIndex, 3),CommItemADBean.TYPE_AD_THIRD));
                }
            }

        }
        size = listData.size();
        int itemCount = mInfoAdapter.getItemCount();
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + size);
        if (itemCount > 0 && !isRefresh) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //加载下一页
            mInfoAdapter.addData(listData);
        } else {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isWeatherHot)
                listData.add(0, new CommItemADBean(StringDecoder.decode(new byte[]{}, new byte[]{}),CommItemADBean.TYPE_AD_FOURTH));
            //还是替换
            mInfoAdapter.replace(listData);
        }
        finishStatus(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        mPageIndex++;
    }

    /**
     * 按页码和广告序号取要插入的广告位
     */
    private String getNeedInsertAdPosition(int pageIndex, int adIndex) {
        if (pageIndex == 1) {
            if (adIndex == 1) {
                return mPresenter.getAdPositionAD1(currentNewsFlag);
            }
            if (adIndex == 2) {
                return mPresenter.getAdPositionAD2(currentNewsFlag);
            }
            if (adIndex == 3) {
                return mPresenter.getAdPositionAD3(currentNewsFlag);
            }
            return mPresenter.getAdPositionAD1(currentNewsFlag);
        }
        if (pageIndex == 2) {
            if (adIndex == 1) {
                return mPresenter.getAdPositionAD4(currentNewsFlag);
            }
            return mPresenter.getAdPositionAD5(currentNewsFlag);
        }
        return mPresenter.getAdPositionAD5(currentNewsFlag);
    }


    /**
     * Returns without doing anything when the fragment is detached. If the adapter already shows
     * items, the loading view is hidden so the list stays visible. If it is empty, the full-screen
     * Lottie loading state is shown. requestNewsDatas is then called to start the actual fetch.
     */
    public void requestData() {
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mPageIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(getActivity()==null){
            return;
        }
        if (mInfoAdapter != null) {
            if (mInfoAdapter.getItemCount() > 0) {
                stopLoadingView();
            } else {
                startLoadingAnimation();
            }
        }
        requestNewsDatas();
    }

    public void requestNewsDatas() {

    }

    //    Refresh Animation
    public Animation animation = null;

    private void cleanAnim() {
        mRefreshIv.clearAnimation();
    }

    /**
     * The rotation is loaded once and reused. It repeats with a linear interpolator until
     * cleanAnim clears it.
     */
    private void startAnim() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.qj_refresh_rotate_anim);
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }
        mRefreshIv.startAnimation(animation);
    }

    private void showLoadingTips() {
    }


    private void doWithData(List<QjInfoItemBean> dataBeans) {
    }

    public void setSingleNewsRequestListener(SingleNewsRequestListener listener) {
        requestListener = listener;
    }

    //    加载动画
    private void startLoadingAnimation() {
        mStatusView.showLoading();
        if (mStatusView != null) {
            mLottieView = mStatusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mLottieView.setRepeatCount(ValueAnimator.INFINITE);
            if (mLottieHelper == null) {
                mLottieHelper = new LottieController(mLottieView);
            }
            if (!mLottieHelper.isPlaying()) {
                mLottieHelper.play(getContext(), null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public ChildRecyclerView getRecyclerView() {
        return recyclerView;
    }


    /**
     * First load when the fragment is lazily shown, always from page 1.
     */
    @Override
    public void lazyFetchData() {
        mPageIndex = 1;
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are initialised before the base class's onViewCreated runs.
        initCurData();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if(smartRefreshLayout!=null){
            smartRefreshLayout = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if(recyclerView!=null){
            recyclerView.clearOnScrollListeners();
        }
        isDestory = true;
        super.onDestroyView();
    }

}
