/*
 * A singleton wrapper in which each get and put goes straight to MMKV's default instance. Reads
 * return the given default value when the key is absent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store (MMKV) of the ad and pay pages' counters and timestamps.
 */
public class AdPrefs {

    private static final AdPrefs instance = new AdPrefs();

    private AdPrefs() {
    }

    public static AdPrefs getInstance() {
        return instance;
    }

    /**
     * Fetches the default instance on every call rather than caching it. MMKV must be initialized
     * before the first call, as defaultMMKV requires.
     */
    private MMKV store() {
        return MMKV.defaultMMKV();
    }

    public String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    /**
     * encode is overloaded per type, so the same method name stores a String, int, long or boolean
     * depending on the argument.
     */
    public void putString(String key, String value) {
        store().encode(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        store().encode(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        store().encode(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }
}
