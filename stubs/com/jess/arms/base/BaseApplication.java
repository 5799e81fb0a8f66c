// Stands in for MVPArms' com.jess.arms.base.BaseApplication: hands the app's lifecycle to the project's AppDelegate
// (which loads the ConfigModules named in the manifest's meta-data) and gives out its AppComponent.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import unnamed.AppComponent;
import unnamed.AppDelegate;
import unnamed.ComponentProvider;

public class BaseApplication extends Application implements ComponentProvider {

    private AppDelegate mAppDelegate;

    /**
     * Whether the framework is set up in this process; subclasses narrow it to the processes they need.
     */
    public boolean c() {
        return true;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (c()) {
            if (mAppDelegate == null) {
                mAppDelegate = new AppDelegate(base);
            }
            mAppDelegate.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    public AppComponent getAppComponent() {
        if (mAppDelegate == null) {
            throw new IllegalStateException("The framework was not set up in this process");
        }
        return mAppDelegate.getComponent();
    }

    public AppComponent getComponent() {
        return getAppComponent();
    }

    public static Context getContext() { return unnamed.AppContext.getContext(); }
}
