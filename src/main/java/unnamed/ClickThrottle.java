/*
 * Rejects clicks within 800 ms of the last accepted one, sharing one static timestamp across all
 * callers.
 */
package unnamed;

import android.util.Log;

public class ClickThrottle {

    public static long lastClickTime;
    public static final StringBuffer logBuffer = new StringBuffer();

    /**
     * 800ms 内重复点击时返回 true
     */
    public static boolean isRepeatedClick() {
        long time = System.currentTimeMillis();
        long timeFlag = time - lastClickTime;

        // Clicks at 1000 and 1500 give 500: repeated, and 1000 stays stored.
        if (0 < timeFlag && timeFlag < 800) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
