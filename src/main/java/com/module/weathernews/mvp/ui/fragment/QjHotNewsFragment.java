/*
 * Hosts the hot-news screen: a tab strip over a view pager whose pages come from
 * QjHotNewsPagerAdapter. onCreateView inflates the binding and caches its views, then initData
 * builds the adapter and status view and asks ChannelConverter for channel tabs. Only a non-empty
 * channel list installs the adapter, tabs and page listeners, in dealSuccessData. Pull-to-refresh
 * is forwarded to the current page's fragment. The tab layout listener stores tab names in
 * TabNameStore, which the pager listener reads for slide statistics. onResume and onPause report
 * page statistics, and onResume also tints backgrounds from the current weather.
 */
package com.module.weathernews.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.widget.empty.StatusView;
import com.comm.widget.popup.SelectPopup;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.weathernews.adapter.QjHotNewsPagerAdapter;
import com.module.weathernews.bean.QjChannelListBean;
import com.module.weathernews.bean.QjNewsTabChannelBean;
import com.module.weathernews.databinding.QjFragmentNewsHotLayoutBinding;
import com.module.weathernews.mvp.presenter.QjHotNewsPresenter;
import com.module.weathernews.widget.tablayout2.SmartTabLayout2;
import com.comm.widget.viewpager2.CustomerViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.NewsLoadListener;
import unnamed.NewsScrollListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.TabAnimator;
import unnamed.TabNameStore;
import unnamed.StatusConfig;
import unnamed.NewsView;
import unnamed.UiHelper;
import unnamed.Logger;
import unnamed.WeatherInfo;
import unnamed.ChannelConverter;
import unnamed.PreferenceHelper;
import unnamed.DaggerHotNewsComponent;
import unnamed.NetworkUtils3;
import unnamed.AppComponent;
import unnamed.ChannelTabCallback;
import unnamed.StringDecoder;
import unnamed.Preconditions2;
import unnamed.ToastUtils;
import unnamed.WeatherManager;
import unnamed.WeatherGradients;
import unnamed.RapidCallGuard;
import unnamed.ShadowVisibilityListener;
import unnamed.PopupSelectListener;

/**
 * 描述 ：热点
 */
public class QjHotNewsFragment extends AppBaseFragment<QjHotNewsPresenter> implements NewsView, NewsScrollListener {


    /**
     * Channels from the last successful load; replaced on each success and also used for the names
     * shown in the tab popup.
     */
    private List<QjChannelListBean.ChannelsBean> tabChannelList;
    private SmartTabLayout2 mSmartTabLayout;
    private CustomerViewPager2 mViewPager;
    private QjHotNewsPagerAdapter mNewsPagerAdapter;

    /**
     * Recycler of the selected page, refreshed by initSetData and by the pager's page-change
     * callback.
     */
    private ChildRecyclerView mCurrentRecyclerView = null;
    private StatusView noNetWork;
    /**
     * Page id given to the adapter and to trackPage in onResume.
     */
    private final String currentPageId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String secretKey = "";

    //数据请求次数
    public int requestCount = 0;
    private LinearLayout tabMoreRl;
    private View emptyView;

    private View topBgView;
    private FrameLayout relRootNews;
    private View moreShapeView;
    private View mShadowView;

