/*
 * Reads and writes strings in a single MMKV store whose ID comes from StringDecoder.a. The store
 * is opened on first access and reused afterwards.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 *
 * 封装了一个基于MMKV的存储工具类，用于读写字符串数据
 *
 ***/

public class MmkvStore {

    public static MMKV mmkv;

    public static String storeId = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static String keyOne = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static String keyTwo = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static String keyThree = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static String keyFour = StringDecoder.a(new byte[]{}, new byte[]{});


    public static MMKV getMmkv() {
        if (mmkv == null) {
            // Opened lazily, so MMKV is not touched until the first read or write. MMKV must
            // already be initialized by that point.
            mmkv = MMKV.mmkvWithID(storeId, 0);
        }
        return mmkv;
    }

    public static String getString4(String key) {
        // A missing key reads back as an empty string rather than null.
        return getMmkv().getString(key, "");
    }

    public static void putString4(String key, String value) {
        getMmkv().putString(key, value);
    }

}
