/*
 * Fetches a commodity list and submits a payment order through a Retrofit service, each launched
 * on a shared coroutine scope, and reports results to caller-supplied callbacks. Both flows build
 * a HashMap, serialize it with the shared Gson instance into a request body, post it, and require
 * the response's success flag. The response's string data is passed through DataCodec.decode, then
 * DataCodec.decrypt, before JSON parsing. Exceptions thrown during a request are caught by the
 * launching function and reported as a null result.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjPayResultBean
import com.service.user.bean.QjUserCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CommodityApi3 {
    companion object {
        private val gson = Gson()
        /**
         * Media type string applied to the JSON request bodies of both flows.
         */
        private val mediaType: String = StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())

        interface PayResultCallback {
            fun onPayResult(bean: QjPayResultBean?)
        }

        @JvmStatic
        fun fetchCommodityList(commodityType: String, subType: String, callback: CommodityCallback) {
            AppCoroutineScope.scope.launch {
                try {
                    // Wrapping the request in coroutineScope lets its exceptions reach this catch
                    // block, where they become a null callback.
                    coroutineScope { requestCommodityList(commodityType, subType, callback) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Callbacks run on Dispatchers.IO, not the main thread, so callers that touch
                    // UI must switch threads themselves.
                    withContext(Dispatchers.IO) { callback.onCommodityLoaded(null) }
                }
            }
        }

        private suspend fun requestCommodityList(commodityType: String, subType: String, callback: CommodityCallback) {
            val requestMap = HashMap<String, Any>()
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = commodityType
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = subType
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = 0
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = 1
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = 1
            val requestBody: RequestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), gson.toJson(requestMap))
            val volcRetrofit = RetrofitHolder.getClient().retrofit!!
            val commodityApiService = volcRetrofit.create(CommodityApiService::class.java)
            // A null response returns without invoking the callback at all.
            val body = commodityApiService.getCommodityList(requestBody) ?: return
            if (!body.isSuccess) {
                // A non-success response throws, and fetchCommodityList turns that into a null
                // callback.
                throw RuntimeException(StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf()))
            }
            // The cast throws if data is not a String, which is also reported upstream as null.
            val encode = body.data as String?
            if (!TextUtils.isEmpty(encode)) {
                val decode = DataCodec.decrypt(DataCodec.decode(encode))
                val dataList: List<QjCommodityBean>? = JsonParser2.jsonUtils.parseList(
                    decode,
                    QjCommodityBean::class.java,
                )
                // Only the first parsed item is delivered; an empty list makes get(0) throw, which
                // the caller's catch turns into a null result.
                withContext(Dispatchers.IO) { callback.onCommodityLoaded(dataList?.get(0)) }
            } else {
                withContext(Dispatchers.IO) { callback.onCommodityLoaded(null) }
            }
        }

        @JvmStatic
        fun submitPayment(commodityBean: QjCommodityBean, callback: PayResultCallback?) {
            AppCoroutineScope.scope.launch {
                val userId = QjUserCenter.getInstance().userId
                // Without a user id, no request is sent and the callback receives null at once.
                if (TextUtils.isEmpty(userId)) {
                    withContext(Dispatchers.IO) { callback?.onPayResult(null) }
                    return@launch
                }
                try {
                    // As with the commodity fetch, failures inside requestPayment surface here and
                    // reach the callback as null.
                    coroutineScope { requestPayment(userId, commodityBean, callback) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.IO) { callback?.onPayResult(null) }
                }
            }
        }

        private suspend fun requestPayment(
            userId: String,
            commodityBean: QjCommodityBean,
            callback: PayResultCallback?
        ) {
            val requestMap = HashMap<String, Any>()
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = userId
            // Only the first price entry is sent; an empty commodityPriceList throws here and is
            // reported as null.
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = commodityBean.commodityPriceList[0].id
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = commodityBean.commodityPriceList[0].salesType
            requestMap[StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf())] = commodityBean.id
            val requestBody: RequestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), gson.toJson(requestMap))
            val volcRetrofit = RetrofitHolder.getClient().retrofit!!
            val commodityApiService =
                volcRetrofit.create(CommodityApiService::class.java)
            val responseBodyCall = commodityApiService.postPayment(requestBody)
            // A null response ends the payment flow with no callback.
            val body = responseBodyCall ?: return
            if (!body.isSuccess) {
                throw RuntimeException(StringDecoder.decodeMessage(byteArrayOf(), byteArrayOf()))
            }
            val encode = body.data as String?
            if (!TextUtils.isEmpty(encode)) {
                val decode = DataCodec.decrypt(DataCodec.decode(encode))
                // The decrypted payload is parsed as a single result object, not a list.
                val dataList: QjPayResultBean? = JsonParser2.jsonUtils.fromJson(
                    decode,
                    QjPayResultBean::class.java,
                )
                withContext(Dispatchers.IO) { callback?.onPayResult(dataList) }
            } else {
                withContext(Dispatchers.IO) { callback?.onPayResult(null) }
            }
        }
    }
}
