/*
 * Binds a 45-day forecast card whose days show either as a paged list, five days per banner page,
 * or as a chart, with a switch choosing the mode. bindData hands fresh data to initView, which
 * copies the days into innerList, wires the switch and the chart's ad hook, and replaces the
 * bottom summary view. It then cuts the pages in initBannerAdapter. While an ad should show, the
 * pager holds only the first page and an ad page, and an ad close refreshes it.
 */
package com.pelnovo.weather.main.holder.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.HomeDay45AdClickEvent;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;
import com.component.statistic.helper.QjStatisticHelper;
import com.service.fortyfive.FortyFiveDaysService;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.databinding.QjItemFifteenWeatherChart2Binding;
import com.pelnovo.weather.main.adapter.QjHomeRvWeatherInnerAdapter;
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean;
import com.pelnovo.weather.widget.QjVp45AdView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AdManager9;
import unnamed.AppConfig2;
import unnamed.AppNavigator;
import unnamed.DensityUtils;
import unnamed.RapidCallGuard;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.TextChainAdHelper;
import unnamed.WeatherDescItem;

/**
 *  描述:45天天气图表
 */

public class QjDays45ItemHolder extends CommItemHolder<QjDays45ItemBean> {
    public static final int TYPE_AD = 1;

    public static final int TYPE_WEATHER = 0;

    /**
     * Looked up once when the holder is created and may be null; provideTopWeatherView falls back
     * to an empty layout in that case.
     */
    private final FortyFiveDaysService fortyFiveDaysService = ServiceLocator.getInstance()
            .getService(FortyFiveDaysService.class);

    private QjItemFifteenWeatherChart2Binding mWeatherChartBinding;

    private final QjHomeRvWeatherInnerAdapter adapter = null;
    /**
     * Starts in list mode and keeps the last switch choice, so a rebind or an ad event restores
     * the same mode.
     */
    private boolean isListChecked = true;
    private ArrayList<D45WeatherX> nowDays16Entity = null;
    private boolean isFastLoad;
    private String areaCode = null;
    private String cityName = null;

    private BannerViewPager pagerRecyclerView;

    /**
     * All weather pages cut from innerList by initBannerAdapter; the pager may show a shortened
     * copy made by getWeatherList.
     */
    public List<WeatherPage> totalWeatherList = new ArrayList<>();

    private TextChainAdHelper textChainAdCommonHelper;

    /**
     * Registers the holder with the event bus so onAdCloseListener receives ad close events.
     */
    public QjDays45ItemHolder(QjItemFifteenWeatherChart2Binding weatherChart15Binding) {
        super(weatherChart15Binding.getRoot());
        this.mWeatherChartBinding = weatherChart15Binding;
        isFastLoad = true;
        textChainAdCommonHelper = new TextChainAdHelper();
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void bindData(QjDays45ItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {

            return;
        }


        // The refresh flag is cleared on first use, so binding the same bean again does nothing
        // until the flag is set anew.
        if (data.refresh) {

            data.refresh = false;
            // Partial binds with payloads and empty day lists skip the rebuild. Area code and city
            // name are saved before initView because initBannerAdapter passes them to the page
            // adapter.
            if (data.day45List != null && data.day45List.size() > 0 && (payloads == null || payloads.isEmpty())) {
                areaCode = data.areaCode;
                cityName = data.cityName;
                initView(data);

                QjEventBean statisticsEventBean = new QjEventBean();
                statisticsEventBean.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                statisticsEventBean.pageId = StringDecoder.decode(new byte[]{}, new byte[]{});

                QjStatistic.onShow(statisticsEventBean);

                if (isFastLoad) {
                    isFastLoad = false;
                }
            }
        }
    }

    @Subscriber()
    public void onAdCloseListener(HomeDay45AdClickEvent event) {
        boolean adClose = event.isAdClose();
        List<WeatherPage> weatherPageList = getWeatherList(adClose);
        //广告收起的时候，刷新
        if (this.isListChecked) {
            mWeatherChartBinding.layoutWeatherList.setVisibility(View.VISIBLE);
            mWeatherChartBinding.layoutChart.setVisibility(View.GONE);
            if (pagerRecyclerView != null) {
                pagerRecyclerView.refreshData(weatherPageList);
            }

        } else {
            if (pagerRecyclerView != null) {
                pagerRecyclerView.refreshData(weatherPageList);
            }

            mWeatherChartBinding.layoutWeatherList.setVisibility(View.GONE);
            mWeatherChartBinding.layoutChart.setVisibility(View.VISIBLE);
            // In chart mode the chart is also told the close flag and the current days.
            mWeatherChartBinding.layoutChart.onAdStateChanged(adClose, nowDays16Entity);
        }
    }



    /**
     * Only passes the view and fragment to the base; it sets no binding and does not register with
     * the event bus.
     */
    public QjDays45ItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
    }

