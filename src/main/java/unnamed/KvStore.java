/*
 * Lazily opens one MMKV instance under kvId and caches it for all later calls.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KvStore {
    public static final String defaultKey = tx1.a(new byte[]{}, new byte[]{});
    public static String kvId = tx1.a(new byte[]{}, new byte[]{});
    public static String kvSecondaryId = tx1.a(new byte[]{}, new byte[]{});
    public static MMKV kvInstance;

    public static void clear() {
        getInstance().clearAll();
    }

    public static MMKV getInstance() {
        // kvId is read only on first use; changing it afterwards does not switch the cached
        // instance.
        if (kvInstance == null) {
            kvInstance = MMKV.mmkvWithID(kvId, 0);
        }
        return kvInstance;
    }
}
