/*
 * Tracks live activities in two parallel static lists, a weak reference and a class per entry. The
 * lists stay index-aligned, so classes.get(i) describes activities.get(i). Every method
 * synchronizes on the class.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录当前存活的页面（按打开顺序）
 */
public class ActivityTracker {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    private static final List<Class<?>> classes = new ArrayList<>();

    public static synchronized void track(Activity activity, Class<?> cls) {
        if (activity == null) {
            return;
        }
        // Removing first moves a re-tracked activity to the end and keeps one entry per activity.
        untrack(activity);
        activities.add(new WeakReference<>(activity));
        classes.add(cls != null ? cls : activity.getClass());
    }

    public static synchronized void untrack(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        // index follows the position in classes. It advances only when nothing is removed, because
        // a removal shifts later entries down. Cleared references are purged along the way.
        int index = 0;
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            if (item == null || item == activity) {
                iterator.remove();
                classes.remove(index);
            } else {
                index++;
            }
        }
    }

    /** whether a page of this class is alive */
    public static synchronized boolean isRunning(Class<?> cls) {
        for (int i = 0; i < activities.size(); i++) {
            Activity item = activities.get(i).get();
            // Classes are compared by identity, so a subclass does not match. Finishing pages
            // count as not running.
            if (item != null && !item.isFinishing() && classes.get(i) == cls) {
                return true;
            }
        }
        return false;
    }

    /** finishes every alive page */
    public static synchronized void finishAll() {
        // Works on a copy, so changes to the list during finishing do not disturb the loop.
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity item = reference.get();
            if (item != null) {
                item.finish();
            }
        }
    }
}
