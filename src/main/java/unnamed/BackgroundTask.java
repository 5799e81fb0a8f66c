package unnamed;

import android.text.TextUtils;

/**
 * A thread the app starts for background work, under the name it is given (a thread keeps its own name when the
 * given one is empty).
 */
public class BackgroundTask extends Thread {

    public BackgroundTask(Runnable runnable, String name) {
        super(runnable);
        setThreadName(this, name);
    }

    /** a new thread running {@code runnable}, named {@code name} */
    public static Thread newThread(Runnable runnable, String name) {
        return setThreadName(new Thread(runnable), name);
    }

    /** {@code thread}, named {@code name}, ready to start */
    public static Thread create(Thread thread, String name) {
        return setThreadName(thread, name);
    }

    public static <T extends Thread> T setThreadName(T thread, String name) {
        if (!TextUtils.isEmpty(name)) {
            thread.setName(name);
        }
        return thread;
    }
}
