/*
 * Runs the app's main screen: a bottom navigation bar whose tabs line up one-to-one with the pages
 * of a ViewPager2 fed by QjBaseFragmentPagerAdapter. initData builds the home tab first, then
 * inserts each optional tab (voice, video, luck draw, shopping, search weather, activity) whose
 * fragment class is available and whose config switch allows it, adding it to the bar and the
 * adapter at the same index. Tab changes arrive from taps, TsHomeTabEvent posts, new intents and
 * the back key, and all go through navigationController.setSelect into setCurrentItem. That method
 * consumes parameters that the event handler stored in fields beforehand. Back on the home tab
 * leads into an exit flow that picks a coupon dialog, an exit ad dialog or a direct exit. Floating
 * ads are attached after super.onCreate and reloaded on new intents and UpdateAdEvent.
 */
package com.caldara.main.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.event.TsHomeGuideEvent;
import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.comm.common_res.entity.event.ZanGuideShowEvent;
import com.comm.common_res.event.HomeVideoGuideEvent;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.utils.QjStatisticCacheUtil;
import com.service.main.event.QjChangeTabEvent;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjLogoutEvent;
import com.service.weather.service.QjWeatherServerDelegate;
import com.tencent.mmkv.MMKV;
import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;
import com.caldara.main.databinding.QjActivityWeatherMainBinding;
import com.caldara.main.main.adapter.QjBaseFragmentPagerAdapter;
import com.caldara.main.main.bean.QjBottomTabBean;
import com.caldara.main.modules.bean.QjAppWidgetShowBean;
import com.caldara.main.modules.desktoptools.act.QjDispatcherActivity;
import com.caldara.main.modules.widget.QjBaseMainTabItem;
import com.caldara.main.modules.widget.QjBottomTab;
import com.caldara.main.modules.widget.QjCenterBottomTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ActivityTracker;
import unnamed.AdCallbackContainer;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdManager3;
import unnamed.AppComponent;
import unnamed.AppConfig2;
import unnamed.AppInitializer;
import unnamed.AppUsageStore;
import unnamed.CouponsDialogHolder;
import unnamed.ExitAdDialog;
import unnamed.GsonHolder;
import unnamed.ImageSelectionManager;
import unnamed.Logger;
import unnamed.MainView;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import unnamed.NavigationHelper;
import unnamed.NoOpHelper;
import unnamed.NotificationHelper;
import unnamed.PreferenceHelper;
import unnamed.PreferenceUtils;
import unnamed.ReportHelper;
import unnamed.ScreenUtils;
import unnamed.ServiceLocator;
import unnamed.SpeechPlayer;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import unnamed.UmengUserIdReporter;
import unnamed.ViewHeightAnimator;
import unnamed.ViewSlideAnimator;
import unnamed.WeatherManager;
import unnamed.WeatherServiceFacade2;
import unnamed.WeatherSettingRouter;
import unnamed.WeatherWidgetUpdater;

/**
 * Registered with ARouter under this path so other modules can open it by route. It also
 * implements MainView, whose onSelected is a no-op here, while real tab handling goes through the
 * bar listener set in initData.
 */
@Route(path = "/main/MainActivity") //MainActivity
public class QjMainActivity extends BaseBusinessPresenterActivity implements MainView {

    /**
     * The trailing spaces belong to the tag, which is used as a prefix for ReportHelper timing
     * keys and for Logger output.
     */
    private static final String TAG = QjMainActivity.class.getSimpleName() + "   ";

    /**
     * Set by getBindingView; almost every other method reads views through it, so it must be
     * inflated before initData or onCreate touch it.
     */
    private QjActivityWeatherMainBinding mBinding;
    /**
     * Built once in initData; code that can run earlier (changeTabbyEvent, onNewIntent,
     * requestSwitchToHomeTab) guards with a null check or a catch.
     */
    private NavigationController navigationController;
    private QjBaseFragmentPagerAdapter mBaseFragmentPagerAdapter;
    /**
     * When true, selecting any tab other than video or voice shows and animates bottomTabGuide;
     * selecting the video tab clears it.
     */
    private boolean needShowVideoGuide;
    //悬浮的广告
    private AdCallbackContainer mFloatHelper = null;
    /**
     * Play type taken from the last voice-tab TsHomeTabEvent and handed to the voice fragment in
     * setCurrentItem; selecting any other tab resets it to KeyEvent.KEYCODE_MENU.
     */
    private int curClickType = 0;
    /**
     * Source string that travels with curClickType to the voice fragment's initCurrentData.
     */
    private String curSource = null;
    //退出弹窗
    private ExitAdDialog mExitHelper;
    /**
     * While true, onKeyDown swallows the back key and prohibitUseView covers the screen to absorb
     * taps.
     */
    public boolean zanGuideShow = false;
    //首页
    private QjBaseMainTabItem mMainTab;
    //语音
    private QjBaseMainTabItem mVoiceTab;
    //设置
    private QjBaseMainTabItem mSettingTab;
    //找天气
    private QjBaseMainTabItem mSearchWeatherTab;
    /**
     * Static copy of the voice-tab config switch, set only when a voice fragment class exists;
     * isHasVoiceTab exposes it without an instance, unlike hasVoiceTab(), which checks the bar
     * itself.
     */
    private static boolean hasVoiceTab = false;
    /**
     * Each bean stays null when its fragment class is unavailable; addOrRemoveFragment reads and
     * clamps each bean's index as its insert position in both the bar and the adapter.
     */
    private QjBottomTabBean voiceTabItem; //语音播报Tab
    private QjBottomTabBean videoTabItem;// 视频频道
    private QjBottomTabBean shoppingTabItem;
    private QjBottomTabBean activityTabItem;// 活动
    private QjBottomTabBean searchWeatherTabItem;// 找天气
    private QjBottomTabBean settingTabItem;// 设置
    private QjBottomTabBean luckDrawTabItem;// 抽奖


