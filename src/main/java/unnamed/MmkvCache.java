/*
 * Keeps string values in a multi-process MMKV store, together with a write timestamp for each key,
 * so callers can tell whether a cached value was written today. putValue writes both entries.
 * getValue and isOutdated read them back and return an empty string or true when the key is
 * missing or reading fails.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvCache  {

    public static MMKV store = null;

    public static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TIME_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getValue(String key) {
        try {
            return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static MMKV getStore() {
        // Opened lazily on first access and then reused for every later call.
        if (store == null) {
            store = MMKV.mmkvWithID(STORE_ID, MMKV.MULTI_PROCESS_MODE);
        }
        return store;
    }

    public static boolean isOutdated(String key){
        boolean ret = true;
        try {
            long time = getStore().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + TIME_SUFFIX, 0L);
            // A missing timestamp reads as 0 and is passed on to the same date check.
            ret = !TimeUtils2.isToday(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void putValue(String key, String value) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        getStore().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + TIME_SUFFIX, System.currentTimeMillis());
    }
}
