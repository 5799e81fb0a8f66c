/*
 * Keeps one shared preferences object whose properties mirror values stored in SettingsStore under
 * fixed keys. Each setter updates the in-memory field, then writes the same value through
 * SettingsStore, so the value outlives the process. The string getters return the field when it is
 * non-empty and otherwise read SettingsStore, turning a missing entry into an empty string.
 * isAgreed reads SettingsStore on every access, while token and deviceId return only what was set
 * in this process.
 */
package unnamed

import android.text.TextUtils

class AppPreferences
{
    companion object
    {
        // Taken from SingletonHolder when the companion is initialized, so getInstance and
        // instance return this same object.
        private val INSTANCE: AppPreferences = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): AppPreferences = INSTANCE

        // The JvmName keeps this getter from clashing on the JVM with getInstance, which has the
        // same signature.
        val instance: AppPreferences
            @JvmName("instanceValue") get() = INSTANCE
    }

    private object SingletonHolder
    {
        val instance: AppPreferences = AppPreferences()
    }

    var isAgreed: Boolean = false
        get() = SettingsStore.getBoolean(SettingsStore.firstKey) ?: false
        set(value)
        {
            field = value
            SettingsStore.putBoolean(SettingsStore.firstKey, value)
        }

    var name: String = ""
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.secondKey) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.secondKey, value)
        }

    var email: String = ""
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.thirdKey) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.thirdKey, value)
        }

    var address: String = ""
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.fourthKey) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.fourthKey, value)
        }

    // Although declared nullable, the getter yields an empty string rather than null when both the
    // field and the stored entry are empty.
    var phone: String? = null
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.fifthKey) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.fifthKey, value)
        }

    var token: String? = null
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.eighthKey, value)
        }

    var deviceId: String? = null
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.sixthKey, value)
        }

    var accountId: String? = null
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.seventhKey) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.seventhKey, value)
        }
}
