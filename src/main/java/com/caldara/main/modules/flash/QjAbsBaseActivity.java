/*
 * Base splash screen for both cold and hot starts. initView first records launch bookkeeping in
 * preferences. initData then does one of three things: follows a pushed route, sets up
 * configuration and ads, or, when offline, runs the subclass start logic or heads for the main
 * screen. Subclasses supply ad loading, the hot/cold and master decisions, and lifecycle hooks
 * through abstract methods. Each navigation toward the main screen goes through gotoMainActivity,
 * whose canJump and isGotoMain flags are toggled by onPause and onResume so the jump waits until
 * the activity is in front and happens once.
 */
package com.caldara.main.modules.flash;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjAttributionStatisticHelper;
import com.pelnovo.tianqi.R;
import com.caldara.main.main.activity.QjMainActivity;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import unnamed.AdConfigCallback;
import unnamed.AdManager;
import unnamed.ActivityTracker;
import unnamed.AppActivityManager;
import unnamed.AppConfig2;
import unnamed.AppInitializer;
import unnamed.ConfigManager;
import unnamed.DateFormatter2;
import unnamed.LifecycleEvent;
import unnamed.LifecycleOwner2;
import unnamed.Logger;
import unnamed.MessageHandler;
import unnamed.NetworkUtils4;
import unnamed.PrefKeys;
import unnamed.PreferenceHelper;
import unnamed.PrivacyManager;
import unnamed.RegularPermissionDialogs;
import unnamed.ServiceLocator;
import unnamed.StatisticConstants;
import unnamed.StringDecoder;
import unnamed.WeatherServiceFacade2;

/**
 * Subclasses implement the abstract hooks below, and the base class calls them at fixed points:
 * isFlashHot and isMaster steer initView, doNext and startMain; loadAd starts ads; resume, pause
 * and destroy run inside the matching lifecycle callbacks.
 */
