/*
 * Wraps an ActivityLifecycleListener in Application lifecycle callbacks that forward every event
 * without the Bundle arguments, and registers them at once. Unlike ActivityCallbackRegistry, it
 * keeps no record of what it registered. The returned object is the only handle for unregistering
 * later.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 把 {@link ActivityLifecycleListener} 注册为 Application 的生命周期回调
 */
public class ActivityLifecycleRegistry {

    public static Application.ActivityLifecycleCallbacks register(Application application, final ActivityLifecycleListener listener) {
        // Returns null for a null argument, so callers must check before keeping the result.
        if (application == null || listener == null) {
            return null;
        }
        // Each call builds a new wrapper, so registering one listener twice delivers each event to
        // it twice.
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
                // outState is dropped; the listener learns only which activity saves state.
                listener.onActivitySaveInstanceState(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                listener.onActivityDestroyed(activity);
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
        return callbacks;
    }
}
