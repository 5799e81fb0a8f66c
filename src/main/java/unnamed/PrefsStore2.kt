/*
 * Static string get and put helpers over one MMKV instance, used through its SharedPreferences
 * interface. Each call looks the instance up again by ID, and the private constructor blocks
 * instantiation.
 */
package unnamed

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

class PrefsStore2 private constructor() {

    companion object {
        @JvmField
        val SP_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun getPrefs(): SharedPreferences {
            val get = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            return get
        }

        private fun newEditor(): SharedPreferences.Editor {
            return getPrefs().edit()
        }

        @JvmStatic
        fun getStringValue(key: String?): String? {
            var value: String? = ""
            try {
                // Failures are printed and yield the empty-string default; appending "" turns a
                // null key into the text "null".
                value = getPrefs().getString(key + "", "")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return value
        }

        @JvmStatic
        fun putStringValue(key: String?, value: String?) {
            newEditor().putString(key, value)
        }
    }

}
