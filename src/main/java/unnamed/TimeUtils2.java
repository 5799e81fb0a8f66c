package unnamed;

import java.util.Calendar;

/**
 * Freshness checks for the weather caches, given the time (ms) a value was saved.
 */
public class TimeUtils2 {

    /** How long an hourly forecast stays fresh: one hour. */
    private static final long RECENT_MILLIS = 60 * 60 * 1000L;

    /** Saved today (same calendar day as now). */
    public static boolean isToday(long timeMillis) {
        return timeMillis > 0 && DateFormatter2.isSameDay(timeMillis, System.currentTimeMillis());
    }

    /** Saved since today's 0 o'clock and not in the future. */
    public static boolean isZero(long timeMillis) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return timeMillis >= midnight.getTimeInMillis() && timeMillis <= System.currentTimeMillis();
    }

    /** Saved within the last hour. */
    public static boolean isRecent(long timeMillis) {
        long elapsed = System.currentTimeMillis() - timeMillis;
        return timeMillis > 0 && elapsed >= 0 && elapsed < RECENT_MILLIS;
    }
}
