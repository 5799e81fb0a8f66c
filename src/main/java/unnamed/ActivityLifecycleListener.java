/*
 * Lifecycle hooks that all default to no-ops, so an implementer overrides only the events it
 * needs. ActivityLifecycleRegistry forwards Application callbacks here without their Bundle.
 */
package unnamed;

import android.app.Activity;

/**
 * Activity 生命周期回调（只关心 Activity 本身）
 */
public interface ActivityLifecycleListener {
    default void onActivityCreated(Activity activity) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivitySaveInstanceState(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }
}
