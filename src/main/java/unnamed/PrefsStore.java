/*
 * Static helpers that save and read caller-keyed booleans and alert strings in an MMKV store
 * opened in mode 2, MMKV's multi-process mode, on first use. Each key is a decoded prefix joined
 * with the caller's string. Missing booleans read as false and missing strings as empty.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class PrefsStore {
    public static final String storeId = StringDecoder.decode(
         new byte[] {}, new byte[] {});
    public static MMKV store = null;

    public static MMKV getStore() {
        if (store == null) {
            store = MMKV.mmkvWithID(
                 storeId, 2);
        }
        return store;
    }

    public static void putBoolean2(String str, boolean z) {
        getStore().putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}) + str, z);
    }

    public static boolean getBoolean2(String str) {
        return getStore().getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}) + str, false);
    }

    public static void saveAlertInfo(String str, String str2) {
        getStore().putString(StringDecoder.decode(new byte[] {}, new byte[] {}) + str, str2);
    }

    public static String getAlertInfo(String str) {
        return getStore().getString(StringDecoder.decode(new byte[] {}, new byte[] {}) + str, "");
    }
}
