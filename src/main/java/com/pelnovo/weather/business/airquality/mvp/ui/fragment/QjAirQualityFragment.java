/*
 * Shows an air-quality screen as a nested, pull-to-refresh list of cards built from a shared list
 * of item beans. setupView binds the views, registers for bus events and runs init, which
 * configures the title, status view, list and refresh layout and then calls initCurrentData.
 * initCurrentData works out the area and calls requestAirData, which asks the presenter for data;
 * the presenter replies through setAirQualityCollection. That method either rebuilds mList for a
 * new area or patches the beans the adapter already holds, then notifies the adapter. Scroll
 * listeners watch which item type is first on screen, and use it to switch pull-to-refresh, the
 * floating view and the news collapse state.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.widget.empty.StatusView;
import com.comm.widget.layout.FloatAdLayout;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.comm.widget.recyclerview.RecyclerStateListener;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjStatisticHelper;
import com.jess.arms.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.bean.QjAirNewsItemBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQuality15DaysAqiBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQuality24HoursBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityAdBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityCollection;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityHealthBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityPositionBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityRealTimeBean;
import com.pelnovo.weather.business.airquality.bean.QjCommonAirQualityBean;
import com.pelnovo.weather.business.airquality.bean.QjRealAqiBean;
import com.pelnovo.weather.business.airquality.mvp.presenter.QjAirQualityFragmentPresenter;
import com.pelnovo.weather.business.airquality.mvp.ui.adapter.QjAirQualityAdapter;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15AdItemBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import unnamed.AdConfigCallback;
import unnamed.AirQualityComponent;
import unnamed.AirQualityView;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.AreaCache;
import unnamed.CityManager;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.DensityUtils;
import com.component.modifycity.ad.QjTabInsertAdHelper;
import unnamed.ListUtils;
import unnamed.NetworkUtils4;
import unnamed.LottieController;
import unnamed.Logger;
import unnamed.NewsLoadListener;
import unnamed.NumberUtils;
import unnamed.PermissionDialogs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SlidingFrameController;
import unnamed.StatusBarUtil2;
import unnamed.StatusBarUtils;
import unnamed.StatusConfig;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.VideoCardCallback;
import unnamed.VideoPopupCallbacks;
import unnamed.WeatherManager;
import unnamed.WeatherServiceFacade;

/**
 * Receives presenter results through the AirQualityView callbacks. The refresh layout's pull
 * gesture is routed to onRefresh.
 */
