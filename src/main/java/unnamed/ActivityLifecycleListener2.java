/*
 * No-op default hooks registered through ActivityCallbackRegistry. Unlike
 * ActivityLifecycleListener, it has no save-state hook and adds onActivityShown.
 */
package unnamed;

import android.app.Activity;

/**
 * Activity 生命周期回调；onActivityShown 在 Activity 回到前台（resumed）时调用
 */
public interface ActivityLifecycleListener2 {
    default void onActivityCreated(Activity activity) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityShown(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }
}