public abstract class QjAbsBaseActivity<X extends ViewDataBinding> extends
        BaseBusinessActivity<X> implements MessageHandler.Callback, LifecycleOwner2 {

    public static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returned by provideLifecycleSubject; as a BehaviorSubject it replays its latest event to
     * each new subscriber.
     */
    private final BehaviorSubject<LifecycleEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Delivers messages back to handleMsg with this activity as callback; onDestroy drops
     * everything still queued on it.
     */
    public final MessageHandler mHandler = new MessageHandler(this);
    /**
     * Set just before startMain and never reset, so a second gotoMainActivity call on the same
     * instance returns early.
     */
    private boolean isGotoMain = false;
    /**
     * Goes false in onPause; a gotoMainActivity call that finds it false only sets it true, and
     * the next onResume then performs the jump.
     */
    public boolean canJump = false;//该变量用来控制广告页面，回到广告页面，不跳转到主界面
    /**
     * Set when jumpRoute opens a routed page, so the next non-first onResume knows the user came
     * back from it.
     */
    public boolean schemeBack = false;
    /**
     * Lets onResume skip the schemeBack check on the first resume, which follows creation rather
     * than a return.
     */
    public boolean resumeFirst = true;

    // 广告关闭后，允许跳转时进入主界面
    public final Runnable mAdCloseRunnable = new Runnable() {
        @Override
        public void run() {
            // Unlike gotoMainActivity, which would arm canJump when it is false, this skips the
            // jump entirely while the activity is paused.
            if (canJump) {
                startMainActivityByAd();
            }
        }
    };

    public final Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When canJump is false this only arms it, so the jump waits for the next onResume.
            gotoMainActivity();
        }
    };

    /**
     * 2、跳转之类的操作放在这个方法中实现
     * （子类均需重写这个方法在里面做相关操作）
     */
    @Override
    public void handleMsg(Message msg) {
        // nothing
    }

    /**
     * 1、初始化widget，通常这个方法里面实现控件之间的绑定，比如button.setOnClickListener等
     */
    @Override
    public void initView() {
        //设置所在页面
        WeatherServiceFacade2.INSTANCE.resumeWeatherPage();
        // Cold starts run the full launch bookkeeping; hot starts only refresh the coupon flag.
        if (!isFlashHot()) { //热启动/冷启动读取数据不一致
            optionMmkv();
        } else {//热启动
            optionHotMmkv();
            AppInitializer.getInstance().hotStartShown = false;
        }

        // initData catches its own exceptions too; this outer catch likewise falls back toward the
        // main screen.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            startMainActivityByException();
        }
    }

    private static final int REQUEST_PRIVACY = 200;

    private void initData() {
        try {

            // Online, a route extra takes priority: when jumpRoute opens it, doNext is postponed
            // until onResume sees the user come back.
            if (NetworkUtils4.isNetworkConnected(this)) {//有网络
                requestSplashImage();
                requestConfig();//可能是拉取广告
                if (!jumpRoute()) {
                    doNext();
                }
            } else {//没有网络
                // Offline, config and ads are skipped; a master start still runs initMaster, while
                // others go straight toward the main screen.
                if (isMaster()) {
                    initMaster();
                } else {
                    gotoMainActivity();
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
            startMainActivityByException();
        }
    }

    /**
     * Empty hook called first on the online path; subclasses may override it.
     */
    public void requestSplashImage() {

    }

    private void doNext() {
        // Also re-entered from onResume. When config must come first, loadAd waits for
        // initWithCallback; otherwise master starts run their requests and initMaster, and others
        // load ads at once.
        if (isRequestPartConfig()) {//需要等待配置后才加载广告
            requestConfigAndLoadAd();
        } else {
            if (isMaster()) {//拉取一些数据(热启动没有)
                initMasterRequest();
                initMaster();
            } else {
                loadAd();
            }
        }
    }

    private void initCoupons() {
        if (PreferenceHelper.getInstance()
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            // The stored time defaults to now, so a set flag with no timestamp counts as today and
            // stays set; only a timestamp from another day clears it.
            if (!DateFormatter2.isSameDay(
                    PreferenceHelper
                            .getInstance().
                            getLong(StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                    , System.currentTimeMillis())
                    , System.currentTimeMillis())) {
                PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
            }
        }
    }

    private boolean jumpRoute() {
        //刚打开启动页，路由推送消息，点击跳转
        Bundle bundle = getIntent().getExtras();
        // Only a non-null route string in the launch extras triggers navigation; without it this
        // returns false and the normal flow continues.
        if (bundle != null) {

            String route = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (route != null) {
                ServiceLocator.getRouter().buildRoute(route).navigation(this);//为了跳转到路由链接页面做的
                schemeBack = true;
                // 如果route路由存在,直接跳转到route路由页面
                return true;
            }
        }
        return false;
    }


    /**
     * requestWindowFeature only takes effect before a content view is set, so initTheme must stay
     * in an early hook.
     */
    private void initTheme() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The translucent-navigation flags exist from API 19; a failure while setting them is
        // logged and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // 设置导航栏透明
                getWindow().addFlags(WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_NAVIGATION);
                // 设置View显示区域时忽略SystemUi的宽度
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cutout mode exists from API 28; short-edges lets the fullscreen splash draw into the
        // notch area.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    private void initVoiceTips() {
        // A missing timestamp reads as 0. The flag is first written false, then set true only when
        // the stored time falls on a different day than now.
        long tipsTime = PreferenceHelper.getInstance().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (!DateFormatter2.isSameDay(tipsTime, System.currentTimeMillis())) {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }

    //将一些数据放到mmkv中
    private void optionMmkv() {
        initCoupons();
        initVoiceTips();

        // Launch counter, 0 when never stored; the local count is written back unchanged unless
        // the second branch below marks it -1.
        int count = PreferenceHelper.getInstance().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);//记录app开启次数
        PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        //记录当前开启时间
        long firstOpen = PreferenceHelper.getInstance().getLong(PrefKeys.TIME_KEY, 0);
        // No stored TIME_KEY means a first launch: FLAG_KEY is set and the current time saved, so
        // the day check below finds the same day and keeps FLAG_KEY true.
        if (firstOpen == 0) {
            Logger.f(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreferenceHelper.getInstance().putBoolean(PrefKeys.FLAG_KEY, true);
            PreferenceHelper.getInstance().putLong(PrefKeys.TIME_KEY, System.currentTimeMillis());
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } else if (count == 0 || count == 1) {
            // Reached when a start time exists and the counter reads 0 or 1; count becomes -1 so
            // the write below stores -1.
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            count = -1;
        } else {
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // Worked values: a first launch with count 0 writes 0, a later launch with count 1 writes
        // -1, count 5 writes 5, and a read value of -1 takes the last branch and writes -1 again.
        if (count >= 0) {
            PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        } else {
            PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        }
        // Runs on cold starts only, before initData sets the ad manager up again through
        // initWithCallback.
        AdManager.getInstance().onDestroy();

        //即使没点广告或者广告无法点击，当前时间和app第一次存储时间如果不是同一天，隔天当做第一天
        if (!DateFormatter2.isSameDay(PreferenceHelper.getInstance().getLong(PrefKeys.TIME_KEY, 0), System.currentTimeMillis())) {
            PreferenceHelper.getInstance().putBoolean(PrefKeys.FLAG_KEY, false);
            Logger.f(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Tracked on cold starts only, while onDestroy untracks on every start.
        ActivityTracker.track(this, this.getClass());
    }

    /**
     * 热启动时处理mmkv中的数据
     */
    public void optionHotMmkv() {
        //兑换金币
        initCoupons();
    }

    /**
     * 4.app冷启动时需要具体的逻辑的方法，各个子类可根据业务来重写该方法
     */
    public void initMaster() {

    }

    /**
     * 3.app冷启动是需要请求接口数据的方法，各个子类可根据业务逻辑来重写该方法
     */
    public void initMasterRequest() {

    }

    /**
     * 5.加载广告，各个子类实现
     */
    public abstract void loadAd();

    @Override
    public abstract void destroy();

    public abstract String currentPageId();

    public abstract void resume();

    public abstract void pause();

    public abstract boolean isMaster();

    /**
     * Selects hot-start handling in initView, requestConfig, requestConfigAndLoadAd and startMain.
     */
    public abstract boolean isFlashHot();

    /**
     * When true, doNext sets up the ad manager first and calls loadAd only from its success
     * callback.
     */
    public abstract boolean isRequestPartConfig();

    /**
     * Called by startMain instead of opening QjMainActivity when the start is not master and both
     * matching AppConfig2 switches are on.
     */
    public abstract void startNextMasterActivity();

    /**
     * 进入应用，首先请求配置
     */
    private void requestConfig() {
        //热启动过程中，不发送开屏来源统计和开屏请求
        if (!isFlashHot()) { //热启动/冷启动读取数据不一致
            //添加开屏来源统计打点---首次进入请求配置
            StatisticConstants.source = isMaster() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            //开屏请求
            QjAttributionStatisticHelper
                    .disposeRequest(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            isMaster() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            //添加开屏来源统计打点---首次进入请求配置 获取插屏广告
            QjAttributionStatisticHelper
                    .disposeRequest(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            isMaster() ? StringDecoder.decode(new byte[]{-125}, new byte[]{}) :
                                    StringDecoder.decode(new byte[]{-89}, new byte[]{}));

        }

        //调用请求配置的接口
        ConfigManager.getInstance().requestConfig(QjAbsBaseActivity.this, null);
        // Nothing waits on this callback; initData continues to jumpRoute and doNext right after
        // this call returns.
        AdManager.getInstance().initWithCallback(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                AdConfigCallback.super.onSuccess();
            }

            @Override
            public void onFailed(int code, String eventId) {
                AdConfigCallback.super.onFailed(code, eventId);
            }
        });
    }

    private void requestConfigAndLoadAd() {
        //热启动过程中，不发送开屏来源统计和开屏请求
        if (!isFlashHot()) { //热启动/冷启动读取数据不一致
            //添加开屏来源统计打点---二次进入请求配置
            StatisticConstants.source = isMaster() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            //开屏请求
            QjAttributionStatisticHelper
                    .disposeRequest(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            isMaster() ? StringDecoder.decode(new byte[]{-56}, new byte[]{}) :
                                    StringDecoder.decode(new byte[]{-76}, new byte[]{}));
        }

        String appid = StringDecoder.decode(new byte[]{}, new byte[]{});
        // loadAd runs only after the ad manager reports success; on failure the flow falls back
        // toward the main screen.
        AdManager.getInstance().initWithCallback(this, appid, new AdConfigCallback() {
            @Override
            public void onSuccess() {
                Logger.e(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                loadAd();
            }

            @Override
            public void onFailed(int code, String eventId) {
                startMainActivityByException();
            }
        });
    }

    private void startMainActivityByException() {
        gotoMainActivity();
    }

    /**
     * Network-aware continuation for subclasses: loadAd when connected, otherwise the guarded
     * jump.
     */
    public void startMainActivity() {

        if (NetworkUtils4.isNetworkConnected(this)) {
            loadAd();
        } else {
            gotoMainActivity();
        }

    }

    public void startMainActivityByAd() {
        gotoMainActivity();
    }

    /**
     * 独立出跳转逻辑，防止出现多次进入MainActivity
     */
    private void gotoMainActivity() {
        // Two-step gate. Example: an ad ends while the splash is paused, so canJump is false and
        // this only sets it true; onResume then sees true and calls back here, isGotoMain is still
        // false, and startMain runs once.
        if (canJump) {
            if (isGotoMain) {
                return;
            }
            isGotoMain = true;
            try {
                startMain();
            } catch (Exception e) {
                // isGotoMain is already true, so a throwing startMain is not retried; the splash
                // simply finishes.
                e.printStackTrace();
                finish();
            }
        } else {
            canJump = true;
        }
    }

    private void showInteractionAdAtNextActivity() {
        List<Activity> activities = AppActivityManager.getInstance().getActivities();
        // Needs at least two tracked activities; with three entries, index 1 is the one passed to
        // showWeatherPage.
        if (activities.size() > 1) {
            Activity activity = activities.get(activities.size() - 2);
            WeatherServiceFacade2.INSTANCE.showWeatherPage(activity);
        }
    }

    /**
     * 进入主界面
     */
    private void startMain() {
        if (!isFlashHot()) {
            boolean isOpenActivity = AppConfig2.isAoscEnabled();
            boolean isOpenDialog = AppConfig2.isAosdcEnabled();
            // Cold start: a non-master start with both switches on goes to the subclass's next
            // activity, and every other case opens QjMainActivity with an empty extras bundle.
            if (!isMaster() && isOpenActivity && isOpenDialog) {
                startNextMasterActivity();
            } else {
                try {
                    Intent intent = new Intent(QjAbsBaseActivity.this, QjMainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing right after startActivity removes the splash from the back stack,
                    // and the animation pair below suppresses the transition.
                    finish();
                    // 不使用转场动画
                    overridePendingTransition(R.anim.qj_enter_exit_anim_no, R.anim.qj_enter_exit_anim_no);
                } catch (Exception e) {
                    finish();
                }
            }
        } else {
            //当前是热启动,判断当前是开启的二级页面还是开启的主页
            boolean isOpenActivity = AppConfig2.isAoshhEnabled();
            boolean isOpenDialog = AppConfig2.isAosdhEnabled();
            // Hot starts make the same choice with their own pair of AppConfig2 switches.
            if (!isMaster() && isOpenActivity && isOpenDialog) {
                startNextMasterActivity();
                return;
            }
            // A non-empty extra whose value is not QjMainActivity's simple name sends the splash
            // back to the earlier activity after showInteractionAdAtNextActivity; an empty or
            // matching value opens QjMainActivity instead.
            if (getIntent() != null
                    && !TextUtils.isEmpty(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    && !TextUtils.equals(QjMainActivity.class.getSimpleName(), getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                //回到上一个页面并展示插页广告
                showInteractionAdAtNextActivity();
                finish();
            } else {
                //热启动情况跳转进入主页
                String dispatch = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(QjAbsBaseActivity.this,
                        QjMainActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the incoming dispatch extra, which may be null, to QjMainActivity
                // alongside a fixed extra.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), dispatch);
                startActivity(intent);
                finish();
                // 不使用转场动画
                overridePendingTransition(R.anim.qj_enter_exit_anim_no, R.anim.qj_enter_exit_anim_no);


            }
        }


    }

    /**
     * 界面跳转
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled result for REQUEST_PRIVACY re-runs initData; other results are ignored
        // here.
        if (resultCode == RESULT_CANCELED && requestCode == REQUEST_PRIVACY) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The subclass hook runs before the handler is cleared and before super.onDestroy.
        destroy();
        if (mHandler != null) {
            // A null token asks the handler to drop all pending callbacks and messages, so queued
            // runnables such as mainRunnable do not fire after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        //取消首次弹窗
        RegularPermissionDialogs.getInstance().dismissProtocolDialog();
        ActivityTracker.untrack(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控/拦截home按钮，KEYCODE_HOME属于系统按键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disarming here makes any main-screen jump requested while in the background wait for
        // onResume.
        canJump = false;
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
        QjPageId.getInstance().setPageId(currentPageId());


        // Performs a jump armed while paused, then re-arms canJump so later gotoMainActivity calls
        // navigate immediately.
        if (canJump) {
            gotoMainActivity();
        }
        canJump = true;


        // After the first resume, a return from a routed page resumes the normal flow through
        // doNext if the main screen was never created; otherwise the splash just closes.
        if (resumeFirst) {
            resumeFirst = false;
        } else {
            if (schemeBack) {
                schemeBack = false;
                if (!QjMainActivity.mainCreated) {
                    doNext();//处理一些接口数据的操作
                } else {

                    finish();

                }
            }

        }


    }

    @Override
    public void preInit() {
        setEnalbeTranslation(false);
        // Relaunch brought to front with privacy already agreed: canJump is forced true so
        // gotoMainActivity jumps at once, the splash finishes, and initTheme is skipped.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //判断当前的法律条款是否显示，如果已经显示直接返回
            if (PrivacyManager.isAgreed()) {
                canJump = true;
                startMainActivityByException();
                finish();
                return;
            }
        }
        initTheme(); //初始化层面，属于第一次需要操作得地方
    }


    @Override
    @NonNull
    public Subject<LifecycleEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

}
