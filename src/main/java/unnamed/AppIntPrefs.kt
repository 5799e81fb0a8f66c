/*
 * Keeps one integer in the shared Preferences under a key from StringDecoder; reading it before
 * any write yields 0.
 */
package unnamed

object AppIntPrefs {
    private val prefKey = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    val storedInt: Int
        get() = Preferences.getInstance()
            .getInt(prefKey, 0)

    fun setStoredInt(id: Int) {
        Preferences.getInstance()
            .putInt(prefKey, id)
    }
}
