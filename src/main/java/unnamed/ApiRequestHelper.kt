/*
 * Gathers device, app and network details into a JSON request body and signs or encrypts strings
 * through CryptoHelper. signVideoRequest calls buildRequestJson, which calls getNetworkType and
 * getCarrierName for two of its fields, then hands the JSON text to CryptoHelper.encrypt.
 * signWithTimestamp works on its own, HMAC-signing a parameter string with a key made from the
 * timestamp. Every member lives on the companion and they share no state.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * API 请求签名工具类
 * 提供请求签名、参数加密等功能
 */
class ApiRequestHelper {

    companion object {

        /**
         * 构建视频请求签名
         */
        @JvmStatic
        fun signVideoRequest(context: Context, videoId: String): String {
            // The whole JSON text, video id included, is encrypted as one string; if a
            // JSONException stops the filling early, the fields put so far are still encrypted.
            val requestJson = buildRequestJson(context, videoId)
            return CryptoHelper("").encrypt(requestJson)
        }

        /**
         * 使用时间戳签名
         */
        @JvmStatic
        fun signWithTimestamp(params: String?, timestamp: Long): String {
            // The timestamp becomes its decimal text, e.g. 1700000000000 becomes the string
            // "1700000000000", and that text is the HMAC key given to hmacSign.
            val stringBuffer = StringBuilder("")
            stringBuffer.append(timestamp)
            val appSecret = stringBuffer.toString()

            val hc = CryptoHelper("")
            // params must be non-null: the !! throws NullPointerException on null instead of
            // signing.
            return hc.hmacSign(params!!, appSecret)
        }

        /**
         * 获取网络类型
         */
        @JvmStatic
        fun getNetworkType(context: Context): String {
            // Compares the type string from NetworkUtils3 with one decoded constant; a match
            // returns the first branch's decoded label and any other value returns the second
            // branch's.
            return if (NetworkUtils3.getNetworkType(context) == StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * 获取运营商名称
         */
        @JvmStatic
        fun getCarrierName(context: Context): String {
            try {
                // A missing service, or one that is not a TelephonyManager, becomes a
                // NullPointerException, which the catch below turns into the fallback label.
                val mgr = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                var name = ""
                // Reading subscriberId can throw SecurityException when the app lacks phone-state
                // access; the generic catch handles that too.
                val imsi = mgr.subscriberId
                // A null subscriber id, or one matching none of the prefixes, leaves name as the
                // empty literal, so the method returns an empty string rather than the fallback
                // label.
                if (imsi != null) {
                    // Prefix groups are tested in order and the first match wins: any of three
                    // prefixes gives the first label, either of two the second, one prefix the
                    // third.
                    if (imsi.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                        imsi.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                        imsi.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else if (imsi.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                        imsi.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else if (imsi.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
                return name
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including the NullPointerException thrown above, returns a
                // decoded fallback label instead of propagating.
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * 构建请求 JSON
         */
        @JvmStatic
        fun buildRequestJson(context: Context, videoId: String): String {
            val jsonObject = JSONObject()
            try {
                // A non-empty OAID from DeviceIdHelper replaces the DeviceIdProvider id; the
                // chosen value fills two fields below.
                var deviceId = DeviceIdProvider.getDeviceId()
                val oaid = DeviceIdHelper.getDeviceId()
                if (!TextUtils.isEmpty(oaid)) {
                    deviceId = oaid
                }

                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), videoId)
                // This field reads DeviceIdProvider directly, so it holds the provider id even
                // when the OAID replaced deviceId.
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIdProvider.getDeviceId())
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The 9 is stored as a JSON number, not a string.
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 9)
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), NetworkUtils5.getLocalIpAddress(context))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppVersionProvider.getVersionName())
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppVersionProvider.getAppName(context))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), deviceId)
                // deviceId must not be null here; a null from both sources makes !! throw
                // NullPointerException, which is not a JSONException and so leaves this method.
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CryptoHelper2.encrypt(deviceId!!))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceUtil.getModel())
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceUtil.getBrand())
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIdUtil2.getAndroidId(context))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getNetworkType(context))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getCarrierName(context))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceUtil.getReleaseVersion())
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DimensUtil.getAppMetaInfo(context))
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DimensUtil.getChannel(context))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject.toString()
        }
    }
}
