/*
 * Caches weather data in an MMKV store opened on first use, as plain strings or as parcelable
 * QjRealTimeWeatherBean objects, each under a decoded prefix plus the caller's label. Every write
 * also stores the current time under a key built from a decoded prefix, the label and
 * timestampSuffix. isExpired reads that time back and asks TimeUtils2 whether it is still recent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;

public class WeatherCache {
    public static final String mmkvId = StringDecoder.decode(
         new byte[] {}, new byte[] {});
    public static final String timestampSuffix = StringDecoder.decode(
         new byte[] {}, new byte[] {});
    public static MMKV store = null;

    public static MMKV getStore() {
        if (store == null) {
            store = MMKV.mmkvWithID(mmkvId, 2);
        }
        return store;
    }

    public static boolean isExpired(String label) {
        // Starts as expired, so any exception while reading leaves the result true.
        boolean z = true;
        try {
            MMKV store2 = getStore();
            // A missing timestamp reads as 0, which is then passed to TimeUtils2.isRecent.
            long decodeLong = store2.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}) + label + timestampSuffix, 0L);
            z = !TimeUtils2.isRecent(decodeLong);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }


    public static String getString2(String label) {
        return getStore().getString(StringDecoder.decode(new byte[] {}, new byte[] {}) + label, "");
    }

    public static void putString2(String label, String label2) {
        getStore().putString(StringDecoder.decode(new byte[] {}, new byte[] {}) + label, label2);
        MMKV store2 = getStore();
        // The value is written first and its timestamp second, so the time records the latest
        // write.
        store2.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}) + label + timestampSuffix, System.currentTimeMillis());
    }


    public static QjRealTimeWeatherBean getBean(String key) {
        return getStore().decodeParcelable(StringDecoder.decode(new byte[] {}, new byte[] {}) + key, QjRealTimeWeatherBean.class);
    }

    public static void putBean(String key, QjRealTimeWeatherBean bean) {
        getStore().encode(StringDecoder.decode(new byte[] {}, new byte[] {}) + key, bean);
        getStore().putLong(StringDecoder.decode(new byte[] {}, new byte[] {}) + key + timestampSuffix, System.currentTimeMillis());
    }


}
