/*
 * Caches one QjHours72Bean per adCode in a lazily opened multi-process MMKV store, together with
 * the time it was saved. saveBean writes both values, isExpired reads the time back and getBean
 * reads the bean, so callers can check freshness before reading.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.pelnovo.weather.main.bean.QjHours72Bean;

public class Hours72Cache {

    public static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static MMKV instance = null;

    /**
     * Opens the store on the first call and reuses the static instance after that.
     */
    public static MMKV getStore() {
        if (instance == null) {
            instance = MMKV.mmkvWithID(cacheId, MMKV.MULTI_PROCESS_MODE);
        }
        return instance;
    }

    public static QjHours72Bean getBean(String adCode) {
        try {
            return getStore().decodeParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, QjHours72Bean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A missing timestamp reads as 0 before it goes to TimeUtils2.isRecent, and any exception
     * leaves the result true, so failures count as expired.
     */
    public static boolean isExpired(String adCode) {
        boolean isExpired = true;
        try {
            long time = getStore().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + timeSuffix, 0);
            isExpired = !TimeUtils2.isRecent(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExpired;
    }


    public static void saveBean(String adCode, QjHours72Bean bean) {
        getStore().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, bean);
        getStore().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + timeSuffix, System.currentTimeMillis());
    }
}
