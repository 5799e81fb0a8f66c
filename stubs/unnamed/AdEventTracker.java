// Stand-in for the ad SDK's event report upload: a plain stand-in that keeps the event URLs it is given until the
// next flush and sends nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdEventTracker {

    private static final List<String> pending = new ArrayList<>();

    private AdEventTracker() {
    }

    public static synchronized void flush() {
        pending.clear();
    }

    public static synchronized void report(int eventType, AdEventListener listener, List<String> urls) {
        for (String url : urls) {
            pending.add(eventType + " " + url);
        }
    }
}
