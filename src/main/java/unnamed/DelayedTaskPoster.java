package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread, now or after a delay. */
public final class DelayedTaskPoster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayedTaskPoster() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void post(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
