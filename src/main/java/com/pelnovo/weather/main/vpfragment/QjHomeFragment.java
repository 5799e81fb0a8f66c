/*
 * Runs the home screen as a horizontal pager with one QjWeatherFragment per followed city.
 * mFragmentList and mAttentionCityList are kept aligned by index, and the selected page drives the
 * shared title bar, the indicator dots, the status tips and the animated background. initData
 * builds everything in a fixed order: timers, status bar, animation, pager, tips view, view
 * models, receiver, location controller, stored cities, config requests, listeners and LiveData
 * observers. City changes arrive from location callbacks, drawer callbacks, LiveData observers and
 * EventBus subscribers. Each of those paths edits the city list and the fragment list together,
 * notifies the adapter, then redraws the title and dots. Two TimerHelper instances refresh ads and
 * config unless the fragment is paused, and MessageObserver messages feed the weather notification
 * through PrefsStore3.
 */
package com.pelnovo.weather.main.vpfragment;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.event.BreakDefaultCityEvent;
import com.comm.common_res.entity.event.HomeGoToModuleEvent;
import com.comm.common_res.entity.event.TsExitEvent;
import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.comm.common_res.entity.event.TsSettingsAnimEvent;
import com.comm.common_res.event.BackgroundEvent;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.common_sdk.event.UpdateConfigEvent;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjAttributionStatisticHelper;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.zalrilor.weatheranim.bean.AnimCallback;
import com.zalrilor.weatheranim.bean.UpdateBgEntity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseFragment;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent;
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.databinding.QjFragmentHomeBinding;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter;
import com.pelnovo.weather.main.adapter.QjWeatherAdapter;
import com.pelnovo.weather.main.event.QjWeatherEvent;
import com.pelnovo.weather.main.fragment.mvp.ui.fragment.QjWeatherFragment;
import com.pelnovo.weather.main.vpfragment.bean.QjChangeNetworkBean;
import com.pelnovo.weather.main.vpfragment.vm.QjAttentionCityModel;
import com.pelnovo.weather.main.vpfragment.vm.QjHomeModel;
import com.pelnovo.weather.main.vpfragment.vm.QjLocationModel;
import com.pelnovo.weather.tips.QjTipsEntity;
import com.pelnovo.weather.tips.QjTipsManager;
import com.pelnovo.weather.tips.QjTipsStatus;
import com.comm.widget.viewpager2.CustomerViewPager2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfigCallback;
import unnamed.AdLoadCallback;
import unnamed.AdManager9;
import unnamed.AdServiceManager3;
import unnamed.AppConfig2;
import unnamed.AppNavigator;
import unnamed.AppPreferences;
import unnamed.AreaCache;
import unnamed.AttributionState;
import unnamed.CityManager2;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.DateFormatter2;
import unnamed.DensityUtils;
import unnamed.DisplayUtils;
import unnamed.DrawerListener;
import unnamed.EventBusHelper;
import unnamed.GsonHolder;
import unnamed.HomePresenter;
import unnamed.Hours72Cache;
import unnamed.InterstitialAdPresenter;
import unnamed.ListUtils;
import unnamed.LoadingHelper;
import unnamed.LocationCallbackDefaults;
import unnamed.LocationController;
import unnamed.LocationUtil;
import unnamed.NetworkUtils4;
import unnamed.Logger;
import unnamed.MessageObserver;
import unnamed.PermissionDialogs;
import unnamed.PermissionListenerDefaults;
import unnamed.PreAdDialogManager;
import unnamed.PreferenceHelper;
import unnamed.PrefsStore3;
import unnamed.RapidCallGuard;
import unnamed.RealTimeWeatherHelper;
import unnamed.RegistryAccess;
import unnamed.ServerClock;
import unnamed.ServiceLocator;
import unnamed.SettingTabManager;
import unnamed.ShareStub;
import unnamed.StatsTracker;
import unnamed.StatusBarUtils;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.StringUtil;
import unnamed.TaskDialogManager;
import unnamed.TimerHelper;
import unnamed.ToastUtils;
import unnamed.WeatherAnimManager;
import unnamed.WeatherCache;
import unnamed.WeatherCache2;
import unnamed.WeatherFragmentCallback;
import unnamed.WeatherManager;
import unnamed.WeatherNotification;
import unnamed.WeatherServiceFacade;
import unnamed.DayNightUtils;
import unnamed.AppComponent;

public class QjHomeFragment extends AppBaseFragment<HomePresenter> implements AnimCallback, View.OnClickListener, MessageObserver {
    /**
     * View binding created in getBindView; every view access in this class goes through it, so
     * view-touching methods are only valid after the fragment's view has been inflated.
     */
    private QjFragmentHomeBinding mBinding;

    /**
     * Index of the selected pager page, written only by onPageSelected; setHeaderState and
     * updateTitleBarColor read mFragmentList at this index, so it must stay below that list's
     * size.
     */
    private int mCurrentPageIndex = 0;


    /**
     * Page that receives timer, alpha, refresh and scroll calls; assigned on page selection, by
     * initCurrentFragment and by setHeaderState, and null until the first page exists, which is
     * why most callers check it.
     */
    private QjWeatherFragment mCurrentFragment;
    /**
     * Last area code passed to setCurrentCity(String), kept even when empty; initFragments
     * compares each stored city against it to decide which page opens first.
     */
    private String mPushAreaCode = "";
    /**
     * Last visibility value seen by onNewsTitleVisible, so the current page is told about news
     * collapse only when the value actually flips.
     */
    private boolean preVisible = false;

    /**
     * Cities shown as pages, in the same order as mFragmentList so index i in one matches index i
     * in the other; it is re-sorted with Collections.sort, so AttentionCityEntity's natural
     * ordering decides page order.
     */
    private List<AttentionCityEntity> mAttentionCityList = new ArrayList<>();

    /**
     * Separate followed-city list fed by the attention-city LiveData and rebuilt by updateLocation
     * and the add-district event; the nine-city limit in clickAddCity counts this list, not the
     * pages.
     */
    private List<AttentionCityEntity> mAttentionList = new LinkedList<>();

    /**
     * Passed by reference to QjWeatherAdapter in initViewPager, so editing this list and then
     * calling notifyDataSetChanged is how pages are added, removed or reordered; being final keeps
     * the adapter's reference valid.
     */
    private final List<QjWeatherFragment> mFragmentList = new ArrayList<>();

    /**
     * Weak reference to the host activity taken at the start of initData; initWeatherAnim and
     * initAdAndOperate read it, so it must be set before them.
     */
    private WeakReference<FragmentActivity> mActivityWeak = null;
    /**
     * True from onPause until onResume; both timer listeners and updateAllForAd consult it to skip
     * ad and config work while the screen is hidden.
     */
    private boolean isPause = false;

    /**
     * Serializes realtime beans and the default city into PrefsStore3 for the notification path.
     */
    private final Gson gson = new Gson();

    /**
     * 定位的权限状态
     */
    private String mPermissionStatus = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key handed to requestRealTimeData when updateNotification has no usable bean for the default
     * city.
     */
    private final String KEYS_REALTIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Realtime bean captured when the settings-animation event arrives; checkUIMode and
     * updateNotification reuse it instead of requesting fresh data when its area code matches the
     * default city.
     */
    private QjRealTimeWeatherBean mCurRealTime = null;
    /**
     * Created once by initViewPager; several methods return early while it is null, which only
     * happens before initViewPager has run.
     */
    private QjWeatherAdapter mWeatherAdapter = null;

    /**
     * 当前页面的实时天气数据
     */
    private QjRealTimeWeatherBean mTargetBean = null;

    /**
     * Created in initLocation with mAppLocationListener, so every location result, cancel or
     * status change comes back through that callback.
     */
    private LocationController mLocationHelper = null;


    /**
     * Queue of status tips (GPS, cache, network, location, time, refresh) shown one at a time in
     * the title's status view; created in initData before initCoreView binds its text view.
     */
    private QjTipsManager mTipsManager = null;
    /**
     * Ad refresh timer whose period comes from getAppRefreshTime; its finish runs mTimerListener,
     * and checkConfigData resets its countdown on each refresh.
     */
    private TimerHelper mTimeHelper = null;
    /**
     * Config refresh timer whose period comes from getAppRefreshTimeout; started in initPureTimer
     * and stopped or restarted with the app's background state.
     */
    private TimerHelper mPureTimeHelper = null;

    /**
     * All three view models are obtained in initViewModel; initReceiver, initAttentionCity,
     * initAdAndOperate and initObserver dereference them, so initViewModel must run before those
     * steps.
     */
    public QjAttentionCityModel mAttentionCityModel = null;
    public QjLocationModel mLocationModel = null;
    public QjHomeModel mHomeModel = null;
    /**
     * Makes only the first updateAllForAd call wait one second; every later call refreshes the
     * visible ad items immediately.
     */
    private boolean isFirstUpdateAd = true;
    /**
     * Set true right after the initial config request in initAdAndOperate and cleared when a page
     * reports its loading view; while true, checkConfigData skips its own config request so the
     * start-up request is not repeated.
     */
    private boolean isFirstRequestConfig = true;

    /**
     * Lets checkConfigData send the two attribution requests at most once per fragment instance.
     */
    public boolean firstAttributionStatistic = true;

    /**
     * Registered with SettingTabManager in initListener; the drawer's delete, select and
     * default-change actions are routed to deleteFragment, setItemClickCity and notifyCity.
     */
    private DrawerListener mLeftDrawerListener = new DrawerListener() {
        @Override
        public void onCityDeleted(AttentionCityEntity cityBean) {
            // A null city or an empty area code is ignored because deleteFragment can only locate
            // the page by area code.
            if (cityBean == null) {
                return;
            }
            String key = cityBean.getAreaCode();
            if (TextUtils.isEmpty(key)) {
                return;
            }
            deleteFragment(key);
        }

        @Override
        public void onCityClick(String key) {
            setItemClickCity(key);
        }

        @Override
        public void onDefaultCityChanged() {
            notifyCity();
        }


    };


