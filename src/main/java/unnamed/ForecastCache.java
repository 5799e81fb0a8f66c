/*
 * Two stores behind one facade. The 16-day daily data goes through WeatherCache2, so it is shared
 * with whatever else uses that cache. The temperature and rain trend json live in an MMKV store
 * opened in multi-process mode, each keyed by a prefix plus the area code.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.pelnovo.weather.main.bean.QjDays16Bean;

/**
 * 按城市缓存的预报：16 天逐日数据（与天气页共用）与 15 天气温、降水趋势的 json
 */
public class ForecastCache {

    public static final String cacheId = "forecast_cache";
    public static final String tempTrendPrefix = "temp_trend_";
    public static final String rainTrendPrefix = "rain_trend_";

    public static MMKV store = null;

    public static MMKV getStore() {
        // The store is opened lazily on first use and then kept in the public static field.
        if (store == null) {
            store = MMKV.mmkvWithID(cacheId, MMKV.MULTI_PROCESS_MODE);
        }
        return store;
    }

    public static QjDays16Bean getDays16(String areaCode) {
        try {
            // Any exception during the read is printed and turned into null, so callers treat a
            // broken entry like a missing one.
            return WeatherCache2.getDays16(areaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveDays16(String areaCode, QjDays16Bean bean) {
        WeatherCache2.putDays16(areaCode, bean);
    }

    public static String getTempTrend(String areaCode) {
        // For example, area code 101010100 gives the key temp_trend_101010100. A missing key
        // yields an empty string, not null.
        return getStore().getString(tempTrendPrefix + areaCode, "");
    }

    public static void saveTempTrend(String areaCode, String json) {
        getStore().putString(tempTrendPrefix + areaCode, json);
    }

    public static String getRainTrend(String areaCode) {
        return getStore().getString(rainTrendPrefix + areaCode, "");
    }

    public static void saveRainTrend(String areaCode, String json) {
        getStore().putString(rainTrendPrefix + areaCode, json);
    }
}
