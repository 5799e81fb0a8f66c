/*
 * Wraps a symmetric cipher whose key and IV both come from one string, with Base64 text (NO_WRAP)
 * on both sides, plus a keyed MAC signer. The constructor must succeed before encrypt or decrypt
 * can use the lateinit specs. encrypt and decrypt return an empty string on any failure, while
 * hmacSign throws. The charset, cipher transformation and MAC algorithm names are decoded at
 * runtime by StringDecoder.
 */
package unnamed

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHelper(key: String) {
    lateinit var keySpec: SecretKeySpec
    lateinit var ivSpec: IvParameterSpec
    /**
     * Key bytes are always UTF-8. A key shorter than 16 bytes makes arraycopy throw, which
     * surfaces as a RuntimeException. For example, a 32-character ASCII key gives 32 key bytes,
     * and the IV is bytes 0 to 15.
     */
    init { try { val keyBytes = key.toByteArray(Charsets.UTF_8); val iv = ByteArray(16)
            // the IV is the first 16 bytes of the key
            System.arraycopy(keyBytes, 0, iv, 0, 16)
            // The whole key byte array is the key material, so its length must suit the decoded
            // algorithm.
            keySpec = SecretKeySpec(keyBytes, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ivSpec = IvParameterSpec(iv)
          } catch (e: Exception) { throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message) }
    }
    /**
     * An empty result means either failure or empty plaintext.
     */
    fun decrypt(crypted: String): String { return try {
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decrypted = cipher.doFinal(decode(crypted))
            String(decrypted, Charset.forName(charsetName))
        } catch (e: Exception) { e.printStackTrace(); "" } }
    /**
     * A fresh Cipher is created on each call, so no cipher state carries between calls.
     */
    fun encrypt(origData: String): String { return try {
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val encrypted = cipher.doFinal(origData.toByteArray(Charset.forName(charsetName)))
            encode(encrypted)
        } catch (e: Exception) { e.printStackTrace(); "" } }
    /**
     * The MAC key is appSecret, not the constructor key. Failures are rethrown wrapped rather than
     * swallowed.
     */
    fun hmacSign(stringToSign: String, appSecret: String): String { return try {
            val mac = Mac.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secretBytes = appSecret.toByteArray(Charset.forName(charsetName))
            val signingKey = SecretKeySpec(secretBytes, 0, secretBytes.size, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mac.init(signingKey)
            val rawHmac = mac.doFinal(stringToSign.toByteArray(Charset.forName(charsetName)))
            encode(rawHmac)
        } catch (e: Exception) { throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message) }
    }
    /**
     * The charset converts plaintext and MAC input, unlike the constructor key, which is always
     * UTF-8.
     */
    companion object { @JvmField val charsetName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private fun decode(input: String): ByteArray = Base64.decode(input, Base64.NO_WRAP)
        private fun encode(input: ByteArray): String = Base64.encodeToString(input, Base64.NO_WRAP)
    }
}
