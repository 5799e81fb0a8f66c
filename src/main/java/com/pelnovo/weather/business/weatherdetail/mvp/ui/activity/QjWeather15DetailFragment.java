/*
 * Shows a list of days as two date bars above a ViewPager2 that holds one QjWeatherDetailsFragment
 * page per day. One bar is a horizontal row and the other a seven-column grid toggled by tvExpand.
 * The presenter delivers days through initWeather2DayList and initWeather16DayList, and showDays
 * rebuilds mDays, the pages and all three adapters from them. Swipes and new lists both end in
 * select, which records mSelected and mDate, flags the chosen day, scrolls the row and collapses
 * the grid. Each page receives its cards when the child FragmentManager reports it created.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.widget.customer.CustomerFrameLayout;
import com.comm.widget.empty.StatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.base.BaseFragment;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.weatherdetail.adapter.QjWeatherDetailFragAdapter;
import com.pelnovo.weather.business.weatherdetail.adapter.QjWeatherTopAdapter;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.fragment.QjWeatherDetailsFragment;
import com.pelnovo.weather.business.weatherdetail.mvp.presenter.QjWeatherDetailPresenter;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent;
import unnamed.DaggerWeatherDetailComponent2;
import unnamed.NumberUtils;
import unnamed.WeatherDetailsCallback;
import unnamed.WeatherHomeView;

/**
 * 15日天气详情页：顶部日期栏（可展开为全部日期），下方按天翻页展示当天天气
 */
public class QjWeather15DetailFragment extends BaseFragment<QjWeatherDetailPresenter> implements WeatherHomeView {

    public TextView tvTitle;
    public ViewPager2 viewPager;
    public LinearLayout llOut;
    public RelativeLayout relTitle;
    public ClassicsHeader smartRefreshHeader;
    public FrameLayout rootView;
    public SmartRefreshLayout mSmartRefreshLayout;
    public StatusView mStatusView;
    public CustomerFrameLayout mLayoutParentIndicator;
    public AppBarLayout appbar;
    public Toolbar toolbar;
    public RecyclerView recyclerExpland;
    public CollapsingToolbarLayout collapseactionview;
    public TextView tvExpand;
    public RecyclerView singleLineRecyclerView;
    public FrameLayout jdAdFlyt;

    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    public Unbinder unbinder;

    private String mTemperature;
    private String mAreaCode;
    private String mAreaName;
    private String mDate;
    private QjRealTimeWeatherBean mRealTimeWeatherBean;

    /**
     * Final and refilled in place by showDays; this same list object is handed to both top
     * adapters and to the presenter when page data is assembled.
     */
    private final List<D45WeatherX> mDays = new ArrayList<>();
    /**
     * Index-aligned with mDays: page i shows day i, which the creation callback relies on when it
     * maps a page back to its day.
     */
    private final List<QjWeatherDetailsFragment> mPages = new ArrayList<>();
    private QjWeatherTopAdapter mTabAdapter;
    private QjWeatherTopAdapter mExpandAdapter;
    private QjWeatherDetailFragAdapter mPageAdapter;
    /**
     * Index of the day select last handled; -1 means none. showDays resets it so select runs even
     * when the index is unchanged.
     */
    private int mSelected = -1;

