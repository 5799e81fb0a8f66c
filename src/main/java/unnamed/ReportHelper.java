/*
 * Offers static event-recording entry points whose bodies are empty, so calling them has no
 * effect; startTimeMillis is set once when the class loads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 事件上报（当前为空实现）
 */
public class ReportHelper {

    public static final String TAG = StringDecoder.decode(new byte[]{117, -91, 30, 4, -16, 115, -92, 94, 100, -88, 77, 33, -39, 29, -102, 70, 105, -15, 93, 38, -116, 19, -98, 37, 98, -74, 88, 40, -50}, new byte[]{11, -32, 126, 57, -64, 105, -49, 116});

    public static long startTimeMillis = System.currentTimeMillis();
    /**
     * A concurrent map, so several threads could record timestamps by key without outside locking.
     */
    public static final ConcurrentMap<String, Long> timestampsByKey = new ConcurrentHashMap<>();

    /**
     * 事件上报
     */
    public static void recordEvent(String eventName) {
    }

    public static void recordStart(String eventName){
    }

    public static void recordEnd(String eventName) {
    }

}
