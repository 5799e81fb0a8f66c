/*
 * Shows a paged news feed with pull-to-refresh, load-more, a loading/empty/error status page and
 * ad slots mixed into each page. Construction inflates the views, applies the jump parameters,
 * wires the refresh layout, list and listeners, then requests page 1 through HotNewsPresenter. The
 * presenter answers through getNewsList, which hands the page to appendNewsList; that method
 * inserts ad beans, replaces or appends adapter data and advances pageNumber. pageNumber is shared
 * state: refresh, reload and the retry buttons reset it to 1, and load-more reuses whatever value
 * the last successful page left behind. A Handler queues the animated collapse of the pull header
 * and of the "new items" tip.
 */
package com.module.weathernews.mvp.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.widget.AdFrameLayoutContainer;
import com.comm.widget.empty.StatusView;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;
import com.module.weathernews.bean.QjNewsJumpParamsBean;
import com.module.weathernews.bean.QjResultBean;
import com.module.weathernews.databinding.QjNewsFragmentBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ListUtils;
import unnamed.ClickGuard;
import unnamed.SingleNewsRequestListener;
import unnamed.DataLoadListener;
import unnamed.WeatherFetcher;
import unnamed.NewsScrollListener;
import unnamed.TabNameStore;
import unnamed.StatusConfig;
import unnamed.LottieController;
import unnamed.NewsDataCallback;
import unnamed.Logger;
import unnamed.AnimationUtil;
import unnamed.HotNewsPresenter;
import unnamed.ViewStatusListener;
import unnamed.LoadMoreListener;
import unnamed.NetworkUtils3;
import unnamed.StringDecoder;
import unnamed.NewsLoadListener;
import unnamed.AppContext;
import unnamed.RapidCallGuard;

/**
 * Serves as the refresh layout's refresh and load-more listener and as the presenter's data
 * callback, so all paging runs through this one instance.
 */
