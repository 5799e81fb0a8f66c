/*
 * Application class that stores itself in attachBaseContext and, in onCreate, configures requests,
 * the context holder and the service locator before asking the panorama service to initialise with
 * it. Static fields give other code a global context, a main-thread Handler and a list of service
 * classes.
 */
package com.module.panorama;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jess.arms.base.BaseApplication;
import com.service.panorama.QjPanoramaService;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.RequestConfigurator;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

public class TestApp extends BaseApplication {

    public static Context appContext;

    public static final String configToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String versionTag = "";

    public static Application application = null;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static List<Class<?>> serviceClasses = new ArrayList<>(3);

    /**
     * appContext is filled lazily from application; if this runs before attachBaseContext,
     * application is null and the exception is swallowed, so the method returns null.
     */
    public static Context getContext() {
        try {
            if (appContext == null) {
                appContext = application.getApplicationContext();
            }
        } catch (Exception e) {
        }
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RequestConfigurator.configureRequests();
        AppContextHolder.getInstance().init(this);
        // ServiceLocator.init must run before getInstance() and getService on the next line.
        ServiceLocator.init(this);
        ServiceLocator.getInstance().getService(QjPanoramaService.class).initApplication(this);
    }
}