    /**
     * 定时器回调
     */
    private TimerHelper.TimerListener mTimerListener = new TimerHelper.TimerListener() {
        @Override
        public void onTimeFinish() {
            // Without an available network the ad request is skipped for this cycle.
            if (!NetworkUtils4.isNetworkAvailable(mContext)) {
                return;
            }
            try {
                // Skips only when the fragment is paused and the service reports ready; if the
                // check throws, the exception is printed and the ad request still goes ahead.
                if (isPause && WeatherServiceFacade.INSTANCE.isServiceReady()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AdServiceManager3.getInstance().showAd(mContext, "", new AdConfigCallback() {
                @Override
                public void onFailed(int i, @Nullable String s) {
                    EventBus.getDefault().post(new UpdateAdEvent());
                }

                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(new UpdateAdEvent());
                }
            });
        }

        @Override
        public void onTimeTick(long l) {

        }
    };

    /**
     * Registered in initViewPager; onPageSelected is where the index, current fragment, title,
     * dots, page timer, header alphas and background are brought in line with the newly shown
     * city.
     */
    private final CustomerViewPager2.OnPageChangeCallback mOnPageChangeListener = new CustomerViewPager2.OnPageChangeCallback() {


        // Keeps the slide statistic from firing for the first selection, which comes from the
        // initial setCurrentItem during setup rather than from a swipe.
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public boolean firstSelect = true;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(final int position) {
            // Stored before the empty check so the index follows the pager even while no fragments
            // exist.
            mCurrentPageIndex = position;

            if (ListUtils.isEmpty(mFragmentList)) {
                return;
            }

            if (!firstSelect) {
                QjStatisticHelper.switchCitySlide();
            }
            firstSelect = false;
            // Relies on the pager's positions coming from the adapter that wraps this same list,
            // so position is a valid index here.
            mCurrentFragment = mFragmentList.get(position);

            // Bounds check because the city list and the fragment list can differ in length while
            // one of them is being rebuilt.
            if (!ListUtils.isEmpty(mAttentionCityList) && position < mAttentionCityList.size()) {
                AttentionCityEntity cityBean = mAttentionCityList.get(position);
                if (cityBean != null) {

                    // 修改标题内容
                    updateTitleUI(cityBean, position);

                    if (mCurrentFragment != null) {
                        // Keeps the previous mTargetBean when the new page has not loaded realtime
                        // data yet, so the background still has a bean to work from.
                        if (mCurrentFragment.getCurrentRealTimeBean() != null) {
                            mTargetBean = mCurrentFragment.getCurrentRealTimeBean();
                        }

                        // Only the default city's realtime bean is sent to StatsTracker, so other
                        // cities never replace what its subscribers hold.
                        if (cityBean.isDefaultCity() && mTargetBean != null) {
                            StatsTracker.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), mTargetBean);
                        }
                    }
                }
            }


            if (mCurrentFragment != null) {
                // Restarting the page timer and copying the page's alpha values onto the header
                // makes the title bar match the scroll position of the page just shown.
                mCurrentFragment.startTimer();

                mOnChildScrollLisener.setBannerAlpha(mCurrentFragment.getAlpha());
                mOnChildScrollLisener.setHeaderAlpha(mCurrentFragment.getBottomAlpha());

                // 动画背景
                if (mCurrentFragment.enableBgAnim()) {
                    updateBackground(2);
                } else {
                    updateBackground(1);
                }


            }
        }
    };


    /**
     * 定位回调监听
     */
    private LocationController.LocationCallback mAppLocationListener = new LocationController.LocationCallback() {

        @Override
        public void onError() {
            LocationCallbackDefaults.onError(this);
        }

        @Override
        public void onCancel() {
            // With checkLocation true, selectCity returns without action when at least one city
            // exists, so cancelling only forces the settings screen for a user with no cities.
            selectCity(true);

        }

        @Override
        public void onStatus(@Nullable String status) {

            // A status equal to the fixed value hides the location tip; any other status,
            // including null, shows it, because equals on a non-null string returns false for
            // null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                updatePermissionUI(false, status);
            } else {
                updatePermissionUI(true, status);
            }

        }

        @Override
        public void onSuccess(@Nullable OsLocationCityInfo locationCityBean) {

            // The fragment may already be detached when the result arrives; touching views then
            // would fail.
            if (getActivity() == null) {
                return;
            }

            mBinding.includeTitle.getRoot().setVisibility(View.VISIBLE);

            // 处理定位成功逻辑
            mLocationModel.dealLocationSuccess(locationCityBean);

            // Each page rebinds only its first adapter item with the LOCATION payload, so the
            // location header row updates without redrawing the whole list.
            if (mFragmentList != null) {
                for (QjWeatherFragment weatherFragment : mFragmentList) {
                    if (weatherFragment == null) {
                        continue;
                    }

                    if (weatherFragment.mMultiTypeAdapter == null) {
                        continue;
                    }
                    weatherFragment.mMultiTypeAdapter.notifyItemChanged(0, QjMultiTypeAdapter.ViewType.LOCATION);
                }
            }
        }


    };

    /**
     * 子页面滑动回调接口
     */
    private WeatherFragmentCallback mOnChildScrollLisener = new WeatherFragmentCallback() {


        @Override
        public void onWeatherLoaded() {
            // Permission dialog is offered only after a page has finished loading weather, so it
            // does not cover an empty screen.
            showPermissionDialog();
        }

        // Makes setLocationRefreshing skip the ad refresh on the first internet refresh, since the
        // start-up path already loads ads.
        public boolean firstCheck = true;

        @Override
        public int getScrollOffset(QjWeatherFragment weatherFragment) {
            // Returns the page's position in mFragmentList; for example the third page returns 2,
            // and a fragment not in the list returns 0.
            if (mFragmentList == null) {
                return 0;
            } else {
                int index = mFragmentList.indexOf(weatherFragment);
                return index == -1 ? 0 : index;
            }

        }

        /**
         * fragment获取最新天气
         *
         * @param bean
         */
        @Override
        public void showRealTimeWeather(QjRealTimeWeatherBean bean) {
            // Any page can report here, not only the selected one, so setHeaderState compares area
            // codes before using this bean for the background.
            mTargetBean = bean;
        }

        /**
         * @param isCache      是否缓存
         * @param cloudsStatus 动画状态
         */
        @Override
        public void setHeaderState(boolean isCache, int cloudsStatus) {
            // Re-reads the current fragment from mCurrentPageIndex, so a report from any page acts
            // on the page actually shown.
            if (mCurrentFragment == null) {
                return;
            }
            if (mFragmentList != null) {
                mCurrentFragment = mFragmentList.get(mCurrentPageIndex);
            }
            String areaCode = mCurrentFragment.getAreaCode();
            if (TextUtils.isEmpty(areaCode)) {
                return;
            }
            // If the latest bean came from an off-screen page, its area code differs and the
            // background stays unchanged.
            if (mTargetBean != null && areaCode.equals(mTargetBean.areaCode)) {
                updateBackground(isCache, cloudsStatus);
            }

            // Status 1 swaps the refresh-loading tip for the refresh-finished tip, which removes
            // itself after two seconds.
            updateRefreshUI(1);

            mBinding.homeWeatherContainerAlp.setBackgroundColor(mCurrentFragment.getBackgroundResource());
        }

        @Override
        public void scrollStateChanged(int newState) {

            // Broadcasting the scroll state lets ad items react to scrolling; the main callback
            // receives the same state when one is attached.
            EventBus.getDefault().post(new CommItemAdEvent(newState));

            AppBaseFragment.MainCallback callback = mMainCallback;
            if (callback != null) {
                callback.scrollStateChanged(newState);
            }

            // When scrolling stops, the weather animation resumes 250 ms later rather than
            // immediately.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                QjMainApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WeatherAnimManager.getInstance().resume();
                    }
                }, 250);

            }
        }

        @Override
        public void updateLocationSuccess(AttentionCityEntity cityBean) {
            updateLocation(cityBean);
        }

        @Override
        public boolean canScrollUp(QjWeatherFragment mCurrentFragment) {
            // Identity comparison: only the page that is currently selected is allowed to scroll
            // up.
            if (mCurrentFragment == QjHomeFragment.this.mCurrentFragment) {
                return true;
            }
            return false;
        }

        /**
         * @param alpha
         */
        @Override
        public void setHeaderAlpha(float alpha) {
            // Alpha above 0 hides the title and shows the news bar at that alpha, alpha 0 does the
            // reverse; for example 0.3 leaves the title invisible and the news bar visible at 30
            // percent.
            if (mBinding.includeTitle.getRoot() != null) {
                if (alpha > 0) {
                    mBinding.includeTitle.getRoot().setVisibility(View.INVISIBLE);
                } else {
                    mBinding.includeTitle.getRoot().setVisibility(View.VISIBLE);
                }
            }

            if (mBinding.homeWeatherNewsLlyt != null) {
                mBinding.homeWeatherNewsLlyt.setAlpha(alpha);

                if (alpha > 0) {
                    mBinding.homeWeatherNewsLlyt.setVisibility(View.VISIBLE);
                } else {
                    mBinding.homeWeatherNewsLlyt.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void setLoadingVisible(boolean visiable) {
            // A page showing its loading view ends the first-config window, so later
            // checkConfigData calls request config again.
            if (visiable) {
                //关闭首次请求config的开关
                isFirstRequestConfig = false;
            }
        }

        @Override
        public void setTopBarColor(int visible) {
            // Forwards the value to updateRefreshUI, where only 1 and 2 change the tips.
            updateRefreshUI(visible);
        }

        /**
         * 校验时间、网络、定位与配置
         *
         * @param isInternet
         */
        @Override
        public void setLocationRefreshing(boolean isInternet) {
            // 校验时间
            validateDate(isInternet);
            // 校验缓存
            checkNetCache(isInternet);
            // 校验定位
            checkGPS();
            // Config is checked after the time, cache and GPS checks; even when isInternet is
            // false it still resets the ad timer countdown.
            checkConfigData(isInternet);

            // 首次不刷新广告
            if (isInternet) {
                // The first internet refresh only clears firstCheck; every later one refreshes the
                // visible ad items.
                if (firstCheck) {
                    firstCheck = false;
                } else {
                    updateAllForAd();
                }
            }
        }

        @Override
        public void onNewsTitleVisible(boolean visible) {

            // Returns early if any of the three views is missing, because each branch touches
            // them.
            if (mBinding.homeWeatherNewsLlyt == null || mBinding.includeTitle.getRoot() == null || mBinding.homeWeatherViewpager == null) {
                return;
            }
            // While the news feed is visible, swiping between cities is disabled so horizontal
            // gestures stay inside the feed; hiding it re-enables swiping and leaves title
            // visibility to setHeaderAlpha.
            if (visible) {
                mBinding.homeWeatherNewsLlyt.setVisibility(View.VISIBLE);
                mBinding.includeTitle.getRoot().setVisibility(View.INVISIBLE);
                mBinding.homeWeatherViewpager.setUserInputEnabled(false);
            } else {
                mBinding.homeWeatherViewpager.setUserInputEnabled(true);
            }

            // Collapse state is forwarded only on a change, and only when a current page exists.
            if (preVisible != visible && mCurrentFragment != null) {
                mCurrentFragment.setIsNewsCollapsed(visible);
            }
            preVisible = visible;
        }

        /**
         * 设置titile透明
         *
         * @param scrolledAlpha
         */
        @Override
        public void setBannerAlpha(float scrolledAlpha) {
            // updateStatusBar receives 0 here, which is below 0.5, so each call clears the status
            // bar light mode.
            updateTitleStatus(scrolledAlpha);
            updateStatusBar(0);
            if (mBinding.homeWeatherContainerAlp != null) {
                mBinding.homeWeatherContainerAlp.setAlpha(scrolledAlpha);
            }
        }

    };

    /**
     * Resets the ad timer countdown and, once the start-up request window has ended, requests all
     * config again; the attribution requests are added on the first such pass outside main mode.
     */
    private void checkConfigData(boolean isInternet) {

        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Everything here depends on mTimeHelper, which initData creates, so calls before initData
        // do nothing.
        if (mTimeHelper != null) {
            mTimeHelper.reset();
            //首次请求时跳过，后续流程照常
            if (!isFirstRequestConfig) {
                mHomeModel.requestAllConfig(getActivity(), false);
                ConfigManager2.getInstance().fetchConfig(mContext, null);
                // Attribution runs only when the facade is not in main mode, and
                // firstAttributionStatistic limits it to one time.
                if (!WeatherServiceFacade.INSTANCE.isInMainMode()) {
                    if (firstAttributionStatistic) {
                        AttributionState.value = StringDecoder.decode(new byte[]{}, new byte[]{});

                        QjAttributionStatisticHelper.disposeRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        QjAttributionStatisticHelper.disposeRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        firstAttributionStatistic = false;
                    }
                }
            }
        }
    }

    /**
     * Builds a GPS tip at the GPS level; an enabled location provider removes the tip, a disabled
     * one queues and shows it.
     */
    private void checkGPS() {
        if (mContext == null) {
            return;
        }
        boolean gps = LocationUtil.isLocationProviderEnabled(mContext);
        QjTipsEntity gpsTips = new QjTipsEntity();
        gpsTips.show = gps;
        gpsTips.level = QjTipsStatus.gps.getLevel();
        gpsTips.status = QjTipsStatus.gps;
        if (gps) {
            dimissStatusTips(gpsTips);
        } else {
            showStatusTips(gpsTips);
        }
    }


    /**
     * 校验网络缓存
     *
     * @param isInternet true=网络请求  false=缓存
     */
    private void checkNetCache(boolean isInternet) {

        // With isInternet true both cache tips are dismissed; with false, a connected device gets
        // the network_cache tip and a disconnected one gets the unnetwork_cache tip, so only one
        // of the two is shown.
        QjTipsEntity cacheTipsCache = new QjTipsEntity();
        cacheTipsCache.show = isInternet;
        cacheTipsCache.level = QjTipsStatus.network_cache.getLevel();
        cacheTipsCache.status = QjTipsStatus.network_cache;

        QjTipsEntity cacheTipsNet = new QjTipsEntity();
        cacheTipsNet.show = isInternet;
        cacheTipsNet.level = QjTipsStatus.unnetwork_cache.getLevel();
        cacheTipsNet.status = QjTipsStatus.unnetwork_cache;

        if (isInternet) {
            dimissStatusTips(cacheTipsCache);
            dimissStatusTips(cacheTipsNet);
        } else {

            if (mContext != null && NetworkUtils4.isNetworkConnected(mContext)) {
                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                showStatusTips(cacheTipsCache);
            } else {

                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                showStatusTips(cacheTipsNet);
            }
        }
    }

    /**
     * Maps a holder type index to its adapter position and scrolls the current page there after
     * 300 ms; positions outside 0 to itemCount-1 are ignored, and mCurrentFragment must not be
     * null.
     */
    private void smoothScrollItemHolder(final int holderIndex) {
        final int position = mCurrentFragment.mMultiTypeAdapter.getPosition(holderIndex);
        if (position >= 0 && position < mCurrentFragment.mMultiTypeAdapter.getItemCount()) {
            QjMainApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mCurrentFragment.getRecyclerView().smoothScrollToPosition(position);
                }
            }, 300L);
        }

    }

    /**
     * Casts mContext, so it throws ClassCastException if the context is not an Activity.
     */
    public Activity getParentActivity() {
        return (Activity) mContext;
    }

    /**
     * 初始化获取数据
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The weak activity reference and tips manager come first because initWeatherAnim,
        // initCoreView and initAdAndOperate read them.
        mActivityWeak = new WeakReference<>(getActivity());
        mTipsManager = new QjTipsManager();

        int times = AppConfig2.getAppRefreshTime();

        // The ad timer starts running here, before any page exists; its listener checks network
        // and pause state each time it fires.
        mTimeHelper = new TimerHelper(times);
        mTimeHelper.setListener(mTimerListener);
        mTimeHelper.start();

        // initViewPager comes before initAttentionCity so the adapter wraps mFragmentList before
        // pages are added, and initObserver runs last, after the stored cities have been queried
        // and location checked.
        initPureTimer();
        initStatusBar();
        initWeatherAnim();
        initViewPager();
        initCoreView();
        initViewModel();
        initReceiver();
        initLocation();
        initAttentionCity();
        initAdAndOperate();
        initListener();
        initObserver();

        requestZanInfo();
    }

    /**
     * Sends the start-up config request, then sets isFirstRequestConfig so the first
     * checkConfigData pass does not repeat it.
     */
    private void initAdAndOperate() {
        mHomeModel.requestAllConfig(getActivity(), true);
        isFirstRequestConfig = true;

        // Task subscription needs a live activity, which the weak reference confirms.
        if (mActivityWeak.get() != null) {
            TaskDialogManager.getInstance().subscribeTasks(getActivity());
        }
    }

    /**
     * Only asks the weather service facade to refresh; no tab is switched here.
     */
    private void requestSwitchToHomeTab() {
        WeatherServiceFacade.INSTANCE.refresh();
    }

    /**
     * With no stored cities, starts a location check; otherwise refreshes their info; then shows
     * the task dialog, notifies the ad config service of a hot start and auto-refreshes the
     * current page.
     */
    public void hotStartRefresh() {
        if (mAttentionCityModel == null) {
            return;
        }
        List<AttentionCityEntity> list = mAttentionCityModel.queryAttentionCity();
        if (list == null || list.isEmpty()) {
            mLocationModel.checkLocation(QjHomeFragment.this, false, false);
        } else {
            mAttentionCityModel.requestAttentionCityInfo(list);
        }
        showHotDialog();

        // The ad config service is looked up at call time and skipped when the locator returns
        // null.
        OsAdConfigService configService = (OsAdConfigService) ServiceLocator.getInstance().navigation(OsAdConfigService.class);
        if (configService != null) {
            configService.onHotStart();
        }

        if (mCurrentFragment != null) {
            mCurrentFragment.autoRefresh();
        }
    }


    /**
     * The task dialog is not started while an interstitial ad is showing, so the two never
     * overlap.
     */
    public void showHotDialog() {

        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), BaseFragment.TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (InterstitialAdPresenter.adShowing) {
            return;
        }
        TaskDialogManager mTaskDialogManager = TaskDialogManager.getInstance();
        mTaskDialogManager.onActivityStart(getActivity());

    }

    /**
     * 初始化 标题栏
     */
    public void initStatusBar() {
        // Placeholder height is status bar height plus 44 dp; for example a 72 px status bar at
        // density 3 gives 72 + 132 = 204 px.
        ViewGroup.LayoutParams layoutParams = mBinding.homeWeatherPlaceholderFlyt.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity()) + DensityUtils.dpToPx(getActivity(), 44);
        mBinding.homeWeatherPlaceholderFlyt.setLayoutParams(layoutParams);
    }

    public void preLoadVideo() {
        // Preloads the first ad position when PreAdDialogManager.shouldShowAd returns false and
        // the second when AdManager9.shouldShowAd returns true; the two checks are independent, so
        // zero, one or both preloads can run.
        boolean canShowReward = PreAdDialogManager.shouldShowAd();
        //预加载广告
        if (!canShowReward) {
            OsAdRequestParams params = new OsAdRequestParams();
            params.setActivity(getActivity()).setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdServiceManager3.getInstance().preloadAd(params);
        }

        boolean canShowWeatherAlert = AdManager9.INSTANCE.shouldShowAd();
        if (canShowWeatherAlert) {
            OsAdRequestParams params = new OsAdRequestParams();
            params.setActivity(getActivity()).setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdServiceManager3.getInstance().preloadAd(params);
        }
    }

    /**
     * 初始化页面配置
     */
    private void initCoreView() {
        // The tips view must be bound before checkGPS, because a disabled provider immediately
        // shows a tip.
        mTipsManager.setTipsTextView(mBinding.includeTitle.weatherMainStatus);

        checkGPS();
    }

    /**
     * With checkLocation true and at least one city present nothing happens; otherwise the
     * settings screen opens for choosing a city.
     */
    private void selectCity(boolean checkLocation) {
        if (checkLocation && mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            // 已有城市时不进行操作
            return;
        }
        startAddCityActivity(false);
    }

    /**
     * Rebuilds the dots from scratch each call; a count of 0 or 1 leaves no dots, and for example
     * count 3 with pageIndex 1 adds three dots with the middle one selected.
     */
    private void updatePoint(int count, int pageIndex) {


        LinearLayout pointView = mBinding.includeTitle.weatherMainPointLlyt;
        if (pointView == null) {
            return;
        }

        if (count <= 1) {
            pointView.removeAllViews();
            return;
        } else {
            pointView.removeAllViews();

            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(mContext);

                // Each dot is 10 dp wide; -2 is LayoutParams.WRAP_CONTENT for the height.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(mContext, 10.0F), -2);
                param.gravity = Gravity.LEFT;
                imageView.setLayoutParams(param);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                if (i == pageIndex) {
                    imageView.setImageResource(R.drawable.qj_indicator_sel_selector);
                } else {
                    imageView.setImageResource(R.drawable.qj_indicator_nor_selector);
                }
                mBinding.includeTitle.weatherMainPointLlyt.addView(imageView);
            }
        }
    }


    @Override
    public void updateTitleBarColor(@Nullable String weatherType, boolean isNight) {
        // Stores the background resource on the fragment at mCurrentPageIndex, so it throws if
        // that index is outside mFragmentList.
        String weatherKey = DayNightUtils.toWeatherKey(weatherType);
        int bg = DayNightUtils.getWeatherBackgroundRes(weatherKey, isNight);
        mFragmentList.get(mCurrentPageIndex).currentTitleColor = bg;
    }

    public void updateTitleByPush() {
        // Pushed cities must show the title even when the page had hidden it while scrolling.
        if (mBinding.includeTitle != null) {
            mBinding.includeTitle.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void updateTitleStatus(float alpha) {
        // The placeholder fades with the scroll, while the title itself is kept fully opaque and
        // its icons deselected.
        FrameLayout placeholderView = mBinding.homeWeatherPlaceholderFlyt;
        if (placeholderView != null) {
            placeholderView.setAlpha(alpha);
        }
        mBinding.includeTitle.weatherMainNewstitleTop.setSelected(false);
        mBinding.includeTitle.locationIcon.setSelected(false);
        mBinding.includeTitle.weatherMainMine.setSelected(false);
        mBinding.includeTitle.weatherMainStatus.setSelected(false);
        mBinding.includeTitle.weatherMainPointLlyt.setSelected(false);
        mBinding.includeTitle.getRoot().setAlpha(1.0F);
    }

    /**
     * Redraws the title, the location icon and the dots, with the dot count taken from the
     * fragment list; returns early when there are no pages.
     */
    private void updateTitleUI(final AttentionCityEntity cityBean, int position) {
        if (cityBean == null) {
            return;
        }

        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }

        int size = mFragmentList.size();

        boolean isLocationCityBean = cityBean.isPositionCity();

        //更新标题
        updateTitle(cityBean, isLocationCityBean);

        // 修改定位图标
        updateLocationIcon(position, isLocationCityBean);

        // 设置viewpager指示器
        updatePoint(size, position);


    }

    /**
     * Stores the code even when it is empty, then jumps without animation to the first city with
     * that area code; when no city matches, the pager stays where it is.
     */
    private void setCurrentCity(String push) {
        this.mPushAreaCode = push;
        if (TextUtils.isEmpty(push)) {
            return;
        }
        List<AttentionCityEntity> citys = mAttentionCityList;
        if (citys == null || citys.isEmpty()) {
            return;
        }

        // -1 means no match; the bounds check then skips the jump.
        int fragmentPosition = -1;
        if (citys != null && !citys.isEmpty()) {
            for (AttentionCityEntity city : citys) {
                if (city == null) {
                    continue;
                }

                if (push.equals(city.getAreaCode())) {
                    fragmentPosition = citys.indexOf(city);
                    break;
                }
            }
            if (fragmentPosition >= 0 && fragmentPosition < citys.size()) {
                mBinding.homeWeatherViewpager.setCurrentItem(fragmentPosition, false);
                // getIsPosition equal to 1 marks the location city, which controls the location
                // icon in the title.
                int isPositionCity = citys.get(fragmentPosition).getIsPosition();
                updateTitle(citys.get(fragmentPosition), isPositionCity == 1);
                updatePoint(citys.size(), fragmentPosition);
            }
        }
    }

    /**
     * Jumps to the city when its area code is already a page; otherwise, or when the list is
     * empty, adds it as a new followed city, which also creates its page.
     */
    public void setCurrentCity(AttentionCityEntity cityBean) {
        if (cityBean == null) {
            return;
        }
        String areaCode = cityBean.getAreaCode();
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        if (!ListUtils.isEmpty(mAttentionCityList)) {
            int fragmentPosition = -1;
            for (AttentionCityEntity city : mAttentionCityList) {
                if (city != null && areaCode.equals(city.getAreaCode())) {
                    fragmentPosition = mAttentionCityList.indexOf(city);
                    break;
                }
            }
            if (fragmentPosition >= 0 && fragmentPosition < mAttentionCityList.size()) {
                mBinding.homeWeatherViewpager.setCurrentItem(fragmentPosition, false);
                int isPositionCity = mAttentionCityList.get(fragmentPosition).getIsPosition();
                updateTitle(mAttentionCityList.get(fragmentPosition), isPositionCity == 1);
                updatePoint(mAttentionCityList.size(), fragmentPosition);
                return;
            }
            addFollowCity(cityBean);
            return;
        }
        addFollowCity(cityBean);
    }

    private void clickAddCity() {
        // For example 9 followed cities show the limit toast, while 8 open city selection.
        if (mAttentionList != null && mAttentionList.size() > 0 && (long) mAttentionList.size() >= 9) {
            ToastUtils.showCenteredToast(mContext.getResources().getString(R.string.add_city_max_hint_prefix) + "9" + mContext.getResources().getString(R.string.add_city_max_hint_suffix));
        } else {
            selectCity(false);
        }
    }

    public void clickDefaultCity() {
        // Jumps to the default city's page when it has an area code, then resets that page to its
        // top.
        AttentionCityEntity defaultCity = CityManager2.getInstance().getDefaultCity();
        if (defaultCity != null && !TextUtils.isEmpty(defaultCity.getAreaCode())) {
            setItemClickCity(defaultCity.getAreaCode());
        }
        gotoTop();
    }

    /**
     * Removes the matched city from both city lists, clears its cached weather, moves the default
     * flag to the first remaining city if needed, drops its page and dot, then switches to the
     * first page.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void deleteFragment(String areaCode) {

        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }

        int position = 0;
        for (AttentionCityEntity city : mAttentionCityList) {
            if (areaCode.equals(city.getAreaCode())) {
                position = mAttentionCityList.indexOf(city);
                break;
            }
        }

        // remove returns the entity, which drives the cache clearing and default reassignment
        // below.
        AttentionCityEntity attentionCityEntity = mAttentionCityList.remove(position);

        if (mAttentionList != null) {
            mAttentionList.remove(attentionCityEntity);
        }

        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + attentionCityEntity);

        if (attentionCityEntity != null) {
            // Each cached weather entry for this area code is overwritten with null or an empty
            // string, so re-adding the city later starts without old data.
            WeatherCache2.putDays16(attentionCityEntity.getAreaCode(), null);
            WeatherCache2.putWeatherText(attentionCityEntity.getAreaCode(), "");
            WeatherCache.putBean(attentionCityEntity.getAreaCode(), null);
            Hours72Cache.saveBean(attentionCityEntity.getAreaCode(), null);

            // 如果删除的是默认城市,设置第一个城市为默认城市
            if (attentionCityEntity.isDefaultCity()) {
                // Runs after the removal, so index 0 is already the new first city.
                if (mAttentionCityList != null && mAttentionCityList.size() > 0) {
                    mAttentionCityList.get(0).setIsDefault(1);
                }
            }
        }
        List<QjWeatherFragment> fragments = mFragmentList;
        // Fragment removed at the same index to keep it aligned with mAttentionCityList.
        if (!StringUtil.isListEmpty(fragments) && position < fragments.size()) {
            fragments.remove(position);
        }

        if (mWeatherAdapter != null) {
            mWeatherAdapter.notifyDataSetChanged();
        }

        // Removing the dot first keeps the title consistent until deleteCompleteSwitchToFirst
        // rebuilds all the dots.
        deletePointView(position);

        deleteCompleteSwitchToFirst();
    }

    /**
     * 列表删除之后切换到第一个位置
     */
    private void deleteCompleteSwitchToFirst() {
        // Forces the first page to reload, selects it, refreshes the offscreen limit for the new
        // city count, rebuilds the dots and redraws the title for the first city.
        Logger.debug(BaseFragment.TAG, BaseFragment.TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mFragmentList.size() <= 0) {
            return;
        }
        QjWeatherFragment weatherFragmeTag = mFragmentList.get(0);
        if (weatherFragmeTag != null) {
            weatherFragmeTag.forceUpdate();
        }
        mBinding.homeWeatherViewpager.setCurrentItem(0);
        setPageLimit();

        int fragmentSize = mFragmentList.size();
        if (mFragmentList != null) {
            updatePoint(fragmentSize, 0);
        }

        if (mAttentionCityList != null && mAttentionCityList.size() > 0) {
            updateTitleUI(mAttentionCityList.get(0), 0);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePointView(int position) {
        // Index 1 clears every dot and refreshes the location icon for the first city; any other
        // index removes just that dot when it exists.
        int pointSize = mBinding.includeTitle.weatherMainPointLlyt.getChildCount();

        if (position == 1) {
            mBinding.includeTitle.weatherMainPointLlyt.removeAllViews();
            AttentionCityEntity cityBean = mAttentionCityList.get(0);

            if (cityBean != null) {
                updateLocationIcon(0, cityBean.isPositionCity());
            }
        } else {
            if (position < pointSize) {
                View childAt = mBinding.includeTitle.weatherMainPointLlyt.getChildAt(position);
                mBinding.includeTitle.weatherMainPointLlyt.removeView(childAt);
            }
        }
    }

    /**
     * 添加城市，已存在则切换到该城市
     *
     * @param attentionCityBean
     */
    private void addCity(final AttentionCityEntity attentionCityBean) {

        // With no cities yet, the district is shown as the title before the city is added and
        // becomes the default.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {

            setTitleText(attentionCityBean.getDistrict(), false, null);
            addFollowCity(attentionCityBean);

        } else {

            int position = -1;
            for (AttentionCityEntity city : mAttentionCityList) {
                if (city == null) {
                    continue;
                }
                // Cities whose area code is empty or a placeholder are skipped, so they never
                // count as a match.
                if (!StringUtil.isEmptyOrPlaceholder(city.getAreaCode()) && city.getAreaCode().equals(attentionCityBean.getAreaCode())) {
                    position = mAttentionCityList.indexOf(city);
                    break;
                }
            }

            //position为-1说明为新增城市
            if (position == -1) {
                addFollowCity(attentionCityBean);
            } else {
                // An existing city is selected with animation and its dots refreshed; no page is
                // created.
                mBinding.homeWeatherViewpager.setCurrentItem(position);
                updatePoint(mFragmentList.size(), position);
            }
        }
    }

    /**
     * The first city is marked default; a city already contained by equals is not appended; after
     * sorting, its new fragment is inserted at the city's sorted index, for example adding B to
     * [A, C] puts its page at 1.
     */
    private void addFollowCity(AttentionCityEntity cityBean) {
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            // 第一个城市设为默认城市
            mAttentionCityList = new ArrayList<>();
            cityBean.setIsDefault(1);
            mAttentionCityList.add(cityBean);
        } else if (!mAttentionCityList.contains(cityBean)) {
            mAttentionCityList.add(cityBean);
        }
        Collections.sort(mAttentionCityList);

        if (!ListUtils.isEmpty(mAttentionCityList)) {
            int position = mAttentionCityList.indexOf(cityBean);
            // Errors from creating or inserting the page are printed, and the offscreen limit is
            // still updated afterwards.
            try {
                QjWeatherFragment fragment = QjWeatherFragment.newInstance(cityBean);
                mFragmentList.add(position, fragment);
                if (mWeatherAdapter != null) {
                    mWeatherAdapter.notifyDataSetChanged();
                }
                mBinding.homeWeatherViewpager.setCurrentItem(position, false);
                mBinding.homeWeatherViewpager.setUserInputEnabled(true);
                if (mFragmentList != null && !mFragmentList.isEmpty() && position < mFragmentList.size()) {
                    updatePoint(mFragmentList.size(), position);
                }
                updateTitle(cityBean, position < mAttentionCityList.size() && mAttentionCityList.get(position).isPositionCity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setPageLimit();
    }

    /**
     * Throttled by RapidCallGuard; it restarts the animated background, re-enables swiping in case
     * the news feed had disabled it, and resets the current page to its top.
     */
    public void gotoTop() {

        if (mBinding == null) {
            return;
        }

        if (RapidCallGuard.isRapidCall()) {
            return;
        }

        updateBackground(2);

        if (mBinding.homeWeatherViewpager != null) {
            mBinding.homeWeatherViewpager.setUserInputEnabled(true);
        }

        if (mCurrentFragment != null) {
            mCurrentFragment.reset();
        }
    }


    /**
     * Records the status and shows the location tip when isEnable is true, dismissing it
     * otherwise; the tip's tap handler later uses the stored status.
     */
    private void updatePermissionUI(boolean isEnable, String status) {
        this.mPermissionStatus = status;

        QjTipsEntity locationTips = new QjTipsEntity();
        locationTips.show = isEnable;
        locationTips.level = QjTipsStatus.location.getLevel();
        locationTips.status = QjTipsStatus.location;
        if (isEnable) {
            showStatusTips(locationTips);
        } else {
            dimissStatusTips(locationTips);
        }
    }

    /**
     * 修改网络
     *
     * @param netStaus
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void changeNetwork(boolean netStaus, boolean firstNetWork) {
        // The network tip is always updated; pages are told only when the news feed is hidden, and
        // the loop stops at the first null page instead of skipping it.
        updateNetUI(netStaus);

        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }

        try {
            if (mBinding.homeWeatherNewsLlyt.getVisibility() == View.VISIBLE) {
                return;
            }

            for (QjWeatherFragment weatherFragment : mFragmentList) {
                if (weatherFragment == null) {
                    return;
                }
                weatherFragment.updateNetwork(!firstNetWork, netStaus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A connected network dismisses the no-network cache tip, a lost one shows it.
     */
    private void updateNetUI(boolean isEnable) {
        QjTipsEntity netTips = new QjTipsEntity();
        netTips.show = isEnable;
        netTips.level = QjTipsStatus.unnetwork_cache.getLevel();
        netTips.status = QjTipsStatus.unnetwork_cache;
        if (isEnable) {
            dimissStatusTips(netTips);
        } else {
            showStatusTips(netTips);
        }
    }


    /**
     * 保存定位城市并刷新城市列表
     *
     * @param locationBean
     */
    private void updateLocation(AttentionCityEntity locationBean) {

        // Writes the location into AreaCache and AppPreferences, rebuilds mAttentionList with the
        // location city replacing any same-area city, re-queries stored cities, refreshes the
        // drawer, rebuilds the pages and updates task four.
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + locationBean);

        if (locationBean == null) {
            return;
        }

        // 写入定位缓存信息
        AreaCache.writeValueTwo(locationBean.getAreaCode());
        AreaCache.writeValueFour(locationBean.getDistrict());
        AreaCache.writeValueOne(locationBean.getDetailAddress());
        AreaCache.writeValueThree(locationBean.getCity());

        AppPreferences.getInstance().setName(locationBean.getAreaCode());

        AppPreferences.getInstance().setAccountId(locationBean.getDistrict());
        AppPreferences.getInstance().setPhone(locationBean.getDetailAddress());


        // Edits happen on a copy, and mAttentionList is replaced only once the new list is
        // complete.
        List<AttentionCityEntity> tempCitys = new LinkedList();

        if (mAttentionList == null || mAttentionList.isEmpty()) {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tempCitys.addAll(mAttentionList);

            String areacode = locationBean.getAreaCode();
            Iterator<AttentionCityEntity> iter = tempCitys.iterator();
            while (iter.hasNext()) {
                AttentionCityEntity city = iter.next();
                if (city == null) {
                    continue;
                }

                // Only the first city with the location's area code is removed before the location
                // entity is inserted.
                if (areacode.equals(city.getAreaCode())) {
                    iter.remove();
                    break;
                }
            }
        }
        // A default location city clears the default flag on every other city in the copy, leaving
        // it as the one default there.
        if (locationBean.isDefaultCity()) {
            for (AttentionCityEntity city : tempCitys) {
                if (city == null) {
                    continue;
                }

                city.setIsDefault(0);
            }
        }

        // Inserted at the front and then sorted, so its final position depends on the entity
        // ordering, not on the insertion.
        tempCitys.add(0, locationBean);
        Collections.sort(tempCitys);  //对集合进行排序

        mAttentionList = tempCitys;

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Re-querying makes the attention-city LiveData deliver a fresh list, which refreshes
        // mAttentionList and the drawer again.
        List<AttentionCityEntity> list = mAttentionCityModel.queryAttentionCity();
        if (list == null || list.isEmpty()) {
            mLocationModel.checkLocation(QjHomeFragment.this, false, false);
        } else {
            mAttentionCityModel.requestAttentionCityInfo(list);
        }

        // 发送更新城市列表
        SettingTabManager.Companion.getInstance().refreshAttentionCitys();

        setLocationCity(locationBean);


        // Once the permission check passes, the location tip is dismissed.
        if (mLocationHelper != null && mLocationHelper.checkPermission(QjHomeFragment.this)) {
            updatePermissionUI(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The loading indicator is hidden on success, failure and cancel, so it cannot stay on
        // screen after the task ends.
        TaskDialogManager.getInstance().updateTaskFour(locationBean.getDistrict(), locationBean.getDetailAddress(), new AdLoadCallback() {
            @Override
            public void onSuccess(String str) {
                LoadingHelper.hide();
            }


            @Override
            public void onFailed(String str) {
                LoadingHelper.hide();
            }

            @Override
            public void clickCancel() {
                LoadingHelper.hide();
            }

            @Override
            public void onGranted(List list) {
                PermissionListenerDefaults.onGranted(this, list);
            }


            @Override
            public void onComplete() {
                PermissionListenerDefaults.onComplete(this);
            }

            @Override
            public void onDenied(List list) {
                PermissionListenerDefaults.onDenied(this, list);
            }
        });


    }

    /**
     * 定位城市更新
     *
     * @param locationBean
     */
    private void setLocationCity(AttentionCityEntity locationBean) {
        // Reconciles the located city with the pages: an empty list gets a single page, a matching
        // location city is updated in place, a matching ordinary city is replaced, a stale
        // location city is demoted or removed, and then all pages are rebuilt.
        if (locationBean == null) {
            return;
        }

        // initViewPager returns early when the adapter already exists, so this call only creates
        // it the first time.
        initViewPager();

        AttentionCityEntity locationCityBean = null;   //列表中与定位城市相同的城市
        AttentionCityEntity oldLocationCityBean = null;   //原定位城市
        String bwdm = locationBean.getDetailAddress();
        String areacode = locationBean.getAreaCode();

        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            mAttentionCityList = new ArrayList<>();
            mAttentionCityList.add(locationBean);

            // Adds the page only when no existing page has the same area code; otherwise the pager
            // jumps to that page.
            deleteChongfuAddFragment(QjWeatherFragment.newInstance(locationBean));

            mBinding.homeWeatherViewpager.setCurrentItem(0);
            updateTitle(locationBean, true);
            updateLocationIcon(0, true);
            initCurrentFragment(0);
            return;
        } else {

            // One pass finds both the list entry with the located area code and the previous
            // location city; if several match, the last one wins.
            for (AttentionCityEntity city : mAttentionCityList) {
                if (areacode.equals(city.getAreaCode())) {
                    locationCityBean = city;
                    locationCityBean.setReset(locationBean.isReset());
                }
                if (city.isPositionCity()) {
                    oldLocationCityBean = city;
                }
            }

            if (locationCityBean != null) {
                if (locationCityBean.isPositionCity()) {
                    locationCityBean.setDistrict(locationBean.getDistrict());
                    locationCityBean.setDetailAddress(bwdm);   //详细地址
                    locationCityBean.setIsPosition(1);

                    QjWeatherFragment fragment = mCurrentFragment;

                    //强制重置或当前页就是该城市时切回第一页
                    if (locationCityBean.isReset() || fragment != null && areacode.equals(fragment.getAreaCode())) {
                        locationCityBean.setReset(false);

                        mBinding.homeWeatherViewpager.setCurrentItem(0);
                        int pointSize = mFragmentList.size();

                        if (mFragmentList != null) {
                            updatePoint(pointSize, 0);
                        }

                        updateLocationIcon(0, true);

                        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + locationBean);
                        updateTitle(locationBean, true);


                    }

                    // The matched page refreshes its location and the method returns without
                    // rebuilding any fragments.
                    updateLocationCity(locationCityBean);
                    return;
                } else {

                    // A followed city with the same area code that is not the location city is
                    // removed, and the location entity takes over its attention time, insertFrom
                    // value and default flag.
                    mAttentionCityList.remove(locationCityBean);

                    locationBean.setAttentionTime(locationCityBean.getAttentionTime());

                    if (1 == locationCityBean.getInsertFrom()) {

                        locationBean.setInsertFrom(1);

                    }
                    //原先是默认城市,需要置位
                    if (locationCityBean.isDefaultCity()) {
                        locationCityBean.setIsDefault(0);
                        locationBean.setIsDefault(1);

                    }

                    if (oldLocationCityBean != null) {
                        oldLocationCityBean.setIsPosition(0);
                        // The old location city loses its location flag; when its insertFrom is 0
                        // it is also removed from the list.
                        if (0 == oldLocationCityBean.getInsertFrom() && !mAttentionCityList.remove(oldLocationCityBean) && locationCityBean.isDefaultCity()) {
                            locationCityBean.setIsDefault(0);
                            locationBean.setIsDefault(1);
                        }
                    }
                }
            } else if (oldLocationCityBean != null) {

                //原先的定位城市不再是定位城市
                oldLocationCityBean.setIsPosition(0);

                // An old location city with insertFrom 0 is removed and its default flag passes to
                // the new location; otherwise it stays as a normal city and hands over the default
                // only when its defaultCityFrom is 0.
                if (0 == oldLocationCityBean.getInsertFrom()) {
                    mAttentionCityList.remove(oldLocationCityBean);

                    //如果是默认城市
                    if (oldLocationCityBean.isDefaultCity()) {
                        oldLocationCityBean.setIsDefault(0);
                        locationBean.setIsDefault(1);
                    }
                } else {

                    if (0 == oldLocationCityBean.getDefaultCityFrom() && oldLocationCityBean.isDefaultCity()) {

                        oldLocationCityBean.setIsDefault(0);
                        locationBean.setIsDefault(1);
                    }

                }

            }


            boolean isDefaultLocation = locationBean.isDefaultCity();
            if (isDefaultLocation) {   //默认城市只能有一个
                // Cleared before locationBean is added, so locationBean ends as the only default
                // city in the list.
                for (AttentionCityEntity city : mAttentionCityList) {
                    if (city == null) {
                        continue;
                    }
                    city.setIsDefault(0);
                }
            }


            mAttentionCityList.add(locationBean);
            Collections.sort(mAttentionCityList);  //对集合进行排序

            if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
                // Every page is recreated from the sorted list, discarding the old fragment
                // instances, and the pager returns to the first page.
                mFragmentList.clear();
                //将所有关注城市转换为对应页面
                for (AttentionCityEntity city : mAttentionCityList) {
                    QjWeatherFragment fragment = QjWeatherFragment.newInstance(city);

                    mFragmentList.add(fragment);
                }
                mWeatherAdapter.notifyDataSetChanged();
                mBinding.homeWeatherViewpager.setCurrentItem(0);
                int pointSize = mFragmentList.size();
                updatePoint(pointSize, 0);

                updateLocationIcon(0, true);

                updateTitle(locationBean, true);
            }

        }

        // Reached after the rebuild path; the empty-list and in-place-update paths return before
        // this point.
        setOffscreenPageLimit();
    }

    /**
     * Keeps every city page alive off screen; for example 4 cities give a limit of 4, so swiping
     * does not recreate pages.
     */
    private void setOffscreenPageLimit() {

        if (mBinding.homeWeatherViewpager == null) {
            return;
        }
        if (ListUtils.isEmpty(mAttentionCityList)) {
            return;
        }

        mBinding.homeWeatherViewpager.setOffscreenPageLimit(mAttentionCityList.size());
    }

    /**
     * Sets the same limit as setOffscreenPageLimit: the city count, skipped while the list is
     * empty.
     */
    private void setPageLimit() {
        if (mBinding.homeWeatherViewpager == null) {
            return;
        }
        if (ListUtils.isEmpty(mAttentionCityList)) {
            return;
        }
        mBinding.homeWeatherViewpager.setOffscreenPageLimit(mAttentionCityList.size());
    }

    /**
     * 显示标题文本
     *
     * @param text
     */

    private void setTitleText(String text, boolean isLocation, AnimatorSet animatorSet) {
        // An empty text leaves the previous title in place.
        if (!TextUtils.isEmpty(text)) {
            mBinding.includeTitle.weatherMainNewstitleTop.setVisibility(View.VISIBLE);
            mBinding.includeTitle.weatherMainNewstitleTop.setText(text);

        }
    }

    /**
     * The title is "district detail" when a detail address exists, otherwise the city name; for
     * example district "X" and detail "Y" give "X Y". The area code, parent code, position flag
     * and address are also saved in AppPreferences.
     */
    private void updateTitle(AttentionCityEntity cityBean, boolean isLocationCityBean) {

        String fullAddress = "";
        if (!TextUtils.isEmpty(cityBean.getDetailAddress())) {
            fullAddress = cityBean.getDistrict() + " " + cityBean.getDetailAddress();
        } else {
            fullAddress = cityBean.getCityName();
        }

        if (!TextUtils.isEmpty(cityBean.getAreaCode())) {
            AppPreferences.getInstance().setName(cityBean.getAreaCode());
            AppPreferences.getInstance().setEmail(cityBean.getParentAreaCode());
            AppPreferences.getInstance().setAgreed(cityBean.isPositionCity());

        }

        if (!TextUtils.isEmpty(fullAddress)) {
            AppPreferences.getInstance().setAddress(fullAddress);
        }

        setTitleText(fullAddress, isLocationCityBean, new AnimatorSet());

        if (!TextUtils.isEmpty(fullAddress)) {
            int length = fullAddress.length();
        }

        // 设置是否显示定位图标
        setLocationIcon(isLocationCityBean);

    }


    /**
     * GONE rather than INVISIBLE, so the title reclaims the icon's space.
     */
    private void setLocationIcon(boolean isEnable) {
        if (isEnable) {
            mBinding.includeTitle.locationIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.includeTitle.locationIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Compares the city stored in each fragment's arguments with the new fragment's city by area
     * code; the fragment is added only when none matches, otherwise the pager jumps to the
     * existing page.
     */
    private void deleteChongfuAddFragment(QjWeatherFragment fragment) {
        List<QjWeatherFragment> fragments = mFragmentList;
        if (fragments == null) {
            return;
        }

        if (!fragments.isEmpty()) {
            //重复添加的城市只需要切换到之前添加的城市
            AttentionCityEntity attentionCityEntity  = fragment.getArguments().getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));

            int position = -1;
            for (QjWeatherFragment weatherFragment : fragments) {

                AttentionCityEntity bundleEntity = weatherFragment.getArguments().getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bundleEntity == null) {
                    continue;

                } else if (attentionCityEntity == null) {
                    continue;
                }

                if (bundleEntity.getAreaCode().equals(attentionCityEntity.getAreaCode())) {
                    position = fragments.indexOf(weatherFragment);
                    break;
                }
            }
            if (position == -1) {
                fragments.add(fragment);
                mWeatherAdapter.notifyDataSetChanged();
            } else {
                mBinding.homeWeatherViewpager.setCurrentItem(position);
            }
        } else {
            fragments.add(fragment);
            mWeatherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * District is preferred over city name; a null city gives an empty string.
     */
    private String getCityName(AttentionCityEntity cityBean) {
        if (cityBean == null) {
            return "";
        }
        return !TextUtils.isEmpty(cityBean.getDistrict()) ? cityBean.getDistrict() : cityBean.getCityName();
    }

    /**
     * The news feed counts as shown only while its layout is VISIBLE; a missing layout counts as
     * hidden.
     */
    private boolean isShowNews() {
        LinearLayout newsLayout = mBinding.homeWeatherNewsLlyt;
        if (newsLayout == null) {
            return false;
        }
        return newsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Each observer uses this fragment as lifecycle owner, so callbacks stop once the fragment is
     * destroyed.
     */
    private void initObserver() {
        //监听所有关注的城市
        mAttentionCityModel.getRefreshAttentionCity().observe(this, new Observer<List<AttentionCityEntity>>() {
            @Override
            public void onChanged(List<AttentionCityEntity> attentionCityEntities) {
                // Only a non-empty list replaces mAttentionList and the drawer;
                // BreakDefaultCityEvent is posted for empty lists too.
                if (attentionCityEntities != null && !attentionCityEntities.isEmpty()) {
                    mAttentionList = attentionCityEntities;
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + attentionCityEntities.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The drawer is updated only while the activity exists and is not destroyed.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        SettingTabManager manager = SettingTabManager.Companion.getInstance();
                        manager.updateLeftDrawer(attentionCityEntities);
                    }
                }

                EventBus.getDefault().post(new BreakDefaultCityEvent());

            }

        });


        //定位请求
        mLocationModel.getLocationData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A location-request signal from the model starts the actual location request, so
                // the model never needs the controller itself.
                if (mLocationHelper != null) {
                    mLocationHelper.requestLocation();
                }
            }
        });

        mLocationModel.getSkipLocationData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // When the flag is true, one more task id is cancelled than when it is false.
                if (aBoolean) {
                    TaskDialogManager.getInstance().cancelTasks(Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5));
                } else {
                    TaskDialogManager.getInstance().cancelTasks(Integer.valueOf(3), Integer.valueOf(4));
                }


            }
        });

        //选择回调
        mLocationModel.getSelectData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                selectCity(false);
            }
        });

        //UI回调
        mLocationModel.getUiData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // UI status from the model goes through the same onStatus path as the controller's
                // callbacks.
                mAppLocationListener.onStatus(s);
            }
        });

        mLocationModel.getWeatherData().observe(this, new Observer<AttentionCityEntity>() {


            @Override
            public void onChanged(AttentionCityEntity s) {


                // A null result opens city selection when no city exists; otherwise the current
                // location city's page refreshes itself.
                if (s == null) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
                        startAddCityActivity(false);
                    } else {
                        AttentionCityEntity locationCityBean = mAttentionCityModel.getLocationCity(mAttentionCityList);
                        updateLocationCity(locationCityBean);
                    }
                } else {
                    updateLocation(s);
                    EventBus.getDefault().post(new BreakDefaultCityEvent());
                }
            }
        });

        mHomeModel.getConfigData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // New config data refreshes the visible ad items, subject to the pause check and
                // first-call delay.
                updateAllForAd();
            }
        });

        mHomeModel.getChangeNetworkData().observe(this, new Observer<QjChangeNetworkBean>() {
            @Override
            public void onChanged(QjChangeNetworkBean bean) {
                if (bean != null) {
                    // A null bean is ignored; otherwise the flag and initial-status values drive
                    // the network tip and the pages.
                    changeNetwork(bean.getFlag(), bean.isInitNetStatus());
                }
            }
        });
    }

    /**
     * With a city, the page at that city's index in mAttentionCityList refreshes its location;
     * with a null city or list, the current page does; nothing happens before the adapter exists.
     */
    private void updateLocationCity(final AttentionCityEntity cityBean) {
        if (mWeatherAdapter == null) {
            return;
        }

        QjWeatherFragment fragment = null;
        if (mAttentionCityList != null && cityBean != null) {
            int position = mAttentionCityList.indexOf(cityBean);
            fragment = mFragmentList.get(position);
        } else {
            fragment = mCurrentFragment;
        }

        if (fragment != null) {
            fragment.locationRefresh();
        }
    }

    private void updateLocationIcon(int clickPosition, boolean isLocationCityBean) {
        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }

        if (clickPosition == 0 && isLocationCityBean) { //定位城市
            Drawable drawable = BaseApplication.getContext().getResources().getDrawable(R.drawable.qj_title_location_selector);

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        }


    }

    /**
     * 设置内存缓存里面的realtime
     *
     * @param realTime
     */
    private void updateMainViewNotification(QjRealTimeWeatherBean realTime) {

        // Sends the bean to StatsTracker and then marks it as the location city's bean; a null
        // bean is ignored.
        if (realTime == null) {
            return;
        }

        StatsTracker.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), realTime);

        realTime.setIsLoactionCity(true);

    }


    /**
     * 启动参数匹配时刷新并处理附带的操作
     */
    public void initIntent(Intent intent) {
        // Reads the host activity's intent rather than the parameter; when the flag extra matches,
        // it hot-refreshes and handles the options extra.
        if (getParentActivity() == null) {
            return;
        }
        Intent intent1 = getParentActivity().getIntent();
        if (intent1 == null) {
            return;
        }
        Bundle extras = intent1.getExtras();
        if (extras == null) {
            return;
        }
        String pushFlag = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pushFlag)) {
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            hotStartRefresh();
            nextOptionAction(intent1);
            if (intent != null) {
                intent.getExtras();
            }
            return;
        }
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void nextOptionAction(Intent intent) {
        // The options extra is parsed as a JSON map; without a key nothing happens, otherwise the
        // pager first moves to the location city, or the default city when there is none, and then
        // the key picks an action.
        String options = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(options)) {
            Map<String, String> map = GsonHolder.getInstance().fromJson(options, WeakHashMap.class);
            String key = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(key)) {
                return;
            }

            AttentionCityEntity attentionCityEntity = CityManager2.getInstance().getPositionCity();
            if (attentionCityEntity == null) {
                attentionCityEntity = CityManager2.getInstance().getDefaultCity();
            }
            if (attentionCityEntity != null) {
                setCurrentCityForPush(attentionCityEntity.getAreaCode());
            }

            int action = -1;
            // The key's hash is compared first and equals confirms the match, giving action 0, 1
            // or 2; anything else leaves -1, which does nothing.
            int hashCode = key.hashCode();
            if (hashCode != -1974729339) {
                if (hashCode != -1751039301) {
                    if (hashCode == 1351395309 && key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        action = 0;
                    }
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    action = 1;
                }
            } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                action = 2;
            }

            switch (action) {
                case 0:
                    // Voice playback starts 200 ms later, after the page switch above has been
                    // requested.
                    QjMainApp.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startPlayCurrentVoice();
                        }
                    }, 200);
                    break;
                case 1:
                    ShareStub.INSTANCE.prepare(getContext(), options, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    ShareStub.INSTANCE.prepare(getContext(), options, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * After jumping to the city, the page is reset to its top and the title forced visible.
     */
    private void setCurrentCityForPush(String push) {

        setCurrentCity(push);

        gotoTop();
        updateTitleByPush();
    }

    /**
     * Stops the weather service facade before jumping to the clicked city; exceptions during the
     * lookup are printed and the jump is skipped.
     */
    private void setItemClickCity(String key) { //侧滑栏点击进入对应城市,key=areaCode
        if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            int position = 0;

            try {
                for (AttentionCityEntity city : mAttentionCityList) {
                    if (key.equals(city.getAreaCode())) {
                        position = mAttentionCityList.indexOf(city);
                        break;
                    }
                }

                if (position != -1 && position < mAttentionCityList.size()) {
                    WeatherServiceFacade control = WeatherServiceFacade.INSTANCE;
                    control.stopService();
                    mBinding.homeWeatherViewpager.setCurrentItem(position);
                    int pointSize = mAttentionCityList.size();
                    updatePoint(pointSize, position);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    private void startPlayCurrentVoice() {
        // Plays the current page's voice with a null argument; nothing happens without a current
        // page.
        if (mCurrentFragment != null) {
            mCurrentFragment.startPlayVoice(null);
        }
    }

    private void startAddCityActivity(boolean isAutoLocation) {
        // Opens the settings tab, where cities are chosen.
        SettingTabManager.Companion.getInstance().openSettings();
    }

    /**
     * For either known request code, a resultCode of 0 (Activity.RESULT_CANCELED) triggers the
     * follow-up: a new location request or a refresh of the current page.
     */
    public void onResultFromActivity(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);

        switch (requestCode) {
            case 1356:
                if (resultCode == 0) {
                    if (mLocationHelper != null) {
                        mLocationHelper.requestLocation();
                    }
                }
                break;
            case 1248:
                if (resultCode == 0) {
                    systemTimeRequestBean();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Auto-refreshes the current page, once the adapter exists.
     */
    private void systemTimeRequestBean() {
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment != null) {
            mCurrentFragment.autoRefresh();
        }
    }


    /**
     * Passes the last known permission status, with the same flags used when the status tip is
     * tapped.
     */
    private void showPermissionDialog() {
        if (mLocationModel != null) {
            mLocationModel.addAndShowPermissionDialog(QjHomeFragment.this, mPermissionStatus, true, false);
        }
    }

    /**
     * The tip is queued and then shown; the manager decides what is displayed when several tips
     * are queued.
     */
    private void showStatusTips(QjTipsEntity tipsEntity) {
        if (mTipsManager == null) {
            return;
        }
        mTipsManager.addTips(tipsEntity);
        mTipsManager.showTips(tipsEntity);
    }


    /**
     * The status view is hidden only when the tip was actually queued and no other tip is waiting.
     */
    private void dimissStatusTips(QjTipsEntity tipsEntity) {

        if (mTipsManager == null) {
            return;
        }

        // 没有其他tips时隐藏提示
        if (mTipsManager.removeTips(tipsEntity)) {
            if (!mTipsManager.hanNextTips()) {
                mTipsManager.dismissTips(mBinding.includeTitle.weatherMainStatus);
            }
        }
    }

    /**
     * 刷新状态提示
     *
     * @param status =2 正在刷新; =1 刷新完成，2秒后自动消失
     */
    private void updateRefreshUI(int status) {

        // For status 1, the loading tip is removed, the finished tip is shown and then removed
        // 2000 ms later; values other than 1 and 2 change nothing.
        QjTipsEntity refreshTips = new QjTipsEntity();
        refreshTips.level = QjTipsStatus.refresh_loading.getLevel();
        refreshTips.status = QjTipsStatus.refresh_loading;

        if (2 == status) {
            refreshTips.show = true;
            showStatusTips(refreshTips);

        } else if (1 == status) {
            refreshTips.show = false;
            dimissStatusTips(refreshTips);

            QjTipsEntity refreshFinishTips = new QjTipsEntity();
            refreshFinishTips.show = true;
            refreshFinishTips.level = QjTipsStatus.refresh_finish.getLevel();
            refreshFinishTips.status = QjTipsStatus.refresh_finish;
            showStatusTips(refreshFinishTips);

            QjMainApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // A fresh entity with the same status is used for removal, so the manager must
                    // match tips by status, not by instance.
                    QjTipsEntity refreshTips = new QjTipsEntity();
                    refreshTips.show = false;
                    refreshTips.level = QjTipsStatus.refresh_finish.getLevel();
                    refreshTips.status = QjTipsStatus.refresh_finish;
                    dimissStatusTips(refreshTips);
                }
            }, 2000);

        }
    }

    /**
     * @param alpha [0-1]
     */
    private void updateStatusBar(float alpha) {
        // Alpha of 0.5 or more switches to light status bar mode, anything lower clears it.
        if (alpha >= 0.5) {
            StatusBarUtil2.setStatusBarLightMode(getActivity());
        } else {
            StatusBarUtil2.clearStatusBarLightMode(getActivity());
        }
    }

    /**
     * 刷新广告，首次调用延迟1秒
     */
    private void updateAllForAd() {
        // Paused fragments skip the refresh entirely; the first call is delayed one second and
        // clears the flag immediately, so a second call within that second runs at once.
        if (isPause) {
            return;
        }
        if (isFirstUpdateAd) {
            QjMainApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAllAd();
                }
            }, 1000);
            isFirstUpdateAd = false;
        } else {
            updateAllAd();
        }
    }

    /**
     * Only the current page refreshes its visible items; nothing runs before the adapter and
     * current page exist.
     */
    private void updateAllAd() {
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment == null) {
            return;
        }
        mCurrentFragment.updateVisibleItem();
    }

    /**
     * Builds the background request from mTargetBean's area code, sky condition and night flag,
     * hands it to WeatherAnimManager, and syncs the container colour with the current page.
     */
    private void updateBackground(boolean isCache, int animStatus) {
        if (mTargetBean == null) {
            return;
        }
        UpdateBgEntity bgEntity = new UpdateBgEntity();
        bgEntity.isCache = isCache;
        bgEntity.animStatus = animStatus;
        bgEntity.areaCode = mTargetBean.areaCode;
        bgEntity.skycon = mTargetBean.skycon;
        bgEntity.isNight = mTargetBean.isNight;
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), BaseFragment.TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + isCache + StringDecoder.decode(new byte[]{}, new byte[]{}) + animStatus);
        WeatherAnimManager.getInstance().updateBackground(bgEntity);
        if (mCurrentFragment != null) {
            mBinding.homeWeatherContainerAlp.setBackgroundColor(mCurrentFragment.getBackgroundResource());
        }
    }

    /**
     * Shorthand for a non-cache background update with the given animation status.
     */
    private void updateBackground(int animStatus) {
        updateBackground(false, animStatus);
    }


    /**
     * 校验最新的时间
     *
     * @param isInternet
     */
    private void validateDate(boolean isInternet) {

        // A server time of 0 means no server time has been received, so no decision is made.
        long serverTime = ServerClock.serverTime;
        if (isInternet && serverTime != 0) {
            // More than one hour of skew (3,600,000 ms) counts as invalid; for example a clock 90
            // minutes off gives 5,400,000 ms and shows the time tip.
            boolean isInvalidate = Math.abs(System.currentTimeMillis() - serverTime) > 60 * 60 * 1000;
            QjTipsEntity timeTips = new QjTipsEntity();
            timeTips.show = isInvalidate;
            timeTips.level = QjTipsStatus.time_invalidate.getLevel();
            timeTips.status = QjTipsStatus.time_invalidate;

            if (isInvalidate) {
                showStatusTips(timeTips);
            } else {
                dimissStatusTips(timeTips);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout comes from getBindView's binding instead of a layout
        // resource.
        return 0;
    }

    @Override
    public View getBindView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mBinding = QjFragmentHomeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public String getCurrentPageId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Sets up the notification, registers with StatsTracker so onMessage receives messages,
     * handles the launch intent, wires the task dialog, stores first-run values, installs the
     * exception handler, preloads ads and applies the current night mode.
     */
    @Override
    public void setupView(@Nullable View rootView) {

        WeatherNotification.getInstance().setupNotification(mContext); //初始化通知

        StatsTracker.getInstance().register(this);

        initIntent(null);

        TaskDialogManager.getInstance().setActivity(getActivity());

        initMmkvConfig();

        fixBug();

        preLoadVideo();

        checkUIMode(getResources().getConfiguration());
    }

    @Override
    public void lazyFetchData() {

    }


    /**
     * Wraps the existing default handler: a TimeoutException on the thread with the fixed name is
     * dropped, and every other exception is passed to the previous handler when there is one.
     */
    private void fixBug() {

        // 忽略指定线程上的 TimeoutException，其余交给原处理器
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (t.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (e instanceof TimeoutException) {
                        return;
                    }
                }
                if (defaultUncaughtExceptionHandler != null) {
                    defaultUncaughtExceptionHandler.uncaughtException(t, e);
                }
            }
        });
    }

    /**
     * 初始化全局配置
     */
    private void initMmkvConfig() {
        // The first-run flag records the first launch time only once; the current date is written
        // on every call.
        if (!PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            long currentTime = System.currentTimeMillis();
            RegistryAccess.getRegistry().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
        }
        String updateDate = DateFormatter2.currentDate();
        PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), updateDate);
    }

    private void initLocation() {
        // The controller reports back through mAppLocationListener and uses this fragment for
        // permission checks.
        mLocationHelper = new LocationController(this, mAppLocationListener);
    }

    /**
     * 初始化关注城市
     */
    private void initAttentionCity() {
        // With no stored cities, either opens city selection or starts a location check, depending
        // on the config switch; otherwise builds the pages, refreshes city info and checks
        // location, passing whether a location city exists.
        List<AttentionCityEntity> list = mAttentionCityModel.queryAttentionCity();

        if (list == null || list.isEmpty()) {

            if (AppConfig2.isAolpEnabled()) {
                selectCity(false);

                // Both task ids are cancelled on this path so those task dialogs do not appear
                // before a city has been chosen.
                TaskDialogManager.getInstance().cancelTasks(3, 4);
            } else {
                mLocationModel.checkLocation(QjHomeFragment.this, false, false);
            }
        } else {
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            initFragments(list);
            boolean isExistLocation = false;

            for (AttentionCityEntity city : list) {
                if (city == null) {
                    continue;
                }

                if (city.isPositionCity()) {
                    isExistLocation = true;
                    break;
                }
            }

            //异步请求关注城市信息
            mAttentionCityModel.refreshAttentionCitys();
            mLocationModel.checkLocation(QjHomeFragment.this, true, isExistLocation);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initFragments(List<AttentionCityEntity> list) {
        // Duplicates by equals are dropped, so each city gets one page.
        mAttentionCityList = new ArrayList<>();

        for (AttentionCityEntity city : list) {
            if (!mAttentionCityList.contains(city)) {
                mAttentionCityList.add(city);
            }
        }

        int currentIndex = 0;

        for (AttentionCityEntity city : mAttentionCityList) {
            QjWeatherFragment fragment = QjWeatherFragment.newInstance(city);
            mFragmentList.add(fragment);

            // 与推送城市相同则选中该城市
            if (TextUtils.equals(mPushAreaCode, city.getAreaCode())) {
                currentIndex = list.indexOf(city);
            }
        }
        // The current fragment is set before the pager moves, so callbacks during setCurrentItem
        // already see it.
        initCurrentFragment(currentIndex);
        mBinding.homeWeatherViewpager.setCurrentItem(currentIndex, false);

        setOffscreenPageLimit();

        if (!ListUtils.isEmpty(mAttentionCityList)) {
            updateTitleUI(mAttentionCityList.get(currentIndex), currentIndex);

        }

    }

    /**
     * Safe to call repeatedly: the adapter, its child callback and the page listener are installed
     * only once.
     */
    private void initViewPager() {
        if (mWeatherAdapter != null) {
            return;
        }
        mWeatherAdapter = new QjWeatherAdapter(this, mFragmentList);
        mWeatherAdapter.setOnChildScrollLisener(mOnChildScrollLisener);

        mBinding.homeWeatherViewpager.setAdapter(mWeatherAdapter);
        mBinding.homeWeatherViewpager.registerOnPageChangeCallback(mOnPageChangeListener);
        mBinding.homeWeatherViewpager.setCurrentItem(0, false);
    }

    private void initCurrentFragment(int index) {
        if (mFragmentList != null && mFragmentList.size() > index) {
            mCurrentFragment = mFragmentList.get(index);
        }
    }


    /**
     * Releases any previous animation state before setting this fragment as callback, adds the
     * animation view to the container, and starts with animation disabled.
     */
    private void initWeatherAnim() {

        WeatherAnimManager.getInstance().release();
        WeatherAnimManager.getInstance().setCallback(this);

        // 获取动画VIEW
        View view = WeatherAnimManager.getInstance().getAnimView(mActivityWeak.get());
        if (view != null) {
            mBinding.homeWeatherContainer.addView(view);
        }

        WeatherAnimManager.getInstance().setAnimEnabled(false);
        PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }


    /**
     * When the config timer finishes with network available and not paused, fetches config and
     * posts UpdateConfigEvent on both success and failure.
     */
    private void initPureTimer() {

        int times = AppConfig2.getAppRefreshTimeout();

        mPureTimeHelper = new TimerHelper(times);
        mPureTimeHelper.setListener(new TimerHelper.TimerListener() {
            @Override
            public void onTimeFinish() {
                if (!NetworkUtils4.isNetworkAvailable(mContext)) {
                    return;
                }
                try {
                    WeatherServiceFacade pService = WeatherServiceFacade.INSTANCE;
                    if (isPause && pService.isServiceReady()) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 配置定时拉取

                ConfigCallback pCallback = new ConfigCallback() {
                    @Override
                    public void onConfigFailed(int i) {
                        EventBus.getDefault().post(new UpdateConfigEvent());
                    }

                    @Override
                    public void onConfigSuccess() {
                        EventBus.getDefault().post(new UpdateConfigEvent());
                    }
                };

                ConfigManager2.getInstance().fetchConfig(mContext, pCallback);
            }

            @Override
            public void onTimeTick(long l) {

            }
        });

        mPureTimeHelper.start();
    }

    /**
     * ViewModelProvider(this) scopes all three models to this fragment, so they survive
     * configuration changes and are shared by every method here.
     */
    private void initViewModel() {
        mAttentionCityModel = new ViewModelProvider(this).get(QjAttentionCityModel.class);
        mLocationModel = new ViewModelProvider(this).get(QjLocationModel.class);
        mHomeModel = new ViewModelProvider(this).get(QjHomeModel.class);
    }

    private void initReceiver() {
        // Paired with unRegisterReceiver in onDestroy.
        mHomeModel.registerReceiver(mContext);
    }

    private void initListener() {
        SettingTabManager.Companion.getInstance().setLeftDrawerListener(mLeftDrawerListener);
        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // news bar are consumed rather than reaching views behind it.
        mBinding.homeWeatherNewsLlyt.setOnClickListener(null);
        mBinding.homeWeatherNewsBack.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The back control records a statistic and returns the page to its top, which also hides
        // the news feed.
        mBinding.homeWeatherNewsBack.setOnClickListener( v -> {
            Tracker.onClick(v);
            QjStatisticHelper.infoClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            gotoTop();
        });

        // All five title controls share onClick, which dispatches on view id.
        mBinding.includeTitle.weatherMainMine.setOnClickListener(this);
        mBinding.includeTitle.weatherMainCity.setOnClickListener(this);
        mBinding.includeTitle.weatherMainNewstitleTop.setOnClickListener(this);
        mBinding.includeTitle.weatherMainShare.setOnClickListener(this);
        mBinding.includeTitle.weatherMainStatus.setOnClickListener(this);
    }

    /**
     * Replaces the city list with CityManager2's sorted cities, re-sorts the pages by their own
     * ordering, updates the notification data for the default city's page, then shows the first
     * page with its title and dots.
     */
    public void notifyCity() {
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        if (mWeatherAdapter == null) {
            return;
        }
        List<AttentionCityEntity> cityList = CityManager2.getInstance().getAllCities();
        if (cityList == null || cityList.isEmpty()) {
            return;
        }
        Collections.sort(cityList);
        mAttentionCityList.clear();
        mAttentionCityList.addAll(cityList);
        // Checked again after addAll; if the manager's list contained nothing, the method stops
        // before touching the pages.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        Collections.sort(mFragmentList);
        mWeatherAdapter.notifyDataSetChanged();
        int size = mFragmentList.size();
        for (int i = 0; i < size; i++) {
            QjWeatherFragment fragment = mFragmentList.get(i);
            if (fragment.isDefaultCity()) {
                QjRealTimeWeatherBean realTime = fragment.getCurrentRealTimeBean();
                // When the default page has no loaded bean, one is built from the city at the same
                // index, and any failure is printed.
                if (realTime == null) {
                    try {
                        AttentionCityEntity city = mAttentionCityList.get(i);
                        if (city != null) {
                            realTime = RealTimeWeatherHelper.buildRealTimeWeather(mContext, city.getAreaCode(), getCityName(city));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                updateMainViewNotification(realTime);
            }
        }
        mBinding.homeWeatherViewpager.setCurrentItem(0, false);
        AttentionCityEntity firstCity = mAttentionCityList.get(0);
        updatePoint(mFragmentList.size(), 0);
        if (firstCity != null) {
            updateLocationIcon(0, firstCity.isPositionCity());
            updateTitle(firstCity, firstCity.isPositionCity());
        }
    }

    public void onBackDownFromActivity(OnBackListener listener) {
        // While the news feed is visible, back returns the page to its top and the listener is not
        // called; otherwise back goes to the listener.
        if (isShowNews()) {
            gotoTop();
        } else if (listener != null) {
            listener.onBack();
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the night-mode handling whenever the configuration changes.
        checkUIMode(newConfig);


    }

    /**
     * 检测亮暗模式，并刷新缓存
     *
     * @param newConfig
     */
    private void checkUIMode(Configuration newConfig) {

        // Stores the night flag every time; only a definite day or night mode with a captured bean
        // also writes the bean and the default city's name for the notification.
        if (newConfig == null) {
            return;
        }

        // 暗黑模式 UI_MODE_NIGHT_MASK
        int nightFlag = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), nightFlag);
        if (mCurRealTime != null && (nightFlag == Configuration.UI_MODE_NIGHT_NO || nightFlag == Configuration.UI_MODE_NIGHT_YES)) {

            PrefsStore3.setSecondaryValue(mCurRealTime.areaCode);
            PrefsStore3.setPrefixedValue(mCurRealTime.areaCode, gson.toJson(mCurRealTime));

            AttentionCityEntity attentionCity = CityManager2.getInstance().getDefaultCity();
            if (attentionCity != null) {
                PrefsStore3.setPrimaryValue(attentionCity.getCityName());

            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Cleared before anything else so timer callbacks and ad refreshes run again.
        isPause = false;

        WeatherAnimManager.getInstance().resume();
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WeatherManager.Companion.getInstance().trackPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set first so timers firing during pause skip their work; the attribution value is
        // cleared for the next visit.
        isPause = true;
        AttributionState.value = "";

        WeatherAnimManager.getInstance().pause();
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void onDestroy() {
        // Dismisses task dialogs, stops receiving StatsTracker messages, closes location dialogs,
        // stops the ad timer, unregisters the receiver and destroys the animation.
        super.onDestroy();
        TaskDialogManager.getInstance().dismissAll();
        //取消订阅
        StatsTracker.getInstance().unregister(this);

        if (mLocationHelper != null) {
            mLocationHelper.dismissAllDialogs();
        }

        if (mTimeHelper != null) {
            mTimeHelper.stop();
        }

        mHomeModel.unRegisterReceiver(mContext);
        WeatherAnimManager.getInstance().destroy();


    }

    @Override
    public void onStatisticResume(String pageId, String elementContent) {
        // HOME_TAB is a shared enum constant, so setting its fields changes them for every user of
        // that constant.
        QjMainTabItem item = QjMainTabItem.HOME_TAB;
        item.pageId = pageId;
        item.elementContent = elementContent;
        QjStatisticHelper.tabClick(item);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveAddAttentionDistrictEvent(@NonNull QjAddAttentionDistrictEvent event) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestSwitchToHomeTab();
        AttentionCityEntity attentionCityEntity = event.getAttentionCityEntity();
        if (attentionCityEntity == null) {
            return;
        }
        List<AttentionCityEntity> tempCitys = new LinkedList<>();
        if (mAttentionList != null && !mAttentionList.isEmpty()) {
            tempCitys.addAll(mAttentionList);
            int size = tempCitys.size();
            int position = -1;
            for (int i = 0; i < size; i++) {
                AttentionCityEntity city = tempCitys.get(i);
                // String.valueOf turns a null area code into the text "null" instead of throwing
                // in equals.
                if (city != null && attentionCityEntity.getAreaCode().equals(String.valueOf(city.getAreaCode()))) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                tempCitys.remove(position);
            }
        }
        AttentionCityEntity newCity = new AttentionCityEntity();
        // The new entity carries only the district as city name, the area code and the position
        // flag.
        newCity.setCityName(attentionCityEntity.getDistrict());
        newCity.setAreaCode(attentionCityEntity.getAreaCode());
        newCity.setIsPosition(attentionCityEntity.getIsPosition());
        tempCitys.add(newCity);
        Collections.sort(tempCitys);
        mAttentionList = tempCitys;
        List<AttentionCityEntity> list = mAttentionCityModel.queryAttentionCity();
        if (list != null && !list.isEmpty()) {
            mAttentionCityModel.requestAttentionCityInfo(list);
        } else {
            mLocationModel.checkLocation(this, false, false);
        }
        addCity(attentionCityEntity);
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveExitEvent(TsExitEvent event) {
        // Failures while finishing the activity are printed so the exit event cannot crash the
        // app.
        try {
            if (!getParentActivity().isFinishing()) {
                getParentActivity().finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(BackgroundEvent event) {


        // Moving to the background stops both timers and returning starts them again, so no ad or
        // config refresh fires while the app is not visible.
        if (event.isBackground()) {
            if (mPureTimeHelper != null) {
                mPureTimeHelper.stop();
            }
            if (mTimeHelper != null) {
                mTimeHelper.stop();
            }


        } else {
            if (mPureTimeHelper != null) {
                mPureTimeHelper.start();
            }
            if (mTimeHelper != null) {
                mTimeHelper.start();
            }

        }

    }

    public void receiveLocationEvent(OsLocationCityInfo info) {
        if (mLocationModel != null) {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            mLocationModel.dealLocationSuccess(info);
            EventBusHelper.getInstance().post2(new TsHomeTabEvent(QjMainTabItem.HOME_TAB));
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void receiveSwichDistrictEvent(@NonNull QjSwichAttentionDistrictEvent event) {
        StringUtil.ignore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestSwitchToHomeTab();
        if (event != null) {
            StringUtil.ignore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setCurrentCity(event.getAttentionCityEntity());
        }
    }

    /**
     * 设置内存缓存里面的realtime
     *
     * @param realTime
     */
    public void updateNotification(QjRealTimeWeatherBean realTime) {
        // Resets the model's realtime counter, cancels the notification when its preference is
        // off, and otherwise updates it with the given bean, the captured bean or a fresh request.
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realTime);
        mHomeModel.resetRealTimeCount();

        // Preference read with default true, so the notification is cancelled only when it was
        // explicitly turned off.
        if (!PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            WeatherNotification.getInstance().cancelNotification();
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            return;
        }

        if (realTime == null) {
            AttentionCityEntity attentionCity = CityManager2.getInstance().getDefaultCity();
            if (attentionCity != null && !TextUtils.isEmpty(attentionCity.getAreaCode())) {

                // The captured bean is reused only when it belongs to the default city; otherwise
                // fresh realtime data is requested for that city.
                if (mCurRealTime != null && attentionCity.getAreaCode().equals(mCurRealTime.areaCode)) {

                    PrefsStore3.setSecondaryValue(mCurRealTime.areaCode);
                    PrefsStore3.setPrefixedValue(mCurRealTime.areaCode, gson.toJson(mCurRealTime));


                    AttentionCityEntity attentionCityEntity = CityManager2.getInstance().getDefaultCity();
                    if (attentionCityEntity != null) {
                        PrefsStore3.setPrimaryValue(attentionCityEntity.getCityName());
                    }


                    updateNotify(mCurRealTime);
                } else {
                    mHomeModel.requestRealTimeData(getActivity(), attentionCity, KEYS_REALTIME);
                }
            }
        } else {

            // A supplied bean is written to PrefsStore3 together with the default city's name
            // before the notification is updated.
            PrefsStore3.setSecondaryValue(realTime.areaCode);
            PrefsStore3.setPrefixedValue(realTime.areaCode, gson.toJson(realTime));

            AttentionCityEntity attentionCity = CityManager2.getInstance().getDefaultCity();
            if (attentionCity != null) {
                PrefsStore3.setPrimaryValue(attentionCity.getCityName());

            }


            updateNotify(realTime);
        }
    }

    /**
     * 通知开关打开时更新通知栏
     *
     * @param realTime
     */
    private void updateNotify(QjRealTimeWeatherBean realTime) {
        // Checks the same preference again, so a bean arriving after the notification was turned
        // off is not shown.
        if (!PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            return;
        }
        initAndShowNotfiy(realTime);
    }

    /**
     * 更新notification数据
     *
     * @param realTime
     */
    private void initAndShowNotfiy(QjRealTimeWeatherBean realTime) {


        // A null bean re-shows the existing notification; otherwise the notification is set up if
        // unavailable, the bean and default city are stored, and the notification is updated and
        // shown.
        if (realTime == null) {
            WeatherNotification.getInstance().showNotification();
            return;
        }

        if (WeatherNotification.getInstance().isNotificationUnavailable()) {
            WeatherNotification.getInstance().setupNotification(getActivity());
        }
        PrefsStore3.setSecondaryValue(realTime.areaCode);
        PrefsStore3.setPrefixedValue(realTime.areaCode, gson.toJson(realTime));
        AttentionCityEntity attentionCity = CityManager2.getInstance().getDefaultCity();
        if (attentionCity != null) {
            PrefsStore3.setPrimaryValue(attentionCity.getCityName());
            PrefsStore3.saveCityJson(gson.toJson(attentionCity));
        }

        WeatherNotification.getInstance().update(realTime);

        WeatherNotification.getInstance().showNotification();

    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveSettingsAnimEvent(TsSettingsAnimEvent event) {
        // Marks the setting, captures the current target bean for later notification use and
        // restarts the animated background.
        if (event != null) {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);


            if (mTargetBean != null) {
                mCurRealTime = mTargetBean;
            }

            updateBackground(2);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveWeatherEvent(QjWeatherEvent event) {
        // Only the current page reloads its weather data, and only after the adapter exists.
        if (mWeatherAdapter == null) {
            return;
        }

        if (mCurrentFragment == null) {
            return;
        }

        mCurrentFragment.updateWeatherData();

    }

    public void requestRealTimeBean() {
        // Requests realtime data for the current page only; nothing happens before the adapter
        // exists.
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment != null) {
            mCurrentFragment.requestRealTimeData();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void smoothScrollModule(HomeGoToModuleEvent event) {
        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void requestZanInfo() {
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before the throttle check, so throttled clicks are still recorded;
        // exceptions from any handler are swallowed.
        Tracker.onClick(v);
        if (RapidCallGuard.isRapidCall()) {
            return;
        }


        try {
            int id = v.getId();
            if (id == R.id.weather_main_mine) {
                ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
                QjStatisticHelper.homeClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else if (id == R.id.weather_main_newstitle_top) {

                EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.SEARCH_WEATHER_TAB));

            } else if (id == R.id.weather_main_share) {
                QjStatisticHelper.homeClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                PermissionDialogs.getInstance().checkSharePermission(getActivity(), new PermissionDialogs.PermissionAction() {
                    @Override
                    public void onFinished() {
                    }
                });
            } else if (id == R.id.weather_main_status) {
                // The status tip's current type decides the action: location opens the permission
                // dialog, GPS opens system settings, network starts an intent, and time opens
                // settings for a result.
                if (mBinding.includeTitle.weatherMainStatus.isLocationStatus()) {
                    mLocationModel.addAndShowPermissionDialog(QjHomeFragment.this, mPermissionStatus, true, false);
                } else if (mBinding.includeTitle.weatherMainStatus.isGPSStatus()) {
                    AppNavigator.openSystemSettings(mContext);
                } else if (mBinding.includeTitle.weatherMainStatus.isNetStatus()) {
                    mContext.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else if (mBinding.includeTitle.weatherMainStatus.isTimeStatus()) {
                    AppNavigator.openSettingsIntentForResult(mContext);
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * 处理消息通知
     *
     * @param data
     */
    @Override
    public void onMessage(@Nullable final String structure, @Nullable final Object data) {
        // The first message type updates the notification, using the data only when it is a
        // realtime bean; the second requests realtime data for the current page when a network is
        // available.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(structure)) {
            if (data instanceof QjRealTimeWeatherBean) {
                updateNotification((QjRealTimeWeatherBean) data);
            } else {
                updateNotification(null);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(structure)) {
            if (!NetworkUtils4.isNetworkAvailable(mContext)) {
                return;
            }
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestRealTimeBean();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Receives the back press when the news feed is not showing and onBackDownFromActivity passes
     * it on.
     */
    public interface OnBackListener {
        void onBack();
    }
}
