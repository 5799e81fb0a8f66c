package unnamed

import android.text.TextUtils

class AppPreferences
{
    companion object
    {
        private val INSTANCE: AppPreferences = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): AppPreferences = INSTANCE
    }

    private object SingletonHolder
    {
        val instance: AppPreferences = AppPreferences()
    }

    var isAgreed: Boolean = false
        get() = SettingsStore.getBoolean(SettingsStore.getTokenKey()) ?: false
        set(value)
        {
            field = value
            SettingsStore.putBoolean(SettingsStore.getTokenKey(), value)
        }

    var name: String = ""
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.getNameKey()) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.getNameKey(), value)
        }

    var email: String = ""
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.getEmailKey()) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.getEmailKey(), value)
        }

    var address: String = ""
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.getAddressKey()) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.getAddressKey(), value)
        }

    var phone: String? = null
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.getPhoneKey()) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.getPhoneKey(), value)
        }

    var token: String? = null
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.getTokenKey(), value)
        }

    var deviceId: String? = null
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.getDeviceIdKey(), value)
        }

    var accountId: String? = null
        get() = if (TextUtils.isEmpty(field))
                SettingsStore.getString(SettingsStore.getAccountIdKey()) ?: ""
            else
                field
        set(value)
        {
            field = value
            SettingsStore.putString(SettingsStore.getAccountIdKey(), value)
        }
}
