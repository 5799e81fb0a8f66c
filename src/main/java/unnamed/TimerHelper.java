/*
 * Runs a repeating timer on the main thread's Handler. schedule posts one tick after a first
 * delay, and each tick reposts itself for the next period before notifying the callback and the
 * listener. Because schedule removes pending ticks before posting, at most one tick waits at a
 * time. pause works out what is left of the current round from its start time and length, and the
 * no-argument start resumes from that remainder. cancel, stop and destroy drop the pending tick,
 * and destroy also clears both receivers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程定时器（单位：秒）。
 * <ul>
 *   <li>广告刷新：{@code new TimerHelper(adPosition)}，{@link #start(long, long, TimerCallback)} 在 delay 秒后回调一次
 *   {@code onComplete(adPosition)}，之后每 period 秒回调一次，直到 cancel/stop/pause。</li>
 *   <li>周期任务：{@code new TimerHelper(seconds)} + {@link #setListener(TimerListener)}，{@link #start()} 后每 seconds 秒回调
 *   {@code onTimeFinish()}；seconds 不大于 0 时不计时。</li>
 * </ul>
 */
public class TimerHelper {

    public interface TimerCallback {
        void onComplete(String tag);
    }

    public interface Callback extends TimerCallback {
    }

    public interface TimerListener {
        void onTimeTick(long time);

        void onTimeFinish();
    }

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread starts the
     * timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Passed back to onComplete; empty for the seconds-based timer.
     */
    private final String tag;
    private long delayMillis;
    private long periodMillis;
    private TimerCallback callback;
    private TimerListener listener;
    private boolean running;
    /** 本轮计时的开始时间与时长，pause 用 */
    private long roundStartAt;
    private long roundLength;
    /** pause 时本轮剩余的毫秒数，-1 表示未暂停 */
    private long pausedRemaining = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs while stopped neither reposts nor notifies.
            if (!running) {
                return;
            }
            // The next round is stamped and posted before the callbacks run, so a callback that
            // pauses, resets or cancels acts on that new round and is not undone by it.
            roundStartAt = System.currentTimeMillis();
            roundLength = periodMillis;
            handler.postDelayed(this, periodMillis);
            if (callback != null) {
                callback.onComplete(tag);
            }
            if (listener != null) {
                listener.onTimeFinish();
            }
        }
    };

    /**
     * Delay and period start at 0, so start() does nothing until start(delay, period, callback)
     * sets them.
     */
    public TimerHelper(String tag) {
        this.tag = tag;
    }

    /**
     * The same value serves as first delay and period: 5 ticks at 5000 ms and then every 5000 ms,
     * while 0 or less never runs.
     */
    public TimerHelper(int seconds) {
        this.tag = "";
        this.delayMillis = seconds * 1000L;
        this.periodMillis = seconds * 1000L;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /** 首次 delay 秒后回调，此后每 period 秒回调一次 */
    public void start(long delay, long period, TimerCallback callback) {
        this.callback = callback;
        // A delay of 0 posts the first tick at once through the handler; start(0, 30, cb) ticks
        // now and then every 30 s.
        this.delayMillis = delay * 1000L;
        this.periodMillis = period * 1000L;
        // A fresh start discards any paused remainder.
        pausedRemaining = -1;
        schedule(delayMillis);
    }

    /** 按已设定的间隔开始（或从 pause 处继续）计时 */
    public void start() {
        // Resumes a paused round with what was left, e.g. 12 s of a 30 s round paused after 18 s;
        // otherwise it starts from the first delay.
        long first = pausedRemaining >= 0 ? pausedRemaining : delayMillis;
        pausedRemaining = -1;
        schedule(first);
    }

    private void schedule(long firstDelay) {
        // Removing first stops a second start from leaving two ticks pending, which would double
        // the rate.
        handler.removeCallbacks(tick);
        // A zero or negative period keeps the timer stopped, even when the first delay is
        // positive.
        if (periodMillis <= 0) {
            running = false;
            return;
        }
        running = true;
        roundStartAt = System.currentTimeMillis();
        roundLength = firstDelay;
        handler.postDelayed(tick, firstDelay);
    }

    /** 计时中则从头重新计这一轮 */
    public void reset() {
        // Only a running timer restarts, and it restarts from the full first delay, not the
        // period.
        if (running) {
            pausedRemaining = -1;
            schedule(delayMillis);
        }
    }

    /** 暂停，保留本轮剩余时间，之后 {@link #start()} 继续 */
    public void pause() {
        // Pausing while stopped is ignored, so a stored remainder is not overwritten.
        if (!running) {
            return;
        }
        // A 30000 ms round started 18000 ms ago leaves 12000; an overdue round clamps to 0, so
        // start() ticks at once.
        long left = roundLength - (System.currentTimeMillis() - roundStartAt);
        pausedRemaining = Math.max(0, left);
        running = false;
        handler.removeCallbacks(tick);
    }

    public void cancel() {
        running = false;
        // Clearing the remainder makes a later start() begin from the first delay.
        pausedRemaining = -1;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        cancel();
    }

    public void destroy() {
        cancel();
        // The timer no longer holds either receiver; it notifies no one until start(delay, period,
        // callback) or setListener runs again.
        callback = null;
        listener = null;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public String toString() {
        // Period shown in whole seconds, rounded down.
        return "TimerHelper{tag=" + tag + ", running=" + running + ", period=" + periodMillis / 1000 + "s}";
    }
}
