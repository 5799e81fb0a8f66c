package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

/**
 * The app's main key-value store. Backed by MMKV; where MMKV's native library can't be loaded
 * (local JVM tests), the same data goes to SharedPreferences.
 */
class PreferenceHelper private constructor(
    private val mmkv: MMKV?,
    private val sp: SharedPreferences?
) {

    fun getString(key: String, defValue: String?): String? =
        if (mmkv != null) mmkv.decodeString(key, defValue) else sp!!.getString(key, defValue)

    fun putString(key: String, value: String?) {
        if (mmkv != null) mmkv.encode(key, value) else sp!!.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean =
        mmkv?.decodeBool(key, defValue) ?: sp!!.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        if (mmkv != null) mmkv.encode(key, value) else sp!!.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun getInt(key: String, defValue: Int): Int =
        mmkv?.decodeInt(key, defValue) ?: sp!!.getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        if (mmkv != null) mmkv.encode(key, value) else sp!!.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long =
        mmkv?.decodeLong(key, defValue) ?: sp!!.getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        if (mmkv != null) mmkv.encode(key, value) else sp!!.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: String?) = putString(key, value)

    fun put(key: String, value: Long) = putLong(key, value)

    fun post(key: String, value: String?) = putString(key, value)

    companion object {
        private const val SP_NAME = "preference_helper"

        private var appContext: Context? = null
        private var mmkvReady = false

        @Volatile
        private var instance: PreferenceHelper? = null

        /** Starts MMKV for the whole app (the other MMKV stores rely on it too). */
        @JvmStatic
        fun init(context: Context) {
            val app = context.applicationContext ?: context
            appContext = app
            mmkvReady = try {
                MMKV.initialize(app)
                true
            } catch (e: Throwable) {
                // no native library here: fall back to SharedPreferences
                false
            }
        }

        /** True when MMKV is running; the stores fall back to SharedPreferences otherwise. */
        @JvmStatic
        fun isMmkvReady(): Boolean = mmkvReady

        /** A SharedPreferences file for stores that can't use MMKV here. */
        @JvmStatic
        fun fallbackPrefs(name: String): SharedPreferences {
            val context = appContext ?: throw IllegalStateException("PreferenceHelper.init was not called")
            return context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getInstance(): PreferenceHelper {
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                val created = if (mmkvReady) {
                    PreferenceHelper(MMKV.defaultMMKV(), null)
                } else {
                    PreferenceHelper(null, fallbackPrefs(SP_NAME))
                }
                instance = created
                return created
            }
        }

        @JvmStatic
        fun get(): PreferenceHelper = getInstance()

        @JvmStatic
        fun getPrefs(): PreferenceHelper = getInstance()

        @JvmStatic
        fun getPreferences(): PreferenceHelper = getInstance()

        @JvmStatic
        fun getEditor(): PreferenceHelper = getInstance()

        /** Older spellings of the accessor used by some callers: `PreferenceHelper.preferences.getInstance()`. */
        @get:JvmName("preferencesAccessor")
        val preferences: Companion
            get() = this

        @get:JvmName("storageEditorAccessor")
        val storageEditor: Companion
            get() = this

        @get:JvmName("PreferencesAccessor")
        val Preferences: Companion
            get() = this
    }
}
