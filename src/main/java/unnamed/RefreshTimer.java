/*
 * Countdown in seconds that runs on the main thread. start posts a runnable that, each time it
 * fires, lowers the remaining time by the interval, reports it and posts itself again. When the
 * time runs out it reports the end and rewinds to the full total. stop keeps the remaining time so
 * a later start resumes from it; restart rewinds first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时（单位：秒）：每 interval 秒回调一次 {@code onTimeTick(剩余秒数)}，计满 total 秒时回调 {@code onTimeFinish()}。
 */
public class RefreshTimer {

    public interface Callback {
        void onTimeTick(long time);

        void onTimeFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long total;
    private final long interval;
    private long remaining;
    private boolean running;
    private Callback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ignores a run that was already executing or queued when stop was called.
            if (!running) {
                return;
            }
            // With total 10 and interval 3, the ticks report 7, 4 and 1 at 3, 6 and 9 s; the
            // fourth run takes the time to -2 and reports the end at 12 s.
            remaining -= interval;
            if (remaining <= 0) {
                running = false;
                // The time is rewound before onTimeFinish, so a callback that calls start begins a
                // full new countdown.
                remaining = total;
                if (callback != null) {
                    callback.onTimeFinish();
                }
                return;
            }
            if (callback != null) {
                callback.onTimeTick(remaining);
            }
            handler.postDelayed(this, interval * 1000L);
        }
    };

    public RefreshTimer(long total, long interval) {
        this.total = total;
        // A zero or negative interval becomes 1 second, so the countdown still advances.
        this.interval = interval > 0 ? interval : 1;
        this.remaining = total;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** 开始（或从 stop 处继续）倒计时 */
    public void start() {
        // A second start while the timer is running is ignored, which keeps a single runnable
        // queued; a total of zero or less never starts.
        if (running || total <= 0) {
            return;
        }
        running = true;
        handler.postDelayed(tick, interval * 1000L);
    }

    /** 停止，保留剩余时间 */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** 从头重新倒计时 */
    public void restart() {
        stop();
        remaining = total;
        start();
    }
}
