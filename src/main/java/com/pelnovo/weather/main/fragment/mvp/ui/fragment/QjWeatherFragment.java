/*
 * Shows the weather for one followed city as a pull-to-refresh list. The list can hand scrolling
 * over to a nested child list, and it hosts a floating ad layer. The base class calls initData()
 * first to read the city and wire helpers, then lazyData(), which builds the view models, timer,
 * adapter, listeners and LiveData observers and then calls autoRefresh(). Refreshes go through
 * location (for the position city) or straight to requestData(), and the model's LiveData delivers
 * results to onResponseData(), showMinutelyRain(), initRealTimeData() and showVideoView().
 * mDataList, mRealTimeBean and the scroll-derived alpha and view-type fields are shared between
 * these callbacks, the event-bus subscribers and the parent's WeatherFragmentCallback.
 */
package com.pelnovo.weather.main.fragment.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.comm.common_res.entity.weather.WaterEntity;
import com.comm.common_res.event.HomeVideoGuideEvent;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.common_sdk.event.UpdateConfigEvent;
import com.comm.widget.layout.FloatAdLayout;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.comm.widget.recyclerview.RecyclerStateListener;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjStatisticHelper;
import com.component.statistic.helper.QjYywStatisticHelper;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.news.QjNewsServerDelegate;
import com.service.ranking.event.QjRankingTaskEvent;
import com.service.surrounding.bean.QjSurroundingEntity;
import com.service.user.event.QjLoginEvent;
import com.service.video.bean.QjBannerBean;
import com.service.video.bean.QjVideoData;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.business.voice.mvp.ui.QjVoiceDetailActivity;
import com.pelnovo.weather.databinding.QjWeatherFragmentLayoutBinding;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter;
import com.pelnovo.weather.main.bean.QjHomeWeatherVideoItemBean;
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean;
import com.pelnovo.weather.main.bean.item.QjHome24HourBean;
import com.pelnovo.weather.main.bean.item.QjHomeItemBean;
import com.pelnovo.weather.main.bean.item.QjHomeSurroundingBean;
import com.pelnovo.weather.main.event.QjAlarmEvent;
import com.pelnovo.weather.main.event.QjHomeIsShowInfoEvent;
import com.pelnovo.weather.main.fragment.QjBaseWeatherFragment;
import com.pelnovo.weather.main.fragment.mvvm.vm.QjWeatherLbsModel;
import com.pelnovo.weather.main.fragment.mvvm.vm.QjWeatherModel;
import com.pelnovo.weather.main.holder.QjHomeItemHolder;
import com.pelnovo.weather.main.holder.item.QjWeatherComNewsItemHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import unnamed.DensityUtils;
import unnamed.WeatherFragmentCallback;
import unnamed.WeatherUtils;
import unnamed.ConfigRequester;
import unnamed.CollectionsUtilKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatisticCallback;
import unnamed.LocationController;
import unnamed.ServiceLocator;
import unnamed.AdServiceManager3;
import unnamed.VoiceServiceHelper;
import unnamed.PrefsStore3;
import unnamed.PermissionFlags;
import unnamed.GsonHolder;
import unnamed.VideoPopupCallbacks;
import unnamed.AdListenerDefaults;
import unnamed.AppNavigator;
import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.RankingListener;
import unnamed.ContextExtKt;
import unnamed.NewsExposureTracker;
import unnamed.VideoCardCallback;
import unnamed.AdListener2;
import unnamed.PreferenceHelper;
import unnamed.PermissionDialogs;
import unnamed.AdDialogManager3;
import unnamed.SurroundingManager;
import unnamed.VoiceLottieHelper;
import unnamed.StatsTracker;
import unnamed.ConfigCallback;
import unnamed.RefreshTimer;
import unnamed.CenterDialog;
import unnamed.ConfigManager2;
import unnamed.RankingServiceFacade;
import unnamed.StoragePaths;
import unnamed.AdDisplayGuard;
import unnamed.AdManager9;
import unnamed.DelayedTaskPoster;
import unnamed.StringDecoder;
import unnamed.WeatherServiceFacade;
import unnamed.NetworkUtils4;
import unnamed.WeatherCacheUtil;
import unnamed.AppConfig2;
import unnamed.DateUtils7;
import unnamed.ResponseDataCallback;
import unnamed.VoicePlayManager4;
import unnamed.RuntimePermissions;
import unnamed.NewsLoadListener;
import unnamed.ToastUtils;
import unnamed.AdConfigCallback;
import unnamed.StatusViewController;
import unnamed.NetworkStateListener;
import unnamed.SlidingFrameController;

/**
 * Also implements Comparable so the parent can order city pages, and acts as the refresh timer's
 * callback so that onTimeFinish() can start an automatic reload.
 */
public class QjWeatherFragment extends QjBaseWeatherFragment<QjWeatherFragmentLayoutBinding> implements NewsLoadListener, NetworkStateListener, RefreshTimer.Callback, Comparable<QjWeatherFragment> {
    private String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Opacity of the top banner, set in onScrolled from how far item 0 has scrolled away; 0 while
     * item 0 is fully down, 1 once it is scrolled past.
     */
    private float mAlpha = 0.0f;
    /**
     * Opacity handed to the header as the news item rises into the bottom 100dp of the list; 0
     * when no news holder is last visible.
     */
    private float mBottiomAlpha = 0.0f;
    private AttentionCityEntity mWeatherCity;
    /**
     * Set true in onResume and false in onStop; the minutely-rain alarm subscriber ignores events
     * while it is false.
     */
    private boolean mFragmentState = true;
    /**
     * True between onResume and onPause; it gates showing the voice guide popup and the config and
     * ad update subscribers.
     */
    private boolean isResume = true;

    /**
     * True for timer or programmatic refreshes and false for a user pull; onResponseData only
     * resets the top bar color when it is true.
     */
    private boolean mAutoRefresh = false;
    public Context mContext;
    private StatusViewController mUnNetworkHelper = null;
    public QjMultiTypeAdapter mMultiTypeAdapter = null;
    public List<CommItemBean> mDataList = new ArrayList<>();
    private List<D45WeatherX> mDays2List = new ArrayList<>();
    private RefreshTimer mTimeHelper = null;
    private CenterDialog mLivingDialog = null;

    private LocationController mLocationHelper = null;
    private QjWeatherModel mWeatherModel = null;
    private QjWeatherLbsModel mLbsModel = null;
    public RuntimePermissions mRxPermissions;
    /**
     * Adapter view type of the first visible position, refreshed on every scroll; complete()
     * disables pull refresh while it is 7, the type treated as the news feed.
     */
    public int viewType = 0; //当前屏幕可视type
    /**
     * Last state passed to updateBackgroudForCache; resetting it to 0 on refresh makes the next
     * scroll push the header state again.
     */
    public int curAnimState = 0; //当前动画播放的状态
    /**
     * Makes respondDataCallback fire only for the first non-empty response this fragment receives.
     */
    private boolean firstResponseData = true;

