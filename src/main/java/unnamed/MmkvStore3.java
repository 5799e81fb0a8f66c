/*
 * Lazily opens one multi-process MMKV store and reads or writes string values under the caller's
 * key with a fixed decoded prefix in front; a missing value reads back as an empty string.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore3 {
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV mmkv = null;

    public static MMKV getMmkv() {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(storeName, MMKV.MULTI_PROCESS_MODE);
        }
        return mmkv;
    }

    public static String getString7(String key) {
        return getMmkv().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, "");
    }

    public static void putString7(String key, String value) {
        getMmkv().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
    }
}