    /**
     * City code captured in onResume and reported with the page-end event in onPause.
     */
    private String mSourcePage = "";
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.qj_fragment_news_hot_layout;
    }

    private QjFragmentNewsHotLayoutBinding itemBinding;

    @Override
    public void setupView(@Nullable View rootView) {
    }

    @Override
    public void lazyFetchData() {
    }


    /**
     * Runs only after a non-empty channel list arrives. The adapter is attached and filled before
     * the tab layout is bound to the pager, so the tabs are built from loaded channels.
     */
    private void dealSuccessData() {
        //请求成功
        noNetWork.setVisibility(View.GONE);
        mViewPager.setAdapter(mNewsPagerAdapter);
        mNewsPagerAdapter.replace(tabChannelList);
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setHorizontalFadingEdgeEnabled(true);
        mSmartTabLayout.setFadingEdgeLength(DensityUtils.toPx(mContext, 20.0F));

        // The more-tabs button shows only with six or more channels: 5 channels hide it, 6 show
        // it.
        if (tabChannelList != null && tabChannelList.size() > 5) {
            tabMoreRl.setVisibility(View.VISIBLE);
        } else {
            tabMoreRl.setVisibility(View.GONE);
        }
        // Listeners are installed only once the pager has pages, since both read from the adapter.
        initListener();
        initSetData();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions2.requireNonNull(message);
        UiHelper.showMessage(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions2.requireNonNull(intent);
        UiHelper.startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化页面数据
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the returned root is handed back to the fragment framework
        // to attach. initViewId reads from this binding, so it must follow inflation.
        itemBinding = QjFragmentNewsHotLayoutBinding.inflate(inflater, container, false);
        initViewId();
        return itemBinding.getRoot();
    }

    /**
     * Re-selects the current item so mCurrentRecyclerView matches the visible page before any
     * swipe happens.
     */
    private void initSetData() {
        int currentItem = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentItem);
        mCurrentRecyclerView = mNewsPagerAdapter.getChildRecyclerView(currentItem);
        mSmartTabLayout.setOnPageChangeListener(new CustomerViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TabAnimator.start(mSmartTabLayout.getTabAt(position).findViewById(R.id.layout_bg_animation));
                CharSequence tabName = mNewsPagerAdapter.getPageTitle(position);
                // The stored name is read before the new one is saved below, so the preference
                // receives the name of the tab being left; a decoded default is used when none was
                // stored.
                String currentTabName = TabNameStore.readTabName();
                if (TextUtils.isEmpty(currentTabName)) {
                    currentTabName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                PreferenceHelper.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTabName);

                // Only non-empty titles update the stored tab name and index.
                if (!TextUtils.isEmpty(tabName)) {
                    TabNameStore.saveTabName(tabName.toString());
                    TabNameStore.saveTabIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initView starts the first channel request and uses the cached views, so initViewId must
        // already have run.
        initView();

        tabMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                showTabDialog();
            }
        });
    }

    public void initListener() {
        // Keeps mCurrentRecyclerView on the selected page and reports the swipe with the previous
        // and current tab names read from TabNameStore.
        mViewPager.registerOnPageChangeCallback(new CustomerViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mNewsPagerAdapter != null) {
                    mCurrentRecyclerView = mNewsPagerAdapter.getChildRecyclerView(position);
                }
                String preTabName = TabNameStore.readTabName();
                String curTabName = TabNameStore.readTabNameOrDefault();
                QjStatisticHelper.infoSlide(QjPageId.getInstance().getPageId(), preTabName, curTabName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Creates the adapter and configures the status view, then shows loading and starts the
     * channel request. When offline, the status view switches to error before requestTabList shows
     * its toast and returns.
     */
    private void initView() {

        tabChannelList = new ArrayList<>();
        mShadowView.setVisibility(View.GONE);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        mNewsPagerAdapter = new QjHotNewsPagerAdapter(this);
        mNewsPagerAdapter.setOnNewsScrollListener(this);

        mNewsPagerAdapter.setIsWeatherHotNes();

        mNewsPagerAdapter.setCurrentPageId(currentPageId);
        // The empty and error states both retry the channel request on click, and RapidCallGuard
        // drops taps it flags as rapid.
        noNetWork.setStatusConfig(new StatusConfig.Builder()
                .setEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if (RapidCallGuard.isRapidCall()) return;
                        requestTabList();
                    }
                })
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if (RapidCallGuard.isRapidCall()) return;
                        requestTabList();
                    }
                })
                .build());
        noNetWork.showLoading();

        isNetworkAvailable();
        requestTabList();
        smartRefreshLayout.setEnableRefresh(true); //允许下拉刷新
        smartRefreshLayout.setOnRefreshListener(new NewsLoadListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Refresh goes to the fragment at the current page; only the two checked fragment
                // types receive refreshData, and any other type is ignored.
                int currentItem = mViewPager.getCurrentItem();
                Fragment fragment = mNewsPagerAdapter.getCurFragment(currentItem);
                if (fragment instanceof QjBaseNewsFragment) {
                    ((QjBaseNewsFragment) fragment).refreshData();
                } else if (fragment instanceof QjVideoNewsFragment) {
                    ((QjVideoNewsFragment) fragment).refreshData();
                }

            }
        });
    }

    private void initViewId() {
        mSmartTabLayout = itemBinding.weatherNewsTablayout;
        mViewPager = itemBinding.weatherNewsViewpager;
        mShadowView = itemBinding.viewShadow;
        noNetWork = itemBinding.commLoadingStatusview;
        relRootNews = itemBinding.relRootNews;
        topBgView = itemBinding.topBgView;
        tabMoreRl = itemBinding.tabMoreRl;
        moreShapeView = itemBinding.shapeView;
        emptyView = itemBinding.weatherNewsEmpty;
        smartRefreshLayout = itemBinding.fragmentHotnewsSmartlayout;
    }

    public void killMyself() {

    }


    @Override
    public void setData(@Nullable Object data) {
    }


    /**
     * 检测网络
     */
    private void isNetworkAvailable() {
        // Only the offline case changes the status view here; when online it stays in loading
        // until the channel request answers.
        if (!TsNetworkUtils.isConnected()) {
            //提示网络异常
            noNetWork.showError();
            noNetWork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateNetwork(boolean isOnLine, boolean isFirst) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger wiring that binds this fragment as the view and injects its dependencies.
        DaggerHotNewsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    public static QjHotNewsFragment newInstance() {
        return new QjHotNewsFragment();
    }

    /**
     * 请求频道数据
     */
    private void requestTabList() {
        // Offline: only a centered toast is shown, and the status view is left in its current
        // state.
        if (!NetworkUtils3.isNetworkAvailable(getContext())) {
            ToastUtils.showCenteredToast(getContext().getResources().getString(R.string.comm_network_error_tips));
            return;
        }
        //开始请求频道数据接口
        ChannelConverter.getInstance().loadChannelTabs(new ChannelTabCallback() {
            @Override
            public void onChannelsLoaded(List<QjNewsTabChannelBean> channels) {
                //请求数据成功
                tabChannelList = ChannelConverter.getInstance().convertChannels(mContext, channels, false);
                if (tabChannelList != null && tabChannelList.size() != 0) {
                    dealSuccessData();
                } else {
                    noNetWork.showEmpty(true);
                }
            }

            @Override
            public void onLoadFailed() {
                // After a failure, the network is checked again to choose between the error and
                // empty states.
                if (!NetworkUtils3.isNetworkAvailable(getContext())) {
                    noNetWork.showError(true);
                } else {
                    noNetWork.showEmpty(true);
                }
            }
        });
    }

    /**
     * Lists the channel names with the current page preselected, anchored to the more-tabs button.
     * Picking one moves the pager to that position, and a position of -1 is ignored.
     */
    private void showTabDialog() {
        int currentItem = mViewPager.getCurrentItem();
        List<String> tabStringList = ChannelConverter.getInstance().extractChannelNames(tabChannelList);
        new SelectPopup(mContext, tabStringList, currentItem, new PopupSelectListener() {
            @Override
            public void onItemSelected(String text, int position) {
                if (position == -1 || mViewPager == null) return;
                mViewPager.setCurrentItem(position);
            }
        })
                .setShowPopupWindow(tabMoreRl);
    }


    /**
     * Returns null until both pager and adapter exist; otherwise asks the adapter for the recycler
     * of the selected page.
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (mViewPager != null && mNewsPagerAdapter != null) {
            int selectTabPosition = mViewPager.getCurrentItem();
            return mNewsPagerAdapter.getChildRecyclerView(selectTabPosition);
        }
        return null;
    }

    /**
     * 控制Tab布局底部阴影的显示状态
     */
    public ShadowVisibilityListener getCurrentTabStatus() {
        // Each call returns a new listener that shows or hides the shadow under the tab bar,
        // guarding against a null shadow view.
        ShadowVisibilityListener visibleListener = new ShadowVisibilityListener() {
            @Override
            public void isViewVisible(boolean visible) {
                if (mShadowView != null) {
                    mShadowView.setVisibility(visible ? View.VISIBLE : View.GONE);

                }
            }
        };
        return visibleListener;
    }

    /**
     * Ends the pull-to-refresh animation with the given result; it does nothing before the layout
     * has been cached.
     */
    @Override
    public void onRefresh(boolean isSuccess) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public String getCurrentPageId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onResume() {
        super.onResume();
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Captured here so onPause reports the page end together with the city current at resume.
        mSourcePage = WeatherManager.Companion.getInstance().getCityCode();
        WeatherManager.Companion.getInstance().trackPage(currentPageId);

        // Backgrounds are tinted only when current weather is known. The top view gets a sky
        // gradient that also depends on night, and the more-button shape gets a horizontal
        // gradient from the sky condition alone.
        WeatherInfo weatherInfo = WeatherManager.Companion.getInstance().getCurrentWeather();
        if (weatherInfo != null && topBgView != null) {
            topBgView.setBackground(WeatherGradients.getSkyconGradient(weatherInfo.getSkycon(), weatherInfo.isNight()));
        }

        if (weatherInfo != null && moreShapeView != null) {
            moreShapeView.setBackground(WeatherGradients.getHorizontalSkyconGradient(weatherInfo.getSkycon()));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), mSourcePage);
    }


    @Override
    public void onStatisticResume(String pageID, String eventID) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    public void onScrolled(float translationY) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding reference when the fragment is destroyed.
        itemBinding = null;
    }

    @Override
    public void onScroll(int position, int visibleItemCount) {

    }
}
