/*
 * Fetches a commodity list on a background coroutine and hands it to a callback on the main
 * thread. The two type values go into a JSON map that is posted through a Retrofit service
 * obtained from RetrofitHolder. The data string of a successful response is decoded by DataCodec
 * and parsed into QjCommodityBean items. An empty data string, a failed response or a thrown
 * exception passes null to the callback, while a null response invokes no callback at all.
 */
package unnamed

import com.google.gson.Gson
import com.service.user.bean.QjCommodityBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CommodityFetcher {
    companion object {

        private val gson = Gson()
        private val mediaType = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Returns at once, and the result arrives later through block on the main thread. The
         * launched job lives in GlobalScope, so it is not tied to any lifecycle.
         */
        fun fetchCommodities(block: (List<QjCommodityBean>?) -> Unit, commodityType: String, subType: String) {
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val requestData = hashMapOf<String, String>().apply {
                            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), commodityType)
                            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), subType)
                        }
                        val requestBody = RequestBody.create(
                            mediaType.toMediaTypeOrNull(),
                            gson.toJson(requestData)
                        )
                        val retrofitHolder = RetrofitHolder.getInstance()
                        // Throws if the holder has no Retrofit instance, and the catch below then
                        // passes null to block.
                        val retrofit = retrofitHolder.getRetrofit()!!
                        val qjCommoditiesService = retrofit.create(ApiService2::class.java)
                        val commodityApiResp = qjCommoditiesService.getCommodityList(requestBody)
                        commodityApiResp?.let {
                            if (!it.isSuccess) {
                                // A non-success flag is turned into an exception, so it takes the
                                // shared catch path that delivers null.
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            } else {
                                val raw = it.data
                                if (!raw.isNullOrEmpty()) {
                                    // The data goes through two DataCodec steps, decoding and then
                                    // converting the result to text, before it is parsed as JSON.
                                    val commodityDecode = DataCodec.decode(raw)
                                    val commodityContent = DataCodec.decodeToString(commodityDecode)
                                    val commodities = JsonUtils.parseList(commodityContent, QjCommodityBean::class.java)
                                    withContext(Dispatchers.Main) {
                                        block(commodities)
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        block(null)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        block(null)
                    }
                }
            }
        }
    }
}
