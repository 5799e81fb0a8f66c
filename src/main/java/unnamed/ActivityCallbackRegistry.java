/*
 * Adapts ActivityLifecycleListener2 listeners onto Application lifecycle callbacks. It keeps one
 * wrapper per listener in a static map, so unregister can find the exact object that was
 * registered. Both methods are synchronized on the class, so concurrent calls see a consistent
 * map.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册/注销 {@link ActivityLifecycleListener2}
 */
public class ActivityCallbackRegistry {

    /**
     * Maps each listener to its wrapper. The wrapper is kept because Application can only
     * unregister the same callbacks instance it was given.
     */
    private static final Map<ActivityLifecycleListener2, Application.ActivityLifecycleCallbacks> callbacksMap = new HashMap<>();
    /**
     * The application from the latest register call; unregister detaches wrappers from this one.
     */
    private static Application registeredApplication;

    public static synchronized void register(Application application, final ActivityLifecycleListener2 listener) {
        // Null arguments and an already registered listener are ignored, so registering twice does
        // not deliver each event twice.
        if (application == null || listener == null || callbacksMap.containsKey(listener)) {
            return;
        }
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                listener.onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                listener.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                listener.onActivityResumed(activity);
                // onActivityShown fires right after onActivityResumed on every resume, so a
                // listener gets both.
                listener.onActivityShown(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                listener.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                listener.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                listener.onActivityDestroyed(activity);
            }
        };
        registeredApplication = application;
        callbacksMap.put(listener, callbacks);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public static synchronized void unregister(ActivityLifecycleListener2 listener) {
        Application.ActivityLifecycleCallbacks callbacks = callbacksMap.remove(listener);
        // For an unknown listener, remove returns null and unregister does nothing.
        if (callbacks != null && registeredApplication != null) {
            registeredApplication.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