public class QjAirQualityFragment extends AppBaseFragment<QjAirQualityFragmentPresenter> implements AirQualityView , NewsLoadListener {
    /**
     * Extra key passed to the presenter by requestAirData and updateAd with every full air-quality
     * request. It is decoded once per fragment instance.
     */
    private final String COMBINATION_AQI_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});//组合贴量接口携带AQI参数标识
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.air_quality_root_view)
    public LinearLayout airQualityRootView;
    @BindView(R.id.image_back)
    public TextView imageBack;
    @BindView(R.id.rel_title)
    public RelativeLayout relTitle;
    @BindView(R.id.view_status)
    public StatusView mStatusView;
    @BindView(R.id.air_ClassicsHeader)
    public ClassicsHeader mClassicsHeader;
    @BindView(R.id.root_view)
    public FrameLayout mRootView;
    @BindView(R.id.air_quality_recycler_view)
    public ParentRecyclerView mRecyclerView;//嵌套父recyclerview布局父布局
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;//刷新布局
    @BindView(R.id.floating_right_llyt)
    public FloatAdLayout mFloatLlyt;//浮动动画 view;

    private Unbinder unbinder;
    private SlidingFrameController mHomeFloatAnimManager;//浮动view动画管理类

    private QjAirQualityAdapter mMultiTypeAdapter;//空气质量adapter
    private final ArrayList<QjCommonAirQualityBean> mList = new ArrayList<>();//adapter数据list
    /**
     * True when the area code is unchanged since the last request and the title already has text,
     * and forced true on pull-to-refresh. While it is true, showAirQuality replaces only the first
     * item's data and keeps the rest of mList.
     */
    private boolean isSameArea = false;
    /**
     * Filled in by requestAirData: cached coordinates for a located city, empty strings for any
     * other city. It stays null until a request gets past the area-code check.
     */
    private String longitude = null;
    private String latitude = null;
    /**
     * True from onResume until onPause. updateAd only refetches while it is set.
     */
    public boolean isResume;
    /**
     * Reset to false before each request cycle in initCurrentData and onRefresh. showAirQuality
     * sets it back to true, so its first-load step runs once per cycle.
     */
    private boolean isDataLoad = false;

    /**
     * Last scroll state reported by the RecyclerView. onScrollStateChanged compares against it so
     * that an ad event is posted only when the state really changes.
     */
    private int currentScrollState = 0;//当前recycleView 状态
    /**
     * Written only by onDateVisible and returned by isShowNews. It decides whether a back press is
     * consumed.
     */
    private boolean mVisible = false;//新闻标题栏是否可见
    private QjRealAqiBean mRealTimeWeatherBean;//实况+天气数据
    private int overallXScroll = 0;
    private int height = 0;
    private boolean preVisible;//上一次新闻标题栏是否可见
    private int viewType;//当前RecyclerView位置类型

    /**
     * Parsed from the real-time bean's AQI string in showAirQuality, then copied into the 24-hour
     * bean by showCompose. showRealTime must therefore run before showCompose, which is the order
     * setAirQualityCollection uses.
     */
    private long mCurrentAirQuality;//当前污染数据
    /**
     * Starts false and becomes true on the first successful showAirQuality. It is then copied onto
     * every item bean.
     */
    private boolean mHaveQualityValue;//是否有污染值 true  有值，false 无值
    private LottieController mLottieHelper;//lottie帮助类
    private LottieAnimationView mLottieView;
    private String mSourcePage = "";//来源页面标识
    /**
     * Values for the type argument of setAirQualityCollection; each selects which cards are
     * updated. Every request issued from this fragment passes TYPE_AIR_QUALITY, which updates all
     * the cards.
     */
    public static final int TYPE_AIR_COMPOSE = 0;//空气-合成
    public static final int TYPE_AIR_POSITION = 1;//空气-四维坐标
    public static final int TYPE_AIR_QUALITY = 2;//空气质量实况+天气趋势
    public static final int TYPE_HEALTH_ADVICE = 3;//空气--健康建议
    /**
     * Set by requestAirData. initCurrentData compares it with the stored area to decide whether
     * the area changed.
     */
    private String areaCode;//地区码

    @Override
    public int getLayoutId() {
        return R.layout.qj_fragment_air_qutality_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void lazyFetchData() {
    }

    public void launchActivity(Intent intent) {

    }

    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        stopLoadingView();

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void updateNetwork(boolean hasNetwork, boolean wasNetwork) {

    }

    /**
     * Builds the component with this fragment as its module and injects this fragment's
     * dependencies before any view setup runs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        AirQualityComponent.builder()
                .appComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void setupView(View rootView) {
        // Binding must come before init, because init reads the bound views. Registering lets
        // changeTabbyEvent and updateAd receive bus events; onDestroyView undoes both steps.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        init();
    }

    private void setTitleLayoutAlpha(final int dy) {

    }

    private void init() {
        // 200 dp converted to pixels for the current display.
        height = DensityUtils.toPx(getActivity(), 200.0F);
        initTitle();
        setStatusBar();
        mClassicsHeader.setTitleColor(R.color.app_theme_text_color_40);
        mClassicsHeader.setDotColor(R.color.app_theme_text_color_40);
        mClassicsHeader.setIsNeedSuccessLogo(false);
        // Controller for the floating layout. The scroll listeners and mCallback later call
        // dismiss(true) when the list settles and dismiss(false) when it starts moving.
        mHomeFloatAnimManager = new SlidingFrameController(mFloatLlyt);
        mHomeFloatAnimManager.setFromLeft(true);
        // Both the error view and the empty view retry with a non-refresh request. A click that
        // ClickGuard reports as too fast after the previous one is ignored.
        mStatusView.setStatusConfig(new StatusConfig.Builder()
                .setErrorClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        /*网络异常重试*/
                        requestAirData(false);
                    }
                })
                .setEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        /*无数据*/
                        requestAirData(false);
                    }
                })
                .build());
        // Shown before the first request; hideLoading later calls stopLoadingView to cancel the
        // animation and hide the status view.
        showLoadingView();
        initRecyclerView();
        initFloatViewHeight();
        // Only a pull gesture reloads; reaching the bottom does not start a load.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载底部列表数据
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        // Blocks touches on the list while a refresh runs. The next call replaces the no-op
        // listener set just above with this fragment, so pulls reach onRefresh.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(this);

        // Runs after layout and only logs the measured height. The null check covers the
        // fragment's views having been unbound before the posted task runs.
        airQualityRootView.post(() -> {
            if (airQualityRootView == null) {
                return;
            }
            int height = airQualityRootView.getLayoutParams().height;
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
        });
        /*初始化当前数据*/
        initCurrentData(-1);
    }

    private void initFloatViewHeight() {
        if (mFloatLlyt == null) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFloatLlyt.getLayoutParams();
        if (lp == null) {
            return;
        }
        // Places the floating view 361 dp below the status bar. For example, with a 72 px status
        // bar and 361 dp converting to 1083 px, the top margin is 1155 px.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(QjMainApp.getContext()) + DensityUtils.dpToPx(QjMainApp.getContext(), 361.0F);
        mFloatLlyt.setLayoutParams(lp);
    }

    //标题栏：状态栏高度偏移及返回按钮
    private void initTitle() {
        // Pushes the title bar below the status bar, which setStatusBar makes transparent so
        // content draws underneath it.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) relTitle.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        relTitle.setLayoutParams(lp);
        // Finishes the host activity and records a back click, but only while the fragment is
        // still attached to an activity.
        imageBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                QjStatisticHelper.backClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    private void initInsertAd() {
        // Called from initCurrentData, so an interstitial load is started each time the current
        // area is re-initialised.
        QjTabInsertAdHelper.getInstance()
                .loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), getActivity());//空气质量tab插屏
    }

    /*获取新闻title 所在位置*/
    private int getNewsItemPosition() {
        // Returns the index of the first news bean in mList, or -1 when the list has none.
        for (int i = 0; i < mList.size(); i++) {
            CommItemBean item = mList.get(i);
            if (item instanceof QjAirNewsItemBean) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void initCurrentData(int position) {
        // Resets the first-load flag so the coming result is handled as a fresh load.
        isDataLoad = false;
        /*地区码一致，不滚动*/
        String addrAreaCode = AppPreferences.getInstance().getName();
        // The title must already have text, so the very first call always counts as a new area
        // even when the codes match. A new area also scrolls the list back to the top.
        if (TextUtils.equals(areaCode, addrAreaCode) && !TextUtils.isEmpty(tvTitle.getText().toString())) {
            isSameArea = true;
        } else {
            mRecyclerView.scrollToPosition(0);
            isSameArea = false;
        }

        StatusBarUtil2.setStatusBarLightMode(getActivity());
        setTitle();
        updateLocationIcon(AppPreferences.getInstance().isAgreed());
        // Always a non-refresh request, followed by starting the interstitial ad load.
        requestAirData(false);
        /*初始化插屏广告*/
        initInsertAd();
    }


    private void initRecyclerView() {
        // The adapter is created once, with mList. Later code changes the list by mutating mList
        // and then calling the adapter's notify methods.
        if (mMultiTypeAdapter == null) {
            mMultiTypeAdapter = new QjAirQualityAdapter(getActivity(), this, mList);
            mMultiTypeAdapter.setFragmentCallback(mCallback);
            mRecyclerView.initLayoutManager(getContext());
            // Gives the parent list the adapter's current child RecyclerView, which it needs to
            // hand nested scrolling over to the child.
            mRecyclerView.setEnableListener(new ParentRecyclerView.EnableListener() {
                @Override
                public ChildRecyclerView getChildRecyclerView() {
                    return mMultiTypeAdapter.getCurrentChildRecyclerView();
                }
            });
            mRecyclerView.setAdapter(mMultiTypeAdapter);
            // Keeps three off-screen item views cached instead of rebinding them as they scroll
            // back into view.
            mRecyclerView.setItemViewCacheSize(3);
            initListener();
        }
    }

    /*刷新数据 */
    private void requestAirData(boolean isRefresh) {
        Logger.print(BaseFragment.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The area comes from the stored preference first, falling back to the current city's
        // code. If both are empty the method returns without a request, and any loading or status
        // view is left as it is.
        areaCode = AppPreferences.getInstance().getName();
        if (TextUtils.isEmpty(areaCode)) {
            AttentionCityEntity mMainCityBean = CityManager.getInstance().getCurrentCity();
            if (mMainCityBean != null) {
                areaCode = mMainCityBean.getAreaCode();
            }
        }
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        AttentionCityEntity mCurrentSelectAreaBean = CityManager.getInstance().findCity(areaCode);
        // Coordinates are sent only for the city flagged as positioned (getIsPosition equal to 1).
        // Every other city sends empty strings.
        if (mCurrentSelectAreaBean != null && 1 == mCurrentSelectAreaBean.getIsPosition()) {
            longitude = AreaCache.readValueSix();
            latitude = AreaCache.readValueFive();
        } else {
            longitude = "";
            latitude = "";
        }

        mPresenter.getWeatherGroup(areaCode, longitude, latitude, COMBINATION_AQI_KEY, TYPE_AIR_QUALITY, isRefresh);

    }

    //更改title内容
    private void setTitle() {
        // When no stored address exists but an area is known, there are two paths. If the area
        // matches the cached area, the title uses cached value four, formatted together with value
        // one when value one is non-empty. Otherwise it uses the city's name from CityManager.
        String address = AppPreferences.getInstance().getAddress();
        if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(areaCode)) {
            AttentionCityEntity bean = CityManager.getInstance().findCity(areaCode);
            if (TextUtils.equals(areaCode, AreaCache.readValueTwo())) {
                if (TextUtils.isEmpty(AreaCache.readValueOne())) {
                    address = AreaCache.readValueFour();
                } else {
                    address = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), AreaCache.readValueFour(), AreaCache.readValueOne());
                }
            } else {
                if (bean != null) {
                    address = bean.getCityName();
                }
            }
        }
        // For the same area the text is set only when it actually differs, which avoids redundant
        // text updates.
        if (!isSameArea) {
            tvTitle.setText(address);
        } else {
            String name = tvTitle.getText().toString();
            if (!TextUtils.equals(name, address)) {
                tvTitle.setText(address);
            }
        }
    }

    private void startLoadingAnimation() {
        if (mStatusView != null) {
            // The animation repeats without end (-1). The helper is created on the first call and
            // reused afterwards.
            mLottieView = mStatusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mLottieView.setRepeatCount(-1);   //设置循环播放()
            if (mLottieHelper == null) {
                mLottieHelper = new LottieController(mLottieView);
            }
            mLottieHelper.startAnimation(getContext(), null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showLoadingView() {
        if (mStatusView != null) {
            mStatusView.showLoading();
        }
        startLoadingAnimation();
    }

    //停止动画
    private void stopLoadingView() {
        // Cancels the animation and hides the whole status view, including any error or empty
        // state.
        if (mLottieHelper != null) {
            mLottieHelper.cancelAnimation();
        }
        if (mStatusView != null) {
            mStatusView.setVisibility(View.GONE);
        }
    }

    //添加头部天气
    private void addWeatherItem(List<QjCommonAirQualityBean> list) {
        // Wraps the current mRealTimeWeatherBean, so that field must be set before
        // assembleDataList runs, as showRealTime ensures.
        QjAirQualityRealTimeBean realTimeBean = new QjAirQualityRealTimeBean();
        realTimeBean.realtimeBean = mRealTimeWeatherBean;
        list.add(realTimeBean);
    }

    //方法添加健康建议
    private void addHealthItem(ArrayList<QjCommonAirQualityBean> list) {
        QjCommonAirQualityBean uvBean = new QjAirQualityHealthBean();//天气健康
        uvBean.mHaveQualityValue = mHaveQualityValue;
        list.add(uvBean);
    }

    //添加第一个广告位
    private void addAdOneItem(ArrayList<QjCommonAirQualityBean> list) {
        // The two ad slots differ only in the decoded key each bean is built with.
        QjAirQualityAdBean bean = new QjAirQualityAdBean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(bean);
    }

    //方法添加24小时合成
    private void add24HoursItem(ArrayList<QjCommonAirQualityBean> list) {
        QjCommonAirQualityBean bean = new QjAirQuality24HoursBean();
        bean.mHaveQualityValue = mHaveQualityValue;
        list.add(bean);
    }

    //添加15天空气质量
    private void add15DaysItem(ArrayList<QjCommonAirQualityBean> list) {
        QjAirQuality15DaysAqiBean bean = new QjAirQuality15DaysAqiBean();
        bean.mHaveQualityValue = mHaveQualityValue;
        list.add(bean);
    }

    //方法添加空气位置
    private void addAirPositionItem(ArrayList<QjCommonAirQualityBean> list) {
        QjCommonAirQualityBean uvBean = new QjAirQualityPositionBean();
        uvBean.mHaveQualityValue = mHaveQualityValue;
        list.add(uvBean);
    }

    //添加第二个广告
    private void addAdTwoItem(ArrayList<QjCommonAirQualityBean> list) {
        QjAirQualityAdBean bean = new QjAirQualityAdBean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(bean);
    }


    /**
     * 新闻项目添加，只有在新闻配置打开时候添加数据才去添加
     */
    private void addNewsItem(ArrayList<QjCommonAirQualityBean> mList) {
        // Because isNewsOpen returns true here, the bottom margin is cleared and the news bean is
        // appended as the last item.
        QjAirNewsItemBean mNewsItem = new QjAirNewsItemBean();
        boolean isNewsOpen = isNewsOpen();
        setBottomMargin(!isNewsOpen);
        if (isNewsOpen) {
            mList.add(mNewsItem);
        }
    }

    public void setBottomMargin(boolean isMargin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRootView.getLayoutParams();
        if (lp == null) {
            return;
        }
        // With a margin, the content is lifted by the bottom-tab dimension; without one, it sits
        // flush with the bottom.
        lp.bottomMargin = (isMargin ? (int) getResources().getDimension(R.dimen.dimen_main_bottom_tab) : 0);
        mRootView.setLayoutParams(lp);
    }

    /**
     * 普通情况下新闻是打开的
     */
    private boolean isNewsOpen() {
        return true;
    }

    /**
     * Appends seven items in a fixed order without clearing first: 0 real-time, 1 health, 2 ad, 3
     * 24-hour, 4 15-day, 5 ad, 6 position. Callers clear mList before calling it.
     */
    private List<QjCommonAirQualityBean> assembleDataList() {
        addWeatherItem(mList);//天气实况
        addHealthItem(mList);//健康建议
        addAdOneItem(mList);//第一个广告
        add24HoursItem(mList);
        add15DaysItem(mList);
        addAdTwoItem(mList);//第二个广告
        addAirPositionItem(mList);//空气分布
        return mList;
    }

    //请求成功：更新UI：
    private void showAirQuality(QjRealAqiBean mRealTimeWeatherBean, boolean isRefresh) {
        // The parameter shadows the field. The AQI is read from the field, which showRealTime has
        // just set to the same object.
        setTitle();
        mHaveQualityValue = true;//只有当前Api返回有空气质量值才为ture
        mCurrentAirQuality = NumberUtils.toInt(this.mRealTimeWeatherBean.getAirAqi());
        // For the same area, only item 0 gets the new real-time data. The other beans are kept, so
        // the adapter's later lookups in showHealth, showPosition and showCompose find the same
        // instances. Otherwise the list is cleared and rebuilt.
        if (isSameArea && mList.size() > 0) {
            CommItemBean commItemBean = mList.get(0);
            if (commItemBean instanceof QjAirQualityRealTimeBean) {
                ((QjAirQualityRealTimeBean) commItemBean).realtimeBean = mRealTimeWeatherBean;
            }
        } else {
            mList.clear();
            assembleDataList();
        }

        // Every bean, rebuilt or kept, receives the current flag.
        for (QjCommonAirQualityBean qiitemBena : mList) {
            qiitemBena.mHaveQualityValue = mHaveQualityValue;
        }

        // Index 5 is the second ad slot in the order assembleDataList builds; its isShowAd follows
        // the flag when it is that bean type.
        if (mList.size() > 5) {
            CommItemBean commItemBean = mList.get(5);
            if (commItemBean instanceof QjDetail15AdItemBean) {
                QjDetail15AdItemBean bean = (QjDetail15AdItemBean) commItemBean;
                bean.isShowAd = mHaveQualityValue;
            }
        }

        // Runs at most once per request cycle because isDataLoad is set at the end.
        if (!isDataLoad) {
            if (!mHaveQualityValue) {
                for (CommItemBean bean : mList) {
                    bean.refresh = true;
                }
            }
            isDataLoad = true;
        }

        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();//刷新recyclerview
        }
    }

    /*数据更新*/
    @Override
    public void setAirQualityCollection(QjAirQualityCollection qjAirQualityCollection, int type, boolean success, boolean isError, boolean isLocalCache, boolean isRefresh) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLocalCache);
        // Only network results end the pull animation. A cached result delivered first leaves it
        // running until the network reply arrives.
        if (mSmartRefreshLayout != null && !isLocalCache) {
            mSmartRefreshLayout.finishRefresh(success);
        }
        //只显示网络请求不成功原因
        if (!success && !NetworkUtils4.isNetworkConnected(mContext)) {
            ToastUtils.showCenteredToast(mContext.getResources().getString(R.string.comm_network_error_tips));
        }

        /*TAB-合成*/
        if (type == TYPE_AIR_COMPOSE) {
            showCompose(qjAirQualityCollection);
            /*TAB-四维坐标 */
        } else if (TYPE_AIR_POSITION == type) {
            showPosition(qjAirQualityCollection);
            /*TAB-空气质量 */
        } else if (TYPE_AIR_QUALITY == type) {
            updateLocationIcon(AppPreferences.getInstance().isAgreed());
            // On error, the error view appears only when there is no real-time reading to show.
            // The early return also skips the empty-adapter check below.
            if (isError) {
                /*如果没有数据，则显示异常*/
                if (qjAirQualityCollection == null || qjAirQualityCollection.getRealAqiBean() == null) {
                    mStatusView.setVisibility(View.VISIBLE);
                    mStatusView.showError();
                }
                return;
            } else {
                // Order matters: showRealTime rebuilds or patches mList and sets the AQI value
                // first, then the other methods fill in the beans the adapter now holds.
                mStatusView.setVisibility(View.GONE);
                showRealTime(qjAirQualityCollection, isRefresh);
                showPosition(qjAirQualityCollection);
                showHealth(qjAirQualityCollection);
                showCompose(qjAirQualityCollection);
            }
            /*TAB-空气健康*/
        } else if (TYPE_HEALTH_ADVICE == type) {
            showHealth(qjAirQualityCollection);
        }
        // A still-empty list shows the empty view when the network is available, and the error
        // view when it is not.
        if (mMultiTypeAdapter.getItemCount() == 0) {//adapter无数据
            updateErrorUI(NetworkUtils4.isNetworkAvailable(getActivity()));
        }
    }

    private void updateErrorUI(boolean isAllow) {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            if (isAllow) {
                mStatusView.showEmpty();
            } else {
                mStatusView.showError();
            }
        }
    }

    // 显示天气实况
    private void showRealTime(QjAirQualityCollection QjAirQualityCollection, boolean isRefresh) {
        // The field is overwritten even with null. In that case the method returns and mList is
        // left unchanged.
        mRealTimeWeatherBean = QjAirQualityCollection.getRealAqiBean();
        if (mRealTimeWeatherBean == null) {
            return;
        }
        showAirQuality(mRealTimeWeatherBean, isRefresh);
    }

    // 健康建议
    private void showHealth(QjAirQualityCollection QjAirQualityCollection) {
        if (QjAirQualityCollection == null) {
            return;
        }
        // The adapter returns null when mList holds no health bean, and then nothing is updated.
        QjAirQualityHealthBean healthItemBean = mMultiTypeAdapter.getHealthItemBean();
        if (healthItemBean != null) {
            healthItemBean.healthAdviceBeanList = QjAirQualityCollection.getHealthAdviceBeanList();
            int itemPosition = mMultiTypeAdapter.getPosition(healthItemBean);
            mMultiTypeAdapter.notifyDataSetChanged();

        }
    }

    //四维坐标
    private void showPosition(QjAirQualityCollection qjAirQualityCollection) {
        if (qjAirQualityCollection == null) {
            return;
        }
        // Forwards isSameArea along with the coordinates and position list, then redraws the whole
        // list.
        QjAirQualityPositionBean positionItemBean = mMultiTypeAdapter.getPositionItemBean();
        if (positionItemBean != null) {
            positionItemBean.aqiCityLatitude = qjAirQualityCollection.getAqiCityLatitude();
            positionItemBean.aqiCityLongitude = qjAirQualityCollection.getAqiCityLongitude();
            positionItemBean.isSameArea = isSameArea;
            positionItemBean.mAqiPositionBeanList = qjAirQualityCollection.getAqiPositionBeanList();
            int itemPosition = mMultiTypeAdapter.getPosition(positionItemBean);
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    //合成
    private void showCompose(QjAirQualityCollection qjAirQualityCollection) {
        if (qjAirQualityCollection == null) {
            return;
        }

        // Updates only the rows that changed, passing the row type as payload, rather than
        // redrawing the whole list.
        QjAirQuality24HoursBean item24HoursItemBean = mMultiTypeAdapter.get24HoursItemBean();
        if (item24HoursItemBean != null) {
            item24HoursItemBean.mHours72ItemBean = qjAirQualityCollection.getHours72ItemBean();
            item24HoursItemBean.mCurrentAirQuality = mCurrentAirQuality;
            int itemPosition = mMultiTypeAdapter.getPosition(item24HoursItemBean);
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +itemPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + qjAirQualityCollection.getHours72ItemBean());
            mMultiTypeAdapter.notifyItemChanged(itemPosition, QjWeatherDetailTypeAdapter.ItemType.HOURS_24);
        }
        QjAirQuality15DaysAqiBean qjCommon15DaysAqiItem = mMultiTypeAdapter.get15DaysItemBean();
        if(qjCommon15DaysAqiItem!=null){
            qjCommon15DaysAqiItem.dayAqiBeanList = qjAirQualityCollection.getDayAqiBeanList();
            int itemPosition =  mMultiTypeAdapter.getPosition(qjCommon15DaysAqiItem);
            mMultiTypeAdapter.notifyItemChanged(itemPosition, QjWeatherDetailTypeAdapter.ItemType.DAYS_15);
        }
    }


    //更新定位图标
    private void updateLocationIcon(boolean isAuth) {
        // Adds the location icon only when the stored agreement flag is set. When it is false, any
        // existing drawable is left unchanged.
        if (isAuth) {
            Drawable dra = AppCompatResources.getDrawable(getActivity(), R.mipmap.comm_title_location_black);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration and binding in setupView. After unbinding, the bound view
        // fields are cleared, which the posted null check in init relies on.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //新闻可见时重置列表并消费back事件
    public boolean onBackDownFromActivity() {
        // When news is showing, the parent list is reset and the true result reports the back
        // press as handled.
        boolean currentVisible = isShowNews();
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVisible);
        if (currentVisible) {
            if (mRecyclerView != null) {
                mRecyclerView.reset();
            }
        }
        return currentVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        QjPageId.Companion.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Records the current city code as the source page each time the page resumes.
        mSourcePage = WeatherManager.Companion.getInstance().getCityCode();
        QjStatistic.Companion.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        WeatherManager.Companion.getInstance().trackPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConfigManager2.getInstance().fetchConfig(mContext, new ConfigCallback() {
            @Override
            public void onConfigFailed(int code) {
            }

            @Override
            public void onConfigSuccess() {
            }
        });
        // Both outcomes of this config request issue a full air-quality request. As a result,
        // every resume refetches even when the config request fails.
        ConfigRequester.getInstance().requestConfig(mContext, "", new AdConfigCallback() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                mPresenter.getWeatherGroup(areaCode, longitude, latitude, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_AIR_QUALITY, false);

            }

            @Override
            public void onSuccess() {
                mPresenter.getWeatherGroup(areaCode, longitude, latitude, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_AIR_QUALITY, false);
            }
        });
    }

    public void initListener() {
        // An expanded parent list allows pull-to-refresh and a collapsed one disables it. Other
        // states leave the setting unchanged.
        mRecyclerView.setChangeListener(new RecyclerStateListener() {
            @Override
            public void onStateChanged(RecyclerStateListener.State state) {
                super.onStateChanged(state);
                if (state == RecyclerStateListener.State.EXPANDED) {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setEnableRefresh(true);

                } else if (state == RecyclerStateListener.State.COLLAPSED) {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setEnableRefresh(false);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setTitleLayoutAlpha(dy);
                if (mMultiTypeAdapter == null) {
                    return;
                }
                //获取第一个可见view的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int firstVItem = layoutManager.findFirstVisibleItemPosition();
                if (firstVItem < 0) {
                    return;
                }

                // View type 7 at the first visible position is treated as the news section. It
                // disables refresh, clears the floating flag and may show the news permission
                // dialog.
                viewType = mMultiTypeAdapter.getItemViewType(firstVItem);

                if (viewType == 7) {
                    onNewsTitleVisible(true);
                    WeatherServiceFacade.INSTANCE.setFloatingShown(false);
                    PermissionDialogs.getInstance().showNewsIfChanged(getActivity(), QjAirQualityFragment.this);
                } else {
                    onNewsTitleVisible(false);
                    WeatherServiceFacade.INSTANCE.setFloatingShown(true);
                }

                // The adapter's current tab status may be null, for example before a news tab
                // exists, so it is checked before use.
                if (mMultiTypeAdapter.getCurrentTabStatus() != null) {
                    mMultiTypeAdapter.getCurrentTabStatus().onNewsVisibleChanged((viewType == 7));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Repeated reports of the same state are dropped, so each transition posts exactly
                // one CommItemAdEvent.
                if (currentScrollState == newState) {
                    return;
                }

                CommItemAdEvent event = new CommItemAdEvent(newState);
                EventBus.getDefault().post(event);
                currentScrollState = newState;
                // The floating view is told to settle when the list goes idle and to move aside in
                // any other state.
                mHomeFloatAnimManager.dismiss(currentScrollState == RecyclerView.SCROLL_STATE_IDLE);
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newState);
                {
                    //获取第一个可见view的位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }

                    int firstVItem = layoutManager.findFirstVisibleItemPosition();
                    if (firstVItem < 0) {
                        return;
                    }

                    viewType = mMultiTypeAdapter.getItemViewType(firstVItem);
                    // Repeats the view-type-7 check once scrolling changes state, so the news
                    // collapse state updates when the state changes.
                    onDateVisible(viewType != 7 ? false : true);
                }
            }
        });
    }


    //当前recycleView 是新闻标题是否可见
    public void onNewsTitleVisible(boolean visible) {
        if (mSmartRefreshLayout == null) {
            return;
        }

        // Refresh is disabled while news is visible, so a pull inside news scrolls the content
        // instead of reloading.
        mSmartRefreshLayout.setEnableRefresh(!visible);
    }

    //当前recycleView 是新闻标题是否可见
    public void onDateVisible(boolean visible) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        mVisible = visible;
        mSmartRefreshLayout.setEnableRefresh(!mVisible);
        // Notifies the news item only on an actual change. For example, going from false to true
        // triggers setIsNewsCollapsed, while a second true in a row does not.
        if (preVisible != mVisible) {
            setIsNewsCollapsed(visible);
        }
        preVisible = mVisible;
    }

    public void setIsNewsCollapsed(boolean visible) {
        // Posted to the main thread. It targets the last item in mList with a collapse or expand
        // payload and does nothing when the adapter is missing or the list is empty.
        QjMainApp.runOnMainThread(() -> {
            if (mMultiTypeAdapter == null || ListUtils.isEmpty(mList)) {
                return;
            }
            mMultiTypeAdapter.notifyItemChanged(mList.size() - 1, visible ? QjMultiTypeAdapter.ViewType.NEWS_COLLAPSED : QjMultiTypeAdapter.ViewType.NEWS_EXPANDED);
        });

    }

    private final VideoCardCallback mCallback = new VideoCardCallback() {

        @Override
        public void onClickTabForMore() {
            if (mRecyclerView == null) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                mRecyclerView.smoothScrollToPosition(lastVisibleItem);
            }
        }

        @Override
        public void onScrollStateChanged(int newState) {
            if (mHomeFloatAnimManager != null) {
                // Idle settles the floating view and dragging moves it aside. The settling state
                // is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHomeFloatAnimManager.dismiss(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    mHomeFloatAnimManager.dismiss(false);
                }
            }
        }

        @Override
        public void onVideoClose() {
            // Each remaining callback passes this callback instance and its arguments on to the
            // matching VideoPopupCallbacks handler.
            VideoPopupCallbacks.onPopupDismiss(this);
        }

        @Override
        public void onPopupShow(@NonNull View view, @NonNull BasePopupWindow popupWindow) {
            VideoPopupCallbacks.onPopupShown(this, view, popupWindow);
        }

        @Override
        public void onItemClick(View v, int position) {
            VideoPopupCallbacks.onViewShown(this, v, position);
        }

        @Override
        public void onTextAction(String pageId, String videoId) {
            VideoPopupCallbacks.onErrorMessage(this, pageId, videoId);
        }

        @Override
        public void onItemLongClick(View v, int position) {
            VideoPopupCallbacks.onViewClicked(this, v, position);
        }

        @Override
        public void onVideoChanged(QjWeatherVideoBean bean, boolean isRelated) {
            VideoPopupCallbacks.onVideoPrepared(this, bean, isRelated);
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    //沉浸式状态栏
    public void setStatusBar() {
        StatusBarUtil2.setTransparentStatusBar(getActivity());
    }

    @Override
    public void onStatisticResume(String pageId, String pageEventId) {
        // Writes into the shared static AQI_TAB item, so the page id and content stay on that
        // object after the call.
        QjMainTabItem item = QjMainTabItem.AQI_TAB;
        item.pageId = pageId;
        item.elementContent = pageEventId;
        QjStatisticHelper.tabClick(item);
    }

    @Override
    public String getCurrentPageId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes updateAd ignore events while paused. Any refresh still running
        // is finished so the header does not stay open.
        isResume = false;
        QjStatistic.Companion.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Forcing isSameArea keeps the existing cards and swaps in only the new real-time data.
        // The request passes isRefresh as true.
        isDataLoad = false;
        isSameArea = true;
        requestAirData(true);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void changeTabbyEvent(String type) {
        // On the matching bus event, news is treated as selected. If the first fully visible item
        // is the news item, refresh is switched off and news is marked visible.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), type)) {
            viewType = 7;
            //获取第一个可见view的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstVItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVItem == getNewsItemPosition()) {
                mMultiTypeAdapter.getCurrentTabStatus().onNewsVisibleChanged(true);
                onNewsTitleVisible(true);
                onDateVisible(true);
            }
        }
    }

    //新闻标题栏是否可见
    private boolean isShowNews() {
        return mVisible;
    }

    private void updateNewsItem() {
        if (mList != null) {
            boolean isNewsOpen = isNewsOpen();
            // 1. 7条以上删除新闻
            if (mList.size() > 7) {
                if (isNewsOpen == false) {
                    mList.remove(7);
                    setBottomMargin(true);
                }
            } else {
                //2.7条以内新增新闻
                if (isNewsOpen) {
                    addNewsItem(mList);
                }
            }

            // Every item is flagged for refresh after the change, whichever branch ran.
            for (CommItemBean item : mList) {
                item.refresh = true;
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent updateAdEvent) {
        // An ad update triggers a full air-quality request only while the fragment is resumed.
        if (isResume) {
            mPresenter.getWeatherGroup(areaCode, longitude, latitude, COMBINATION_AQI_KEY, TYPE_AIR_QUALITY, false);
        }
    }

    public void setEnableRefresh(boolean enable) {
        // Guarded because state callbacks can arrive before binding or after unbinding.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(enable);
        }
    }
}
