/*
 * Sends each message to a copy of the observer list on the main thread; the lock guards only the
 * list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内消息分发：按消息名把数据发给所有已注册的 {@link MessageObserver}（在主线程回调）
 */
public class StatsTracker {

    private static final StatsTracker instance = new StatsTracker();

    private final List<MessageObserver> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static StatsTracker getInstance() {
        return instance;
    }

    public synchronized void register(MessageObserver observer) {
        // Null and repeated observers are turned away, so each observer gets a message once.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(MessageObserver observer) {
        observers.remove(observer);
    }

    public void sendMessage(final String structure, final Object data) {
        final List<MessageObserver> targets;
        synchronized (this) {
            // The copy lets onMessage register or unregister without disturbing the loop; an
            // observer removed after the copy may still get this message.
            targets = new ArrayList<>(observers);
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (MessageObserver observer : targets) {
                    observer.onMessage(structure, data);
                }
            }
        };
        // On the main thread, delivery finishes before sendMessage returns; from other threads it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            handler.post(deliver);
        }
    }
}
