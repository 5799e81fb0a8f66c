/*
 * Stands in for the native side of MMKV under Robolectric, keeping each store's values in
 * in-memory maps so MMKV's Java code runs unchanged. Opening a store by id through getMMKVWithID,
 * getMMKVWithIDAndSize or getDefaultMMKV yields a handle. The MMKV object keeps that handle and
 * passes it back to each encode, decode and query call, which then works on that handle's map. The
 * few methods called without a handle read it back from the wrapped MMKV's nativeHandle field.
 * Both maps are static, shared by every MMKV instance in a test, and emptied by reset between
 * tests.
 */
package com.pelnovo.tianqi.host;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The host's part of MMKV: on a device its native library keeps the key-value files; Robolectric runs on
 * the JVM, where that library can't load. This shadow stands in for the native methods only, keeping each
 * store's values in memory, so MMKV's own Java code runs as it does on a device.
 * Registered in robolectric.properties (with com.tencent.mmkv instrumented).
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    /**
     * Maps each store id to its handle. An id opened twice, through any of the opening methods,
     * gets the same handle and so sees the same values.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();
    /**
     * Holds each handle's values by key. They are the boxed primitives, Strings, LinkedHashSets of
     * Strings and byte arrays that the encode methods put, and LinkedHashMap keeps keys in
     * insertion order for allKeys.
     */
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();
    /**
     * Id under which getDefaultMMKV opens its store, so the default store is also reachable
     * through getMMKVWithID with this id.
     */
    private static final String DEFAULT_ID = "mmkv.default";

    /**
     * The MMKV this shadow belongs to, filled in by Robolectric; ownHandle reads from it.
     */
    @RealObject
    private MMKV realMMKV;

    /**
     * Reads back the handle that MMKV kept from opening its store, for the instance methods whose
     * native signature carries no handle. It only gives a known handle once the MMKV was opened
     * through one of the opening methods below.
     */
    private long ownHandle() {
        return ReflectionHelpers.<Long>getField(realMMKV, "nativeHandle");
    }

    /**
     * Robolectric runs this between tests, so each test starts with no stores and handle numbering
     * restarts at 1.
     */
    @Resetter
    public static void reset() {
        HANDLES.clear();
        STORES.clear();
    }

    /**
     * A new id gets its handle and its empty store in the same step, so every handle handed out
     * has a map. Synchronized, so two threads opening the same new id get one handle.
     */
    private static synchronized long handle(String id) {
        Long handle = HANDLES.get(id);
        if (handle == null) {
            // Ids are removed only by reset, so size plus one is always unused: after ids "a" and
            // "b" hold 1 and 2, a third id gets 3. No handle is ever 0.
            handle = (long) (HANDLES.size() + 1);
            HANDLES.put(id, handle);
            STORES.put(handle, new LinkedHashMap<>());
        }
        return handle;
    }

    /**
     * For a handle that handle() never gave out, this returns a fresh empty map that isn't kept:
     * reads find nothing and writes to it are dropped.
     */
    private static Map<String, Object> store(long handle) {
        Map<String, Object> store = STORES.get(handle);
        return store != null ? store : new LinkedHashMap<>();
    }

    /**
     * Returns the stored value only when it has the asked type, otherwise the default. After
     * encodeInt("k", 5), decodeLong("k", 7) returns 7, because the stored Integer is not a Long.
     */
    private static <T> T get(long handle, String key, Class<T> type, T defaultValue) {
        Object value = store(handle).get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /**
     * Overwrites any earlier value under the key, whatever its type, and reports success every
     * time.
     */
    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    /**
     * Nothing to set up: there are no directories or native logging on the JVM side.
     */
    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogReDirecting) {
    }

    /**
     * Mode, crypt key, root path and capacity are ignored; only the id picks the store.
     */
    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handle(mmapID);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String mmapID, int size, int mode, String cryptKey) {
        return handle(mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle(DEFAULT_ID);
    }

    /**
     * Returns true every time, so MMKV's process-mode check passes here.
     */
    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected static void setLogLevel(int level) {
    }

    @Implementation
    protected static void setCallbackHandler(boolean logReDirecting, boolean hasCallback) {
    }

    @Implementation
    protected static void setWantsContentChangeNotify(boolean needsNotify) {
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    /**
     * The _2 variants drop their expire duration. Values never expire here, which matches
     * isExpirationEnabled returning false.
     */
    @Implementation
    protected boolean encodeBool_2(long handle, String key, boolean value, int expireDuration) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, Boolean.class, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeInt_2(long handle, String key, int value, int expireDuration) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, Integer.class, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeLong_2(long handle, String key, long value, int expireDuration) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, Long.class, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeFloat_2(long handle, String key, float value, int expireDuration) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, Float.class, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeDouble_2(long handle, String key, double value, int expireDuration) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, Double.class, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        // A null string deletes the key rather than storing null, so decodeString then returns its
        // default and containsKey returns false.
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeString_2(long handle, String key, String value, int expireDuration) {
        return encodeString(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, String.class, defaultValue);
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        // The array is copied into a LinkedHashSet, which drops duplicates and keeps first-seen
        // order: {"a","b","a"} is kept as {"a","b"}.
        return put(handle, key, new LinkedHashSet<>(java.util.Arrays.asList(value)));
    }

    @Implementation
    protected boolean encodeSet_2(long handle, String key, String[] value, int expireDuration) {
        return encodeSet(handle, key, value);
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected String[] decodeStringSet(long handle, String key) {
        Object value = store(handle).get(key);
        // Returns null when the key is absent or holds something other than a set, such as a
        // String.
        return value instanceof java.util.Set ? ((java.util.Set<String>) value).toArray(new String[0]) : null;
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        // Stores a copy, so changing the caller's array afterwards doesn't change the stored
        // bytes.
        return put(handle, key, value.clone());
    }

    @Implementation
    protected boolean encodeBytes_2(long handle, String key, byte[] value, int expireDuration) {
        return encodeBytes(handle, key, value);
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        byte[] value = get(handle, key, byte[].class, null);
        // Hands out a copy, so callers can't change the stored bytes through the returned array.
        return value == null ? null : value.clone();
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        // filterExpire is ignored, since nothing expires; keys come out in the order they were
        // first put.
        return store(handle).keySet().toArray(new String[0]);
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        return store(handle).size();
    }

    /**
     * Reports the entry count, as count does, not a size in bytes.
     */
    @Implementation
    protected long totalSize(long handle) {
        return store(handle).size();
    }

    @Implementation
    protected long actualSize(long handle) {
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    /**
     * Returns 1 when the key is present and 0 otherwise, whatever the value's length.
     */
    @Implementation
    protected int valueSize(long handle, String key, boolean actualSize) {
        return containsKey(handle, key) ? 1 : 0;
    }

    @Implementation
    protected boolean isEncryptionEnabled() {
        return false;
    }

    @Implementation
    protected boolean isExpirationEnabled() {
        return false;
    }

    @Implementation
    protected boolean isCompareBeforeSetEnabled() {
        return false;
    }

    @Implementation
    protected void sync(boolean sync) {
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            // This method carries no handle, so it uses the wrapped MMKV's own.
            store(ownHandle()).remove(key);
        }
    }

    @Implementation
    protected void clearAll() {
        store(ownHandle()).clear();
    }

    /**
     * Finds the id by scanning HANDLES for this MMKV's handle. It returns null when no id maps to
     * it, for example after reset.
     */
    @Implementation
    protected String mmapID() {
        long own = ownHandle();
        for (Map.Entry<String, Long> entry : HANDLES.entrySet()) {
            // The Long unboxes here, so handles are compared by value.
            if (entry.getValue() == own) {
                return entry.getKey();
            }
        }
        return null;
    }
}
