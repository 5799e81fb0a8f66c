/*
 * Reads and writes weather snapshots in a single multi-process MMKV store, keyed by a prefix plus
 * a caller-supplied day or area-code string. One group of methods uses decoded prefixes for
 * strings and for D45RainTrend and QjDays16Bean parcelables. Two of the writers also store the
 * current time under the same key plus timestampSuffix, which isExpired and isExpiredAlt read
 * back. A second group uses literal prefixes to store JSON for each area code. Every access goes
 * through getStore, which opens the store on first use.
 */
package unnamed;

import com.comm.common_res.entity.D45RainTrend;
import com.tencent.mmkv.MMKV;
import com.pelnovo.weather.main.bean.QjDays16Bean;

/**
 * MMKV-backed cache of keyed strings and parcelables.
 */
public class WeatherCache2 {

    /**
     * Identifies the MMKV instance, so every method here shares one file across processes.
     */
    public static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Appended after the data key to form the companion key for the time of writing.
     */
    public static final String timestampSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only by getStore; read it through getStore, because it is null until the first call.
     */
    public static com.tencent.mmkv.MMKV store = null;

    public static String getWeatherText(String cache0day) {
        // An absent key yields the default "" instead of null, so callers can treat a miss as
        // blank text.
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }

    public static String getAirText(String cache0day) {
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }

    public static String getTipText(String cache0day) {
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }

    public static String getUvText(String cache0day) {
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }
    public static String getWindText(String cache0day) {
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }
    public static String getHumidityText(String cache0day) {
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }
    public static String getLifeText(String cache0day) {
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }

    public static D45RainTrend getRainTrend(String cacheToday) {
        // Rebuilds the stored D45RainTrend from its encoded bytes under prefix + cacheToday.
        return getStore().decodeParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheToday, D45RainTrend.class);
    }

    public static QjDays16Bean getDays16(String cacheToday) {
        return getStore().decodeParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheToday, QjDays16Bean.class);
    }

    public static String getPressureText(String cache0day) {
        return getStore().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, "");
    }

    public static void putRainTrend(String cacheToday, D45RainTrend rainTrend) {
        getStore().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheToday, rainTrend);
    }

    public static void putDays16(String cacheToday, QjDays16Bean bean) {
        getStore().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheToday, bean);
    }

    public static void putWeatherText(String cache0day, String text) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, text);
    }

    public static void putAirText(String cache0day, String snapshot) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, snapshot);
    }

    public static void putAirTextWithTimestamp(String cache0day, String snapshot) {
        // The value and its timestamp are written as two separate puts, value first.
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, snapshot);
        // Stores the current time in epoch milliseconds under prefix + cache0day +
        // timestampSuffix. With cache0day "d0", for example, the key is prefix + "d0" +
        // timestampSuffix.
        getStore().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day + timestampSuffix, System.currentTimeMillis());
    }

    public static void putTipText(String cache0day, String text) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, text);
    }

    public static void putTipTextWithTimestamp(String cache0day, String text) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, text);
        getStore().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day + timestampSuffix, System.currentTimeMillis());
    }

    public static void postEvent(String cache0day) {
        // Posts the key through PreferenceHelper instead of writing to this store.
        PreferenceHelper.getInstance().post(StringDecoder.decode(new byte[]{}, new byte[]{}), cache0day);
    }

    public static void putUvText(String cache0day, String text) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, text);
    }
    public static void putPressureText(String cache0day, String text) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day, text);
    }

    public static D45RainTrend getRainTrendAlt(String cache16day) {
        // Works like getRainTrend but under its own decoded prefix and a cache16day key.
        return getStore().decodeParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache16day, D45RainTrend.class);
    }

    public static QjDays16Bean getDays16Alt(String cache16day) {
        return getStore().decodeParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache16day, QjDays16Bean.class);
    }

    public static void putRainTrendAlt(String cache16day, D45RainTrend rainTrend) {
        getStore().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache16day, rainTrend);
    }

    public static void putDays16Alt(String cache16day, QjDays16Bean bean) {
        getStore().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache16day, bean);
    }

    public static boolean isExpiredAlt(String cache16day) {
        try {
            // A missing timestamp reads as 0.
            long ts = getStore().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache16day + timestampSuffix, 0);
            // Returns the negation of TimeUtils2.isZero applied to the stored timestamp.
            return !TimeUtils2.isZero(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading or checking the timestamp throws, and reports true.
        return true;
    }

    public static void putLifeText(String cache16day, String text) {
        getStore().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache16day, text);
    }

    /** 每个城市（区域编码）缓存的天气描述、生活指数和15日天气（JSON） */
    private static final String KEY_WEATHER_DESC = "weather_desc_";
    private static final String KEY_LIVING = "living_";
    private static final String KEY_DAYS15 = "days15_";
    private static final String KEY_DAYS15_TEMP_TREND = "days15_temp_trend_";
    private static final String KEY_DAYS15_RAIN_TREND = "days15_rain_trend_";
    private static final String KEY_COMPARE3 = "compare3_";

    /**
     * Keys combine a literal prefix with the area code; area "101" reads "weather_desc_101".
     */
    public static String getWeatherDesc(String areaCode) {
        return getStore().getString(KEY_WEATHER_DESC + areaCode, "");
    }

    public static void putWeatherDesc(String areaCode, String json) {
        getStore().putString(KEY_WEATHER_DESC + areaCode, json);
    }

    public static String getLivingCache(String areaCode) {
        return getStore().getString(KEY_LIVING + areaCode, "");
    }

    public static void putLiving(String areaCode, String json) {
        getStore().putString(KEY_LIVING + areaCode, json);
    }

    /**
     * Holds the 15-day JSON under "days15_", apart from the trend keys that follow.
     */
    public static String getDays15Cache(String areaCode) {
        return getStore().getString(KEY_DAYS15 + areaCode, "");
    }

    public static void saveDays15Cache(String areaCode, String json) {
        getStore().putString(KEY_DAYS15 + areaCode, json);
    }

    /** 15日气温、降水趋势（JSON） */
    public static String getDay15TempJson(String areaCode) {
        return getStore().getString(KEY_DAYS15_TEMP_TREND + areaCode, "");
    }

    public static void saveDays15TempTrend(String areaCode, String json) {
        getStore().putString(KEY_DAYS15_TEMP_TREND + areaCode, json);
    }

    public static String getDay15RainJson(String areaCode) {
        return getStore().getString(KEY_DAYS15_RAIN_TREND + areaCode, "");
    }

    public static void saveDays15RainTrend(String areaCode, String json) {
        getStore().putString(KEY_DAYS15_RAIN_TREND + areaCode, json);
    }

    /** 昨天、今天、明天三天的对比（JSON） */
    public static String getCompare3(String areaCode) {
        return getStore().getString(KEY_COMPARE3 + areaCode, "");
    }

    public static void putCompare3(String areaCode, String json) {
        getStore().putString(KEY_COMPARE3 + areaCode, json);
    }

    public static MMKV getStore() {
        if (null == store) {
            // MULTI_PROCESS_MODE lets other processes of the app read and write the same store.
            store = MMKV.mmkvWithID(cacheId, MMKV.MULTI_PROCESS_MODE);
        }
        return store;
    }

    public static boolean isExpired(String cache0day) {
        try {
            // Same timestamp-key scheme as putAirTextWithTimestamp: a missing timestamp reads as
            // 0, and an exception falls through to return true.
            long ts = getStore().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache0day + timestampSuffix, 0);
            return !TimeUtils2.isZero(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
