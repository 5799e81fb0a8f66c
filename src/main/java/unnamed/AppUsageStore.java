/*
 * Keeps a per-day launch counter in an MMKV store. recordLaunch compares the stored date with the
 * current one, resets the count on a new day, and then writes the incremented count.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * app使用情况
 *
 */
public class AppUsageStore {

    public static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LAUNCH_COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LAST_VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static MMKV store = null;

    public static MMKV getStore() {
        if (store == null) {
            // The store is opened on first use in multi-process mode, so the app's processes share
            // the same values.
            store = MMKV.mmkvWithID(STORE_ID, MMKV.MULTI_PROCESS_MODE);
        }
        return store;
    }

    /**
     * 获取app最近的使用日期
     * */
    public static String getLastValue() {
        return getStore().getString(LAST_VALUE_KEY, "");
    }

    /**
     * 获取app启动的次数
     */
    public static int getLaunchCount() {
        return getStore().getInt(LAUNCH_COUNT_KEY, 0);
    }

    /**
     * 记录启动信息
     */
    public static void recordLaunch() {
        String formatDate = DateUtils7.currentDate();
        // Example: a stored count of 5 on an earlier date becomes 0 and then 1; a stored count of
        // 5 on the same date becomes 6.
        if (!getLastValue().equals(formatDate)) {
            setLastValue(formatDate);
            setLaunchCount(0);
        }
        int count = getLaunchCount() + 1;
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        setLaunchCount(count);
    }

    public static void setLastValue(String value) {
        getStore().putString(LAST_VALUE_KEY, value);
    }

    public static void setLaunchCount(int value) {
        getStore().putInt(LAUNCH_COUNT_KEY, value);
    }
}