    private QjWeatherFragmentLayoutBinding mBinding;

    /**
     * isScroll tracks whether the list is moving and isCurrentStatus the last state applied to the
     * float layer, so the layer is toggled only on a change.
     */
    private boolean isScroll = false;
    private boolean isCurrentStatus = false;
    public int currentTitleColor = StoragePaths.STATE_TWO;
    /**
     * While true, the next non-forced initFloatingOperate call may request the floating ad; the
     * call itself clears it.
     */
    private boolean isFirstRequestFloatAd = true;

    private SlidingFrameController mHomeFloatAnimManager;
    private WeatherFragmentCallback mChildScrollLisener = null;

    public ResponseDataCallback respondDataCallback;
    private BasePopupWindow voiceGuideWindow;
    private QjRealTimeWeatherBean mRealTimeBean;
    private QjNewsServerDelegate newsServerDelegate;

    /**
     * Puts the city in the arguments bundle and also sets the field directly, so the field is
     * usable before initIntent() reads it back from the bundle.
     */
    public static QjWeatherFragment newInstance(AttentionCityEntity city) {
        QjWeatherFragment fragment = new QjWeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        fragment.setArguments(bundle);
        fragment.mWeatherCity = city;
        return fragment;
    }

    public ParentRecyclerView getRecyclerView() {
        return mBinding.weatherFragmentRecyclerview;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public float getBottomAlpha() {
        return mBottiomAlpha;
    }

    /**
     * Callback passed to the adapter, through which item holders reach the fragment for video,
     * voice, popup and scroll actions.
     */
    private final VideoCardCallback mCallback = new VideoCardCallback() {
        @Override
        public void onVideoClose() {
            // Lets the parent react when the video card is closed.
            if (mChildScrollLisener != null) {
                mChildScrollLisener.onWeatherLoaded();
            }
        }

        @Override
        public void onPopupShow(View view, BasePopupWindow popupWindow) {
            // Stores the popup even when it is not shown, so onPause and startPlayVoice can
            // dismiss it later.
            voiceGuideWindow = popupWindow;
            if (popupWindow != null && isResume) {
                voiceGuideWindow.showPopupWindow(view);
            }
        }

        @Override
        public void onTextAction(String textData, @Nullable String voiceId) {
            startPlayVoice(voiceId);
        }

        @Override
        public void onVideoChanged(QjWeatherVideoBean videoWeatherBean, boolean isNext) {
            if (videoWeatherBean == null) {
                return;
            }
            // Runs only after the video permission check finishes: scrolls to the last list item
            // (the news area), then waits 200 ms so the scroll can settle before the news channel
            // opens with the video id.
            PermissionDialogs.getInstance().checkVideoPermission(getActivity(), new PermissionDialogs.PermissionAction() {
                @Override
                public void onFinished() {
                    mBinding.weatherFragmentRecyclerview.scrollToPosition(mDataList.size() - 1);
                    DelayedTaskPoster.postDelayed(() -> {
                        openNewsFromVideo(videoWeatherBean);
                    }, 200L);
                }

                private void openNewsFromVideo(QjWeatherVideoBean videoWeatherBean) {
                    final QjNewsServerDelegate newsServerDelegate = getNewsServerDelegate();
                    if (newsServerDelegate != null) {
                        // Opens the channel keyed by this page's flag, so the news for this city
                        // is the one that reacts.
                        newsServerDelegate.openNewsChannel(getCurrentFlag(), 2, videoWeatherBean.videoId);
                    }
                }

            });
        }

        @Override
        public void onClickTabForMore() {
            if (mBinding.weatherFragmentRecyclerview == null) {
                return;
            }
            // Jumps to the last visible item with a smooth scroll; layout managers that are not
            // linear are left alone.
            RecyclerView.LayoutManager layoutManager = mBinding.weatherFragmentRecyclerview.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                mBinding.weatherFragmentRecyclerview.smoothScrollToPosition(position);
            }
        }

        @Override
        public void onScrollStateChanged(int newState) {
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newState);
            if (mChildScrollLisener != null) {
                mChildScrollLisener.scrollStateChanged(newState);
            }
            if (mHomeFloatAnimManager != null) {
                // Settling states change nothing here; the float layer is dismissed with true when
                // scrolling stops and with false when a drag begins.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHomeFloatAnimManager.dismiss(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHomeFloatAnimManager.dismiss(false);
                }
            }
        }

        @Override
        public void onItemClick(View view, int viewType) {
            VideoPopupCallbacks.onViewShown(this, view, viewType);
        }

        @Override
        public void onItemLongClick(View view, int viewType) {
            VideoPopupCallbacks.onViewClicked(this, view, viewType);
        }
    };

    /**
     * Location results for the position city; success is handed to the LBS model, whose LiveData
     * later reaches updateLocationSuccess, and failure falls back to loading weather for the
     * stored city.
     */
    private final LocationController.LocationCallback mLocationListener = new LocationController.LocationCallback() {

        @Override
        public void onSuccess(OsLocationCityInfo addressVo) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mLbsModel != null) {
                mLbsModel.dealLocationSuccess(getActivity(), addressVo);
            }
        }

        @Override
        public void onError() {
            requestData();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onStatus(String status) {
        }
    };
    private VoiceLottieHelper mLottieHelper = null;


    /**
     * Builds this page's key from a decoded prefix plus the area code; the adapter and news
     * exposure tracking use it to tell city pages apart.
     */
    private String getCurrentFlag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getAreaCode();
    }


    /**
     * Automatic refresh path. For the position city, when the decoded preference flag is false and
     * location permission is granted, it starts locating (unless a fetch is already running), sets
     * top bar color 1 and returns, leaving requestData to the location callbacks. Any other case
     * resets the flag to false and loads weather at once. When permission is missing, it also
     * falls through to requestData.
     */
    public void autoRefresh() {
        mAutoRefresh = true;
        curAnimState = 0;
        if (mChildScrollLisener != null) {
            mChildScrollLisener.setTopBarColor(2);
        }
        if (!PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                && mWeatherCity != null && mWeatherCity.isPositionCity()) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mLocationHelper != null && mLocationHelper.checkPermission(this)) {
                if (!mLocationHelper.isLocating()) {
                    mLocationHelper.requestLocation();
                }
                if (mChildScrollLisener != null) {
                    mChildScrollLisener.setTopBarColor(1);
                }
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        requestData();
    }

    /**
     * Reloads weather without asking for location, for use once a location has already been
     * resolved.
     */
    public void locationRefresh() {
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestData();
    }

    /**
     * Pushes a NEWS_ITEM payload to the visible rows and then resets the nested parent list's own
     * state.
     */
    public void reset() {
        updateNewsItemHolder();
        if (mBinding != null) {
            mBinding.weatherFragmentRecyclerview.reset();
        }
    }

    /**
     * 请求实景天气
     */
    public void requestRealTimeData() {
        if (mWeatherModel != null && mWeatherCity != null) {
            mWeatherModel.requestRealData(getActivity(), mWeatherCity);
        }
    }

    /**
     * No-op until init() has created mWeatherModel, so calls before lazyData() do nothing. It
     * starts the nearby-cities request and the main weather request side by side; the main result
     * arrives through the response LiveData.
     */
    private void requestData() {
        if (mWeatherCity != null) {
            if (mWeatherModel != null) {
                requestNearbyWeather();
                if (mWeatherModel != null && mWeatherCity != null) {
                    mWeatherModel.requestData(getActivity(), mWeatherCity);
                }
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void requestMinutelyRainonEvent(QjAlarmEvent event) {
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!mFragmentState) {
            return;
        }
        if (mWeatherCity != null && mWeatherModel != null && mWeatherCity.isPositionCity()) {
            mWeatherModel.requestMinutelyRain(getActivity(), mWeatherCity, false);
        }
    }


    public boolean isDefaultCity() {
        return mWeatherCity != null && mWeatherCity.isDefaultCity();
    }

    /**
     * Reloads the 45-day block from cache for the current area code and patches the matching
     * adapter item in place without a full reload.
     */
    public void updateWeatherData() {
        if (mWeatherCity == null || mWeatherModel == null || mMultiTypeAdapter == null) {
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (mWeatherCity != null ? mWeatherCity.getCity() : null));
            return;
        }
        String areaCode = mWeatherCity.getAreaCode();
        QjDays45ItemBean days45ItemBean = mWeatherModel.refreshDays45Cache(getActivity(), areaCode);
        if (days45ItemBean != null) {
            mMultiTypeAdapter.updateItemBeanData(days45ItemBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus that initData registered with, so posted events no longer
        // reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (mTimeHelper != null) {
            mTimeHelper.stop();
        }
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.onDestroy();
        }
        if (mWeatherModel != null) {
            if (mWeatherModel.getRealtimeData() != null) {
                mWeatherModel.getRealtimeData().removeObservers(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog and hides the floating ad layout when the view is torn down, so
        // neither outlives the views it belongs to.
        if (mLivingDialog != null && mLivingDialog.isShowing()) {
            mLivingDialog.dismiss();
        }
        if (mBinding != null) {
            mBinding.weatherFloatingLlyt.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the callback again before starting, so the timer reports to this fragment even if it
     * was pointed elsewhere.
     */
    public void startTimer() {
        if (mTimeHelper != null) {
            mTimeHelper.setCallback(this);
            mTimeHelper.start();
        }
    }

    public void stopTimer() {
        if (mTimeHelper != null) {
            mTimeHelper.stop();
        }
    }

    /**
     * Turns pull refresh back on (complete() or a collapsed news state may have turned it off)
     * before forcing a reload; refreshData() does the same.
     */
    public void retry() {
        if (mBinding != null) {
            mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
        }
        forceUpdate();
    }


    public void setRespondDataCallback(ResponseDataCallback respondDataCallback) {
        this.respondDataCallback = respondDataCallback;
    }

    public void setOnChildScrollLisener(WeatherFragmentCallback listener) {
        mChildScrollLisener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page paused, stops the timer, closes the voice guide, stops voice playback and
        // stops this area's banner, so nothing keeps running in the background.
        isResume = false;
        if (mTimeHelper != null) {
            mTimeHelper.stop();
        }
        if (voiceGuideWindow != null) {
            voiceGuideWindow.dismiss();
        }
        stopVoice();
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.stopBanner(getAreaCode());
        }
    }

    /**
     * 停止语音播放
     */
    private void stopVoice() {
        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        VoicePlayManager4.VoicePlayCompanion.getInstance().stopPlayback();
    }

    /**
     * Fetches two configurations. Success and failure are handled the same way: the ad config
     * updates the visible items, and the general config forces a data refresh.
     */
    private void requestConfig() {
        ConfigRequester.getInstance().requestConfig(mContext, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                updateVisibleItem();
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                updateVisibleItem();
            }
        });

        ConfigManager2.getInstance().fetchConfig(mContext, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
                refreshData();
            }

            @Override
            public void onConfigFailed(int code) {
                refreshData();
            }
        });
    }


    public void refreshData() {
        if (mBinding.weatherFragmentRefreshlayout != null) {
            mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
        }
        forceUpdate();
    }

    /**
     * Does nothing while the base class's enableLazyFetch() returns true; otherwise runs the
     * automatic refresh path.
     */
    @Override
    public void forceUpdate() {
        if (enableLazyFetch()) {
            return;
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        autoRefresh();
    }

    /**
     * 语音调播放
     *
     * @param voiceId
     */
    public void startPlayVoice(@Nullable String voiceId) {
        if (voiceGuideWindow != null) {
            voiceGuideWindow.dismiss();
        }
        if (WeatherServiceFacade.INSTANCE.isLoggedIn()) {
            EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.VOICE_TAB, 80,  voiceId));
        } else {
            if (AppConfig2.getVoicePageMode() == 1) {
                VoiceServiceHelper voiceHelper = VoiceServiceHelper.INSTANCE;
                if (voiceHelper.isAvailable()) {
                    voiceHelper.launchVoice(getActivity(), 80);
                    return;
                }
            }
            Intent intent = new Intent(mContext, QjVoiceDetailActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 80);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), voiceId);
            mContext.startActivity(intent);
        }
    }

    /**
     * A connectivity change counts as a location refresh, so reconnecting also forces a reload
     * through updateNetwork.
     */
    @Override
    public void onNetworkStateChanged(boolean connected) {
        updateNetwork(true, connected);
    }

    @Override
    public void updateNetwork(boolean isLocationRefresh, boolean isSuccess) {
        if (mBinding.commNetworkErrorview == null) {
            return;
        }
        if (mWeatherCity == null) {
            mBinding.commNetworkErrorview.hide();
            return;
        }
        if (isSuccess) {
            mBinding.commNetworkErrorview.hide();
            updateNetworkUI();
            if (isLocationRefresh) {
                forceUpdate();
            }

        } else {
            boolean hasocalCacheData = WeatherCacheUtil.hasCachedWeatherData(mWeatherCity.getAreaCode());
            if (!hasocalCacheData) {
                updateNoNetworkUI();
                mBinding.commNetworkErrorview.showError();
            } else {
                updateNetworkUI();
                mBinding.commNetworkErrorview.hide();
            }
        }
    }

    /**
     * Turns pull-to-refresh on; updateNoNetworkUI turns it off so users cannot pull with nothing
     * to fetch.
     */
    public void updateNetworkUI() {
        mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
    }

    public void updateNoNetworkUI() {
        mBinding.weatherFragmentRefreshlayout.setEnableRefresh(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        mFragmentState = true;
        isResume = true;
        if (mTimeHelper != null) {
            // Starts the timer only if this page is the current one as decided by the parent, so
            // pages in the background do not refresh on their own.
            if (isCurrentFragment()) {
                mTimeHelper.start();
            }
        }
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.startBanner(getAreaCode());
        }
        // Before lazyData has run, the requestData triggered here does nothing because the model
        // does not exist yet.
        ConfigManager2.getInstance().fetchConfig(mContext, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
                requestData();
            }

            @Override
            public void onConfigFailed(int code) {
                requestData();
            }
        });
        ConfigRequester.getInstance().requestConfig(mContext, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                updateVisibleItem();
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                updateVisibleItem();
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void isShowNews(QjHomeIsShowInfoEvent event) {
        mMultiTypeAdapter.notifyNewsItem();
    }

    @Override
    public void onStop() {
        super.onStop();
        mFragmentState = false;
    }

    /**
     * Asks the parent callback's canScrollUp for this fragment; with no parent callback the page
     * counts as current.
     */
    private boolean isCurrentFragment() {
        if (mChildScrollLisener != null) {
            return mChildScrollLisener.canScrollUp(this);
        } else {
            return true;
        }
    }

    @Override
    public void onTimeTick(long time) {
    }

    /**
     * Runs when the refresh timer expires. It skips the reload when there is no context, no
     * network, or when WeatherServiceFacade reports its service ready; otherwise it reloads
     * through autoRefresh.
     */
    @Override
    public void onTimeFinish() {
        if (mContext == null) {
            return;
        }
        if (!NetworkUtils4.isNetworkConnected(mContext)) {
            return;
        }
        if (WeatherServiceFacade.INSTANCE.isServiceReady()) {
            return;
        }

        if (mWeatherCity != null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mWeatherCity.getDetailAddress());
            autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        userRefresh();
    }

    /**
     * Pull-to-refresh path. It is like autoRefresh but clears mAutoRefresh, always calls
     * requestLocation without the isLocating check, and leaves the top bar color alone.
     */
    private void userRefresh() {
        mAutoRefresh = false;
        curAnimState = 0;
        if (!PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                && mWeatherCity.isPositionCity()) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mLocationHelper != null && mLocationHelper.checkPermission(this)) {
                mLocationHelper.requestLocation();
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        requestData();
    }

    /**
     * Uses the name stored in AppPreferences, not the area code, and fills the surrounding-weather
     * item when the list comes back; exceptions from that update are caught and printed.
     */
    private void requestNearbyWeather() {
        String localCity = AppPreferences.getInstance().getName();
        SurroundingManager.INSTANCE.requestSurrounding(localCity, list -> {
            try {
                initNearByData(list);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
    }

    /**
     * First setup step from the base class. It needs the view binding, reads the city from the
     * arguments, registers for events and builds the network error and float layer helpers; the
     * view models come later in init().
     */
    @Override
    public void initData() {
        mContext = getContext();
        mBinding = binding;
        initIntent();
        EventBus.getDefault().register(this);
        mRxPermissions = new RuntimePermissions(this);
        mUnNetworkHelper = new StatusViewController(mContext, mBinding.commNetworkErrorview);
        mUnNetworkHelper.setListener(this);
        mHomeFloatAnimManager = new SlidingFrameController(mBinding.weatherFloatingLlyt);
        showEnvironmentHint();
    }

    private void showEnvironmentHint() {
        mBinding.weatherFragmentTips.setVisibility(View.GONE);
    }

    /**
     * Second setup step, run when the page is first loaded: it builds the models and views and
     * then performs the first automatic refresh.
     */
    @Override
    public void lazyData() {
        super.lazyData();
        init();
        autoRefresh();
    }

    private void init() {
        // A missing or non-positive configured interval falls back to 300 before it is passed to
        // RefreshTimer.
        int time = AppConfig2.getRefreshInterval();
        if (time <= 0) {
            time = 300;
        }
        mWeatherModel = new QjWeatherModel(getActivity().getApplication());
        mLbsModel = new QjWeatherLbsModel(getActivity().getApplication());
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        mTimeHelper = new RefreshTimer(time, 1);
        mTimeHelper.setCallback(this);

        // Order matters: the adapter must exist before the listeners that query it, and the models
        // must exist before initObserver subscribes to their LiveData.
        initRecyclerView();
        initListener();
        initObserver();
    }

    /**
     * Binds each model LiveData to its handler and wraps each handler in try/catch so one bad
     * update cannot crash the page. Most use the activity as lifecycle owner; real-time data uses
     * observeForever.
     */
    private void initObserver() {

        mWeatherModel.getMinutelyData().observe(getActivity(), s -> {
            try {
                showMinutelyRain(s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        mWeatherModel.getRealtimeData().observeForever(s -> {
            try {
                initRealTimeData(s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        mWeatherModel.getResponseData().observe(getActivity(), s -> {
            try {
                if (s != null) {
                    onResponseData(s.getList(), s.isSuccess(), s.isCacheData());
                } else {
                    // A null response is treated as an empty, failed, cached result, so the
                    // refresh spinner still stops.
                    onResponseData(null, false, true);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        mWeatherModel.getVideoData().observe(getActivity(), s -> {
            try {
                showVideoView(s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        mLbsModel.getLocationSuccessData().observe(getActivity(), s -> {
            try {
                updateLocationSuccess(s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
        mLbsModel.getLocationFailureData().observe(getActivity(), s -> {
            try {
                updateLocationFailure();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });

    }

    /**
     * Builds a location controller only for the position city, with its error dialog turned off,
     * so autoRefresh and userRefresh skip location for other cities.
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mWeatherCity = (AttentionCityEntity) bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mWeatherCity != null && mWeatherCity.isPositionCity()) {
                mLocationHelper = new LocationController(this, mLocationListener);
                mLocationHelper.setShowErrorDialog(false);
            }
            if (mChildScrollLisener != null && mChildScrollLisener.getScrollOffset(this) != 0 && mWeatherCity.isDefaultCity()) {
                requestRealTimeData();
            }
        }
    }

    private void initListener() {


        // Blocks content touches while a refresh is running.
        mBinding.weatherFragmentRefreshlayout.setDisableContentWhenRefresh(true);
        mBinding.weatherFragmentRefreshlayout.setOnRefreshListener(this);
        // Supplies the adapter's current child list so the parent list can hand scrolling to the
        // nested news list.
        mBinding.weatherFragmentRecyclerview.setEnableListener(new ParentRecyclerView.EnableListener() {
            @Override
            public ChildRecyclerView getChildRecyclerView() {
                return mMultiTypeAdapter.getCurrentChildRecyclerView();
            }
        });
        mBinding.weatherFragmentRecyclerview.setChangeListener(new RecyclerStateListener() {
            @Override
            public void onStateChanged(State state) {
                super.onStateChanged(state);
                // Pull refresh is allowed only while the parent list is expanded; a collapsed
                // state, with the child list in control, turns it off.
                if (state == State.EXPANDED) {
                    Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
                } else if (state == State.COLLAPSED) {
                    Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(false);
                }
            }
        });
        mBinding.weatherFragmentRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // lastPosition and lastNewsPosition hold the last visible position from the previous
            // onScrolled call, so the per-type actions below fire only when that position changes.
            private int lastPosition;
            private int lastNewsPosition;
            private boolean hasReportedSlide = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mChildScrollLisener != null) {
                    mChildScrollLisener.scrollStateChanged(newState);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
                // XOR is true only when the scrolling state differs from the one last applied, so
                // dismiss runs once per change: false when scrolling starts, true when it stops.
                if (isCurrentStatus ^ isScroll) {
                    isCurrentStatus = isScroll;
                    mHomeFloatAnimManager.dismiss(isCurrentStatus ? false : true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!hasReportedSlide) {
                    // Reports the home slide statistic once per listener, the first time the total
                    // vertical scroll offset passes 700 pixels.
                    if (recyclerView.computeVerticalScrollOffset() > 700) {
                        hasReportedSlide = true;
                        QjStatisticHelper.homeSlide();
                    }
                }
                if (mChildScrollLisener == null || mMultiTypeAdapter == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePosition < 0) {
                    return;
                }

                // While item 0 is visible, banner alpha follows how far it has been scrolled out
                // of view.
                if (firstVisiblePosition == 0) {
                    View firstView = layoutManager.findViewByPosition(0);
                    if (firstView == null) {
                        return;
                    }
                    // Example with an item height of 1000: startDis is 800 and endDis is 700. A
                    // top of 0 gives alpha 0, a top of -400 gives 1 - 400/800 = 0.5, and a top of
                    // -800 gives 1. The float layer is marked shown once the top goes below -700.
                    int startDis = (int) (firstView.getHeight() * 0.8);
                    int endDis = (int) (firstView.getHeight() * 0.7);
                    int transY = firstView.getTop();
                    if (transY < startDis) {
                        mAlpha = 1 - (float) (startDis + transY) / startDis;
                    } else {
                        mAlpha = 1;
                    }

                    if (transY < -endDis) {
                        mHomeFloatAnimManager.markShown();
                    } else {
                        mHomeFloatAnimManager.markHidden();
                    }

                    try {
                        // From 2 marks item 0 as still visible; the other branch uses 1.
                        // updateBackgroudForCache skips repeats of the same value.
                        updateBackgroudForCache(2);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    // Once item 0 has left the screen, the banner is fully opaque, the float layer
                    // is marked shown, and the first floating ad request may start.
                    mAlpha = 1;
                    updateBackgroudForCache(1);
                    mHomeFloatAnimManager.markShown();
                    initFloatingOperate(false);
                }

                try {
                    mChildScrollLisener.setBannerAlpha(mAlpha);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // Example: at 3x density maxScroll is 300 px, so a news item whose top sits at 150
                // px gives 1 - 150/300 = 0.5, and a top at 0 gives 1.
                float maxScroll = DensityUtils.dp2px(QjMainApp.getContext(), 100);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                View lastChildVew = null;
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(lastVisiblePosition);
                if (holder instanceof QjWeatherComNewsItemHolder) {
                    lastChildVew = holder.itemView;
                }
                // 新闻条目顶部进入底部 maxScroll 范围后，mBottiomAlpha 从 0 渐变到 1
                if (lastChildVew != null) {
                    float transY = lastChildVew.getTop();
                    if (transY <= maxScroll) {
                        mBottiomAlpha = 1 - transY / maxScroll;
                    } else {
                        mBottiomAlpha = 0;
                    }
                } else {
                    mBottiomAlpha = 0;
                }
                mChildScrollLisener.setHeaderAlpha(mBottiomAlpha);


                // Type 7 at the first position switches the adapter and parent into news mode;
                // type 7 at the last position drives news exposure tracking.
                viewType = mMultiTypeAdapter.getItemViewType(firstVisiblePosition);
                int lastViewType = mMultiTypeAdapter.getItemViewType(lastVisiblePosition);
                NewsExposureTracker.getInstance().setNewsVisible(lastViewType == 7, getCurrentFlag());
                if (viewType == 7) {
                    mMultiTypeAdapter.setNewsBackground(true);
                    mChildScrollLisener.onNewsTitleVisible(true);
                    WeatherServiceFacade.INSTANCE.setFloatingShown(true);
                } else {
                    mMultiTypeAdapter.setNewsBackground(false);
                    mChildScrollLisener.onNewsTitleVisible(false);
                    WeatherServiceFacade.INSTANCE.setFloatingShown(true);
                }
                if (mMultiTypeAdapter.getCurrentTabStatus() != null) {
                    mMultiTypeAdapter.getCurrentTabStatus().onNewsVisibleChanged(viewType == 7);
                }


                // Read again and bounds-checked against the item count before the per-type actions
                // below.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisiblePosition < 0 || lastVisiblePosition >= mMultiTypeAdapter.getItemCount()) {
                    return;
                }

                int view = mMultiTypeAdapter.getItemViewType(lastVisiblePosition);
                // Each branch fires only when the last visible position moved since the previous
                // call. Type 7 loads an exit ad, type 2 calls showRainIfChanged, type 403
                // re-requests config, and type 402 may show a splash ad when scroll ads are
                // enabled.
                if (view == 7) {
                    if (lastNewsPosition != lastVisiblePosition) {
                        AdDialogManager3.getInstance().loadExitAd(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (view == 2) {
                    if (lastPosition != lastVisiblePosition) {
                        try {
                            PermissionDialogs.getInstance().showRainIfChanged(getActivity(), QjWeatherFragment.this);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                } else if (view == 403) {
                    if (lastPosition != lastVisiblePosition) {
                        try {
                            requestConfig();
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                } else if (view == 402) {
                    // The early return also skips saving the positions below, so this check runs
                    // again on the next scroll.
                    if (firstVisiblePosition == 0) {
                        return;
                    }
                    if (lastPosition != lastVisiblePosition && AppConfig2.isScrollAdEnabled()) {
                        try {
                            AdDisplayGuard.getInstance().showSplashAd(getActivity(), QjWeatherFragment.this);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                }

                lastNewsPosition = lastVisiblePosition;
                lastPosition = lastVisiblePosition;
            }
        });

        // Pull refresh is off while the floating ad is being touched, so dragging the ad does not
        // start a refresh.
        mBinding.weatherFloatingLlyt.setFloatTouchListener(new FloatAdLayout.FloatTouchListener() {
            @Override
            public void onTouchDown() {
                if (mBinding.weatherFragmentRefreshlayout != null) {
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(false);
                }
            }

            @Override
            public void onTouchUp() {
                if (mBinding != null) {
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
                }
            }
        });
    }


    /**
     * 浮层广告
     */
    private void initFloatingOperate(boolean force) {
        // Without force, only the first call after isFirstRequestFloatAd was set does anything.
        // The flag is cleared before the context check, so a call with a null context still uses
        // up the request.
        if (!isFirstRequestFloatAd && !force) {
            return;
        }
        this.isFirstRequestFloatAd = false;
        if (mContext == null) {
            return;
        }

        // mContext is cast to Activity, so this relies on getContext() having returned the host
        // activity.
        OsAdRequestParams scene = new OsAdRequestParams()
                .setActivity((Activity) mContext)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdServiceManager3.getInstance().requestAd(scene, new AdListener2() {

            @Override
            public void onAdClose(OsAdCommModel data) {
                // Close and error both hide the float layer at once, with no animation.
                if (mHomeFloatAnimManager != null) {
                    mHomeFloatAnimManager.hideImmediately();
                }
            }

            @Override
            public void onAdError(OsAdCommModel data, int code, String message) {
                if (mHomeFloatAnimManager != null) {
                    mHomeFloatAnimManager.hideImmediately();
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel data) {
                // 广告请求成功回调
                if (mBinding.weatherFloatingLlyt == null) {
                    return;
                }
                // The float layer receives the ad view only when the result actually carries one.
                if (data != null && data.getAdView() != null) {
                    mHomeFloatAnimManager.showView(data.getAdView());
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel data) {
                AdListenerDefaults.onAdAnimShowNext(this, data);
            }

            @Override
            public void onAdClicked(OsAdCommModel data) {
            }

            @Override
            public void onAdExposed(OsAdCommModel data) {
            }

            @Override
            public void onAdNext(OsAdCommModel data) {
                AdListenerDefaults.onAdNext(this, data);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel data) {
                AdListenerDefaults.onAdVideoComplete(this, data);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel data) {
                AdListenerDefaults.onImageLoadEnd(this, data);
            }

            @Override
            public void onStartActivity(OsAdCommModel data, String first, String second, String third) {
                AdListenerDefaults.onStartActivity(this, data, first, second, third);
            }
        });
    }

    /**
     * Stores the latest real-time bean and broadcasts it, then puts it into the home item and
     * rebinds only position 0 with the REAL_TIME payload. The header background changes only if
     * this page is current.
     */
    private void initRealTimeData(QjRealTimeWeatherBean bean) {
        if (bean == null) {
            return;
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.toString());
        mRealTimeBean = bean;
        StatsTracker.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), mRealTimeBean);
        AppNavigator.postWeatherDetailRefresh();
        // Only the default city shares its bean under this key; other cities send null so stale
        // data is cleared.
        if (mWeatherCity != null && mWeatherCity.isDefaultCity()) {
            StatsTracker.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), mRealTimeBean);
        } else {
            StatsTracker.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
        if (mMultiTypeAdapter == null) {
            return;
        }
        QjHomeItemBean itemBean = mMultiTypeAdapter.getHomeItemBean();
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + itemBean);
        if (itemBean == null) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            itemBean.realTime = mRealTimeBean;
            //向adapter回调数据更新
            mMultiTypeAdapter.notifyItemChanged(0, QjMultiTypeAdapter.ViewType.REAL_TIME);
        }
        if (isCurrentFragment()) {
            //更新顶部背景动画的和首页背景切换
            updateBackground(2);
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置背景和顶部背景切换
     *
     * @param from
     */
    private void updateBackground(int from) {
        // Without real-time data there is nothing to show, so the parent header is left as it is.
        if (mRealTimeBean == null) {
            return;
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mRealTimeBean.skycon);
        if (mChildScrollLisener != null) {
            mChildScrollLisener.showRealTimeWeather(mRealTimeBean);
            // Passes false as the first argument, unlike updateBackgroudForCache, which passes
            // true for scroll-driven updates.
            mChildScrollLisener.setHeaderState(false, from);
        }
    }

    /**
     * Runs only if the list has data and item 0 is on screen. It saves the rain description per
     * area code and sends stats for the default city when the description changed, then puts the
     * entity into the first type-401 item and rebinds it with the MINUTELY_RAIN payload.
     */
    private void showMinutelyRain(WaterEntity entity) {
        if (entity == null || mWeatherCity == null || mBinding == null) {
            return;
        }
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        if (!mBinding.weatherFragmentRecyclerview.isVisibleItem(0)) {
            return;
        }
        String oldDescription = PrefsStore3.getPrefixedValueAlt(mWeatherCity.getAreaCode());
        PrefsStore3.setPrefixedValueAlt(mWeatherCity.getAreaCode(), entity.getDescription());
        if (mWeatherCity.isDefaultCity() && mRealTimeBean != null
                && !TextUtils.equals(oldDescription, entity.getDescription())) {
            StatsTracker.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), mRealTimeBean);
        }
        int position = CollectionsUtilKt.indexOfFirstMatch(mDataList, bean -> bean.getViewType() == 401);
        if (position != -1) {
            ((QjHome24HourBean) mDataList.get(position)).setWaterEntity(entity);
            mMultiTypeAdapter.notifyItemChanged(position, QjMultiTypeAdapter.ViewType.MINUTELY_RAIN);
        }
    }


    /**
     * The adapter starts with the current mDataList and this page's flag; up to 3 off-screen rows
     * are kept bound rather than rebuilt.
     */
    private void initRecyclerView() {
        mBinding.weatherFragmentRecyclerview.initLayoutManager(getContext());
        mMultiTypeAdapter = new QjMultiTypeAdapter(getActivity(), this, mDataList, getCurrentFlag());
        mMultiTypeAdapter.setFragmentCallback(mCallback);
        mMultiTypeAdapter.setStatisticCallback(mStatisticCallback);
        mBinding.weatherFragmentRecyclerview.setAdapter(mMultiTypeAdapter);
        mBinding.weatherFragmentRecyclerview.setItemViewCacheSize(3);
    }

    /**
     * An empty or null list still completes the refresh (network UI, spinner, loading indicator)
     * but keeps the existing items. A non-empty list restarts the timer, replaces the data, takes
     * the real-time bean and two-day forecast from the home item, and updates the parent after a
     * 500 ms delay.
     */
    private void onResponseData(List<CommItemBean> list, boolean success, boolean isCache) {
        if (list == null || list.isEmpty()) {
            if (mChildScrollLisener != null && mAutoRefresh == true) {
                mChildScrollLisener.setTopBarColor(1);
            }
            complete();
            if (mBinding != null) {
                mBinding.weatherFragmentRefreshlayout.finishRefresh(success);
            }
            mChildScrollLisener.setLoadingVisible(true);
            return;
        }

        if (firstResponseData) {
            if (respondDataCallback != null) {
                respondDataCallback.onResponse();
            }
            firstResponseData = false;
        }

        if (mTimeHelper != null) {
            mTimeHelper.restart();
        }

        // After this, the fragment's index lookups (types 401, 22, position 7 and the last item)
        // search the new list.
        mDataList = list;
        mMultiTypeAdapter.replace(list, isCache);
        QjHomeItemBean homeItemBean = mMultiTypeAdapter.getHomeItemBean();
        if (homeItemBean != null) {
            mRealTimeBean = homeItemBean.realTime;
            mDays2List = homeItemBean.day2List;
        }

        if (mWeatherCity != null && mDays2List != null && !mDays2List.isEmpty()) {
            // The first entry of the two-day list is passed on as this area's summary.
            WeatherServiceFacade.INSTANCE.updateArea(mWeatherCity.getAreaCode(), mDays2List.get(0));
        }

        if (mChildScrollLisener != null) {
            if (mAutoRefresh) {
                mChildScrollLisener.setTopBarColor(1);
            }
            try {
                QjMainApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChildScrollLisener.setLocationRefreshing(success);
                        // The loading indicator shows only when the home item says its data came
                        // from the network; with no home item it is hidden.
                        boolean isDisplay = homeItemBean != null ? homeItemBean.isNetData : false;
                        mChildScrollLisener.setLoadingVisible(isDisplay);
                    }
                }, 500L);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        updateBackground(2);
        complete();

        if (mBinding.weatherFragmentRefreshlayout != null) {
            mBinding.weatherFragmentRefreshlayout.finishRefresh(success);
        }
    }


    /**
     * Forwards a resolved city to the parent, which decides how to update it; a null city is
     * ignored.
     */
    private void updateLocationSuccess(AttentionCityEntity city) {
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + city);
        if (city == null) {
            return;
        }
        if (mChildScrollLisener != null) {
            mChildScrollLisener.updateLocationSuccess(city);
        }
    }

    /**
     * When location fails, the page still loads weather for the city it already has.
     */
    private void updateLocationFailure() {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestData();
    }

    /**
     * Network state check at the end of a load. Offline shows a toast and the error view if there
     * is no cache. Online hides the error view and allows pull refresh unless news (type 7) is the
     * first visible item.
     */
    private void complete() {
        if (mContext == null) {
            return;
        }

        if (!NetworkUtils4.isNetworkAvailable(mContext)) {
            updateNetwork(false, false);
            ToastUtils.show(mContext.getResources().getString(R.string.comm_network_error_tips));

        } else {
            updateNetwork(false, true);
            if (mBinding.weatherFragmentRefreshlayout != null) {
                if (viewType != 7) {
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(true);
                } else {
                    mBinding.weatherFragmentRefreshlayout.setEnableRefresh(false);
                }
            }
        }
    }

    /**
     * Caches the home holder's lottie helper the first time it is available; later calls keep the
     * cached one.
     */
    private void setLottieHelper() {
        if (mLottieHelper == null) {
            QjHomeItemHolder holder = mMultiTypeAdapter.getHomeItemHolder();
            if (holder != null) {
                mLottieHelper = holder.getVoiceLottieHelper();
            }
        }
    }

    /**
     * Rebinds the visible rows with the AD_UPDATE payload, from the first visible position with a
     * count of last minus first, and toggles ad close. It then re-allows the floating ad and
     * forces a new request only if the float layer is currently shown.
     */
    public void updateVisibleItem() {
        if (mBinding == null) {
            return;
        }
        if (mBinding != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.weatherFragmentRecyclerview.getLayoutManager();
            if (linearLayoutManager == null) {
                return;
            }
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            if (firstVisiblePosition == lastVisiblePosition) {
                mMultiTypeAdapter.notifyItemChanged(firstVisiblePosition, QjMultiTypeAdapter.ViewType.AD_UPDATE);
            } else {
                mMultiTypeAdapter.notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition - firstVisiblePosition, QjMultiTypeAdapter.ViewType.AD_UPDATE);
            }
            AdManager9.INSTANCE.toggleAdClose();
            isFirstRequestFloatAd = true;
            if (mHomeFloatAnimManager.isShown()) {
                initFloatingOperate(true);
            }
        }
    }

    /**
     * Same rebinding as updateVisibleItem but with the NEWS_ITEM payload and no ad side effects.
     */
    public void updateNewsItemHolder() {
        if (mMultiTypeAdapter == null) {
            return;
        }
        if (mBinding == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.weatherFragmentRecyclerview.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        if (firstVisiblePosition == lastVisiblePosition) {
            mMultiTypeAdapter.notifyItemChanged(firstVisiblePosition, QjMultiTypeAdapter.ViewType.NEWS_ITEM);
        } else {
            mMultiTypeAdapter.notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition - firstVisiblePosition, QjMultiTypeAdapter.ViewType.NEWS_ITEM);
        }
    }

    /**
     * True only when item 0 is visible, so background animation runs only while the header item is
     * on screen.
     */
    public boolean enableBgAnim() {
        if (mBinding == null) {
            return false;
        }
        boolean hasFirstReal = mBinding.weatherFragmentRecyclerview.isVisibleItem(0);
        return hasFirstReal;
    }

    /**
     * Returns a color value, not a drawable id. It uses the weather text color for the current
     * skycon and night flag, or color_2c8fff without real-time data, and 0 if anything throws,
     * including requireContext when the fragment is detached.
     */
    public int getBackgroundResource() {
        try {
            Context context = requireContext();
            if (context == null) {
                return 0;
            }
            QjRealTimeWeatherBean realTimeWeatherBean = mRealTimeBean;
            if (realTimeWeatherBean != null) {
                return WeatherUtils.getWeatherTextColor(context, realTimeWeatherBean.skycon, realTimeWeatherBean.isNight);
            } else {
                return ContextExtKt.getColorCompat(context, R.color.color_2c8fff);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onRankingTaskEvent(QjRankingTaskEvent event) {
        // Registers a listener that only uses the interface's default methods.
        RankingServiceFacade.registerCallback(new RankingListener() {
        });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void onLoginEvent(QjLoginEvent event) { //登录广播
        PermissionFlags.isLoginPending = false;
        if (event.flag) {
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), event.fromSource)) {
                RankingServiceFacade.releaseContext(mContext);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateConfig(UpdateConfigEvent event) {
        // Config and ad updates are applied only to the resumed page; hidden pages pick them up
        // when onResume fetches config again.
        if (isResume) {
            requestData();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        if (isResume) {
            updateVisibleItem();
        }
    }


    /**
     * Dedups by curAnimState so repeated scroll events do not resend the same header state. The
     * state is recorded even when there is no real-time bean, so that value is not sent again
     * until the state changes.
     */
    private void updateBackgroudForCache(int from) {
        if (curAnimState == from) {
            return;
        }
        this.curAnimState = from;
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + curAnimState);
        if (mRealTimeBean == null) {
            return;
        }
        if (mChildScrollLisener != null) {
            mChildScrollLisener.setHeaderState(true, from);
        }
    }

    /**
     * Video guide: runs only when the preference flag and the config allow it, and clears the flag
     * first so it runs once. A banner timestamp different from the stored one shows the tip if the
     * per-day count is under the configured maximum, or if the last recorded time is not today.
     * Example: with a maximum of 3 and a count of 2 today, the tip shows and the count becomes 3,
     * which blocks further tips that day.
     */
    private void showVideoView(QjVideoData data) {
        if (PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false) && AppConfig2.isVideoGuideEnabled()) {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            long oldTimestamp = PreferenceHelper.getInstance().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            long newTimestamp = data.getBanner().getTimestamp();
            if (oldTimestamp != newTimestamp) {
                // Defaults to the new banner timestamp when no last-shown time has been stored.
                long oldDataTimestamp = PreferenceHelper.getInstance().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), newTimestamp);
                Date oldDataDate = new Date(oldDataTimestamp);
                Date newDate = new Date();
                boolean isSameDay = DateUtils7.isSameDay(oldDataDate, newDate);
                if (isSameDay) {
                    //同一天,判断次数
                    int perDayCount = PreferenceHelper.getInstance().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    if (perDayCount < AppConfig2.getVideoGuideMaxCount()) {
                        showVideoTips(perDayCount, data.getBanner());
                    }
                } else {
                    showVideoTips(0, data.getBanner());
                }
            }
        }

        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        // Reads position 7 directly and updates it only if that item is the video item, rebinding
        // with the WEATHER_VIDEO payload.
        CommItemBean itemBean = mDataList.get(7);
        if (itemBean != null && itemBean instanceof QjHomeWeatherVideoItemBean) {
            ((QjHomeWeatherVideoItemBean) itemBean).setVideoWeatherBean(data.getWeatherVideo());
            mMultiTypeAdapter.notifyItemChanged(7, QjMultiTypeAdapter.ViewType.WEATHER_VIDEO);
        }
    }

    /**
     * Posts the banner as JSON for the guide, then stores the banner timestamp, the current time
     * and count + 1 for the next check in showVideoView.
     */
    private void showVideoTips(int count, QjBannerBean bannerBean) {
        EventBus.getDefault().post(new HomeVideoGuideEvent(GsonHolder.getInstance().toJson(bannerBean), true));
        PreferenceHelper.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerBean.getTimestamp());
        PreferenceHelper.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
    }

    /**
     * Appends the detail address after a space when there is one; with no city it returns a
     * decoded fallback string.
     */
    private String getCityName() {
        if (mWeatherCity == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String cityName;
        if (TextUtils.isEmpty(mWeatherCity.getDetailAddress())) {
            cityName = mWeatherCity.getCityName();
        } else {
            cityName = mWeatherCity.getCityName() + " " + mWeatherCity.getDetailAddress();
        }
        return cityName;
    }

    //返回当前城市的code
    public String getAreaCode() {
        if (mWeatherCity != null) {
            return mWeatherCity.getAreaCode();
        }
        return "";
    }

    public QjRealTimeWeatherBean getCurrentRealTimeBean() {
        return mRealTimeBean;
    }

    /**
     * Sorts by the other city minus this one, so the larger isPosition value comes first, then the
     * larger isDefault value, then the later attention time compared as strings. If either time is
     * empty it returns 1, and null cities compare as equal.
     */
    @Override
    public int compareTo(QjWeatherFragment o) {
        int result = 0;
        if (o == null) {
            return result;
        }
        AttentionCityEntity otherCity = o.mWeatherCity;
        if (otherCity == null || mWeatherCity == null) {
            return result;
        }
        if (otherCity.getIsPosition() - mWeatherCity.getIsPosition() == 0) {
            if (otherCity.getIsDefault() - mWeatherCity.getIsDefault() == 0) {
                if (TextUtils.isEmpty(otherCity.getAttentionTime()) || TextUtils.isEmpty(mWeatherCity.getAttentionTime())) {
                    return 1;
                } else {
                    return otherCity.getAttentionTime().compareTo(mWeatherCity.getAttentionTime());
                }
            } else {
                return (otherCity.getIsDefault() - mWeatherCity.getIsDefault());
            }
        } else {
            return (otherCity.getIsPosition() - mWeatherCity.getIsPosition());
        }
    }

    public void setIsNewsCollapsed(boolean collapsed) { //切换布局
        // Posted rather than run at once, so the last item is rebound with the collapsed or
        // expanded payload after the current work finishes.
        DelayedTaskPoster.post(new Runnable() {
            @Override
            public void run() {
                if (mMultiTypeAdapter != null) {
                    mMultiTypeAdapter.notifyItemChanged(mDataList.size() - 1, collapsed ? QjMultiTypeAdapter.ViewType.NEWS_COLLAPSED : QjMultiTypeAdapter.ViewType.NEWS_EXPANDED);
                }
            }
        });
    }

    /**
     * Puts the surrounding list into the first type-22 item, then rebinds that item and the whole
     * data set; empty lists and pages without that item are ignored.
     */
    public void initNearByData(List<QjSurroundingEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        if (mMultiTypeAdapter == null) {
            return;
        }
        int position = CollectionsUtilKt.indexOfFirstMatch(mDataList, bean -> bean.getViewType() == 22); //获取周边天气数据
        if (position == -1) {
            return;
        }
        QjHomeSurroundingBean surroundingBean = (QjHomeSurroundingBean) mDataList.get(position);
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + surroundingBean);
        if (surroundingBean == null) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        surroundingBean.setSurroundingList(list);
        mMultiTypeAdapter.notifyItemChanged(position, QjMultiTypeAdapter.ViewType.SURROUNDING);
        mMultiTypeAdapter.notifyDataSetChanged();
    }


    /**
     * Forwards adapter show and click events to QjYywStatisticHelper unchanged.
     */
    private StatisticCallback mStatisticCallback = new StatisticCallback() {

        @Override
        public void onShow(String eventType) {
            QjYywStatisticHelper.yywShow(eventType);
        }

        @Override
        public void onClick(String eventType, String target) {
            QjYywStatisticHelper.yywClick(eventType, target);
        }
    };


    /**
     * Looks up the news service once and caches it; a null lookup is retried on the next call.
     */
    public QjNewsServerDelegate getNewsServerDelegate() {
        if (newsServerDelegate == null) {
            newsServerDelegate = ServiceLocator.getInstance().getService(QjNewsServerDelegate.class);
        }

        return newsServerDelegate;
    }

}
