/*
 * Reports a call as rapid when it comes less than 800 ms after the last call that was allowed
 * through.
 */
package unnamed;

import android.util.Log;

// 防止连续点击的“防暴力点击”工具类
public class RapidCallGuard {
    public static final StringBuffer logBuffer = new StringBuffer();
    public static long lastCallTime;

    public static boolean isRapidCall() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastCallTime;


        // Only allowed calls update lastCallTime, so the window is measured from the last accepted
        // call. A zero or negative difference is not treated as rapid.
        if (0 < timeDiff && timeDiff < 800) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        lastCallTime = currentTime;
        return false;
    }
}
