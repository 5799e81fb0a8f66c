/*
 * Fetches a commodity list over Retrofit and returns it through a callback on the main thread.
 * loadCommodities starts a GlobalScope coroutine and posts a JSON body built from the two type
 * arguments to CommodityApi2. It passes the returned data string through DataCodec.encode and then
 * DataCodec.decode, and parses the result into QjCommodityBean items with JsonUtils. Empty data, a
 * failed response and any exception all end in block(null), but a null response ends the coroutine
 * with no callback.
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

// 商品数据仓库 - 请求商品列表
class CommodityRepository2 {
    companion object {
        private val gson = Gson()

        /**
         * Media type string for the request body, decoded once when the companion object is
         * initialised.
         */
        private val jsonMediaType = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // 加载商品列表
        fun loadCommodities(
            block: (List<QjCommodityBean>?) -> Unit,
            commodityType: String,
            subType: String
        ) {
            // No dispatcher is given, so GlobalScope.launch runs the request and the parsing on
            // Dispatchers.Default, and the job is not tied to the caller's lifetime.
            GlobalScope.launch {
                try {
                    // 执行网络请求
                    coroutineScope {
                        // 构建请求参数
                        val params = HashMap<String, String>()
                        params[StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )] = commodityType
                        params[StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )] = subType

                        // 序列化为JSON
                        val requestBody = RequestBody.create(
                            jsonMediaType.toMediaTypeOrNull(),
                            gson.toJson(params)
                        )

                        // 创建API服务
                        val retrofit = RetrofitHolder.get().retrofit
                        // If RetrofitHolder has no retrofit, the !! throws inside the try, so the
                        // caller receives null.
                        val api = retrofit!!.create(CommodityApi2::class.java)

                        // 发起请求
                        val response = api.fetchCommodities(requestBody)

                        // This returns from coroutineScope only and skips every withContext call,
                        // so block is never invoked for a null response.
                        if (response == null) return@coroutineScope

                        if (response.isSuccess()) {
                            val encryptedData = response.data as String?
                            if (!TextUtils.isEmpty(encryptedData)) {
                                // 处理返回数据并解析为列表
                                val encodedBytes =
                                    DataCodec.encode(encryptedData)
                                val decodedBytes =
                                    DataCodec.decode(encodedBytes)
                                val commodities = JsonUtils.parseList(
                                    decodedBytes,
                                    QjCommodityBean::class.java
                                )

                                // 切换调度器后回调
                                withContext(Dispatchers.Main) {
                                    // If block throws here, the catch below calls block a second
                                    // time with null.
                                    block(commodities)
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    block(null)
                                }
                            }
                        } else {
                            // Thrown so that the outer catch handles a failed response like any
                            // other error, by calling block(null).
                            throw RuntimeException(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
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
