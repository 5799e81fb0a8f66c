/*
 * Fetches the commodity list from a remote service on a background coroutine and hands the parsed
 * result to a caller-supplied callback. A request map is built from decoded keys and a config
 * flag, serialized to JSON with the shared Gson, and posted through a Retrofit-created service. A
 * successful response carries an encoded string payload. That payload is decoded, decrypted and
 * parsed into QjCommodityBean objects, which are passed back on the main dispatcher.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.QjCommodityBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CommodityRepository {
    companion object {
        private val gson = Gson()
        private val jsonMediaType = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The callback always runs on the main dispatcher; it gets null on an empty result or any failure.
        fun fetchCommodities(block: (List<QjCommodityBean>?) -> Unit) {
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val requestBody = HashMap<String, Any?>().apply {
                            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                            val enabled = ConfigManager.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                            // This field is 2 when the config flag is on, and 1 when it is off or
                            // missing, because the lookup defaults to false.
                            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (enabled) 2 else 1)
                        }
                        val mediaType = jsonMediaType.toMediaTypeOrNull()
                        val jsonBody = gson.toJson(requestBody)
                        val body = RequestBody.create(mediaType, jsonBody)
                        val retrofit = RetrofitHolder.Companion.getInstance().getRetrofit()
                        // The Retrofit instance is force-unwrapped, so a missing instance throws
                        // here and ends in the catch block below.
                        val apiService = retrofit!!.create(CommodityService::class.java)
                        val response = apiService.requestCommodities(body)
                        response?.let {
                            if (it.isSuccess) {
                                val encrypted = it.data as String?
                                if (!TextUtils.isEmpty(encrypted)) {
                                    // The payload is decoded by CodecUtil.decode first and
                                    // decrypted second. The resulting text is what parseList turns
                                    // into the commodity list.
                                    val decryption = CodecUtil.decrypt(CodecUtil.decode(encrypted!!))
                                    val commodities = JsonParser2.Companion.parseList(decryption, QjCommodityBean::class.java)
                                    withContext(Dispatchers.Main) {
                                        block(commodities)
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        block(null)
                                    }
                                }
                            } else {
                                // A non-success response becomes an exception so that it shares
                                // the catch path, which reports null to the callback.
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The failure path also switches to Main, so the callback's thread does not
                    // depend on where the exception was thrown.
                    withContext(Dispatchers.Main) {
                        block(null)
                    }
                }
            }
        }
    }
}
