/*
 * Sets up the application for each process it runs in and keeps shared static state for other
 * classes: the context, the channel, a main-thread handler and an init flag. attachBaseContext
 * records the instance and runs root detection only in the main process. onCreate then sets up
 * services, preferences and per-process setup in the main process, or in a process whose name ends
 * with a given suffix. The heavier service setup runs only when a stored preference flag is true.
 * getChannel reads the channel once and caches it.
 */
package com.caldara.main.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jess.arms.base.BaseApplication;
import com.service.getui.GetuiSeverDelegate;
import com.service.panorama.QjPanoramaService;
import com.pelnovo.tianqi.R;
import com.caldara.main.helper.QjDemoHelper;

import unnamed.AdManager;
import unnamed.AdManager3;
import unnamed.AppContextHolder;
import unnamed.AppInitializer;
import unnamed.AppRegistrar;
import unnamed.ApkChannelReader;
import unnamed.EarlyInitializer;
import unnamed.LaunchHook;
import unnamed.Logger;
import unnamed.PreferenceHelper;
import unnamed.ProcessInitializer;
import unnamed.ProcessNameHelper;
import unnamed.RegularPermissionDialogs;
import unnamed.RootDetector;
import unnamed.ServiceLocator;
import unnamed.ShareFacade;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

/**
 * @description: base Application
 */
public class QjMainApp extends BaseApplication {


    public static Context appContext;
    public static String currentProcess = "";
    /**
     * Starts empty so the first getChannel call loads it; an empty result is read again on every
     * later call.
     */
    public static String channelName = "";

    public static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // Runs once when the class loads, before instance methods such as attachBaseContext.
        EarlyInitializer.init();
    }

    public static String getChannel() {
        if(TextUtils.isEmpty(channelName)){
            channelName = ApkChannelReader.getChannel();
        }
        return channelName;
    }

    public static boolean isInitialized = false;
    public static Application application = null;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null runnables are ignored rather than passed to the handler.
     */
    public static void postDelayed(Runnable run, long delay) {
        if(mainHandler != null && run != null) {
            mainHandler.postDelayed(run, delay);
        }
    }

    public static Context getContext(){
        try{
            // application and appContext are set only in the main process, so in other processes
            // this returns null.
            if (appContext == null && application != null){
                appContext = application.getApplicationContext();
            }
        }catch (Exception e){}
        return appContext;
    }
    public static void removeCallbacks(Runnable run) {
        if(mainHandler != null && run != null) {
            mainHandler.removeCallbacks(run);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The package name is the default main-process name, so only the main process stores the
        // instance and runs root detection.
        if (TextUtils.equals(ProcessNameHelper.getProcessName(), getPackageName())) {
            application = this;
            RootDetector.detectRoot();
        }
    }

    // True for the main process and for processes whose name ends with the given suffix
    @Override
    public boolean c(){
        String processName = ProcessNameHelper.getProcessName();
        // An empty or unreadable process name returns false before either name check.
        if(TextUtils.isEmpty(processName)){
            return false;
        }
        return processName.equals(getPackageName()) || processName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void initForProcess(Context context, String processName) {

        //不同的进程初始化相应的类
        boolean isMainProcess = TextUtils.equals(processName, getPackageName());

        // Only the main process stores appContext, preloads ads, sets up permission dialogs and
        // starts sharing with the channel; every process reaches ProcessInitializer.
        if (isMainProcess) {
            appContext = getApplicationContext();
            AppContextHolder.getInstance().init(this);
            AdManager.getInstance().preload();
            RegularPermissionDialogs.getInstance().initRegularManager(this);
            // Called to cache the channel before it is passed to the sharing setup below.
            QjMainApp.getChannel();

            ShareFacade.initUmeng(context, StringDecoder.decode(new byte[]{}, new byte[]{}), QjMainApp.getChannel());

           }
        ProcessInitializer.init(getApplicationContext(), processName);
    }

    public final boolean isMainProcess(String processName) {
        // Null or empty names count as not main, so a failed process-name read never runs
        // main-only work.
        return !TextUtils.isEmpty(processName) &&
                processName.equals(getPackageName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
          // Debug logging is switched on in every process, before any process check.
          Logger.setDebug(true);

        String processName = ProcessNameHelper.getProcessName();
        boolean isMainProcess = isMainProcess(processName);

        try {
            if (isMainProcess || (processName != null && processName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                //必须是根进程或者自己需要的进程里初始化
                ServiceLocator.init(this);
                //全局修改Toast样式
                ToastUtils.toastLayoutId = R.layout.qj_weather_common_toast_view;
                // Preferences must be ready before initForProcess and before the flag read below.
                PreferenceHelper.init(this);
                initForProcess(getApplicationContext(), processName);
                // The stored flag defaults to false; until it is set, only the basic setup above
                // runs.
                if (PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    if (isMainProcess) {
                        // Statistics take the static application, which is set only in the main
                        // process, hence this extra check.
                        AppInitializer.getInstance().initStatistic(application);
                    }

                    ServiceLocator.getInstance().getService(QjPanoramaService.class).init(this);

                    //注册个推推送服务
                    ServiceLocator.getInstance().getService(GetuiSeverDelegate.class).initGetui(this);


                    AppInitializer.getInstance().initApp(this);

                    QjDemoHelper.loadLibrary();

                }

            }
        } catch (Exception e) {
            // Any failure skips the rest of the block, but the launch hook and registration below
            // still run.
            e.printStackTrace();
        }

        LaunchHook.run();

        AppRegistrar.register("");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (isMainProcess(ProcessNameHelper.getProcessName())) {
            // Ad resources are released only in the main process, the one where they were
            // preloaded.
            AdManager3.getInstance().destroy();
        }

    }

}
