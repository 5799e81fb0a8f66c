/*
 * Shows one day's weather detail as a multi-type list inside a parent RecyclerView. onCreate reads
 * the day's item list, page position, date, area code, real-time bean and day detail from the
 * arguments. initData then builds the adapter and scroll listeners and decides whether a day-45
 * mock ad view replaces the list. Each onResume asks the presenter for 24-hour data, repeating the
 * request after config and ad-config callbacks. show24HourData merges the result into the hour,
 * air-quality and index cards and inserts ad items after them. Scroll and touch state reaches the
 * host through WeatherDetailsCallback, and EventBus events received while resumed trigger fresh
 * requests.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.common_res.entity.Astro;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.HomeDay45AdClickEvent;
import com.comm.common_res.entity.HomeDay45AdErrorEvent;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.common_sdk.event.UpdateConfigEvent;
import com.comm.widget.layout.FloatAdLayout;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.component.statistic.helper.QjYywStatisticHelper;
import com.jess.arms.base.BaseFragment;
import com.service.news.QjNewsServerDelegate;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.bean.QjAirQuality24HoursBean;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15Hour24ItemBean;
import com.pelnovo.weather.business.weatherdetail.bean.QjH24WeatherIndexBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjDetail15AqiItemHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.presenter.QjWeatherdetailsPresenter;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.entitys.QjSunRiseSet;
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean;
import com.pelnovo.weather.widget.QjDay45AdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import unnamed.AdConfigCallback;
import unnamed.AdDialogManager3;
import unnamed.AdDisplayGuard;
import unnamed.AdManager9;
import unnamed.AppComponent;
import unnamed.CollectionsUtilKt;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.DaggerWeatherDetailsComponent;
import unnamed.DateUtils7;
import unnamed.DensityUtils;
import unnamed.HourlyWeatherView;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.SlidingFrameController;
import unnamed.StatisticCallback;
import unnamed.StringDecoder;
import unnamed.VideoCardCallback;
import unnamed.VideoPopupCallbacks;
import unnamed.ViewAnimator;
import unnamed.WeatherDetailsCallback;
import unnamed.WeatherServiceFacade;
import unnamed.NumberUtils;

public class QjWeatherDetailsFragment extends BaseFragment<QjWeatherdetailsPresenter> implements HourlyWeatherView {

    /**
     * Argument keys. onCreate reads them and refreshData writes the detail and list keys back, so
     * callers must fill the bundle using these same constants.
     */
    public static final String KEY_DAY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CURRENT_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_REALTIMEBEAN_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_AREACODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_WEATHERDETAILBEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * isInit is true from initView until onDestroyView. isLoad makes the guide view in onResume
     * run once per view lifetime. requestDataState, set by setRequestDataState, decides whether
     * onResume may run it at all.
     */
    public boolean isInit = false;
    public boolean isLoad = false;
    public boolean requestDataState = false;
    @BindView(com.pelnovo.tianqi.R.id.layout_root_view)
    public FrameLayout mLayoutRootView;
    @BindView(com.pelnovo.tianqi.R.id.floating_right_llyt)
    public FloatAdLayout mFloatLlyt;
    @BindView(com.pelnovo.tianqi.R.id.layout_weather_mock)
    public QjDay45AdView mLayoutMockView;
    private String mAreaCode;
    /**
     * Static, so the 400 ms window in isFastDoubleClick is shared by every instance of this
     * fragment.
     */
    private static long lastClickTime;
    @BindView(com.pelnovo.tianqi.R.id.weather_detail_recycler_view)
    public ParentRecyclerView recyclerView;

    /**
     * Set only in onCreate, from the detail's current date. updateBackground and installData read
     * it to treat today's page differently.
     */
    private boolean mIsToday;
    private QjWeatherDetailTypeAdapter mMultiTypeAdapter;
    private D45WeatherX detail;
    private QjRealTimeWeatherBean mRealTimeWeatherBean;
    private SlidingFrameController mHomeFloatAnimManager;
    public Unbinder unbinder;
    /**
     * isScroll is the current moving/idle state. isCurrentStatus is the last state sent to the
     * float controller, so the controller is only called on a change.
     */
    private boolean isScroll = false;
    private boolean isCurrentStatus = false;
    private String date = "";
    private int position;
    private int mToPosition;
    /**
     * View type of the first visible item. Type 7 is treated as the news item by the scroll
     * listeners.
     */
    private int viewType = 0;
    /**
     * The same reference is handed to the adapter constructor. addAqiAd inserts into it and
     * show24HourData indexes into it, so its order must match the adapter's positions.
     */
    private ArrayList<CommItemBean> mList = new ArrayList<>();
    /**
     * Set by the host through setWeatherDetailsCallback. It receives refresh-enable, scroll,
     * alpha, background and news-visibility signals.
     */
    private WeatherDetailsCallback mCallback = null;

    /**
     * 0 to 1 value derived from the latest onScrolled delta and forwarded to the host. getAlpha
     * exposes it.
     */
    public float alpha = 0.0f;


    /**
     * Attaches no arguments. onCreate calls methods on getArguments() without a null check, so the
     * caller must set a bundle with the KEY_ constants before the fragment is created.
     */
    public static QjWeatherDetailsFragment newInstance() {
        QjWeatherDetailsFragment fragment = new QjWeatherDetailsFragment();
        return fragment;
    }

    /**
     * Handed to the adapter so cards can report video, popup, tab and scroll actions. Most popup
     * events are passed on to VideoPopupCallbacks static helpers.
     */
    private final VideoCardCallback mFragmentCallback = new VideoCardCallback() {

        @Override
        public void onItemClick(View view, int type) {
            VideoPopupCallbacks.onViewShown(this, view, type);
        }

        @Override
        public void onPopupShow(View view, BasePopupWindow mView) {
            VideoPopupCallbacks.onPopupShown(this, view, mView);
        }

        @Override
        public void onVideoChanged(QjWeatherVideoBean bean, boolean isVolumeSelectVideo) {
            // A null bean is ignored. Otherwise the list scrolls to the adapter's news item, and
            // the news service, if registered, opens a channel for the video id.
            if (bean == null) return;

            int position = mMultiTypeAdapter.getNewsItemIndex();
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);

            QjNewsServerDelegate service = ServiceLocator.getInstance().get(QjNewsServerDelegate.class);
            if (service != null) {
                service.openNewsChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, bean.videoId);
            }
        }

        @Override
        public void onVideoClose() {
            VideoPopupCallbacks.onPopupDismiss(this);
        }

        /**
         * 更多点击
         */
        @Override
        public void onClickTabForMore() {
            // Scrolls toward the last visible item; does nothing if the view is gone or the layout
            // manager is not linear.
            if (recyclerView == null) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                recyclerView.smoothScrollToPosition(lastPos);
            }
        }

        @Override
        public void onTextAction(String s, String s1) {
            VideoPopupCallbacks.onErrorMessage(this, s, s1);
        }

        @Override
        public void onItemLongClick(View view, int type) {
            VideoPopupCallbacks.onViewClicked(this, view, type);
        }

        @Override
        public void onScrollStateChanged(int newState) {
            // Idle calls dismiss(true) and dragging calls dismiss(false). Settling leaves the
            // float controller as it is.
            if (mHomeFloatAnimManager != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHomeFloatAnimManager.dismiss(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHomeFloatAnimManager.dismiss(false);
                }
            }
        }
    };

    /***
     * 曝光点击上报监听
     */
    private StatisticCallback mStatisticCallback = new StatisticCallback() {
        @Override
        public void onStatisticShow(String s) {
            // Passes card show and click reports straight to the statistics helper.
            QjYywStatisticHelper.yywShow(s);
        }

        @Override
        public void onStatisticClick(String s, String s1) {
            QjYywStatisticHelper.yywClick(s, s1);
        }
    };

    /**
     * 在AQI卡片之后插入一个广告位
     *
     * @param aqiCard    AQI 对应的组件类
     * @param adPosition 广告位置
     */
    private void addAqiAd(Class aqiCard, String adPosition) {
        // Finds the last list item whose class equals aqiCard exactly, then inserts a third-party
        // ad item right after it. If the next item is already an ad with the same ad position,
        // nothing is inserted, so repeated 24-hour results don't stack ads. For example, [A,
        // Hour24, B] becomes [A, Hour24, Ad, B], and a second call sees Ad at index 2 and returns.
        // Only mList changes here; this method sends no adapter notification.
        int aqiPosition = -1;
        for (int i = mList.size() - 1; i >= 0; i--) {
            Class aClass = mList.get(i).getClass();
            if (aClass.equals(aqiCard)) {
                aqiPosition = i;
                break;
            }
        }

        // No matching card means no ad slot.
        if (aqiPosition < 0) return;
        aqiPosition++;
        if (aqiPosition < mList.size()) {
            CommItemBean aqiNext = mList.get(aqiPosition);
            if (aqiNext instanceof CommItemADBean) {
                String aqiAdPosition = ((CommItemADBean) aqiNext).getAdPosition();
                if (TextUtils.equals(aqiAdPosition, adPosition))
                    return;
            }
        }

        CommItemADBean commItemADBean = new CommItemADBean(adPosition, CommItemADBean.TYPE_AD_THIRD);
        mList.add(aqiPosition, commItemADBean);
    }

    /**
     * Called once from initData through lazyLoad(true). The EnableListener lets the parent list
     * find the adapter's current nested child list for nested scrolling.
     */
    private void initRecyclerView() {
        recyclerView.initLayoutManager(getContext());

        mMultiTypeAdapter = new QjWeatherDetailTypeAdapter(getActivity(), this, mList);
        mMultiTypeAdapter.setFragmentCallback(mFragmentCallback);
        mMultiTypeAdapter.setStatisticCallback(mStatisticCallback);
        recyclerView.setEnableListener(new ParentRecyclerView.EnableListener() {
            @Override
            public ChildRecyclerView getChildRecyclerView() {
                return mMultiTypeAdapter.getCurrentChildRecyclerView();
            }
        });
        recyclerView.setAdapter(mMultiTypeAdapter);


    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module argument and injects into
        // it.
        DaggerWeatherDetailsComponent
                .builder()
                .appComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroyView. The @Subscriber methods below only receive
        // events in between.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // Replaces the empty default list with the argument list before initRecyclerView gives it
        // to the adapter.
        mList = (ArrayList<CommItemBean>) bundle.getSerializable(KEY_DAY_DATA);
        position = bundle.getInt(KEY_POSITION);
        date = bundle.getString(KEY_CURRENT_DATE);
        mAreaCode = bundle.getString(KEY_AREACODE);

        mRealTimeWeatherBean = (QjRealTimeWeatherBean) bundle.getSerializable(KEY_REALTIMEBEAN_DATA);

        detail = (D45WeatherX) bundle.getSerializable(KEY_WEATHERDETAILBEAN);
        if (detail != null) {
            // mIsToday stays false when no detail was passed.
            mIsToday = DateUtils7.isSameDay(detail.getCurDate(), DateUtils7.today());
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields here. The Unbinder is kept for onDestroyView.
        View rootView = LayoutInflater.from(getContext()).inflate(com.pelnovo.tianqi.R.layout.qj_fragment_weather_detail, null);
        unbinder = ButterKnife.bind(this, rootView);
        isInit = true;

        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pages at position 0 to 4 always show the list. Later pages show the mock ad view when
        // AdManager9 says an ad should show. For example, position 6 with shouldShowAd true passes
        // close=false, so the mock view is visible and the list is hidden.
        lazyLoad(true);
        updateDay45Ad(!AdManager9.INSTANCE.shouldShowAd() || position < 5);
        mLayoutMockView.setCallback(() -> {
            if (getActivity() == null) {
                return null;
            }
            AdManager9.INSTANCE.start2(getActivity(), null, null);
            return null;
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after the views are bound so mFloatLlyt is set. The scroll listener calls
        // dismiss on it without a null check, so scrolling must start after this point.
        mHomeFloatAnimManager = new SlidingFrameController(mFloatLlyt);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResume gates the EventBus handlers updateConfig and updateAd.
        isResume = true;

        Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoad + StringDecoder.decode(new byte[]{}, new byte[]{}) + position);

        // Shows the guide view at most once per view lifetime, and only after the host has enabled
        // requestDataState.
        if (requestDataState) {
            if (!isLoad) {
                isLoad = true;
                lazyLoad(false);
            }
        }

        updateBackground();

        requestFloatPushAd();

        // The same 24-hour request is made now and again from the config and ad-config callbacks,
        // on success or failure. So one resume can issue it up to three times.
        if (mPresenter != null) {
            Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
            mPresenter.requestOneDay24HourData(mAreaCode, date, true);
        }

        // Paired with stopBanner in onPause so the banner only runs while the page is resumed.
        mMultiTypeAdapter.startBanner();

        ConfigManager2.getInstance().fetchConfig(mContext, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
                if (mPresenter != null) {
                    Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
                    mPresenter.requestOneDay24HourData(mAreaCode, date, true);
                }
            }

            @Override
            public void onConfigFailed(int msgCode) {
                if (mPresenter != null) {
                    Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
                    mPresenter.requestOneDay24HourData(mAreaCode, date, true);
                }
            }
        });

        ConfigRequester.getInstance().request(mContext, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                if (mPresenter != null) {
                    Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
                    mPresenter.requestOneDay24HourData(mAreaCode, date, true);
                }

                // The ad config may have changed the floating ad, so it is requested again on both
                // outcomes.
                requestFloatPushAd();
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                if (mPresenter != null) {
                    Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
                    mPresenter.requestOneDay24HourData(mAreaCode, date, true);
                }

                requestFloatPushAd();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        mMultiTypeAdapter.stopBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. isInit and isLoad are reset so a new view starts fresh,
        // including the one-time guide view.
        unbinder.unbind();
        isInit = false;
        isLoad = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Attaches three listeners: one for the parent list's top/scrolled state, one for scroll state
     * and offsets, and one for touches on the floating ad layout.
     */
    public void initListener() {
        recyclerView.setChangeListener(new com.comm.widget.recyclerview.ScrollChangeListener() {
            @Override
            public void onStateChanged(State state) {
                super.onStateChanged(state);
                // TOP enables the host's pull refresh and SCROLLED disables it. mCallback is used
                // here without a null check, so the host must set it before the list changes
                // state.
                if (state == State.TOP) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mCallback.setEnableRefresh(true);
                } else if (state == State.SCROLLED) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mCallback.setEnableRefresh(false);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The last-visible index from the previous onScrolled call. It lets the ad logic below
            // fire only when that index changes.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newState + StringDecoder.decode(new byte[]{}, new byte[]{}) + recyclerView.getTop());

                // Every state change is broadcast so ad cards can react to scrolling.
                EventBus.getDefault().post(new CommItemAdEvent(newState));

                // XOR catches transitions only. Idle to dragging calls dismiss(false). Dragging to
                // settling changes nothing because both are moving. Settling to idle calls
                // dismiss(true).
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (isCurrentStatus ^ isScroll) {
                    isCurrentStatus = isScroll;
                    mHomeFloatAnimManager.dismiss(!isCurrentStatus);
                }

                if (mCallback != null) {
                    mCallback.scrollStateChanged(newState);
                }

                // When the list comes to rest, the host is told whether the first visible item is
                // the news item (type 7).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) return;
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (position < 0) return;

                    if (mCallback == null) {
                        return;
                    }
                    viewType = mMultiTypeAdapter.getItemViewType(position);
                    mCallback.onDateVisible(viewType == 7);
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mCallback == null || mMultiTypeAdapter == null) {
                    return;
                }

                if (mCallback != null) {
                    mCallback.onScrolled();
                }

                // Maps this event's dy onto 0 to 1 across 134 dp. On a density-3 screen that span
                // is 402 px, so dy 201 gives 0.5, any dy at or below 0 gives 0, and dy of 402 or
                // more gives 1.
                float distance = DensityUtils.dpToPixel(QjMainApp.getContext(), 134);//px
                if (dy <= 0) {
                    alpha = 0.0f;
                } else if (dy < distance) {
                    alpha = (dy / distance) * 1.0f;
                } else {
                    alpha = 1.0f;
                }

                mCallback.onChildScroll(alpha);
                // While ViewAnimator is animating, only the alpha is forwarded and the
                // news-visibility and ad checks are skipped.
                if (ViewAnimator.animating) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position < 0) return;

                viewType = mMultiTypeAdapter.getItemViewType(position);
                // News background and title follow whether the first visible item is the news
                // item. Both branches mark floating as shown.
                if (viewType == 7) {
                    mMultiTypeAdapter.setNewsBackground(true);
                    mCallback.onNewsTitleVisible(true);
                    WeatherServiceFacade.INSTANCE.setFloatingShown(true);
                } else {
                    mMultiTypeAdapter.setNewsBackground(false);
                    mCallback.onNewsTitleVisible(false);
                    WeatherServiceFacade.INSTANCE.setFloatingShown(true);
                }
                if (mMultiTypeAdapter.getCurrentTabStatus() != null) {
                    mMultiTypeAdapter.getCurrentTabStatus().onNewsVisibleChanged(viewType == 7);
                }

                // 判断最后一个可见条目的类型
                LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = ll.findLastVisibleItemPosition();
                if (lastVisibleItem < 0) return;
                if (lastVisibleItem < mMultiTypeAdapter.getItemCount()) {
                    int lastItemViewType = mMultiTypeAdapter.getItemViewType(lastVisibleItem);
                    // When the news item is the last visible item, the list is not at the top, and
                    // the last-visible index has moved since the previous event, a version ad is
                    // tried first. If that is not shown, an exit ad is loaded. The index is
                    // recorded even when no ad runs, but the early return at position 0 skips
                    // recording it.
                    if (lastItemViewType == 7) {
                        if (position == 0) {
                            return;
                        }

                        if (lastVisiblePosition != lastVisibleItem) {
                            boolean handle = AdDisplayGuard.getInstance().showVersionAd(getActivity(), QjWeatherDetailsFragment.this);
                            if (!handle) {
                                AdDialogManager3.getInstance().loadExitAd(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    lastVisiblePosition = lastVisibleItem;
                }
            }
        });
        // Pull refresh is disabled while a finger is on the floating ad layout and enabled again
        // on release.
        mFloatLlyt.setFloatTouchListener(new FloatAdLayout.FloatTouchListener() {
            @Override
            public void onTouchDown() {
                if (mCallback != null) {
                    mCallback.onEnalbeRefresh(false);
                }
            }

            @Override
            public void onTouchUp() {
                if (mCallback != null) {
                    mCallback.onEnalbeRefresh(true);
                }
            }
        });
    }

    /**
     * true builds the list and listeners (from initData). false shows the guide view (from
     * onResume, once).
     */
    private void lazyLoad(boolean refresh) {
        if (refresh) {
            initRecyclerView();
            initListener();
        } else {
            showGuideView();
        }
    }

    /**
     * Members required by the view contract; each has an empty body here.
     */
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A pull-down refresh here only re-requests the floating ad.
     */
    public void downRefreshData() {
        requestFloatPushAd();
    }

    public void refresh24HourData() {
        if (mPresenter != null) {
            Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
            mPresenter.requestOneDay24HourData(mAreaCode, date, true);
        }
    }

    /**
     * Writes the new detail and list into the arguments so a recreated fragment reads them in
     * onCreate. It then swaps mList and rebinds the whole adapter. weatherDetail must be non-null,
     * since its date string is read unguarded. mIsToday is not recomputed.
     */
    public void refreshData(ArrayList<CommItemBean> list, D45WeatherX weatherDetail) {

        Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));

        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable(KEY_WEATHERDETAILBEAN, weatherDetail);
        bundle.putSerializable(KEY_DAY_DATA, list);

        detail = weatherDetail;
        date = weatherDetail.getDateStr();
        mList = list;

        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.replace(list);
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新背景图
     */
    private void updateBackground() {
        // Needs both the host and a day detail. Passes the page position, sky condition, night
        // flag and today flag so the host can choose a background.
        if (mCallback != null && detail != null) {
            mCallback.onUpdateBackground(position, detail.getSkycon().getAll(), detail.isNight(), mIsToday);
        }
    }

    /**
     * 展示引导视图
     */
    private void showGuideView() {

        // Waits for the next global layout so holder positions are final. It removes itself so it
        // runs once, then places an empty frame 84 dp above the AQI card's root. For example, with
        // the root at y=400 px on a density-3 screen, guideY is 400-252=148. A result at or below
        // 0 means there is no room, and nothing is added.
        if (recyclerView == null) {
            return;
        }
        final ViewTreeObserver treeObserver = recyclerView.getViewTreeObserver();
        if (treeObserver == null) {
            return;
        }
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (recyclerView == null || recyclerView.getViewTreeObserver() == null) {
                    return;
                }
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //加载引导提示信息
                QjDetail15AqiItemHolder aqiHolder = mMultiTypeAdapter.getDetail15AqiItemHolder();
                if (aqiHolder != null) {
                    FrameLayout layoutRoot = aqiHolder.mLayoutRoot;
                    float guideX = layoutRoot.getX();
                    float top = layoutRoot.getY();
                    float guideY = top - DensityUtils.dp2px(QjMainApp.getContext(), 84);
                    if (guideY <= 0) {
                        return;
                    }
                    FrameLayout guideView = new FrameLayout(mContext);
                    guideView.setX(guideX);
                    guideView.setY(guideY);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = DensityUtils.dp2px(QjMainApp.getContext(), 30);
                    mLayoutRootView.addView(guideView, params);
                }
            }
        });
    }

    /**
     * recyclerView 滑动到指定位置
     *
     * @param positionTo 目标位置
     */
    public void scrollToPosition(int positionTo) {
        // Targets the item one before positionTo. Targets of 0 or 1 are ignored, so positionTo 5
        // scrolls to item 4.
        mToPosition = positionTo;
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            if (mToPosition > 1) {
                smoothMoveToPosition(recyclerView, mToPosition - 1);
            }
        }
    }

    /**
     * Three cases based on the attached children. With items 3 to 8 visible: target 1 uses
     * smoothScrollToPosition. Target 5 is child 5-3=2, so the list scrolls by that child's top
     * minus 10 px, leaving it 10 px below the top edge. Target 12 uses smoothScrollToPosition and
     * records the target in mToPosition.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top - 10);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
        }
    }

    /**
     * Returns true for a click within 400 ms after the last accepted click. Rejected clicks don't
     * move the reference time: accepted at 1000, a tap at 1300 is rejected, and a tap at 1450 is
     * 450 ms later and accepted. A zero or negative gap counts as a normal click.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 400) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public boolean isResume;

    /***
     *  请求一图流的数据
     */
    public void requestFloatPushAd() {
        // The float controller is only created in onActivityCreated. Before that, the presenter
        // receives it as null.
        if (mPresenter != null) {
            ((QjWeatherdetailsPresenter) mPresenter).requestFloatPushAd(getActivity(), mHomeFloatAnimManager, mFloatLlyt);
        }
    }

    /**
     * A null list is ignored. The copy is shallow, so installData edits the caller's hour objects.
     * The data then goes to the hour-24 card, the air-quality card and the type-501 index card,
     * with an ad inserted after the first two.
     */
    @Override
    public void show24HourData(List<QjHours72Bean.HoursEntity> hourData) {
        Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hourData == null) {
            return;
        }

        ArrayList<QjHours72Bean.HoursEntity> list = new ArrayList<QjHours72Bean.HoursEntity>(hourData);

        if (mMultiTypeAdapter == null) {
            return;
        }

        QjDetail15Hour24ItemBean hour24ItemBean = mMultiTypeAdapter.getDetail15Hour24ItemBean();
        QjSunRiseSet sunRiseSet = null;
        if (detail != null && detail.getAstro() != null) {
            Astro astro = detail.getAstro();
            sunRiseSet = new QjSunRiseSet(String.valueOf(astro.getRise()), String.valueOf(astro.getSunset()));
        }
        installData(list, sunRiseSet);

        // getPosition is given the bean even when it is null. The ad insert and the delayed
        // HOURS_24 item refresh only happen when a position at or above 0 comes back.
        int hour24position = mMultiTypeAdapter.getPosition(hour24ItemBean);
        if (hour24ItemBean != null) {
            hour24ItemBean.hourEntity = list;
        }
        if (hour24position >= 0) {
            addAqiAd(QjDetail15Hour24ItemBean.class, StringDecoder.decode(new byte[]{}, new byte[]{}));
            QjMainApp.runOnMainThreadDelayed(() -> mMultiTypeAdapter.notifyItemChanged(hour24position, QjWeatherDetailTypeAdapter.ItemType.HOURS_24), 200);
        }

        // If the first hour's AQI is not valid, the method returns here. That also skips the
        // index-card update below. The air card is refreshed only when its index is greater than
        // 0, and the real-time AQI is parsed through NumberUtils.
        QjAirQuality24HoursBean airItemBean = mMultiTypeAdapter.get24HoursItemBean();
        if (airItemBean != null) {
            QjHours72ItemBean hour24ItemBean1 = new QjHours72ItemBean();
            if (list.size() > 0 && !list.get(0).isAqiValidate()) {// 没有数据 就不显示
                return;
            }
            hour24ItemBean1.hour24Data = list;
            airItemBean.mHours72ItemBean = hour24ItemBean1;
            if (mRealTimeWeatherBean != null) {
                airItemBean.mCurrentAirQuality= NumberUtils.toInt(mRealTimeWeatherBean.aqi);
            }
            airItemBean.mHaveQualityValue = true;
            int qualityIndex = mMultiTypeAdapter.getPosition(airItemBean);
            if (qualityIndex > 0) {
                addAqiAd(QjAirQuality24HoursBean.class, StringDecoder.decode(new byte[]{}, new byte[]{}));
                QjMainApp.runOnMainThreadDelayed(() -> mMultiTypeAdapter.notifyItemChanged(qualityIndex, QjWeatherDetailTypeAdapter.ItemType.AIR_QUALITY), 200);
            }
        }

        // Finds the first item of view type 501, casts it to the index bean, gives it the hours
        // and refreshes it at once with the AIR_QUALITY payload.
        int aqiPosition = CollectionsUtilKt.indexOfFirstMatch(mList, it -> it.getViewType() == 501);
        if (aqiPosition != -1) {
            QjH24WeatherIndexBean h24WeatherIndexBean = (QjH24WeatherIndexBean) mList.get(aqiPosition);
            h24WeatherIndexBean.setHour24Data(list);
            mMultiTypeAdapter.notifyItemChanged(aqiPosition, QjWeatherDetailTypeAdapter.ItemType.AIR_QUALITY);
        }
    }

    /**
     * Attaches the day's sunrise/sunset to each non-null hour and replaces its time with a
     * formatted label. On today's page, an hour that DateUtils7.isSameDay matches against the
     * current time gets a fixed StringDecoder label instead.
     */
    private void installData(List<QjHours72Bean.HoursEntity> hoursData, QjSunRiseSet sunRiseSet) {
        if (hoursData == null) return;

        int count = hoursData.size();
        QjHours72Bean.HoursEntity hour;
        for (int i = 0; i < count; i++) {
            hour = hoursData.get(i);
            if (hour != null) {
                String formatTime = DateUtils7.format(DateUtils7.parseDate(hour.date));
                hour.mSunRiseSet = sunRiseSet;
                hour.time = formatTime;
                if (mIsToday && DateUtils7.isSameDay(new Date(), DateUtils7.parseDate(hour.date))) {
                    hour.time = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
    }

    /**
     * @return 当前透明度
     */
    public float getAlpha() {
        return alpha;
    }


    /**
     * Config refreshes only re-request data while the page is resumed, which keeps background
     * pages idle.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateConfig(UpdateConfigEvent configEvent) {
        //刷新配置是回调
        if (isResume && mPresenter != null) {
            Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
            mPresenter.requestOneDay24HourData(mAreaCode, date, true);
        }
    }

    /**
     * Same as updateConfig, and the floating ad is requested again too.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        //刷新广告是回调
        if (isResume) {
            if (mPresenter != null) {
                Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
                mPresenter.requestOneDay24HourData(mAreaCode, date, true);
            }
            requestFloatPushAd();
        }
    }

    public void setWeatherDetailsCallback(WeatherDetailsCallback weatherDetailsCallback) {
        mCallback = weatherDetailsCallback;
    }

    /**
     * Only takes effect at the next onResume, where it allows the one-time guide view.
     */
    public void setRequestDataState(boolean requstDataState) {
        requestDataState = requstDataState;
    }

    /**
     * Passes the reset to the parent list when the view exists.
     */
    public void reset() {
        if (recyclerView != null) {
            recyclerView.reset();
        }
    }

    /**
     * true hides the mock ad and shows the list. false does the reverse, so exactly one of the two
     * is visible.
     */
    private void updateDay45Ad(boolean close) {
        if (close) {
            mLayoutMockView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            mLayoutMockView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only pages at position 5 or later react. isAdClose true brings the list back and false shows
     * the mock ad.
     */
    @Subscriber
    public void onAdCloseListener(HomeDay45AdClickEvent adCloseEvent) {
        if (position >= 5) {
            updateDay45Ad(adCloseEvent.isAdClose());
        }
    }

    /**
     * Any day-45 ad error shows the list, whatever the page position.
     */
    @Subscriber
    public void onAdErrorListener(HomeDay45AdErrorEvent adErrorEvent) {
        updateDay45Ad(true);
    }

    /**
     * 设置新闻标题是否收起
     *
     * @param isCollapsed 是否收起
     */
    public void setIsNewsCollapsed(final boolean isCollapsed) {
        // Posted so the refresh runs after pending layout. It refreshes the last list item with a
        // collapsed or expanded payload, and an empty list is skipped.
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mMultiTypeAdapter == null || ListUtils.isEmpty(mList)) {
                    return;
                }

                mMultiTypeAdapter.notifyItemChanged(mList.size() - 1, isCollapsed
                        ? QjMultiTypeAdapter.ViewType.NEWS_COLLAPSED : QjMultiTypeAdapter.ViewType.NEWS_EXPANDED);
            }
        });
    }
}
