/*
 * Provides static string helpers over one multi-process MMKV store that is opened lazily under
 * keyPrefixA. Every accessor prepends a decoded string to the caller's key. putWithTimestamp
 * stores a value plus the current time under that key with keyTimestampSuffix added. isStale reads
 * the time back and asks TimeUtils2 whether it falls today. Readers return "" when the key is
 * absent or an exception is thrown.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore4 {

    public static final String keyPrefixA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyTimestampSuffix = StringDecoder.decode(new byte[]{},
                                                                      new byte[]{});

    /**
     * Opened on first use by getMmkv and reused by every helper afterwards.
     */
    public static MMKV mmkvInstance;

    public static String getStringA(String key) {
        String json = "";
        try {
            // The empty json doubles as the MMKV default, so a missing key and a swallowed
            // exception both return "".
            json = getMmkv().getString(StringDecoder.decode(new byte[]{}, new byte[]{})+key, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getStringB(String key) {
        String json = "";
        try {
            json = getMmkv().getString(StringDecoder.decode(new byte[]{}, new byte[]{})+key, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getStringC(String key) {
        String json = "";
        try {
            json = getMmkv().getString(StringDecoder.decode(new byte[]{}, new byte[]{})+key, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void putStringG(String key, String value) {
        // Unlike the getters, the putters catch nothing, so an MMKV failure reaches the caller.
        getMmkv().putString(StringDecoder.decode(new byte[]{}, new byte[]{})+key, value);
    }
    public static void putStringH(String key, String value) {
        getMmkv().putString(StringDecoder.decode(new byte[]{}, new byte[]{})+key, value);
    }

    public static void putWithTimestamp(String key, String value) {
        getMmkv().putString(StringDecoder.decode(new byte[]{}, new byte[]{})+key, value);
        // isStale finds this time only when its own decoded prefix and the suffix build the same
        // key as here.
        getMmkv().putLong(StringDecoder.decode(new byte[]{}, new byte[]{})+key+keyTimestampSuffix, System.currentTimeMillis());
    }

    public static boolean isStale(String key) {
        // Starts as stale, so an exception keeps true, and a missing timestamp is read as 0 before
        // TimeUtils2 checks it.
        boolean isOutOfDate = true;
        try {
            isOutOfDate = !TimeUtils2.isToday(getMmkv().getLong(StringDecoder.decode(new byte[]{}, new byte[]{})+key+keyTimestampSuffix,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOutOfDate;
    }

    public static MMKV getMmkv() {
        if (mmkvInstance == null) {
            // MULTI_PROCESS_MODE lets several processes of the app share this one store file.
            mmkvInstance = MMKV.mmkvWithID(keyPrefixA, MMKV.MULTI_PROCESS_MODE);
        }
        return mmkvInstance;
    }

}
