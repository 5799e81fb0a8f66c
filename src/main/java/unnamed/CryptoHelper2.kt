package unnamed

/** Encrypts a device id for the request reports with [CryptoHelper] under the app's key (hidden like its other keys). */
object CryptoHelper2 {
    private val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun encrypt(data: String): String = CryptoHelper(key).encrypt(data)
}