    /**
     * All four values travel as fragment arguments, so they are still there when the fragment is
     * re-created; onCreate reads them back.
     */
    public static QjWeather15DetailFragment getInstance(String temperature, String areaCode, String areaName, String date) {
        QjWeather15DetailFragment fragment = new QjWeather15DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(QjEverydayDetailActivity.KEY_TEMPERATURE, temperature);
        bundle.putString(QjEverydayDetailActivity.KEY_AREACODE, areaCode);
        bundle.putString(QjEverydayDetailActivity.KEY_CITYNAME, areaName);
        bundle.putString(QjEverydayDetailActivity.KEY_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initData checks mPresenter for null before each use, falling back to an error view or a
     * failed refresh.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWeatherDetailComponent2.builder()
                .appComponent(appComponent)
                .fragmentModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTemperature = bundle.getString(QjEverydayDetailActivity.KEY_TEMPERATURE);
            mAreaCode = bundle.getString(QjEverydayDetailActivity.KEY_AREACODE);
            mAreaName = bundle.getString(QjEverydayDetailActivity.KEY_CITYNAME);
            mDate = bundle.getString(QjEverydayDetailActivity.KEY_DATE);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qj_fragment_weather15_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(mAreaName);

        // The row and the grid use the same mDays and viewPager and differ only in layout manager.
        mTabAdapter = new QjWeatherTopAdapter(getContext(), mDays, viewPager, false);
        singleLineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        singleLineRecyclerView.setAdapter(mTabAdapter);
        mExpandAdapter = new QjWeatherTopAdapter(getContext(), mDays, viewPager, false);
        recyclerExpland.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerExpland.setAdapter(mExpandAdapter);
        // Starts collapsed. tvExpand then flips between grid and row based on the grid's current
        // visibility.
        recyclerExpland.setVisibility(View.GONE);
        tvExpand.setOnClickListener(v -> setExpanded(recyclerExpland.getVisibility() != View.VISIBLE));

        mPageAdapter = new QjWeatherDetailFragAdapter(getLifecycle(), getChildFragmentManager(), mPages);
        mPageAdapter.setWeatherDetailsCallback(mDetailsCallback);
        viewPager.setAdapter(mPageAdapter);
        // 每天的页面创建后交给它当天的卡片
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                // indexOf maps the created page back to its day; a fragment not in the current
                // mPages is skipped and gets no data.
                int position = mPages.indexOf(f);
                if (position >= 0 && position < mDays.size()) {
                    // Cards are assembled per page by the presenter, with mAreaCode passed through
                    // NumberUtils.parseInt.
                    D45WeatherX day = mDays.get(position);
                    ((QjWeatherDetailsFragment) f).refreshData(mPresenter.assembleListData(day.isToday(), day, mDays,
                            NumberUtils.parseInt(mAreaCode), mAreaName), day);
                }
            }
        }, false);
        // Swipes feed select. select may in turn call setCurrentItem, and its mSelected check
        // stops the repeat call from redoing the work.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });

        // Forces a server reload (last argument true); with no presenter the refresh is closed as
        // failed so the header stops.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.request15DaysData(mAreaCode, mTemperature, true);
            } else {
                refreshLayout.finishRefresh(false);
            }
        });
        if (mPresenter != null) {
            // 先显示缓存的15日数据，缓存没有或过期时向服务器请求
            mPresenter.getDay15WeatherList(mAreaCode);
        } else {
            // Without a presenter there is no data source, so the error state shows at once.
            mStatusView.showError();
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 返回按钮
     */
    public void onViewClicked() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * 页面退出时收起展开的日期栏
     */
    public void onBackDownFromActivity() {
        // Guarded because the view may be gone when the activity calls this.
        if (recyclerExpland != null) {
            setExpanded(false);
        }
    }

    @Override
    public void refreshFinish(boolean isSuccess) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public void initWeather2DayList(List<D45WeatherX> list) {
        showDays(list);
    }

    @Override
    public void initWeather16DayList(List<D45WeatherX> list, boolean b) {
        // A null list is ignored here, leaving the current days on screen.
        if (list != null) {
            showDays(list);
        }
    }

    @Override
    public void setBottomMargin(boolean isShow) {
        // 本页没有底部导航栏，无需让出底部空间
    }

    @Override
    public void setRealTimeWeatherBean(QjRealTimeWeatherBean qjWeatherDbBean) {
        mRealTimeWeatherBean = qjWeatherDbBean;
    }

    @Override
    public QjRealTimeWeatherBean getRealTimeWeatherBean() {
        return mRealTimeWeatherBean;
    }

    @Override
    public String getAreaCode() {
        return mAreaCode;
    }

    @Override
    public String getPublishTime() {
        // Empty string until real-time data has been set.
        return mRealTimeWeatherBean == null ? "" : mRealTimeWeatherBean.getPublishTime();
    }

    @Override
    public void showStatusView(List<D45WeatherX> weatherItemBean) {
        if (mStatusView == null) {
            return;
        }
        // Shows the error only when the new list is empty and no days are already displayed; with
        // days on screen, an empty result keeps them visible.
        if ((weatherItemBean == null || weatherItemBean.isEmpty()) && mDays.isEmpty()) {
            mStatusView.showError();
        } else {
            mStatusView.hide();
        }
    }

    /**
     * Rebuilds from list: copies the days into mDays, creates one fresh page per day, then
     * refreshes both bars and the pager before choosing the start day.
     */
    private void showDays(List<D45WeatherX> list) {
        // Returns early when the view is gone, since the views and adapters used below exist only
        // after initView and initData.
        if (viewPager == null) {
            return;
        }
        mDays.clear();
        mDays.addAll(list);
        mPages.clear();
        // A new page is created for every day on each call, keeping mPages the same size as mDays.
        for (int i = 0; i < mDays.size(); i++) {
            QjWeatherDetailsFragment page = QjWeatherDetailsFragment.newInstance();
            page.setArguments(new Bundle());
            mPages.add(page);
        }
        mTabAdapter.replaceData(mDays);
        mExpandAdapter.replaceData(mDays);
        mPageAdapter.replace(mPages);
        // An empty list still clears all three adapters before the empty state shows.
        if (mDays.isEmpty()) {
            mStatusView.showEmpty();
            return;
        }
        mStatusView.hide();

        // Starts on the day whose getDateStr equals mDate, else on 0. For example, mDate equal to
        // the third day's date gives 2, and a date not in the list opens the first day.
        int position = 0;
        for (int i = 0; i < mDays.size(); i++) {
            if (mDays.get(i).getDateStr().equals(mDate)) {
                position = i;
                break;
            }
        }
        // Reset so select below runs even if position equals the previous selection.
        mSelected = -1;
        // The jump is not animated. If it fires onPageSelected, select has already run by the time
        // the direct call below arrives, and that call returns early.
        viewPager.setCurrentItem(position, false);
        select(position);
    }

    private void select(int position) {
        // Ignores repeats and out-of-range indexes, including any call while mDays is empty.
        if (position == mSelected || position < 0 || position >= mDays.size()) {
            return;
        }
        mSelected = position;
        // mDate follows the selection, so a later showDays reopens the same day.
        mDate = mDays.get(position).getDateStr();
        // Exactly one day carries the selected flag, which both adapters read when they redraw.
        for (int i = 0; i < mDays.size(); i++) {
            mDays.get(i).setSelected(i == position);
        }
        mTabAdapter.notifyDataSetChanged();
        mExpandAdapter.notifyDataSetChanged();
        // Adds any surplus of the row adapter's count over mDays. For example, 16 items for 15
        // days scrolls to position + 1, while equal counts scroll to position itself.
        singleLineRecyclerView.scrollToPosition(position + mTabAdapter.getItemCount() - mDays.size());
        // Picking a day always collapses the grid back to the single row.
        setExpanded(false);
        // Skipped after a swipe, because the pager is already on that position.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Exactly one of the row and the grid is visible, and tvExpand's selected state mirrors the
     * grid's visibility.
     */
    private void setExpanded(boolean expanded) {
        recyclerExpland.setVisibility(expanded ? View.VISIBLE : View.GONE);
        singleLineRecyclerView.setVisibility(expanded ? View.GONE : View.VISIBLE);
        tvExpand.setSelected(expanded);
    }

    /**
     * 每天的页面与本页的联动：列表滚动到顶部时才允许下拉刷新
     */
    private final WeatherDetailsCallback mDetailsCallback = new WeatherDetailsCallback() {
        @Override
        public void setEnableRefresh(boolean enable) {
            // Pages switch pull-to-refresh on or off through here; the layout is null-checked
            // because it may not be bound when a page calls.
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setEnableRefresh(enable);
            }
        }

        @Override
        public void scrollStateChanged(int newState) {
        }

        @Override
        public void onDateVisible(boolean visible) {
        }

        @Override
        public void onScrolled() {
        }

        @Override
        public void onChildScroll(float alpha) {
        }

        @Override
        public void onNewsTitleVisible(boolean visible) {
        }

        // Same effect as setEnableRefresh, for pages that call this name; the remaining callbacks
        // do nothing on this page.
        @Override
        public void onEnalbeRefresh(boolean enable) {
            setEnableRefresh(enable);
        }

        @Override
        public void onUpdateBackground(int position, String skycon, boolean isNight, boolean isToday) {
        }
    };
}