    /**
     * Confirming exit runs exit(); cancelling leaves the activity as it is.
     */
    private final ExitAdDialog.ExitListener mExitCallback = new ExitAdDialog.ExitListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirmExit2() {
            exit();
        }
    };

    /**
     * Stops speech playback, then dismisses the exit dialog and hands off to
     * NavigationHelper.goHome instead of finishing; finish() is only the fallback when that block
     * throws.
     */
    private void exit() {
        SpeechPlayer.interruptPlayback(null, "");
        try {
            if (mExitHelper != null)
                mExitHelper.dismissDialog();
            NavigationHelper.goHome(this);
        } catch (Exception e) {
            e.printStackTrace();
            this.finish();
        }
    }

    /**
     * Picks the exit path. The coupon dialog is used only when the exit-coupon switch is on, the
     * ad slot is ready, the weather delegate exists and its forecast is not visible. A failed
     * coupon flow, like the non-coupon path, shows the exit ad dialog if the slot is ready and
     * otherwise exits at once.
     */
    private void exitDealWith() {
        QjWeatherServerDelegate weatherServiceDelegate = ServiceLocator.getInstance().getService(QjWeatherServerDelegate.class);
        if (AppConfig2.isExitCouponEnabled() && AdManager.getInstance().isReady(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && weatherServiceDelegate != null && !weatherServiceDelegate.isForecastVisible()) {
            weatherServiceDelegate.refreshWeather();
            CouponsDialogHolder.showCouponsDialog(QjMainActivity.this, new CouponsDialogHolder.CouponsAdController.CouponsCallback() {
                @Override
                public void onSuccess() {
                    exit();
                }

                @Override
                public void onFailure() {
                    if (AdManager.getInstance().isReady(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        showExit();
                    } else {
                        exit();
                    }
                }
            });
        } else {
            if (AdManager.getInstance().isReady(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                showExit();
            } else {
                exit();
            }
        }
    }

    /**
     * 根据 tab 名字获取 对应tab 的位置
     *
     * @param tabName
     * @return
     */
    private int getTabPosition(String tabName) {
        // Linear scan over the bar's item names; TextUtils.equals also matches two nulls. For a
        // bar of [home, voice, setting], asking for the voice name returns 1, and a name not
        // present returns -1.
        for (int i = 0; i < navigationController.getItemCount(); i++) {
            String name = navigationController.getItemName(i);
            if (TextUtils.equals(tabName, name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks the bar as it currently is, so it can differ from the static hasVoiceTab flag, which
     * records the config switch.
     */
    private boolean hasVoiceTab() {
        return getTabPosition(QjMainTabItem.VOICE_TAB.elementName) != -1;
    }

    /**
     * Writes nothing and skips super, so no view or fragment state from here ends up in outState.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Returns 0; the content view comes from getBindingView instead.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public View getBindingView(@Nullable Bundle savedInstanceState) {
        mBinding = QjActivityWeatherMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    private void initAd() {
        WeatherServiceFacade2.INSTANCE.initWeatherService(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so every @Subscriber method below only
        // fires between those two points.
        EventBus.getDefault().register(this);
        setNotiCheckButton();
        ReportHelper.recordEnd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each change in navigation-bar visibility is stored as a boolean preference under a key
        // from StringDecoder.
        ScreenUtils.setNavigationBarListener(this, isShow -> {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isShow);
        });
        ActivityTracker.track(this, getClass());
        //启动通知栏
        NotificationHelper.getInstance().init(this);
        try {
            setHomeStatusBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag 1 means shown and 0 means hidden; tabViewAnim parses this tag, so it has to be set
        // before any call to tabViewAnim.
        if (mBinding != null && mBinding.relBottomTab != null) {
            mBinding.relBottomTab.setTag(1);//显示状态
        }
        this.initAd();


        WeatherServiceFacade2 weatherServiceFacade = WeatherServiceFacade2.INSTANCE;
        // This fragment class becomes page 0 through setList, paired with the home tab that is
        // built first.
        Class weatherFragment = weatherServiceFacade.getWeatherFragmentClass(QjMainActivity.this);

        // The home tab is the only item the bar is built with, so index 0 is always home; the back
        // key, notification clicks and requestSwitchToHomeTab all rely on that.
        mMainTab = newItem(R.drawable.qj_tab_main, StringDecoder.decode(new byte[]{}, new byte[]{}), QjMainTabItem.HOME_TAB.elementName, false);


        Class tempForecastFragment = weatherServiceFacade.getForecastFragmentClass(this);
        // With voice tab style 1 and voice enabled, the voice fragment replaces the forecast
        // fragment; either class is still registered under the VOICE_TAB name.
        if (AppConfig2.getVoiceTabStyle() == 1) {
            if (AdManager3.getInstance().isVoiceEnabled()) {
                tempForecastFragment = AdManager3.getInstance().getVoiceFragmentClass(this);
            }
        }
        // A null class leaves voiceTabItem null, so showVoicePlayTab adds nothing.
        if (tempForecastFragment != null)
            voiceTabItem = new QjBottomTabBean(1, tempForecastFragment, QjMainTabItem.VOICE_TAB.elementName, StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.drawable.qj_tab_voice);

        // The video, luck draw, shopping and activity beans follow the same rule: built only when
        // AdManager3 returns a fragment class.
        Class videoFragmentClass = AdManager3.getInstance().getVideoFragmentClass(this);
        if (videoFragmentClass != null)
            videoTabItem = new QjBottomTabBean(2, videoFragmentClass, QjMainTabItem.VIDEO_TAB.elementName, null, "", R.drawable.qj_tab_voice);

        Class luckDrawFragmentClass = AdManager3.getInstance().getLuckDrawFragmentClass(this);
        if (luckDrawFragmentClass != null)
            luckDrawTabItem = new QjBottomTabBean(3, luckDrawFragmentClass, QjMainTabItem.LUCK_DRAW_TAB.elementName, null, "", R.drawable.qj_tab_voice);

        Class shoppingFragmentClass = AdManager3.getInstance().getShoppingFragmentClass(this);
        if (shoppingFragmentClass != null)
            shoppingTabItem = new QjBottomTabBean(4, shoppingFragmentClass, QjMainTabItem.SHOPPING_TAB.elementName, null, "", R.drawable.qj_tab_voice);

        Class activityFragmentClass = AdManager3.getInstance().getActivityFragmentClass(this);
        if (activityFragmentClass != null)
            activityTabItem = new QjBottomTabBean(5, activityFragmentClass, QjMainTabItem.ACTIVITY_TAB.elementName, StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.drawable.qj_tab_webview);

        // Search-weather and settings classes come from WeatherSettingRouter; their tabs are not
        // gated by a config switch when added.
        Class searchWeatherClass = WeatherSettingRouter.Companion.getInstance().getSearchWeatherFragmentClass(this);
        if (searchWeatherClass != null)
            searchWeatherTabItem = new QjBottomTabBean(6, searchWeatherClass, QjMainTabItem.SEARCH_WEATHER_TAB.elementName, StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.drawable.qj_tab_search_weather);

        Class settingClass = WeatherSettingRouter.Companion.getInstance().getSettingFragmentClass(this);
        if (settingClass != null)
            settingTabItem = new QjBottomTabBean(7, settingClass, QjMainTabItem.SET_TAB.elementName, null, "", R.drawable.qj_tab_setting);


        // The bar starts with only the home tab; every other tab is inserted afterwards so that
        // bar positions and adapter pages stay aligned.
        navigationController = mBinding.navTab
                .builder()
                .addItem(mMainTab)
                .build();
        mBaseFragmentPagerAdapter = new QjBaseFragmentPagerAdapter<>(this);
        mBaseFragmentPagerAdapter.setList(weatherFragment);
        mBinding.viewPager.setAdapter(mBaseFragmentPagerAdapter);
        // A limit this high keeps every page alive once created, and turning off user input means
        // only the bar can change pages.
        mBinding.viewPager.setOffscreenPageLimit(10000);
        mBinding.viewPager.setUserInputEnabled(false);

        // Order matters because each insert clamps the bean's index to the current count. With
        // every tab present: voice goes to 1, video to 2, luck draw to 3, shopping to 4, search
        // weather (6 > count 5) to 5, then activity (5) lands at 5 and pushes search weather to 6.
        showVoicePlayTab();
        showVideoPlayTab();
        showLuckDrawTab();
        showShoppingTab();

        showSearchWeatherTab();
        showWebViewTab();

        //隐藏过的fragment不再显示小红点
        setRedDots();
        // The library calls onSelected with the new index and the previous one, which
        // setCurrentItem uses for page switching and statistics.
        navigationController.setTabSelectListener(new OnTabItemSelectedListener() {

            @Override
            public void onSelected(int index, int position) {
                QjMainActivity.this.setCurrentItem(index, position);
            }

            @Override
            public void onReselected(int index) {
            }
        });
        jugeGoto15Days();
        // Created and preloaded at startup so that showExit can show a cached ad when the user
        // backs out.
        mExitHelper = new ExitAdDialog(this);
        mExitHelper.setListener(mExitCallback);
        mExitHelper.preloadAd();
        AdManager.getInstance().setPersonalized(false);
        UmengUserIdReporter.reportUmengUserId(getApplicationContext());

        NoOpHelper.doNothing();
        requestAppWidgetData();
        initBottomGuide();

        // Only the first fragment gets mMainCallback here; the others receive it from
        // setCurrentItem when they are selected.
        mBaseFragmentPagerAdapter.setOnFirstFragmentLoadFinish(new QjBaseFragmentPagerAdapter.OnFirstFragmentLoadFinishListener() {
            @Override
            public void onFirstFragmentLoaded(AppBaseFragment fragment) {
                if (fragment != null) {
                    fragment.setMainCallback(mMainCallback);
                }
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void showBottomVideoEvent(HomeVideoGuideEvent event) {
    }


    /**
     * Maps the requested tab name to a bar position; any name not listed falls back to SET_TAB.
     * Voice and video requests first store their parameters in fields, which setCurrentItem
     * consumes once the selection fires. Exceptions are swallowed, such as a null tabItem or a bar
     * not yet built.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeTabbyEvent(TsHomeTabEvent tabEvent) {
        try {
            int tabPos = -1;
            if (TextUtils.equals(QjMainTabItem.HOME_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.HOME_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.VOICE_TAB.elementName, tabEvent.tabItem.elementName)) {
                curClickType = tabEvent.playType;
                curSource = tabEvent.source;
                tabPos = getTabPosition(QjMainTabItem.VOICE_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.EVERY_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.EVERY_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.VIDEO_TAB.elementName, tabEvent.tabItem.elementName)) {
                videoPublishDate = tabEvent.videoPublishDate;
                videoId = tabEvent.videoId;
                videoAutoPlay = tabEvent.videoAutoPlay;
                tabPos = getTabPosition(QjMainTabItem.VIDEO_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.AQI_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.AQI_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.SCENIC_VOTE_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.SCENIC_VOTE_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.PERSONAL_RANK_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.PERSONAL_RANK_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.LUCK_DRAW_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.LUCK_DRAW_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.SHOPPING_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.SHOPPING_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.ACTIVITY_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.ACTIVITY_TAB.elementName);
            } else if (TextUtils.equals(QjMainTabItem.SEARCH_WEATHER_TAB.elementName, tabEvent.tabItem.elementName)) {
                tabPos = getTabPosition(QjMainTabItem.SEARCH_WEATHER_TAB.elementName);
            } else {
                tabPos = getTabPosition(QjMainTabItem.SET_TAB.elementName);
            }
            // A tab that is absent from the bar is ignored, but parameters stored above stay until
            // a later selection consumes them.
            if (tabPos != -1) {
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                navigationController.setSelect(tabPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to true at the start of onCreate, before super runs, and never cleared in this class.
     */
    public static boolean mainCreated = false;

    /**
     * Work before super.onCreate has no views to use. After super returns, mBinding is read for
     * the float ad containers, so getBindingView must have inflated it by then.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mainCreated = true;
        ReportHelper.recordStart(TAG);
        ReportHelper.recordEnd(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportHelper.recordEnd(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageSelectionManager.clear();
        WeatherServiceFacade2 weatherServiceFacade = WeatherServiceFacade2.INSTANCE;
        weatherServiceFacade.refreshWeatherPage();
        AdManager.getInstance().onResume();
        AdManager.getInstance().onPause();
        super.onCreate(savedInstanceState);
        getSingInfo();
        // Intent flags turn into TsHomeTabEvent posts, so changeTabbyEvent does the actual tab
        // switch.
        if (getIntent().getBooleanExtra(TO_RANKING, false)) {
            EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.PERSONAL_RANK_TAB));
        }
        if (getIntent().getBooleanExtra(TO_LUCK_DRAW, false)) {
            EventBus.getDefault().post(new TsHomeTabEvent(QjMainTabItem.LUCK_DRAW_TAB));
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUsageStore.recordLaunch();

        // Attaches three floating ad callbacks to their containers; loadAd loads content into the
        // right and under-warn ones, and mMainCallback toggles the visibility of all of them
        // through mFloatHelper.
        mFloatHelper = new AdCallbackContainer();
        mRightFloat = mFloatHelper.attachFloat(mBinding.adRight, false);
        mLeftFloat = mFloatHelper.attachFloat(mBinding.adLeft, true);
        mRightBotmFloat = mFloatHelper.attachFloat(mBinding.adUnderWarn, false);
        loadAd();
    }

    private AdCallbackContainer.AdCallback mRightFloat;
    private AdCallbackContainer.AdCallback mLeftFloat;
    private AdCallbackContainer.AdCallback mRightBotmFloat;


    /**
     * Called from onCreate, onNewIntent and UpdateAdEvent. It requests the two callback-driven
     * float ads and schedules the top and bottom push ad containers.
     */
    private void loadAd() {
        AdLoader.loadAdWithCallback(this, mRightFloat, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader.loadAdWithCallback(this, mRightBotmFloat, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader.scheduleAdShow(this, mBinding.adTopPush, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader.scheduleAdShow(this, mBinding.adBottomPush, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLoginEvent(QjLoginEvent event) {
        // Only a successful login re-initialises the ad SDK, while logout re-initialises it
        // unconditionally.
        if (event.flag) {
            AdManager3.getInstance().onUserLogin();
            AdManager.getInstance().initAdSdk(this);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLogoutEvent(QjLogoutEvent event) {
        AdManager.getInstance().initAdSdk(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the exit dialog before the activity goes away keeps its window from outliving
        // the activity; unregistering stops further event delivery.
        if (mExitHelper != null) {
            mExitHelper.dismissDialog();
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onGuideShowEvent(ZanGuideShowEvent guideShowEvent) {
        // The overlay gets a click listener that only reports the click, so taps on it do nothing
        // else while the guide shows.
        if (guideShowEvent.getShow()) {
            zanGuideShow = true;
            mBinding.prohibitUseView.setVisibility(View.VISIBLE);
            mBinding.prohibitUseView.setOnClickListener(v -> Tracker.onClick(v));
        } else {
            zanGuideShow = false;
            mBinding.prohibitUseView.setVisibility(View.GONE);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void showButtomVoiceEvent(TsHomeGuideEvent event) {
    }


    /**
     * Disables the menu key and handles only the first back press (repeat count 0). On the home
     * tab, back hands a callback to the weather facade, which may call exitDealWith. On any other
     * tab it stops playback for the EVERY tab and then lets the current fragment handle back, and
     * that fragment's onBack returns to home. Exceptions and a finishing activity fall through to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU)//Disable menu key.
            return true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (zanGuideShow) {
                return true;
            }
            try {
                if (!isFinishing()) {
                    if (navigationController.getSelected() == 0) {
                        WeatherServiceFacade2 weatherServiceFacade = WeatherServiceFacade2.INSTANCE;
                        weatherServiceFacade
                                .setBackCallback(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        exitDealWith();
                                        return null;
                                    }
                                });
                    } else if (navigationController.getSelected() != 0) {
                        try {
                            if (TextUtils.equals(QjMainTabItem.EVERY_TAB.elementName, navigationController.getItemName(navigationController.getSelected()))) {
                                AdManager3.getInstance().stopPlayback();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // getPrimaryItem can return null; the resulting exception is caught below,
                        // and the key then goes to super.onKeyDown.
                        mBaseFragmentPagerAdapter
                                .getPrimaryItem(navigationController.getSelected())
                                .toKeyCodeBack(new AppBaseFragment.KeyBackListener() {
                                    @Override
                                    public void onBack() {
                                        navigationController.setSelect(0);
                                    }

                                    @Override
                                    public void onHome() {

                                    }
                                });
                    } else {
                        exitDealWith();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A no-op before initData has created mExitHelper.
     */
    private void showExit() {
        if (mExitHelper != null) {
            mExitHelper.checkCacheAndShow();
        }
    }

    /**
     * Holds a push-marked intent until a later intent carries the finish marker; that later intent
     * is then replaced by this one before forwarding.
     */
    private Intent pushIntent = null;

    /**
     * setIntent comes first so that jugeGoto15Days and later getIntent() calls see the new intent.
     * Suppose push intent A arrives first and is stored. When intent B arrives with the finish
     * marker, A is forwarded and cleared, and the FROM_KEY check below reads A's extras instead of
     * B's.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            boolean isPush = !TextUtils.isEmpty(intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
            if (isPush) {
                pushIntent = intent;
            }
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jugeGoto15Days();
            AppUsageStore.recordLaunch();
            QjStatisticCacheUtil.plusStartTimes();
            loadAd();

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String finishMainActivity = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finishMainActivity)) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (pushIntent == null) {
                        if ((navigationController != null)) {
                            // Re-shows the bottom bar only when no push intent is pending;
                            // tabViewAnim does nothing if the bar is already shown.
                            tabViewAnim(true);//显示状态
                            setBottomTabVisible(true);
                        }
                    } else {
                        intent = pushIntent;
                        pushIntent = null;
                    }
                }
                WeatherServiceFacade2 weatherServiceFacade = WeatherServiceFacade2.INSTANCE;
                weatherServiceFacade.forwardNewIntent(intent);
            } else {
                WeatherServiceFacade2 weatherServiceFacade = WeatherServiceFacade2.INSTANCE;
                weatherServiceFacade.forwardNewIntent(intent);
            }

            // Notification entries pick a tab: ENTER selects home, and DAY15 selects the first
            // EVERY_TAB, searching from index 1 so home is skipped.
            String value = intent.getStringExtra(FROM_KEY);
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(CLICK_NOTIFICATION_ENTER)) {
                    if (navigationController != null) {
                        navigationController.setSelect(0);
                    }
                } else if (value.equals(CLICK_NOTIFICATION_DAY15)) {
                    if (navigationController != null) {
                        for (int i = 1; i < navigationController.getItemCount(); i++) {
                            String name = navigationController.getItemName(i);
                            if (TextUtils.equals(QjMainTabItem.EVERY_TAB.elementName, name)) {
                                navigationController.setSelect(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Runs even when intent is null, so widgets are refreshed on every new intent.
        requestAppWidgetData();
    }

    //使用小部件中提出的数据
    private void requestAppWidgetData() {
        WeatherWidgetUpdater.checkWidgetsAndUpdate(this, null);
    }

    /**
     * Only intents marked as coming from QjDispatcherActivity qualify. After 1500 ms it parses the
     * stored widget JSON, looks up a value by the KEY_INDEX extra and opens the weather detail for
     * it. A null parse result skips the jump. The extras are read when the delay fires, so a newer
     * intent set in the meantime is the one used.
     */
    private void jugeGoto15Days() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (TextUtils.equals(getIntent().getExtras().getString(QjDispatcherActivity.KEY_SOURCE), QjDispatcherActivity.fromDispatcherActivity)) {
                QjMainApp.postDelayed(() -> {
                    QjAppWidgetShowBean appWidgetShowBean = GsonHolder.getGson().fromJson(PreferenceUtils.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), QjAppWidgetShowBean.class);
                    if (appWidgetShowBean != null) {
                        String cityCode = appWidgetShowBean.getCurrentDate(getIntent().getExtras().getInt(QjDispatcherActivity.KEY_INDEX)) + "";
                        WeatherManager companion = WeatherManager.Companion.getInstance();
                        companion.openWeatherDetail(QjMainActivity.this, cityCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Dismisses an exit dialog left open when returning. The hot-start flag works across two
     * resumes: a resume that sees hotStartShown sets the flag, and the next resume clears it and
     * recomputes red dots.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mExitHelper != null && mExitHelper.isDialogShowing()) {
            mExitHelper.dismissDialog();
        }
        ReportHelper.recordEvent(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fromHotStartTag) {
            fromHotStartTag = false;
            setRedDots();
        }
        if (AppInitializer.getInstance().hotStartShown) {
            fromHotStartTag = true;
        }
    }

    /**
     * A boxed Boolean; it is only ever assigned true or false here, so the unboxing in onResume
     * cannot meet null from this class.
     */
    public Boolean fromHotStartTag = false;

    /**
     * data is the new index and lastData the previous one. The page switch runs without animation,
     * and the new fragment gets mMainCallback and its per-tab data. Video parameters are consumed
     * once and reset, so a later plain tap does not replay them. The red dot is cleared, and
     * statistics get the previous page id. Weather resources are released when the new page does
     * not allow dialogs, and QjChangeTabEvent is then posted.
     */
    public void setCurrentItem(int data, int lastData) {
        mBinding.viewPager.setCurrentItem(data, false);
        String currentFragmentTag = navigationController.getItemName(data);
        if (mBaseFragmentPagerAdapter != null) {
            AppBaseFragment appBaseFragment = mBaseFragmentPagerAdapter
                    .getPrimaryItem(data);
            appBaseFragment.setMainCallback(mMainCallback);
            // Updates the static id that supportShowDialogInFragment checks, so that check always
            // reflects the last tab selected through this method.
            currentFragmentPageId = appBaseFragment.getCurrentPageId();
            if (TextUtils.equals(QjMainTabItem.VOICE_TAB.elementName, currentFragmentTag)) {
                appBaseFragment.initCurrentData(curClickType, curSource);
                mBinding.bottomTabGuide.setVisibility(View.GONE);
            } else if (TextUtils.equals(QjMainTabItem.VIDEO_TAB.elementName, currentFragmentTag)) {
                curClickType = KeyEvent.KEYCODE_MENU;
                appBaseFragment.initCurrentData(videoPublishDate, videoId, videoAutoPlay);
                videoPublishDate = "";
                videoId = "";
                videoAutoPlay = false;
            } else {
                curClickType = KeyEvent.KEYCODE_MENU;
                appBaseFragment.initCurrentData(0);
            }

            resetTabRedDotState(currentFragmentTag);
            AppBaseFragment lastAppBaseFragment = mBaseFragmentPagerAdapter
                    .getPrimaryItem(lastData);
            if (lastAppBaseFragment != null) {
                appBaseFragment.onStatisticResume(lastAppBaseFragment.getCurrentPageId(), currentFragmentTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The guide shows again only while needShowVideoGuide is still true and the new tab is
        // neither video nor voice.
        if (TextUtils.equals(QjMainTabItem.VIDEO_TAB.elementName, currentFragmentTag)) {
            mBinding.bottomTabGuide.setVisibility(View.GONE);
            needShowVideoGuide = false;
        } else if (TextUtils.equals(QjMainTabItem.VOICE_TAB.elementName, currentFragmentTag)) {
            mBinding.bottomTabGuide.setVisibility(View.GONE);
        } else if (needShowVideoGuide) {
            mBinding.bottomTabGuide.setVisibility(View.VISIBLE);
            ViewHeightAnimator.animateHeight(mBinding.bottomTabGuide);
        }

        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!supportShowDialogInFragment()) {
            QjWeatherServerDelegate weatherServiceDelegate = ServiceLocator.getInstance().getService(QjWeatherServerDelegate.class);
            weatherServiceDelegate.releaseResources();
        }
        EventBus.getDefault().post(new QjChangeTabEvent());
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static so that code outside this instance can ask supportShowDialogInFragment without
     * holding the activity.
     */
    public static String currentFragmentPageId;
    public static String currentSelectTab = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True only when the current page id equals one of two ids produced by StringDecoder; a null
     * id matches only a null.
     */
    public static boolean supportShowDialogInFragment() {
        if (TextUtils.equals(currentFragmentPageId, StringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.equals(currentFragmentPageId, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setStatusBar() {
    }

    public void setHomeStatusBar() {
        StatusBarHelper.setStatusBarTransparent(this);
    }


    /**
     * tab 列表展示、隐藏动画
     *
     * @param show
     */
    public void tabViewAnim(boolean show) {
        if (mBinding.relBottomTab == null) {
            return;
        }
        if (!show && Integer.parseInt(mBinding.relBottomTab.getTag().toString()) == 1) {
            mBinding.relBottomTab.setTag(0);//隐藏状态
            ViewSlideAnimator.slideView(mBinding.relBottomTab, false, navigationController);
        } else if (show && Integer.parseInt(mBinding.relBottomTab.getTag().toString()) == 0) {
            mBinding.relBottomTab.setTag(1);//显示状态
            ViewSlideAnimator.slideView(mBinding.relBottomTab, true, navigationController);
        }
    }

    /**
     * Only the show branch does work. Clamping index to the item count keeps the insert in range,
     * and it also rewrites the bean's index. The bar item and the adapter page go in at the same
     * index so positions stay aligned. Voice, settings and search-weather views are kept for
     * red-dot handling.
     */
    public void addOrRemoveFragment(boolean show, QjBottomTabBean bottomTabBean, boolean isAnimator) {
        if (show) {
            if (bottomTabBean.index > navigationController.getItemCount()) {
                bottomTabBean.index = navigationController.getItemCount();
            }

            QjBaseMainTabItem mAddItem = newItem(bottomTabBean.tabLogo, bottomTabBean.animationName, bottomTabBean.normalAnimationName, bottomTabBean.tabName, isAnimator, bottomTabBean.tabName);// 设置 tab 样式
            if (bottomTabBean == voiceTabItem) {
                mVoiceTab = mAddItem;
            } else if (bottomTabBean == settingTabItem) {
                mSettingTab = mAddItem;
            } else if (bottomTabBean == searchWeatherTabItem) {
                mSearchWeatherTab = mAddItem;
            }
            navigationController.addItem(bottomTabBean.index, mAddItem);
            mBaseFragmentPagerAdapter.appendList(bottomTabBean.index, bottomTabBean.currentFragment);
        }
    }


    /**
     * Builds a plain tab for the home item, where checked is the name that TsHomeTabEvent and
     * getTabPosition match against; isLottie only adjusts padding.
     */
    private QjBaseMainTabItem newItem(int drawable, String tag, String checked, boolean isLottie) {
        // 设置 tab 样式
        QjBottomTab namedTabItemView = new QjBottomTab(this);
        namedTabItemView.setIconAndTitle(drawable, tag, checked);
        namedTabItemView.setTextDefaultColor(ContextCompat.getColor(this, R.color.home_bottom_tab_default_color));
        namedTabItemView.setTextCheckedColor(ContextCompat.getColor(this, R.color.home_bottom_tab_checked_color));
        if (isLottie) {
            namedTabItemView.adjustLottiePadding();
        }
        return namedTabItemView;
    }


    /**
     * Video, scenic vote, personal rank, luck draw and shopping get the center-style tab, and
     * every tab but video gets its own mipmap icon. Any other name gets a QjBottomTab with a
     * Lottie animation path and the shared text colours.
     */
    private QjBaseMainTabItem newItem(int drawable, String tag, String animationPath, String checked, boolean isLottie, String tabName) {
        // 设置 tab 样式
        if (QjMainTabItem.VIDEO_TAB.elementName.equals(tabName)) {
            // 特殊 tab
            QjCenterBottomTab namedTabItemView = new QjCenterBottomTab(this);
            namedTabItemView.setTitle(QjMainTabItem.VIDEO_TAB.elementName);
            return namedTabItemView;
        } else if (QjMainTabItem.SCENIC_VOTE_TAB.elementName.equals(tabName)) {
            // 特殊 tab
            QjCenterBottomTab namedTabItemView = new QjCenterBottomTab(this);
            namedTabItemView.setTabIcon(R.mipmap.qj_tab_8888);
            namedTabItemView.setTitle(QjMainTabItem.SCENIC_VOTE_TAB.elementName);
            return namedTabItemView;
        } else if (QjMainTabItem.PERSONAL_RANK_TAB.elementName.equals(tabName)) {
            // 特殊 tab
            QjCenterBottomTab namedTabItemView = new QjCenterBottomTab(this);
            namedTabItemView.setTabIcon(R.mipmap.qj_tab_8888);
            namedTabItemView.setTitle(QjMainTabItem.PERSONAL_RANK_TAB.elementName);
            return namedTabItemView;
        } else if (QjMainTabItem.LUCK_DRAW_TAB.elementName.equals(tabName)) {
            // 特殊 tab
            QjCenterBottomTab namedTabItemView = new QjCenterBottomTab(this);
            namedTabItemView.setTabIcon(R.mipmap.qj_tab_luckdraw);
            namedTabItemView.setTitle(QjMainTabItem.LUCK_DRAW_TAB.elementName);
            return namedTabItemView;
        } else if (QjMainTabItem.SHOPPING_TAB.elementName.equals(tabName)) {
            // 特殊 tab
            QjCenterBottomTab namedTabItemView = new QjCenterBottomTab(this);
            namedTabItemView.setTabIcon(R.mipmap.qj_tab_shopping);
            namedTabItemView.setTitle(QjMainTabItem.SHOPPING_TAB.elementName);
            return namedTabItemView;
        } else {
            QjBottomTab namedTabItemView = new QjBottomTab(this);
            namedTabItemView.setIconLottieAndTitle(drawable, tag, animationPath, checked);
            namedTabItemView.setTextDefaultColor(ContextCompat.getColor(this, R.color.home_bottom_tab_default_color));
            namedTabItemView.setTextCheckedColor(ContextCompat.getColor(this, R.color.home_bottom_tab_checked_color));
            if (isLottie) {
                namedTabItemView.adjustLottiePadding();
            }
            return namedTabItemView;
        }

    }

    /**
     * Intent extra keys and values produced at class load; other components read these same
     * constants when building intents for this activity.
     */
    public static final String FROM_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TO_RANKING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TO_LUCK_DRAW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CLICK_NOTIFICATION_ENTER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CLICK_NOTIFICATION_DAY15 = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * The weather facade receives every activity result after super has run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WeatherServiceFacade2 weatherServiceFacade = WeatherServiceFacade2.INSTANCE;
        weatherServiceFacade
                .forwardActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any tab other than home returns to home first; only on home does the default back behaviour
     * run.
     */
    @Override
    public void onBackPressed() {
        if (navigationController.getSelected() != 0) {
            if (!isFinishing()) {
                navigationController.setSelect(0);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uses the multi-process MMKV store so other processes see the same value. When the key exists
     * and the bool reads false, a preference is set to false and true is recorded in MMKV. Any
     * exception is ignored.
     */
    private void setNotiCheckButton() {
        try {
            MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.MULTI_PROCESS_MODE);
            boolean notCheckedFirst = mmkv.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{})) && !mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (notCheckedFirst) {
                PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
        }

    }

    /**
     * On the very first launch this only records that a launch happened. Later launches schedule
     * red dots for home, voice and settings per config, then mark the current tab as seen so its
     * delayed check finds true and shows nothing.
     */
    private void setRedDots() {
        boolean notFirstLaunch = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (notFirstLaunch) {
            setRedDot(mMainTab, AppConfig2.isHomeTabRedDotEnabled());
            setRedDot(mVoiceTab, AppConfig2.isVoiceTabRedDotEnabled());
            setRedDot(mSettingTab, AppConfig2.isSettingTabRedDotEnabled());
            resetTabRedDotState(navigationController.getItemName(navigationController.getSelected()));
        } else {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }

    /**
     * The tag starts false and is checked 10 seconds later. If the user opens the tab within that
     * time, resetTabRedDotState sets the tag to true and the dot never appears; otherwise
     * showRedDot runs.
     */
    private void setRedDot(QjBaseMainTabItem baseMainTabItem, boolean show) {
        if (show && baseMainTabItem != null) {
            baseMainTabItem.setTag(R.id.fragmentHasBeenShowed, false);
            baseMainTabItem.postDelayed(() -> {
                Object showedStatus = baseMainTabItem.getTag(R.id.fragmentHasBeenShowed);
                if (showedStatus != null && !(Boolean) showedStatus) {
                    baseMainTabItem.showRedDot();
                }
            }, 10000);
        }
    }

    /**
     * Marks a tab as seen and hides its dot; only home, voice and settings carry red dots.
     */
    private void resetTabRedDotState(String tabName) {
        if (TextUtils.equals(QjMainTabItem.HOME_TAB.elementName, tabName)) {
            mMainTab.setTag(R.id.fragmentHasBeenShowed, true);
            mMainTab.hideRedDot();
        } else if (TextUtils.equals(QjMainTabItem.VOICE_TAB.elementName, tabName)) {
            mVoiceTab.setTag(R.id.fragmentHasBeenShowed, true);
            mVoiceTab.hideRedDot();
        } else if (TextUtils.equals(QjMainTabItem.SET_TAB.elementName, tabName)) {
            mSettingTab.setTag(R.id.fragmentHasBeenShowed, true);
            mSettingTab.hideRedDot();
        }
    }

    /**
     * The static flag follows the config switch even when the switch is off, but is left untouched
     * when no voice fragment exists.
     */
    private void showVoicePlayTab() {
        if (voiceTabItem != null) {
            hasVoiceTab = AppConfig2.isVoiceTabEnabled();
            addOrRemoveFragment(AppConfig2.isVoiceTabEnabled(), voiceTabItem, false);
        }
    }

    private void showVideoPlayTab() {
        if (videoTabItem != null) {
            addOrRemoveFragment(AppConfig2.isVideoTabEnabled(), videoTabItem, false);
        }
    }

    private void showLuckDrawTab() {
        if (luckDrawTabItem != null) {
            addOrRemoveFragment(AppConfig2.isLuckDrawTabEnabled(), luckDrawTabItem, false);
        }
    }

    private void showShoppingTab() {
        if (shoppingTabItem != null) {
            addOrRemoveFragment(AppConfig2.isShoppingTabEnabled(), shoppingTabItem, false);
        }
    }

    private void showWebViewTab() {
        if (activityTabItem != null) {
            addOrRemoveFragment(AppConfig2.isActivityTabEnabled(), activityTabItem, false);
        }
    }

    /**
     * Unlike the config-gated tabs, settings and search weather are always added when their
     * fragment class exists.
     */
    private void showSettingTab() {
        if (settingTabItem != null) {
            addOrRemoveFragment(true, settingTabItem, false);
        }
    }

    private void showSearchWeatherTab() {
        if (searchWeatherTabItem != null) {
            addOrRemoveFragment(true, searchWeatherTabItem, false);
        }
    }


    /**
     * Reports the config switch recorded in showVoicePlayTab, not whether the bar currently holds
     * a voice tab.
     */
    public static boolean isHasVoiceTab() {
        return hasVoiceTab;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * An empty location id is ignored; anything else goes straight to WeatherSettingRouter.
     */
    public void refreshTodayWeather(@NonNull String currentLocationId, @NonNull D45WeatherX currentWeather) {
        if (TextUtils.isEmpty(currentLocationId)) {
            return;
        }
        WeatherSettingRouter.Companion.getInstance().refreshTodayWeather(currentLocationId, currentWeather);
    }

    /**
     * Does nothing before initData has built the bar; any failure is logged with its message
     * instead of being thrown.
     */
    public void requestSwitchToHomeTab() {
        try {
            if (navigationController != null)
                navigationController.setSelect(0);
        } catch (Exception e) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
    }

    public void getSingInfo() {
    }

    @Override
    public void onSelected(int checkedIndex, int lastIndex) {

    }

    /**
     * Floating ads are shown only while scroll state is 0 and hidden for every other state;
     * fragments receive this callback on first load and on selection.
     */
    private final AppBaseFragment.MainCallback mMainCallback = new AppBaseFragment.MainCallback() {
        @Override
        public void scrollStateChanged(int newState) {
            if (mFloatHelper != null) {
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newState);
                mFloatHelper.setVisible(newState == 0);
            }
        }
    };

    private void initBottomGuide() {
    }

    public void setBottomTabVisible(boolean visible) {
    }

    /**
     * Set by a video TsHomeTabEvent and read once in setCurrentItem, which resets them to "" and
     * false afterwards.
     */
    public String videoPublishDate;
    public String videoId;
    public boolean videoAutoPlay;
}
