package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that passes its messages to a {@link Callback} held weakly, so a page that posts
 * delayed work is not kept alive by it.
 */
public class MessageHandler extends Handler {

    public interface Callback {
        void handleMsg(Message msg);
    }

    private final WeakReference<Callback> callbackRef;

    public MessageHandler(Callback callback) {
        super(Looper.getMainLooper());
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMsg(msg);
        }
    }

    /** Posts the task to run on the main thread after the delay. */
    public boolean postDelayedTask(Runnable task, long delayMillis) {
        return task != null && postDelayed(task, delayMillis);
    }
}
