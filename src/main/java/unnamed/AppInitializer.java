/*
 * Bootstraps the Android application and tracks when it moves between foreground and background.
 * initApp runs once per process. In the main process it sets up statistics, ads, upgrades, request
 * config, analytics and device services, and registers the activity lifecycle listener. In a
 * secondary process whose name contains a fixed substring it only calls reportLaunch. In every
 * process it installs the RxJava error handler. The listener's resume and pause handlers share
 * ignoreOnResume, a timestamp in PreferenceHelper and global flags such as
 * QjMainApp.isInitialized. Resume must record that timestamp before a later pause compares the
 * current time against it to decide whether to open the hot-start page.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.comm.common_res.entity.event.TsHotStartEvent;
import com.comm.common_res.event.BackgroundEvent;
import com.component.statistic.api.QjStatisticApi;
import com.service.user.QjUserService;
import com.caldara.main.app.QjInitializeService;
import com.caldara.main.app.QjMainApp;
import com.caldara.main.modules.desktoptools.act.QjDispatcherActivity;
import com.caldara.main.modules.flash.QjFlashActivity;
import com.caldara.main.modules.flash.QjFlashHotActivity;
import com.caldara.main.modules.flash.QjLauncherActivity;
import com.caldara.main.modules.flash.QjMasterActivity;
import com.caldara.main.modules.flash.QjMasterHotActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AppInitializer {

    /**
     * Assigned at the start of initApp and passed to UpgradeManager there; it stays null until
     * initApp runs.
     */
    public Application application;

    public static final String appTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to true once onActivityPaused opens the hot-start page; nothing in this class resets it.
     */
    public boolean hotStartShown;
    public static String pwCode = "";

    /**
     * Returns the holder's single instance, so every caller shares one AppInitializer and its
     * lifecycle state.
     */
    public static AppInitializer getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * When non-null, both pending tasks are removed through QjMainApp.removeCallbacks on a
     * qualifying pause, so a queued run is dropped before the hot-start check.
     */
    public Runnable pendingForegroundTask;
    public Runnable pendingBackgroundTask;

    /**
     * Set by a resume that arrives while PermissionFlags.granted is true. The next non-excluded
     * pause clears it and returns early, so that resume/pause pair never toggles the foreground
     * state.
     */
    public boolean ignoreOnResume = false;

    /**
     * Installed as RxJava's global error handler. Printing the stack trace instead of rethrowing
     * keeps undeliverable errors from reaching the thread's uncaught-exception handler and ending
     * the process.
     */
    public static void processError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Starts statistics with the application context. A non-empty channel from ApkChannelReader
     * overrides QjMainApp's channel; if the reader returns an empty string, the default channel is
     * kept.
     */
    public void initStatistic(Application application) {
        String channel = QjMainApp.getChannel();
        String targetChannel = ApkChannelReader.getHumeChannel(application.getApplicationContext());
        if (!TextUtils.isEmpty(targetChannel)) {
            channel = targetChannel;
        }
        QjStatisticApi.init(application, application.getApplicationContext(), channel);
    }

    /**
     * Uses the same channel choice as initStatistic, but hands the activity to QjStatisticApi as
     * the context.
     */
    public void initStatisticForActivity(Application application, Activity activity) {
        String channel = QjMainApp.getChannel();
        String targetChannel = ApkChannelReader.getHumeChannel(application.getApplicationContext());
        if (!TextUtils.isEmpty(targetChannel)) {
            channel = targetChannel;
        }
        QjStatisticApi.init(application, activity, channel);
    }


    /**
     * Sets up SpeechDownloader in order: OSS first, then release only when the checked permission
     * is granted, then init regardless of the permission. Any exception is printed and swallowed,
     * so a failure here does not stop startup.
     */
    public final void initDeviceServices(Application application) {
        try {
            SpeechDownloader effectUploader = SpeechDownloader.INSTANCE;
            effectUploader.initOss(application);
            Context context = application.getApplicationContext();
            if (context != null) {
                int res = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (res == PackageManager.PERMISSION_GRANTED) {
                    effectUploader.release(context);
                }
                effectUploader.init(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers one listener whose resume and pause handlers flip the app between foreground and
     * background; a null application registers nothing.
     */
    public final void registerActivityCallbacks(Application application) {
        if (application == null) {
            return;
        }
        ActivityLifecycleRegistry.register(application, new ActivityLifecycleListener() {
            @Override
            public void onActivityCreated(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    // Cleared on every resume, so the pause check sees it true only if it is set
                    // again after this resume.
                    QjDispatcherActivity.isFromDispatcherActivity = false;
                    String className = activity.getClass().getSimpleName();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                    // Widgets are refreshed on every resume, before any of the early returns
                    // below.
                    WeatherWidgetUpdater.checkWidgetsAndUpdate(activity, null);
                    AdManager adManager = AdManager.getInstance();
                    List<Class> excludedList = adManager.getServiceClasses();
                    // Activities whose simple name matches one of AdManager's service classes are
                    // ignored entirely.
                    if (AppInitializer.this.isExcludedActivity(activity, excludedList)) {
                        return;
                    }
                    // While PermissionFlags.granted is set, the resume is not counted, and
                    // ignoreOnResume makes the matching pause return early too.
                    if (PermissionFlags.granted) {
                        AppInitializer.this.ignoreOnResume = true;
                        return;
                    }
                    // Only activities for which shouldSkipActivity returns true (a class name with
                    // a listed prefix, or a check that threw) go on to mark the app as foreground.
                    if (!AppInitializer.this.shouldSkipActivity(activity)) {
                        return;
                    }
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                    // A second qualifying resume with no qualifying pause in between finds this
                    // already true and does nothing.
                    if (QjMainApp.isInitialized) {
                        return;
                    }
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                    QjMainApp.isInitialized = true;
                    AppConfig2.enabled = true;
                    EventBus.getDefault().post(new BackgroundEvent(true));
                    SessionManager.instance.getSession().setForeground(true);
                    // This is the timestamp that onActivityPaused later subtracts from the current
                    // time for the hot-start check.
                    PreferenceHelper.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            System.currentTimeMillis());
                    FeatureManager.getInstance().setEnabled(false);
                    ServiceManager.getInstance().notifyForeground(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    String className = activity.getClass().getSimpleName();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                    AdManager adManager = AdManager.getInstance();
                    List<Class> excludedList = adManager.getServiceClasses();
                    if (AppInitializer.this.isExcludedActivity(activity, excludedList)) {
                        return;
                    }
                    // Consumes the flag set during PermissionFlags.granted. Because this runs
                    // before shouldSkipActivity, any non-excluded activity's pause clears it.
                    if (ignoreOnResume) {
                        AppInitializer.this.ignoreOnResume = false;
                        return;
                    }
                    if (!AppInitializer.this.shouldSkipActivity(activity)) {
                        return;
                    }
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                    // Mirrors the resume handler in reverse: the latch, config flag, event,
                    // session and FeatureManager all flip back to background values.
                    QjMainApp.isInitialized = false;
                    AppConfig2.enabled = false;
                    EventBus.getDefault().post(new BackgroundEvent(false));
                    SessionManager.instance.getSession().setForeground(false);
                    FeatureManager.getInstance().setEnabled(true);
                    // Defaults to the current time, so when no timestamp is stored the elapsed
                    // time is about zero and the hot-start check fails.
                    long heartbeat = PreferenceHelper.getInstance().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            System.currentTimeMillis());
                    long time = System.currentTimeMillis();
                    if (AppInitializer.this.pendingForegroundTask != null) {
                        QjMainApp.removeCallbacks(AppInitializer.this.pendingForegroundTask);
                    }
                    if (AppInitializer.this.pendingBackgroundTask != null) {
                        QjMainApp.removeCallbacks(AppInitializer.this.pendingBackgroundTask);
                    }
                    // Uses the parameter of registerActivityCallbacks, not the field. Example: if
                    // getAppHeartbeatTime() returns 30, the threshold is 30000 ms. A stored
                    // 1000000 and a pause at 1040000 give 40000, which passes when the network is
                    // up, the dispatcher flag is false and AppStateStub does not report
                    // foreground.
                    boolean isNetConnected = NetworkUtils4.isNetworkConnected(application);
                    // Enough time has passed since the stored timestamp: trigger a hot start
                    if ((time - heartbeat) >= AppConfig2.getAppHeartbeatTime() * 1000 && isNetConnected && !QjDispatcherActivity.isFromDispatcherActivity && !AppStateStub.INSTANCE.isForeground()) {
                        // Pauses of the flash, launcher and master activities never open the hot
                        // page, although the background state above has already been applied.
                        if (activity instanceof QjFlashActivity) {
                            return;
                        }
                        if (activity instanceof QjFlashHotActivity) {
                            return;
                        }
                        if (activity instanceof QjLauncherActivity) {
                            return;
                        }
                        if (activity instanceof QjMasterActivity) {
                            return;
                        }
                        if (activity instanceof QjMasterHotActivity) {
                            return;
                        }
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppInitializer.this.hotStartShown = true;
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig2.getAppHeartbeatTime());
                        // Posts TsHotStartEvent first, then opens the hot page from the activity
                        // being paused.
                        EventBusHelper.getInstance().post2(new TsHotStartEvent());
                        NavigationHelper.openHotPage(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Applies the shared NetworkClient configuration: footer label, debug off, the common header
     * interceptor and fixed or LabelResolver-derived params, all committed by apply(). Exceptions
     * are printed and ignored.
     */
    public final void initRequestConfig() {
        try {
            NetworkClient.getInstance().config()
                    .setLabel(LabelResolver.getFooterLabel())
                    .setDebug(false)
                    .setInterceptor(RequestHeaderInterceptor.getInstance())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getFooterLabel())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getShareLabel())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getAltLabel())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getTypeLabel())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getHeaderLabel())
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by simple class name, not by Class identity, so same-named classes in other packages
     * also count; a null list excludes nothing.
     */
    public final boolean isExcludedActivity(Activity activity, List<Class> excludedList) {
        if (excludedList == null) return false;
        String className = activity.getClass().getSimpleName();
        for (Class cls : excludedList) {
            if (TextUtils.equals(className, cls.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts CrashReporter with a fixed key and the ordinal of ChannelType.get(); failures are
     * printed and ignored.
     */
    public final void initAnalytics(Application application) {
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            reporter.init(application, StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelType.get().ordinal());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only setup done in the secondary process: ShareFacade is initialised with the main app's
     * channel.
     */
    public void reportLaunch() {
        ShareFacade.init(QjMainApp.application, QjMainApp.getChannel());
    }

    /**
     * Returns true when the full class name starts with any listed prefix and false for a null
     * activity or empty name. It also returns true if the check throws, which lets the lifecycle
     * handlers proceed.
     */
    public boolean shouldSkipActivity(Activity activity) {
        try {
            if (activity == null) return false;
            String pkg = activity.getClass().getName();
            if (TextUtils.isEmpty(pkg)) return false;
            if (pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || pkg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * The process name decides the work. When it equals the package name, full setup runs, and
     * registerActivityCallbacks comes only after initRequestConfig and
     * QjInitializeService.startInit, so lifecycle tracking begins once those have run.
     */
    public void initApp(Application application) {
        ReportHelper.recordEnd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.application = application;
        String processName = ProcessNameHelper.getProcessName();
        String packageName = application.getPackageName();
        if (processName.equals(packageName)) {
            ReportHelper.recordEnd(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String channel = QjMainApp.getChannel();
            String targetChannel = ApkChannelReader.getHumeChannel(application.getApplicationContext());
            // Same override rule as initStatistic, written inline.
            String statisticChannel = !TextUtils.isEmpty(targetChannel) ? targetChannel : channel;
            QjStatisticApi.init(application, application.getApplicationContext(), statisticChannel);
            AdManager3.getInstance().initAdManager(application.getApplicationContext());
            // The user service may be absent from ServiceLocator, so the help page opens only when
            // it resolves.
            QjUserService qjUserService = ServiceLocator.getInstance().getService(QjUserService.class);
            if (qjUserService != null){
                qjUserService.openHelpPage(application);
            }
            UpgradeManager.Companion.getInstance().init(this.application, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    QjMainApp.getChannel(), false);
            initRequestConfig();
            QjInitializeService.startInit(application);

            registerActivityCallbacks(application);
            ServiceManager.getInstance().init(application);
            initAnalytics(application);
            initDeviceServices(application);

            // Ad setup has its own try, so a failure skips only the debug flag and the event below
            // is still recorded.
            try {
                AdManager.getInstance().init(application);
                AdManager.getInstance().setDebugMode(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ReportHelper.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            reportLaunch();
        }
        // Runs in every process, including ones matching neither branch.
        setRxErrorHandler();
        ReportHelper.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void setRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(AppInitializer::processError);
    }

    /**
     * The JVM initialises this holder, and so creates the instance, on its first access, and class
     * initialisation makes that creation happen once across threads.
     */
    public static class InstanceHolder {
        public static AppInitializer instance = new AppInitializer();
    }
}
