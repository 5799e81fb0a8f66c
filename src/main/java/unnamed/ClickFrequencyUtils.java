package unnamed;

import android.os.SystemClock;

/** Tells a click that comes too soon after the previous one, so it can be ignored. */
public final class ClickFrequencyUtils {

    private static final long DEFAULT_INTERVAL = 500L;

    private static long lastClickTime;

    private ClickFrequencyUtils() {
    }

    /** True when the last click was less than half a second ago. */
    public static boolean isTooFrequent() {
        return isFrequentClick(DEFAULT_INTERVAL);
    }

    /** True when the last click was less than the given interval (ms) ago; otherwise this click is remembered. */
    public static synchronized boolean isFrequentClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
