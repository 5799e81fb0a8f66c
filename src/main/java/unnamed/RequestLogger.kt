/*
 * Implements RequestListener2 with every callback body empty, so requests, request bodies,
 * responses and failures are received and ignored. The companion exposes JVM static fields: a tag
 * and thirteen log texts decoded by StringDecoder.a, a line separator read from a system property,
 * three empty string arrays and a per-thread counter. None of these is read inside this class.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.Request

class RequestLogger : RequestListener2 {
    override fun onRequest(request: Request) {

    }

    /**
     * Timing, status, headers, content type, a possibly null body, segments, message and URL all
     * arrive here and are dropped.
     */
    override fun onResponse(
        chainMs: Long,
        isSuccessful: Boolean,
        code: Int,
        headers: String,
        contentType: MediaType?,
        bodyString: String?,
        segments: List<String>,
        message: String,
        responseUrl: String
    ) {

    }

    override fun onFailure(
        chainMs: Long,
        isSuccessful: Boolean,
        code: Int,
        headers: String,
        segments: List<String>,
        message: String,
        responseUrl: String
    ) {


    }

    override fun onRequestBody(request: Request, bodyString: String) {


    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val FIRST_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val SECOND_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val THIRD_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val FOURTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val FIFTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val SIXTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEVENTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val EIGHTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val NINTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val TENTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val ELEVENTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val TWELFTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        @JvmField
        val THIRTEENTH_LOG_TEXT: String = StringDecoder.a(byteArrayOf(), byteArrayOf())
        /**
         * System.getProperty returns null when the property is unset, hence the nullable type.
         */
        @JvmField
        val line_separator: String? = System.getProperty(StringDecoder.a(byteArrayOf(), byteArrayOf()))
        /**
         * If the separator is null, this yields the text nullnull rather than throwing, because
         * Kotlin's nullable string plus turns null into text.
         */
        @JvmField
        val line_separator2:String=line_separator+line_separator
        /**
         * These arrays start empty and, having a fixed size, can never hold elements.
         */
        @JvmField
        val DOUBLE_BUILD: Array<String> = arrayOf()
        @JvmField
        val I_BUILD: Array<String> = arrayOf()
        @JvmField
        val JSON_BUILD: Array<String> = arrayOf()
        /**
         * Each thread gets its own counter, starting at 0 through initialValue, so changes on one
         * thread are not seen by others.
         */
        @JvmField
        val COUNTER: ThreadLocal<Int> = object : ThreadLocal<Int>() {
            override fun initialValue(): Int {
                return 0
            }
        }


    }


}
