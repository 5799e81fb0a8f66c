/*
 * Builds the weather-detail screen's feed and loads and caches the multi-day forecast, acting as
 * presenter between the WeatherApi7 model and the WeatherHomeView view (held as mModel and
 * mRootView). assembleListData turns one day's data into an ordered list of feed items: weather,
 * ads, index blocks, hourly forecast, air quality, optional living advice and optional news.
 * getDay15WeatherList shows cached forecast data first and calls request15DaysData when there is
 * no usable cache or it is expired; that request stores the fresh response back into WeatherCache2
 * and reports through showStatusView and refreshFinish. dealTopScroll links touch, RecyclerView
 * scroll state and AppBarLayout offset through shared fields so the AppBar drag callback can
 * decide whether a drag may move the bar.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.presenter;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.response.BaseResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjD15WeatherIndexBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15AirQualityItemBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15Hour24ItemBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15WeatherItemBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjH24WeatherIndexBean;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.main.banner.QjLivingEntity;
import com.pelnovo.weather.main.bean.QjDays16Bean;
import com.pelnovo.weather.main.bean.QjWeather45DayBean;
import com.pelnovo.weather.main.bean.item.QjLivingItemBean;
import com.pelnovo.weather.main.bean.item.QjNewsItemBean;
import com.pelnovo.weather.main.bean.item.QjWeatherVideoBannerItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AppActivityManager;
import unnamed.AppConfig2;
import unnamed.CollectionsUtilKt;
import unnamed.Days16Callback;
import unnamed.ImageLoader3;
import unnamed.JsonParser2;
import unnamed.PreferenceHelper;
import unnamed.RxLifecycleUtils;
import unnamed.StringDecoder;
import unnamed.StringUtil;
import unnamed.WeatherApi7;
import unnamed.WeatherCache;
import unnamed.WeatherCache2;
import unnamed.WeatherDataParser;
import unnamed.WeatherHomeView;

public class QjWeatherDetailPresenter extends BasePresenter<WeatherApi7, WeatherHomeView> {
    /**
     * Error handler passed to each ErrorHandleSubscriber in request15DaysData; onDestroy sets it
     * to null, so requests made after that get a null handler.
     */
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;
    public List<QjWeatherVideoBean> weatherVideoBeans = null;
    /**
     * Latest AppBarLayout vertical offset from the offset listener; AppBarLayout reports 0 when
     * fully expanded and negative values as it collapses.
     */
    public int appbarCurrentY = 0;
    /**
     * Offset seen on the previous callback, used only to compute appbarOffsetY.
     */
    public int appbarLastY = 0;
    /**
     * 0：停止滚动
     * 1：滚动到顶部
     * 2：滚动到底部
     */
    public int recyclerViewScrollState = 0;

    /**
     * Living-index entries parsed during assembleListData and reused for the living-advice item.
     */
    private List<QjLivingEntity> livingList;

    /**
     * rvScrollDistance is the y change between the last two MOVE events; rvLastY is the previous
     * MOVE y, reset to 0 on DOWN and UP. Both start at 0 as Java defaults anyway.
     */
    public float rvScrollDistance, rvLastY = 0;

    /**
     * Change in AppBar offset since the previous callback; positive means the bar is moving toward
     * expanded, e.g. -120 to -100 gives 20.
     */
    public float appbarOffsetY;

    /**
     * rvScrollDistance as seen by the previous canDrag call, so canDrag can tell if the finger
     * moved since then.
     */
    public float lastRvScrollDistance;

    /**
     * The model and view go to BasePresenter, which holds them as mModel and mRootView for all
     * methods below.
     */
    public QjWeatherDetailPresenter(WeatherApi7 model, WeatherHomeView rootView) {
        super(model, rootView);
    }


    /**
     * 是否调整底部导航的高度
     */
    public void isAdjustBottom() {
        // Always passes false, whatever the screen state.
        mRootView.setBottomMargin(false);
    }


    /**
     * 集合最终数据
     */
    public ArrayList<CommItemBean> assembleListData(boolean needLocation, D45WeatherX dayBean, List<D45WeatherX> day15WeatherList, int adcode, String address) {
        // Item order here is the order the feed shows, so ad slots sit between content blocks;
        // moving a call moves that block on screen.
        ArrayList<CommItemBean> list = new ArrayList<>();
        //天气
        addWeatherItem(list, dayBean, needLocation);
        //直达广告
        addAdItem(list,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                CommItemADBean.TYPE_YYW_FIRST);

        //广告
        addAdItem(list,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                CommItemADBean.TYPE_AD_FIRST);
        //24小时　天气指数
        addH24WeatherIndexItem(list);
        //广告
        addAdItem(list,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                CommItemADBean.TYPE_AD_SECOND);
        //15日 天气指数
        addD15WeatherIndexItem(list, day15WeatherList, adcode);
        //广告
        addAdItem(list,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                CommItemADBean.TYPE_AD_THIRD);
        //24小时天气预报
        addHour24Item(list);

        //直达广告
        addAdItem(list,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                CommItemADBean.TYPE_YYW_FIRST);

        //空气质量
        addHour24AqiItem(list, dayBean, needLocation);

        // Living data is cached per area code; the looked-up value is passed to the parser along
        // with the activity.
        String adCode = WeatherCache2.getLivingCache(mRootView.getAreaCode());
        //生活指数
        livingList = WeatherDataParser.parseLivingList(mRootView.getActivity(), adCode);
        //位置
        boolean b = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        //当前城市位置
        if (b && !TextUtils.isEmpty(address) && !address.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            addLivingAdviceItem(list, livingList);
        }
        // The cached video list is parsed from preferences only when none is held in memory, so a
        // list already loaded is kept across calls; an empty cached string leaves the field as it
        // was.
        boolean event = weatherVideoBeans == null || weatherVideoBeans.isEmpty();
        if (event) {
            String cache = PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(cache)) {
                weatherVideoBeans = JsonParser2.fromJson(cache, new TypeToken<ArrayList<QjWeatherVideoBean>>() {
                }.getType());
            }
        }

        //资讯
        if (AppConfig2.isAoeEnabled()) {
            // News is appended last and only when AppConfig2.isAoeEnabled() returns true.
            addNewsItem(list);
        }

        // A new list is built on each call; the caller owns it.
        return list;
    }

    /**
     * 添加生活指数 Item
     */
    private void addLivingAdviceItem(List<CommItemBean> list, List<QjLivingEntity> livingEntities) {
        // Holds the same list reference as livingList, not a copy, so later changes to that list
        // show through this item.
        QjLivingItemBean qjLivingItemBean = new QjLivingItemBean();
        qjLivingItemBean.livingList = livingEntities;
        qjLivingItemBean.adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        list.add(qjLivingItemBean);
    }

    private void addHour24Item(List<CommItemBean> list) {
        // Empty placeholder item; its data is not filled in here.
        QjDetail15Hour24ItemBean hour24ItemBean = new QjDetail15Hour24ItemBean();
        list.add(hour24ItemBean);
    }

    private void addH24WeatherIndexItem(List<CommItemBean> list) {
        // Empty placeholder item, like the hourly forecast item.
        QjH24WeatherIndexBean weatherIndexBean = new QjH24WeatherIndexBean();
        list.add(weatherIndexBean);
    }

    private void addD15WeatherIndexItem(List<CommItemBean> list, List<D45WeatherX> day15List, int adcode) {
        // The bean's own day list is cleared and refilled, so repeated calls don't stack old days.
        QjD15WeatherIndexBean weatherIndexBean = new QjD15WeatherIndexBean();
        ArrayList<D45WeatherX> indexList = weatherIndexBean.getDay15List();
        indexList.clear();
        //从今天开始截取后续的天气
        int index = CollectionsUtilKt.indexOfFirstMatch(
                day15List, D45WeatherX::isToday);
        // When no entry matches isToday, index is negative and the index block is added with an
        // empty list. The range end is min(size - 1, index + 15), exclusive: with 45 days and
        // today at 1 it takes indices 1 to 15; with 10 days and today at 2 it takes 2 to 8.
        // Copying into a new ArrayList before subList keeps indexList from holding a view into the
        // caller's list.
        if (index >= 0) {
            indexList.addAll(new ArrayList<>(day15List)
                    .subList(index, Math.min(day15List.size() - 1, index + 15)));
        }
        list.add(weatherIndexBean);
    }

    /**
     * Single-slot ad item: one position string plus the item type that marks its place in the
     * feed.
     */
    private void addAdItem(ArrayList<CommItemBean> list, @NonNull String adPosition, int adItemType) {
        CommItemADBean adBean = new CommItemADBean(adPosition, adItemType);
        list.add(adBean);
    }

    /**
     * Variant that also carries two extra position strings, used for the direct-ad slots.
     */
    private void addAdItem(ArrayList<CommItemBean> list, @NonNull String adPosition,
                           @NonNull String adPositionDouble1, @NonNull String adPositionDouble2,
                           int adItemType) {
        CommItemADBean adBean = new CommItemADBean(adPosition, adItemType);
        adBean.setAdPositionDouble1(adPositionDouble1);
        adBean.setAdPositionDouble2(adPositionDouble2);
        list.add(adBean);
    }

    private void addWeatherItem(List<CommItemBean> list, D45WeatherX dayBean, boolean needLocation) {
        // isToday follows needLocation, so the item's today flag comes from the caller and is not
        // checked against dayBean.
        QjDetail15WeatherItemBean detailWeatherItemBean = new QjDetail15WeatherItemBean();
        detailWeatherItemBean.isToday = needLocation;
        detailWeatherItemBean.dayEntity = dayBean;
        QjRealTimeWeatherBean bean = mRootView.getRealTimeWeatherBean();
        String publictime = mRootView.getPublishTime();
        // Real-time weather is attached only for the located day; other days show just dayEntity.
        if (needLocation) {
            detailWeatherItemBean.realtimeBean = bean;
        }
        // Publish time is set in both cases.
        detailWeatherItemBean.publishTime = publictime;
        list.add(detailWeatherItemBean);
    }

    private void addWeatherVideoBannerItem(List<CommItemBean> list, List<QjWeatherVideoBean> weatherVideoBeans) {
        // Wraps the video list in a banner item.
        QjWeatherVideoBannerItemBean qjWeatherVideoBannerItemBean = new QjWeatherVideoBannerItemBean();
        qjWeatherVideoBannerItemBean.setWeatherVideoLists(weatherVideoBeans);
        list.add(qjWeatherVideoBannerItemBean);
    }

    /**
     * 24小时 aqi 空气质量
     */
    private void addHour24AqiItem(List<CommItemBean> list, D45WeatherX dayBean, boolean needLocation) {
        // Built like the weather item, with air-quality advice for days other than the located
        // one.
        QjDetail15AirQualityItemBean detailWeatherItemBean = new QjDetail15AirQualityItemBean();
        detailWeatherItemBean.isToday = needLocation;
        detailWeatherItemBean.dayEntity = dayBean;
        QjRealTimeWeatherBean bean = mRootView.getRealTimeWeatherBean();
        String publictime = mRootView.getPublishTime();
        // dayBean is dereferenced only on the non-location path, so it must be non-null when
        // needLocation is false; a missing aqi just leaves noTodayAqiDes unset.
        if (needLocation) {
            detailWeatherItemBean.realtimeBean = bean;
        } else {
            if (dayBean.getAqi() != null) {
                detailWeatherItemBean.noTodayAqiDes = dayBean.getAqi().getAdvice();
            }
        }

        detailWeatherItemBean.publishTime = publictime;
        list.add(detailWeatherItemBean);
    }

    /**
     * 添加资讯Item
     */
    private void addNewsItem(ArrayList<CommItemBean> list) {
        // Empty news item appended to the feed.
        QjNewsItemBean newsItemBean = new QjNewsItemBean();
        list.add(newsItemBean);
    }

    /**
     * 获取15日天气列表
     */
    public void getDay15WeatherList(String areaCode) {
        // The view gets the cached real-time bean (after the night-flag update) before any
        // forecast is handled, so feed items built later can read it.
        QjRealTimeWeatherBean bean = WeatherCache.getBean(areaCode);
        bean = WeatherDataParser.updateNightFlag(mRootView.getActivity(), bean);
        String temperature = "";
        if (bean != null) {
            // The temperature is rounded to a whole number and kept as text, e.g. 23.6 becomes
            // "24"; it stays empty when no bean is cached.
            temperature = temperature + Math.round(bean.getTemperature());
        }
        mRootView.setRealTimeWeatherBean(bean);
        String des = WeatherCache2.getDays15Cache(areaCode);

        //有缓存
        if (!StringUtil.isEmptyOrPlaceholder(des)) {
            // The first callback passes the days to initWeather2DayList, the second to
            // initWeather16DayList with refresh false.
            WeatherDataParser.dispatchDaysWithFlag(mRootView.getActivity(), des,
                    new Days16Callback() {
                        @Override
                        public void onDays16Loaded(ArrayList<D45WeatherX> days, QjDays16Bean days16Bean) {
                            ((WeatherHomeView) mRootView).initWeather2DayList(days);
                        }

                        @Override
                        public void onDays16Failed(ArrayList<D45WeatherX> days, QjDays16Bean days16Bean) {
                            ((WeatherHomeView) mRootView).initWeather16DayList(days, false);
                        }
                    }, false);
            // An expired cache still shows its data and then triggers a request; a fresh cache
            // just ends the refresh as successful.
            if (WeatherCache2.isExpired(areaCode)) {
                request15DaysData(areaCode, temperature, false);
            } else {
                mRootView.refreshFinish(true);
            }
        } else {//无缓存
            // With no cache, only the network path fills the screen.
            request15DaysData(areaCode, temperature, false);
        }
    }

    /**
     * 设置15日的页面数据 tag  refresh：true   refresh 或是loadMore true:刷新
     */
    public void request15DaysData(String areaCode, String temperature,
                                  final boolean refresh) {
        // An empty area code returns without a request and without calling refreshFinish.
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        // Network work runs on the io scheduler and results are delivered on the main thread.
        // bindView ties the subscription to the view's lifecycle so results don't reach a
        // destroyed view.
        mModel.getWeather15DayList(areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QjWeather45DayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QjWeather45DayBean> listBaseResponse) {
                        // A missing bean, a missing day list and an empty day list are each
                        // reported the same way: an empty status view and refreshFinish(false),
                        // returning before the cache is written.
                        if (listBaseResponse.isSuccess()) {
                            QjWeather45DayBean bean = listBaseResponse.getData();
                            if (bean == null) {
                                mRootView.showStatusView(new ArrayList<>());
                                mRootView.refreshFinish(false);
                                return;
                            }
                            List<D45WeatherX> days = bean.getD45Weather();
                            if (days == null) {
                                mRootView.showStatusView(new ArrayList<>());
                                mRootView.refreshFinish(false);
                                return;
                            }
                            if (days.size() == 0) {
                                mRootView.showStatusView(new ArrayList<>());
                                mRootView.refreshFinish(false);
                                return;
                            }
                            ((WeatherHomeView) mRootView).showStatusView(days);
                            QjDays16Bean bean1 = new QjDays16Bean();
                            bean1.days = days;
                            String data = JsonParser2.toJson(bean1);
                            // Days are saved as JSON of a QjDays16Bean under the area code; this
                            // is the string getDay15WeatherList reads back on its next call.
                            WeatherCache2.saveDays15Cache(areaCode, data);
                            // Only the second callback acts here, passing the caller's refresh
                            // flag on; the first one does nothing.
                            WeatherDataParser.dispatchDaysWithFlag(((WeatherHomeView) mRootView).getActivity(), bean1, new Days16Callback() {
                                @Override
                                public void onDays16Loaded(ArrayList<D45WeatherX> days, QjDays16Bean days16Bean) {

                                }

                                @Override
                                public void onDays16Failed(ArrayList<D45WeatherX> days, QjDays16Bean days16Bean) {
                                    ((WeatherHomeView) mRootView).initWeather16DayList(days, refresh);
                                }
                            }, false);
                        } else {
                            ((WeatherHomeView) mRootView).showStatusView(new ArrayList<>());
                        }
                        // Reached only on the success path and the not-success path; the early
                        // returns above skip it.
                        mRootView.refreshFinish(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((WeatherHomeView) mRootView).initWeather16DayList(null, refresh);
                        mRootView.showStatusView(new ArrayList<>());
                        mRootView.refreshFinish(false);
                        super.onError(t);
                    }
                });
    }

    /**
     * 监听列表滚动与手势，控制 AppBar 是否允许拖动
     */
    public void dealTopScroll(RecyclerView recyclerView, AppBarLayout mAppBar, LinearLayout llHomeTop) {


        // Updates the AppBar fields on every offset change; canDrag reads them on demand.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appbarCurrentY = i;
                // Delta from the previous callback; the first callback measures from 0.
                appbarOffsetY = i - appbarLastY;
                appbarLastY = i;
            }
        });
        //设置手指滑动事件
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    // 手指按下
                    case MotionEvent.ACTION_DOWN:
                        // Resetting to 0 means the first MOVE after a press yields the raw y as
                        // distance, e.g. y 300 gives 300, a positive value that the
                        // negative-distance checks in canDrag ignore.
                        rvLastY = 0;
                        break;
                    // 手指抬起的手势
                    case MotionEvent.ACTION_UP:
                        rvLastY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Negative when the finger moves up, e.g. y 300 then 280 gives -20.
                        rvScrollDistance = motionEvent.getY() - rvLastY;// y轴滑动的距离
                        rvLastY = motionEvent.getY();
                        break;
                    default:
                        break;
                }

                //返回 false，不消费事件，交给父类处理
                return false;
            }
        });


        ((CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams()).setBehavior(new AppBarLayout.Behavior());
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams()).getBehavior()).setDragCallback(
                new AppBarLayout.Behavior.DragCallback() {
                    // Rules are tried in order and the first match decides; every path records
                    // rvScrollDistance in lastRvScrollDistance so the first rule can spot a finger
                    // that has not moved.
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + recyclerViewScrollState + StringDecoder.decode(new byte[]{}, new byte[]{}) + appbarCurrentY + StringDecoder.decode(new byte[]{}, new byte[]{}) + appbarOffsetY + StringDecoder.decode(new byte[]{}, new byte[]{}) + rvScrollDistance);

                        //recyclerView 在底部 并且　appbar 没有展开 的时候手指 y 轴滑动距离未变化，不拖动
                        if (recyclerViewScrollState == 2 && appbarCurrentY == 0 && rvScrollDistance == lastRvScrollDistance) {
                            lastRvScrollDistance = rvScrollDistance;
                            return false;
                        }


                        //recyclerView 在底部 并且　appbar 没有展开上滑 的时候 自己处理 上滑
                        if (recyclerViewScrollState == 2 && appbarCurrentY == 0 && rvScrollDistance < 0) {
                            lastRvScrollDistance = rvScrollDistance;
                            return true;
                        }

                        //recyclerView 在底部 并且　appbar 没有展开 的时候 更新手指位置，恢复为 false
                        if (recyclerViewScrollState == 2 && appbarCurrentY == 0) {
                            lastRvScrollDistance = rvScrollDistance;
                            return false;
                        }

                        // 由于内容不足 以至于 recyclerViewScrollState == 2 认定为底部，但是手指 上滑 应该处理为 appbar 收缩
                        if (recyclerViewScrollState == 2 && rvScrollDistance < 0) {
                            lastRvScrollDistance = rvScrollDistance;
                            return true;
                        }

                        //recyclerView 在顶部,并且 appbar 已经收缩，允许拖动 appbar
                        if (recyclerViewScrollState == 1 && appbarCurrentY != 0) {
                            lastRvScrollDistance = rvScrollDistance;
                            return true;
                        }

                        //recyclerView 在底部 并且　appbar 正在展开 对appBar 不再处理
                        if (recyclerViewScrollState == 2 && appbarOffsetY > 0) {
                            lastRvScrollDistance = rvScrollDistance;
                            return false;
                        }

                        //更新滑动的上一次的位置
                        lastRvScrollDistance = rvScrollDistance;

                        // Default, including state 0 while the list is still dragging or settling.
                        return false;
                    }
                }
        );
        // Recomputes the list's position state on each scroll-state change.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                super.onScrollStateChanged(view, state);
                // Reset on every change, so the state is 0 while dragging or settling and is set
                // again only at idle.
                recyclerViewScrollState = 0;
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    /**
                     * 不能下拉的时候，就是滚动到底部
                     */
                    if (!recyclerView.canScrollVertically(1)) {
                        recyclerViewScrollState = 2;
                    } else {
                        /**
                         * 不能上拉的时候，就是滚动到顶部
                         */
                        if (!recyclerView.canScrollVertically(-1)) {
                            recyclerViewScrollState = 1;
                        }
                    }
                }
            }


        });
    }

    //生活指数Children
    public void setExpandViewParam(TextView ptvLivingExpand, boolean isChild) {
        // isChild true picks the qj_expand icon, false picks qj_expand_close.
        Drawable drawable = ptvLivingExpand.getResources().getDrawable(
                isChild ? R.mipmap.qj_expand : R.mipmap.qj_expand_close);
        // setCompoundDrawables draws nothing unless bounds are set; the icon is drawn with its
        // minimum width as both width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumWidth());
        ptvLivingExpand.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then this presenter's references are set to null so it no
        // longer keeps those objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
