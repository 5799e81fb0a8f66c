/*
 * Runs app start-up setup on an IntentService worker thread. startInit sends an intent carrying
 * ACTION_INIT, and onHandleIntent matches that action and calls initAll, which sets up crash
 * reporting and then the launch report. Each step is wrapped in its own try, so a failure in one
 * does not stop the next. Intents with any other action are ignored.
 */
package com.caldara.main.app;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;

import unnamed.AppInitializer;
import unnamed.AppVersionProvider;
import unnamed.StringDecoder;

/**
 * @description:异步初始化 service
 */
public class QjInitializeService extends IntentService {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 初始化service action
     */
    public static final String ACTION_INIT = StringDecoder.decode(new byte[]{}, new byte[]{});


    public QjInitializeService() {
        // IntentService uses this name for its worker thread.
        super(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 启动
     *
     * @param context
     */
    public static void startInit(Context context) {
        // A failed service start is printed rather than thrown, so the calling start-up code keeps
        // running.
        try {
            Intent intent = new Intent(context, QjInitializeService.class);
            intent.setAction(ACTION_INIT);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 崩溃上报
     *
     * @param application
     */
    public final void initCrashReport(Application application) {
        // bugly全量配置
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // Reads the channel through QjMainApp, which caches it there on first use.
        strategy.setAppChannel(QjMainApp.getChannel());
        strategy.setAppVersion(AppVersionProvider.getVersionName());
        strategy.setAppPackageName(application.getPackageName());
        // The false argument is the debug flag; the strategy attaches channel, version and package
        // to each report.
        CrashReport.initCrashReport(application, StringDecoder.decode(new byte[]{}, new byte[]{}), false, strategy);
    }

    /**
     * 统计
     *
     * @param application
     */
    public final void initSdk(Application application, String channel) {
        //这个可以在后台线程
        AppInitializer.getInstance().reportLaunch();
    }

    /**
     * 异步初始化
     *
     * @param application
     */
    public final void initAll(Application application) {
        try {
            initCrashReport(application);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            initSdk(application, QjMainApp.getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // The system can deliver a null intent to an IntentService, so it is checked before
        // reading the action.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                initAll(getApplication());
            }
        }
    }

}
