/*
 * Application subclass that stores itself in a static field during attachBaseContext so that
 * static helpers can return a context without an instance. It also owns one Handler bound to the
 * main looper, which lets code on any thread post work to the UI thread.
 */
package com.pelnovo.weather.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jess.arms.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class QjMainApp extends BaseApplication {
    public static final String decodedString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static Context appContext;

    /**
     * Built in the static block, so it exists before any instance does and is never reassigned
     * afterwards.
     */
    public static final Handler mainHandler;
    public static Application application = null;
    public static List<Class<?>> classList = new ArrayList<Class<?>>(3);
    public static String extraInfo = "";

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runOnMainThread(Runnable runnable) {
        if (mainHandler == null || runnable == null) {
            return;
        }

        mainHandler.post(runnable);
    }

    /**
     * The delay is in milliseconds, and a null runnable is dropped without posting anything.
     */
    public static void runOnMainThreadDelayed(Runnable runnable, long delayed) {
        if (mainHandler == null || runnable == null) {
            return;
        }

        mainHandler.postDelayed(runnable, delayed);
    }

    /**
     * Caches the application context on the first call. Before attachBaseContext has run,
     * application is null, so the exception is swallowed and null is returned.
     */
    public static Context getContext() {
        try {
            if (appContext == null) {
                appContext = application.getApplicationContext();
            }
        } catch (Exception ignored) {
        }
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;
    }


}
