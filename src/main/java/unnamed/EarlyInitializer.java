/*
 * Captures a monotonic timestamp and a wall-clock timestamp together, once; the zero check guards
 * both, so later init calls leave them unchanged.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Application 类加载时最先执行：记下进程启动的时刻
 */
public class EarlyInitializer {

    public static long startElapsed = 0L;
    public static long startTimeMillis = 0L;

    public static void init() {
        if (startElapsed == 0L) {
            startElapsed = SystemClock.elapsedRealtime();
            startTimeMillis = System.currentTimeMillis();
        }
    }
}
