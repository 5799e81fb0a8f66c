/*
 * Keeps app settings in one MMKV key-value store that is opened on first use and shared by every
 * caller through the companion object. Key names are computed once as companion properties. Each
 * typed put or get method goes through the lazily opened store, and the getters fall back to fixed
 * defaults when a key is absent.
 */
package unnamed

import com.tencent.mmkv.MMKV

class SettingsStore {
    companion object {
        val storeId = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val firstKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val secondKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val thirdKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val fourthKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val fifthKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val sixthKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val seventhKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val eighthKey = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val ninthKey = StringDecoder.a(byteArrayOf(), byteArrayOf())

        // keys of the splash pages' counters (their values are hidden like the others)
        val KEY_WEATHER_CHANGE_NUMBER = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val KEY_LAST_CHANGE_TIME = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val KEY_CLOSE_REQUEST_COUNT = StringDecoder.a(byteArrayOf(), byteArrayOf())
        val KEY_CLOSE_REQUEST_LAST_TIME = StringDecoder.a(byteArrayOf(), byteArrayOf())

        /**
         * Holds the opened store once it has been created, and stays null until the store property
         * is first read.
         */
        var mmkv: MMKV? = null

        // Opened lazily on first access
        val store: MMKV
            get() {
                // MMKV.initialize must have run before this first open. The instance is then
                // cached in mmkv and reused by every later call.
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID(storeId, 0)
                }
                return mmkv!!
            }

        @JvmStatic
        fun putString(key: String, value: String?) {
            store.putString(key, value)
        }

        @JvmStatic
        fun getString(key: String?): String? {
            // A key that is absent reads as an empty string rather than null.
            return store.getString(key, "")
        }

        @JvmStatic
        fun putInt(key: String, value: Int) {
            store.putInt(key, value)
        }

        @JvmStatic
        fun getInt(key: String?): Int {
            return store.getInt(key, 0)
        }

        @JvmStatic
        fun putLong(key: String, value: Long) {
            store.putLong(key, value)
        }

        /**
         * The caller chooses the default here, unlike the int and boolean getters, which fall back
         * to 0 and false.
         */
        @JvmStatic
        fun getLong(key: String?, def: Long): Long {
            return store.getLong(key, def)
        }

        @JvmStatic
        fun putBoolean(key: String, value: Boolean) {
            store.putBoolean(key, value)
        }

        @JvmStatic
        fun getBoolean(key: String?): Boolean? {
            return store.getBoolean(key, false)
        }
    }
}
