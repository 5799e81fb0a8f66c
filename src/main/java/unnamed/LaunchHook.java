package unnamed;

import android.os.SystemClock;

/**
 * Runs at the end of Application.onCreate: notes how long the start took since {@link EarlyInitializer} marked it.
 */
public class LaunchHook {

    public static long launchCostMillis = 0L;

    public static void run() {
        if (EarlyInitializer.startElapsed > 0L) {
            launchCostMillis = SystemClock.elapsedRealtime() - EarlyInitializer.startElapsed;
        }
        Logger.i("LaunchHook", "application start " + launchCostMillis + " ms");
    }
}
