package unnamed

/**
 * The answers' data codec under the name some loaders call it by: each step is [DataCodec]'s (GZIP + Base64
 * text back to JSON; a text that is already plain comes back as it is).
 */
object CodecUtil {

    @JvmStatic
    fun decode(text: String?): String? = DataCodec.decode(text)

    @JvmStatic
    fun decrypt(text: String?): String? = DataCodec.decrypt(text)

    @JvmStatic
    fun encrypt(text: String?): String? = DataCodec.decode(text)

    @JvmStatic
    fun asText(text: String?): String? = DataCodec.toText(text)
}
