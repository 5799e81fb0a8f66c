/*
 * Keeps one MMKV store in a static field, opened by ID on the first getStore() call and reused
 * afterwards. A singleton wrapper reads and writes one string entry in that store. The store ID
 * and the entry key come from StringDecoder.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class AppPrefs {
    public static final String storeId = StringDecoder.decode(
         new byte[] {}, new byte[] {});
    public static MMKV store = null;

     /**
      * The holder class delays creating the singleton until it is first referenced, normally
      * through getInstance().
      */
     public static class SingletonHolder {
        public static AppPrefs instance = new AppPrefs();
    }

    private AppPrefs() {
    }

    public static MMKV getStore() {
        if (store == null) {
            store = MMKV.mmkvWithID(
                 storeId, 0);
        }
        return store;
    }

    public static AppPrefs getInstance() {
        return SingletonHolder.instance;
    }
    public String getCachedValue() {
        // Returns an empty string when the entry has never been written.
        return getStore().getString(StringDecoder.decode(
            new byte[] {}, new byte[] {}), "");
    }

    public void setCachedValue(String str) {
        getStore().putString(StringDecoder.decode(
            new byte[] {}, new byte[] {}), str);
    }
}