public class QjNewsInfosFrameLayout extends AdFrameLayoutContainer
        implements LoadMoreListener, NewsLoadListener, NewsDataCallback {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds only the latest page, with its ad beans inserted, because appendNewsList clears it
     * each time; it is not the whole feed shown by the adapter.
     */
    public List<CommItemBean> newsList;
    public SmartRefreshLayout smartRefreshLayout;
    public StatusView statusView;
    public LottieAnimationView lottieView;
    public ChildRecyclerView recyclerView;
    public QjInfoNewsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public String newsFlag;
    public ClassicsHeader refreshHeader;
    /**
     * Page size sent with every request.
     */
    public final int pageSize = 10;
    public int itemTotal = 0;
    /**
     * Starts at 0 but the constructor's reload sets it to 1; each non-empty page raises it by one,
     * so it always names the next page to request.
     */
    public int pageNumber = 0;
    public Context context;
    public RelativeLayout classicsCenter;
    public ImageView classicsIcon;
    public TextView classicsTitle;
    public RelativeLayout refreshButton;
    public RelativeLayout refreshTipsLayout;
    public RelativeLayout infoStreamLayout;
    public TextView refreshTipsText;
    public ImageView refreshImage;
    public String channelName = "";
    public String channelID;
    public boolean isWeatherHot;
    public String source;
    public Lifecycle lifecycle;
    public String channelTag = "";
    public boolean firstShowRemind = true;
    public QjNewsFragmentBinding binding;

    /**
     * Whether the item at monitorPosition was on screen after the last scroll-state change, so the
     * exposure report fires only on entering view.
     */
    public boolean inVisibleRange = false;
    public int monitorPosition = 31;

    public SingleNewsRequestListener singleNewsRequestListener;
    public DataLoadListener dataLoadListener;
    public HotNewsPresenter newsPresenter;
    public LottieController lottieController;

    /**
     * Runs on the looper of the thread that builds the view; both messages only collapse views,
     * and a collapse can also trigger the refresh-result tip.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Sent with a 2000 ms delay from showRefreshTips; the view is set GONE only once
                // the animation ends, and skipped if no animator is returned.
                case Constants.MSG_HIDE_TIPS: {
                    ObjectAnimator animator = AnimationUtil.slideIn(refreshTipsText);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                if (refreshTipsText == null) {
                                    return;
                                }
                                refreshTipsText.setVisibility(GONE);
                            }
                        });
                    }
                    break;
                }
                // Sent at once when page 1 arrives; the tip is shown only after this collapse
                // ends, so the two never animate together.
                case Constants.MSG_HIDE_TIPS_LLYT: {
                    ObjectAnimator animator = AnimationUtil.slideIn(classicsCenter);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (classicsCenter == null) {
                                    return;
                                }
                                //下拉刷新提示收起之后，显示刷新结果提示
                                classicsCenter.setVisibility(GONE);
                                // By the time this runs, the queued message and the animation have
                                // let appendNewsList refill newsList, so the tip counts the new
                                // page.
                                showRefreshTips(newsList);
                            }
                        });
                    }
                    break;
                }
            }
        }
    };
    public ObjectAnimator refreshAnimator;
    public NewsScrollListener scrollListener = null;

    /**
     * Order matters: bindViews must set the view fields before applyParams and initViews use them,
     * and applyParams must set isWeatherHot, newsFlag, channelTag and lifecycle before initViews
     * builds the adapter from them.
     */
    public QjNewsInfosFrameLayout(@NonNull Context context, QjNewsJumpParamsBean paramsBean) {
        super(context);
        this.context = context;
        initBinding();
        applyParams(paramsBean);
        initViews();
        reload();
    }

    @Override
    public DataLoadListener getLoadDataListener() {
        return dataLoadListener;
    }

    /**
     * Presenter callback for one page; pageNumber still holds the page that was requested, so
     * pageNumber == 1 marks a refresh.
     */
    @Override
    public void getNewsList(String userid, List<QjInfoItemBean> result) {
        hideLoading();


        // Tells the listener only about the first page, passing true when that page came back
        // empty.
        if (singleNewsRequestListener != null && pageNumber == 1) {
            singleNewsRequestListener.onRequestResult(ListUtils.isEmpty(result));
        }

        if (pageNumber == 1) {
            onNewsFetched(true);
        }
        // An empty first page ends the refresh as failed, marks no more data and shows the error
        // page when offline or the empty page when online.
        if (pageNumber == 1 && (result == null || result.size() == 0)) {
            finishRefreshing(false);
            if (!NetworkUtils3.isNetworkAvailable(context)) {
                statusView.showError();
            } else {
                statusView.showEmpty();
            }
            return;
        }
        // A null result on a later page returns here without touching the refresh layout.
        if (result == null) {
            return;
        }
        adapter.setYd_userid(userid);

        //刷新或加载更多
        boolean isRefresh = (pageNumber == 1);
        appendNewsList(result, isRefresh);
    }

    public ChildRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.print("", StringDecoder.decode(new byte[]{}, new byte[]{}));


        // Requests the page in pageNumber, which appendNewsList already advanced after the
        // previous page.
        if (newsPresenter == null || context == null) {
            return;
        }
        loadNews();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike reload, a pull refresh does not scroll the list back to the top.
        pageNumber = 1;
        loadNews();
    }

    /**
     * In the shown code it is only called with true; false would zero itemTotal.
     */
    public void onNewsFetched(boolean success) {
        if (!success) {
            itemTotal = 0;
        }

        //刷新时，刷新完成召回动画
        if (pageNumber == 1) {
            // Removing a pending copy first keeps a single collapse queued when refreshes arrive
            // quickly.
            handler.removeMessages(Constants.MSG_HIDE_TIPS_LLYT);
            handler.sendEmptyMessage(Constants.MSG_HIDE_TIPS_LLYT);
        }

        // Pauses the refresh-button spin so startRotateAnimation can resume it on the next tap;
        // the weather-hot view hides that button.
        if (!isWeatherHot) {
            if (refreshAnimator != null) {
                refreshAnimator.pause();
            }
        }
    }

    /**
     * true closes both the refresh and load-more as successful; false closes the refresh as failed
     * and puts the footer in no-more-data state.
     */
    public final void finishRefreshing(boolean value) {
        hideLoading();
        if (smartRefreshLayout == null) {
            return;
        }
        if (value) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh(value);
        } else {
            smartRefreshLayout.finishRefresh(value);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Message codes for the handler; the values only need to be distinct.
     */
    static class Constants {
        /**
         * 最新推荐提示收起
         */
        public static final int MSG_HIDE_TIPS = 0x7b;
        /**
         * 下拉刷新收起
         */
        public static final int MSG_HIDE_TIPS_LLYT = 0x7c;
    }


    private void requestPermissions() {
        pageNumber = 1;
        loadNews();
    }

    /**
     * 点击按钮请求更新
     */
    private void onRetryClick(View view) {
        Tracker.onClick(view);
        // Taps closer together than ClickGuard allows are dropped, so a double tap sends a single
        // request.
        if (ClickGuard.isFastClick()) {
            return;
        }
        reload();
    }

    /**
     * 点击状态页按钮请求更新
     */
    private void onStatusRetryClick(View view) {
        Tracker.onClick(view);
        if (ClickGuard.isFastClick()) {
            return;
        }
        reload();
    }

    /**
     * 填充新闻列表并插入广告位，刷新时替换数据，加载更多时追加数据
     *
     * @param newsList  新闻数据
     * @param isRefresh 是否为刷新
     */
    public void appendNewsList(List<QjInfoItemBean> newsList, boolean isRefresh) {
        if (this.newsList == null) {
            this.newsList = new ArrayList<>();
        }
        // Clearing first means newsList never carries items from an earlier page.
        this.newsList.clear();
        if (newsList != null) {
            this.newsList.addAll(newsList);
        }

        if (null == smartRefreshLayout || adapter == null) {
            return;
        }

        // Ads are inserted only when context is set and source differs from the decoded value; the
        // slot id depends on the current pageNumber.
        if (this.newsList != null && !this.newsList.isEmpty()) {
            //广告加载
            if (context != null && !TextUtils.equals(source, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                //在第1、5、9位插入广告位
                for (int i = 0; i < this.newsList.size(); i++) {
                    // Each insert grows the list while i keeps counting, so ads land at final
                    // indexes 1, 5 and 9: ten news items become 13 entries. A two-item page gets
                    // only the first ad, and a one-item page gets none.
                    if (i == 1) {
                        this.newsList.add(1, new CommItemADBean(getAdUnitId(pageNumber, 1), CommItemADBean.TYPE_AD_FIRST));
                    } else if (i == 5) {
                        this.newsList.add(5, new CommItemADBean(getAdUnitId(pageNumber, 2), CommItemADBean.TYPE_AD_SECOND));
                    } else if (i == 9) {
                        this.newsList.add(9, new CommItemADBean(getAdUnitId(pageNumber, 3), CommItemADBean.TYPE_AD_THIRD));
                    }
                }
            }

            // itemTotal counts news plus the three page ads, but not the weather-hot top ad added
            // below.
            itemTotal = this.newsList.size();

            int listTotal = adapter.getItemCount();
            Logger.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemTotal);
            // An empty adapter is treated like a refresh, so the first page always goes through
            // replace.
            if (listTotal <= 0 || isRefresh) {
                Logger.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The weather-hot top ad is added only when the list is replaced, so it appears
                // once, above page 1.
                if (isWeatherHot) {
                    //天气热榜时在顶部插入广告位
                    this.newsList.add(0, new CommItemADBean(StringDecoder.decode(new byte[]{}, new byte[]{}), CommItemADBean.TYPE_AD_FOURTH));
                }
                adapter.replace(this.newsList);
            } else {
                Logger.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Later pages are appended after the existing adapter items, ads included.
                adapter.addData(this.newsList);
            }

            finishRefreshing(true);
            // Load-more starts disabled in setupRefreshLayout and is switched on by the first
            // non-empty page.
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.finishRefresh(true);
            // Advanced only after a non-empty page, so an empty or failed page leaves the next
            // request on the same page number.
            pageNumber++;
        } else {
            // The empty case uses no-more-data, so load-more stops until the next refresh.
            finishRefreshing(false);
        }
    }

    /**
     * 重新加载
     */
    public void reload() {
        // Resets paging and scrolls to the top so the replaced page 1 is seen from its first item.
        pageNumber = 1;
        if (recyclerView != null) recyclerView.scrollToPosition(0);
        loadNews();
    }

    /**
     * 加载新闻
     */
    public final void loadNews() {
        Logger.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pageNumber + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (context == null) {
            return;
        }

        // The full-screen loading state is shown only while the list is empty; on later pages the
        // existing items stay visible.
        if (adapter != null) {
            if (adapter.getItemCount() > 0) {
                hideLoading();
            } else {
                showLoading();
            }
        }

        newsPresenter.setCategoryType(source);
        requestNews();
    }

    /**
     * 请求新闻数据
     */
    public final void requestNews() {

        String categoryId;
        int ptype;
        // newsFlag picks the category id and ptype: one flag value gives ptype 0, another gives
        // ptype 7, and anything else, a null flag included, sends an empty category with ptype 7.
        if (TextUtils.equals(newsFlag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            categoryId = StringDecoder.decode(new byte[]{}, new byte[]{});
            ptype = 0;
        } else if (TextUtils.equals(newsFlag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            categoryId = StringDecoder.decode(new byte[]{}, new byte[]{});
            ptype = 7;
        } else {
            categoryId = "";
            ptype = 7;
        }

        //新闻请求
        newsPresenter.loadHotNews("", categoryId, ptype, pageNumber, pageSize, source);
    }

    /**
     * 显示刷新结果提示（「发现xx条新信息」），显示后延时收起
     *
     * @param newsList 当前新闻数据
     */
    public final void showRefreshTips(List<CommItemBean> newsList) {
        // Does nothing when the view or list is missing, so a null list leaves the tip untouched.
        if (refreshTipsText == null) {
            return;
        }

        if (newsList == null) return;

        //只统计信息流的数量
        int lineSize = 0;
        // Only feed items with a non-empty ctype and dtype, both different from the excluded
        // decoded values, are counted; ad beans are skipped.
        for (CommItemBean commItemBean : newsList) {
            if (commItemBean instanceof QjInfoItemBean) {
                QjInfoItemBean qjResultBean = (QjInfoItemBean) commItemBean;
                if (qjResultBean != null) {
                    if (!TextUtils.isEmpty(qjResultBean.getCtype()) && !TextUtils.isEmpty(qjResultBean.getDtype())
                            && !TextUtils.equals(qjResultBean.getCtype(), StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.equals(qjResultBean.getDtype(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        lineSize++;
                    }
                }
            }
        }

        // The count is formatted into the resource string as text.
        String strTips = String.format(context.getResources().getString(R.string.comm_refresh_tips), lineSize + "");

        // An empty list shows the failure text instead; any list holding ad beans is not empty
        // here.
        if (newsList.size() == 0) {
            //获取失败
            strTips = context.getResources().getString(R.string.water_refresh_failed);
        }

        refreshTipsText.setText(strTips);

        //非首次提醒且有数据时不显示
        boolean isHandleAnim = false;
        // After the first reminder, a non-empty result hides the tip; an empty result still shows
        // the failure text.
        if (!firstShowRemind && newsList.size() > 0) {
            refreshTipsText.setVisibility(GONE);
        } else {
            isHandleAnim = AnimationUtil.slideInWithSpinner(refreshTipsText, null);
        }

        // The collapse is scheduled only when the slide-in reports it was handled.
        if (!isHandleAnim) return;

        // Replacing a pending message restarts the 2000 ms countdown, so the tip stays up two
        // seconds after the latest show.
        handler.removeMessages(Constants.MSG_HIDE_TIPS);
        handler.sendEmptyMessageDelayed(Constants.MSG_HIDE_TIPS, 2000);
    }

    /**
     * 显示加载中状态
     */
    public final void showLoading() {
        // Looks up the status page's Lottie view on every call and sets it to repeat without end.
        if (statusView != null) {
            statusView.showLoading();
            lottieView = statusView.findViewById(R.id.view_lottie);
            if (lottieView != null) {
                lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                lottieView.setRepeatCount(-1);
            }
            // The controller is built once, around the Lottie view found on the first call, and
            // reused after that.
            if (lottieController == null) {
                lottieController = new LottieController(lottieView);
            }

            if (lottieController != null) {
                if (!lottieController.isAnimating()) {
                    lottieController.playAnimation(getContext(), null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }

        }
    }

    public final void setListeners() {
        // Tapping the refresh button spins its icon, records a click statistic and reloads from
        // page 1.
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps are ignored while the result tip or the pull header is still visible, so a
                // new refresh cannot start during the old one's collapse.
                if (refreshTipsText.getVisibility() == VISIBLE || classicsCenter.getVisibility() == VISIBLE)
                    return;

                // 使用工具类检查点击间隔
                if (RapidCallGuard.isRapidCall()) return;
                //旋转动画
                startRotateAnimation();
                // Both return values are discarded here; the reads have no other effect in this
                // method.
                TabNameStore.readTabName();
                TabNameStore.readTabNameOrDefault();

                QjStatisticHelper.infoClick(QjPageId.getInstance().getPageId(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                reload();
            }
        });

        // Retry on both the error page and the empty page reloads from page 1, behind the
        // fast-click guard.
        StatusConfig config = new StatusConfig.Builder()
                .setRetryClickListener(v -> onRetryClick(v))
                .setEmptyRetryClickListener(v -> onStatusRetryClick(v))
                .build();
        statusView.setStatusConfig(config);

        setViewStatusListener(new ViewStatusListener() {
            @Override
            public void onAttachToWindow() {

                // Each attach to a window reports one show event carrying the stored tab name and
                // its position or default.
                QjEventBean eventBean = new QjEventBean();
                eventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                eventBean.pageId = QjPageId.getInstance().getPageId();
                eventBean.elementContent = TabNameStore.readTabName();
                eventBean.elementPosition = TabNameStore.readTabNameOrDefault();
                QjStatistic.onShow(eventBean);
            }

            @Override
            public void onDetachFromWindow() {

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {

            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {

            }
        });
    }

    /**
     * 开始旋转动画 (更新动画)
     *
     */
    public final void startRotateAnimation() {
        // Built once: a full 0 to 360 turn of refreshImage every 1000 ms, repeating with a linear
        // pace.
        if (refreshAnimator == null) {
            refreshAnimator = ObjectAnimator.ofFloat(refreshImage, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
            refreshAnimator.setDuration(1000);
            refreshAnimator.setRepeatCount(-1);
            refreshAnimator.setInterpolator(new LinearInterpolator());
            refreshAnimator.start();
        } else {
            // A later tap resumes the animator paused by onNewsFetched instead of starting a new
            // one.
            refreshAnimator.resume();
        }
    }

    /**
     * 隐藏Loading
     */
    public final void hideLoading() {
        // Hides the status page and stops the loading animation; it is safe before the controller
        // exists.
        if (statusView != null) {
            statusView.hide();
        }
        if (lottieController != null) {
            lottieController.cancelAnimation();
        }
    }

    public final void applyParams(QjNewsJumpParamsBean paramsBean) {
        // A null paramsBean leaves the defaults: empty channelTag, null source and newsFlag,
        // isWeatherHot false and firstShowRemind true.
        if (paramsBean != null) {
            channelTag = paramsBean.channelName;
            channelName = paramsBean.channelName;
            channelID = paramsBean.channelID;
            source = paramsBean.source;
            firstShowRemind = paramsBean.isFirstShowRemind;
            isWeatherHot = paramsBean.isWeatherHot;
            lifecycle = paramsBean.mLifecycle;

            // The weather-hot view always uses its own fixed flag, ignoring currentNewsFlag.
            if (isWeatherHot) {
                newsFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                newsFlag = paramsBean.currentNewsFlag;
            }
            // The prefix is added after channelTag was copied from channelName, so the adapter
            // gets the prefixed name.
            channelTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelTag;
        }
    }

    public final void setupRecyclerView() {
        // Needs channelTag, lifecycle and newsFlag already set by applyParams.
        adapter = new QjInfoNewsAdapter(context, channelTag, lifecycle);
        adapter.setCurrentType(newsFlag);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Clearing first keeps one scroll listener even if this method runs again.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //通知广告条目滑动状态
                EventBus.getDefault().post(new CommItemAdEvent(newState));

                //记录当前是否处于可视化位置
                boolean isVisible = inVisibleRange;
                // With nothing visible both find calls return -1, so the range check fails; with
                // the default 31 the report waits until item 31 is on screen.
                inVisibleRange = monitorPosition >= layoutManager.findFirstVisibleItemPosition() && monitorPosition <= layoutManager.findLastVisibleItemPosition();

                //只在刚进入可视范围时处理
                if (inVisibleRange && !isVisible) {
                    // The item exists here because its position was just found between the first
                    // and last visible items.
                    CommItemBean bean = (CommItemBean) adapter.getmList().get(monitorPosition);
                    if (bean instanceof QjResultBean) {
                        //上报曝光监测链接
                        QjResultBean resultBean = (QjResultBean) adapter.getmList().get(monitorPosition);
                        // The item's view-monitor URLs are passed on only when present.
                        if (resultBean.getViewMonitorUrls() != null) {
                            WeatherFetcher.getInstance().setCityList(AppContext.getContext(), resultBean.getViewMonitorUrls());
                        }
                    }
                }

                //回调外部滑动监听
                if (scrollListener != null) {
                    // The external listener gets every state change after the internal handling.
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    public final void setupRefreshLayout() {
        refreshHeader = new ClassicsHeader(context);
        // Content ignores touches while refreshing, which keeps the list from being scrolled under
        // a page replace.
        smartRefreshLayout.setDisableContentWhenRefresh(true);

        smartRefreshLayout.setRefreshHeader(refreshHeader);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Stays off until appendNewsList receives a non-empty page, so a load-more cannot ask for
        // page 1 before the refresh has filled it.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    public void initViews() {
        //天气热榜隐藏刷新按钮，提示文字改为白色
        if (isWeatherHot) {
            // The weather-hot view has no refresh button, so its rotation is never started there.
            refreshButton.setVisibility(GONE);
            refreshTipsText.setTextColor(context.getResources().getColor(R.color.white));
        }

        // setListeners uses statusView and refreshButton, and showLoading needs statusView, all
        // set earlier by bindViews.
        setupRefreshLayout();
        setupRecyclerView();
        setListeners();
        showLoading();
    }

    public void setOnDataLoadListener(DataLoadListener dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    /**
     * RecyclerView滑动监听
     *
     * @param scrollListener NewsScrollListener
     */
    public void setOnNewsScrollListener(NewsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 设置首页新闻请求结果回调
     *
     * @param singleNewsRequestListener 回调
     */
    public void setSingleNewsRequestListener(SingleNewsRequestListener singleNewsRequestListener) {
        this.singleNewsRequestListener = singleNewsRequestListener;
    }

    public final void bindViews() {
        recyclerView = binding.newsRecyclerview;
        smartRefreshLayout = binding.smartRefreshLayout;
        refreshTipsLayout = binding.newsRecommendsRefreshTipsLlyt;
        infoStreamLayout = binding.rlInfoStreamLayout;
        refreshTipsText = binding.newsRecommendsRefreshTips;
        classicsIcon = binding.srlClassicsIcon;
        classicsTitle = binding.srlClassicsTitle;
        classicsCenter = binding.srlClassicsCenter;
        refreshButton = binding.newsRecommendsRefresh;
        refreshImage = binding.newsRecommendsRefreshImage;
        statusView = binding.commLoadingStatusview;
    }

    public final void initBinding() {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added as this layout's only child.
        binding = QjNewsFragmentBinding.inflate(inflater, null, false);

        bindViews();

        addView(binding.getRoot());

        // Casting to Activity requires the constructor's context to be an Activity.
        newsPresenter = new HotNewsPresenter((Activity) context, this);
    }

    /**
     * 根据页码和广告位序号获取广告位id
     *
     * @param pagePosition 页码
     * @param showYueduTitle 广告位序号
     * @return 广告位id
     */
    public final String getAdUnitId(int pagePosition, int showYueduTitle) {
        // Page 1 uses the title, subtitle and icon results for slots 1 to 3, and the title result
        // for any other slot.
        if (pagePosition == 1) {
            if (showYueduTitle == 1) {
                // first
                return newsPresenter.resolveTitle(newsFlag);
            } else if (showYueduTitle == 2) {
                // second
                return newsPresenter.resolveSubtitle(newsFlag);
            } else if (showYueduTitle == 3) {
                // third
                return newsPresenter.resolveIcon(newsFlag);
            } else {
                // default
                return newsPresenter.resolveTitle(newsFlag);
            }
        } else if (pagePosition == 2) {
            // Page 2 uses the color result for slot 1 and the badge result for every other slot.
            if (showYueduTitle == 1) {
                // fourth
                return newsPresenter.resolveColor(newsFlag);
            } else {
                // default
                return newsPresenter.resolveBadge(newsFlag);
            }
        } else {
            // Page 3 and higher, and also 0 or a negative number, always use the badge result.
            return newsPresenter.resolveBadge(newsFlag);
        }
    }

}