    public void initView(QjDays45ItemBean data) {
        // The field is set before the size check, so later handlers see the new list even when the
        // card is hidden.
        ArrayList<D45WeatherX> nowDays16Entity = data.day45List;
        this.nowDays16Entity = data.day45List;
        // Fewer than five days, or none, hides the whole card; a list of four days, for example,
        // never builds pages.
        if (nowDays16Entity == null || nowDays16Entity.size() < 5) {
            //数据不足 隐藏图表
            setViewGone(mWeatherChartBinding.llHomeFifteenRoot);
            return;
        }

        // The card is made visible here only in the else branch, together with the tab margin;
        // with the flag on, only the normal bottom margin is set.
        if (AppConfig2.isAohEnabled()) {
            setNormalBottomMargin(mWeatherChartBinding.llHomeFifteenRoot);
        } else {
            mWeatherChartBinding.llHomeFifteenRoot.setVisibility(View.VISIBLE);
            setTabBottomMargin(mWeatherChartBinding.llHomeFifteenRoot);
        }

        // The page day lists are subList views of innerList, so after this clear they must be
        // rebuilt, which initBannerAdapter does at the end of this method.
        innerList.clear();
        innerList.addAll(nowDays16Entity);

        mWeatherChartBinding.switchView.setOnChangeListener(integer -> {
            // Switch value 0 selects list mode and any other value chart mode; chart mode passes
            // !isShowAd() in the slot where onAdCloseListener passes the event's close flag.
            if (integer == 0) {
                isListChecked = true;
                //切换到了列表模式
                mWeatherChartBinding.layoutWeatherList.setVisibility(View.VISIBLE);
                mWeatherChartBinding.layoutChart.setVisibility(View.GONE);

                QjStatisticHelper.day15Click(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            } else {
                isListChecked = false;
                //切换到了图表模式
                mWeatherChartBinding.layoutWeatherList.setVisibility(View.GONE);
                mWeatherChartBinding.layoutChart.setVisibility(View.VISIBLE);
                mWeatherChartBinding.layoutChart.onAdStateChanged(!isShowAd(), nowDays16Entity);

                QjStatisticHelper.day15Click(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            }
            return null;
        });
        if (isListChecked) {
            mWeatherChartBinding.layoutWeatherList.setVisibility(View.VISIBLE);
            mWeatherChartBinding.layoutChart.setVisibility(View.GONE);

        } else {
            mWeatherChartBinding.layoutWeatherList.setVisibility(View.GONE);
            mWeatherChartBinding.layoutChart.setVisibility(View.VISIBLE);
            mWeatherChartBinding.layoutChart.onAdStateChanged(!isShowAd(), nowDays16Entity);
        }

        // mContext must be an Activity here, or the cast throws ClassCastException. The first
        // callback shows the chart with the fresh ad state, and the second opens the 45-day page.
        mWeatherChartBinding.layoutChart.setOnLookAdOsAdListener(() -> {

            AdManager9.INSTANCE
                    .requestAdWithCallbacks(((Activity) mContext), () -> {
                        mWeatherChartBinding.layoutWeatherList.setVisibility(View.GONE);
                        mWeatherChartBinding.layoutChart.setVisibility(View.VISIBLE);
                        // Reads the field rather than the captured local, so the days of the
                        // latest initView are used.
                        mWeatherChartBinding.layoutChart.onAdStateChanged(!isShowAd(), QjDays45ItemHolder.this.nowDays16Entity);
                        return null;
                    }, () -> {
                        turnToFortyFiveDaysPage(mContext);
                        return null;
                    });
            return null;
        });

        // The old bottom view is removed before the new one is added, so rebinding keeps a single
        // summary view.
        ViewGroup layoutBottomTab = provideTopWeatherView(mContext, new WeatherDescItem(data.rainInfo, data.tempMax, data.tempMin, 1));
        mWeatherChartBinding.layoutBottomContainer.removeAllViews();
        mWeatherChartBinding.layoutBottomContainer.addView(layoutBottomTab);

        initBannerAdapter();
    }

    /**
     * Inner class, so it reads the holder's pagerRecyclerView and totalWeatherList; the area code
     * and city name are copied at creation and used for the detail page.
     */
    public class PageAdapter extends BaseBannerAdapter<WeatherPage> {

        public final String areaCode;

        public final String cityName;

        public PageAdapter(String areaCode, String cityName) {
            this.areaCode = areaCode;
            this.cityName = cityName;
        }

        @Override
        public void bindData(BaseViewHolder<WeatherPage> holder, WeatherPage data, int position, int pageSize) {
            // For an ad page whose view is a QjVp45AdView, its callback requests an ad: the first
            // callback refreshes the pager with all pages, and the second opens the 45-day page.
            if (getViewType(position)==TYPE_AD) {
                View vpAdDaysFrame = holder.findViewById(R.id.vp_ad_days);
                if (vpAdDaysFrame instanceof QjVp45AdView){
                    ((QjVp45AdView) vpAdDaysFrame).setCallback(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            AdManager9.INSTANCE.requestAdWithCallbacks((Activity) QjDays45ItemHolder.this.mContext, () -> {
                               onAdClosed();
                                return null;
                            },() -> {
                                openFortyFiveDaysPage();
                                return null;
                            });

                            return null;
                        }

                        private Unit onAdClosed(){
                            refreshPagerAfterAdClose(PageAdapter.this);
                            return null;
                        }
                        private Unit openFortyFiveDaysPage(){
                            turnToFortyFiveDaysPage(QjDays45ItemHolder.this.mContext);
                            return null;
                        }
                    });
                }
            }else {
                // Weather pages get a vertical list with a new inner adapter for their days on
                // every bind.
                RecyclerView recyclerView = holder.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(QjDays45ItemHolder.this.mContext, LinearLayoutManager.VERTICAL, false));
                QjHomeRvWeatherInnerAdapter innerAdapter = getAdapter(data.getDays());
                recyclerView.setAdapter(innerAdapter);

                innerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        dispatchItemChildClick(PageAdapter.this, innerAdapter, view, position);
                    }
                });
            }
        }

        /**
         * Forwards an item child click from the inner list to openDayDetail of the given page
         * adapter.
         */
        public static void dispatchItemChildClick(PageAdapter pageAdapterInstance, QjHomeRvWeatherInnerAdapter adapterArg, View view, int position) {
            pageAdapterInstance.openDayDetail(adapterArg, view, position);
        }

        public final void openDayDetail(QjHomeRvWeatherInnerAdapter adapterArg, View view, int position) {
            List<D45WeatherX> data = adapterArg.getData();
            // Positions outside the inner adapter's data are ignored, which also covers an empty
            // list.
            if (data.isEmpty() || position >= data.size()) {
                return;
            }

            D45WeatherX item = data.get(position);
            // Only clicks on the row view open the detail, and rapid repeat calls are dropped
            // before navigation; the statistic gets the day's normal date and the position as
            // text.
            if (view.getId() == R.id.ll_item) {
                if (RapidCallGuard.isRapidCall()) {
                    return;
                }

                AppNavigator.launchEverydayDetail(QjDays45ItemHolder.this.getContext(),
                        areaCode,
                        cityName,
                        item.getDateStr());

                QjStatisticHelper.day15Click(item.getCurrentDateForNormal(), "" + position);
            }
        }

        @Override
        public int getViewType(int position) {
            //child type主要用来指定页面的布局
            return mList.get(position).getType();
        }

        @Override
        public int getLayoutId(int viewType) {

            if (viewType == 1){
                return R.layout.qj_weather_item_days45_ad;
            }else {
                return R.layout.qj_weather_item_days45_normal;
            }
        }

        public static void refreshPagerAfterAdClose(QjDays45ItemHolder.PageAdapter adapterInstance) {
            adapterInstance.refreshPager();
        }

        public final void refreshPager(){
            // Does nothing before initBannerAdapter has stored the pager; otherwise the pager
            // shows every weather page and the ad page is gone.
            if (pagerRecyclerView!=null){
                pagerRecyclerView.refreshData(totalWeatherList);
            }
        }
    }


    /**
     * One banner page with a type and up to five days; an ad page carries null days.
     */
    public static class  WeatherPage{

        public int type;

        public List<D45WeatherX> days;

        public WeatherPage(int type, List<D45WeatherX> days) {
            this.type = type;
            this.days = days;
        }

        public List<D45WeatherX> getDays() {
            return days;
        }

        public int getType() {
            return type;
        }


    }

    private QjHomeRvWeatherInnerAdapter getAdapter(List<D45WeatherX> list) {
        return new QjHomeRvWeatherInnerAdapter(list, mContext);
    }

    /**
     * Copy of the days from the last initView, which the page day lists view into.
     */
    private final List<D45WeatherX> innerList = new ArrayList<>();


    /**
     * Keeps all pages when the ad is closed or there are fewer than two pages. Otherwise it
     * returns a new list of the first page and an ad page, so nine pages become two: days 1 to 5,
     * then the ad.
     */
    private List<WeatherPage> getWeatherList(boolean adClose) {
        if (adClose || totalWeatherList.size() < 2) {
            return totalWeatherList;
        } else {
            //只要第一页和广告页的
            List<WeatherPage> result = new ArrayList<>(totalWeatherList.subList(0, 1));
            result.add(new WeatherPage(TYPE_AD, null));
            return result;
        }
    }

    private void initBannerAdapter() {
        // Cuts innerList into pages of five days, with a shorter last page: 12 days give pages of
        // 5, 5 and 2, and 45 days give nine pages.
        totalWeatherList.clear();
        int pageStartIndex = 0;

        while (pageStartIndex < innerList.size()) {
            int pageEndIndex = Math.min(pageStartIndex + 5, innerList.size());
            totalWeatherList.add(new WeatherPage(TYPE_WEATHER, innerList.subList(pageStartIndex, pageEndIndex)));
            pageStartIndex = pageEndIndex;
        }
        // When an ad should show, the pager starts with the shortened list.
        List<WeatherPage> weatherPageList = getWeatherList(!isShowAd());

        pagerRecyclerView = mWeatherChartBinding.pagerRecyclerView;

        // The pager runs without autoplay or looping, with indicator sizes converted from dp; the
        // adapter gets the area code and city name saved in bindData.
        pagerRecyclerView.setAdapter(new PageAdapter(areaCode, cityName))
                .setAutoPlay(false)
                .setCanLoop(false)
                .setIndicatorView(mWeatherChartBinding.indicatorView)
                .setIndicatorSliderWidth(DensityUtils.dp2px(mContext, 6), DensityUtils.dp2px(mContext, 9))
                .setIndicatorSlideMode(4)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(DensityUtils.dp2px(mContext, 4))
                .setIndicatorHeight(DensityUtils.dp2px(mContext, 6))
                .setIndicatorSliderColor(
                        ContextCompat.getColor(mContext, R.color.white_30),
                        ContextCompat.getColor(mContext, R.color.color_ffffff)
                )
                .create(weatherPageList);
    }

    private boolean isShowAd(){
        return AdManager9.INSTANCE.shouldShowAd();
    }

    /**
     * Returns the service's summary view detached from any current parent, so it can be added to
     * the bottom container; with no item or no service, an empty LinearLayout is returned.
     */
    private ViewGroup provideTopWeatherView(Context context, WeatherDescItem weatherDescItem) {
        if (weatherDescItem != null && fortyFiveDaysService != null) {
            ViewGroup layoutBottomTab = fortyFiveDaysService.createItemView(context, weatherDescItem,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (layoutBottomTab.getParent() != null) {
                ((ViewGroup) layoutBottomTab.getParent()).removeView(layoutBottomTab);
            }
            return layoutBottomTab;
        }
        return new LinearLayout(context);
    }

    private void turnToFortyFiveDaysPage(Context context) {
        FortyFiveDaysService fortyFiveDaysService = ServiceLocator.getInstance()
                .getService(FortyFiveDaysService.class);
        if (fortyFiveDaysService != null) {
            fortyFiveDaysService.openFortyFiveActivity(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
