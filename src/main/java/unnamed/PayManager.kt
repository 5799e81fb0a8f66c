/*
 * Talks to the pay endpoints of PayApi: asking whether an order is paid, loading one commodity,
 * and placing an order. Each call puts decoded field names into a HashMap, serializes it with Gson
 * into a request body, runs the Retrofit call in AppCoroutineScope, and hands the outcome to its
 * callback inside DispatcherProvider's dispatcher. Non-empty data from the commodity and order
 * calls goes through DataCodec and is then parsed by JsonParser2. The pay overloads all end in
 * payWithExtra, and checkOrderWithRetry repeats checkOrderPaid on the main looper until it sees
 * true or runs out of delays.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjPayExtraBean
import com.service.user.bean.QjPayResultBean
import com.service.user.bean.QjUserCenter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class PayManager {
    companion object {
        private val gson = Gson()
        /**
         * Media type text shared by every request body; if toMediaTypeOrNull cannot parse it, the
         * body is built with a null media type.
         */
        private val contentType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        /**
         * 检查订单支付状态
         */
        private fun checkOrderPaid(outTradeNo: String, tradeNo: String, callback: BooleanCallback) {
            // Runs off the caller's thread; without a signed-in user it answers false and sends
            // nothing.
            AppCoroutineScope.scope.launch {
                val userId = QjUserCenter.getInstance().getUserId()
                if (userId.isNullOrEmpty()) {
                    withContext(DispatcherProvider.getDispatcher()) { callback.onResult(false) }
                    return@launch
                }
                try {
                    // Any exception from building, sending or reading the request, including a
                    // null Retrofit at the !! below, lands in the catch and is answered with
                    // false.
                    coroutineScope {
                        val requestMap = HashMap<String, Any?>()
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = tradeNo
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = outTradeNo
                        
                        val json = gson.toJson(requestMap)
                        val body = RequestBody.create(contentType.toMediaTypeOrNull(), json)
                        val response = RetrofitHolder.getInstance().getRetrofit()!!.create(PayApi::class.java).checkOrder(body)
                        
                        // When the response is null, none of the branches below runs and the
                        // callback is not called.
                        if (response != null) {
                            if (!response.isSuccess()) {
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                            
                            val encryptedData = response.getData()
                            if (!encryptedData.isNullOrEmpty()) {
                                // This data is compared raw, not decrypted, against one decoded
                                // constant; only an exact match counts as paid, and any other
                                // non-empty value gives false.
                                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == encryptedData) {
                                    withContext(DispatcherProvider.getDispatcher()) { callback.onResult(true) }
                                } else {
                                    withContext(DispatcherProvider.getDispatcher()) { callback.onResult(false) }
                                }
                            } else {
                                withContext(DispatcherProvider.getDispatcher()) { callback.onResult(false) }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(DispatcherProvider.getDispatcher()) { callback.onResult(false) }
                }
            }
        }

        /**
         * 带重试机制的订单检查
         */
        @JvmStatic
        fun checkOrderWithRetry(outTradeNo: String, tradeNo: String, callback: BooleanCallback) {
            // Waits in seconds, taken from the front by the callback below: one first try plus up
            // to five retries. For example, four false answers and then true wait 1+2+2+3 = 8
            // seconds before true is reported.
            val retryDelays = mutableListOf(1, 2, 2, 3, 5)
            checkOrderPaid(outTradeNo, tradeNo, object : BooleanCallback {
                override fun onResult(result: Boolean) {
                    if (result) {
                        callback.onResult(true)
                    } else if (retryDelays.isNotEmpty()) {
                        // Each retry is posted on a new main-looper Handler, so the next check
                        // starts from the main thread after the wait.
                        val delaySeconds = retryDelays.removeAt(0)
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Here this is the anonymous callback object, not the lambda, so every
                            // retry reuses the same retryDelays list; once the fifth retry also
                            // answers false, the list is empty and false is passed on.
                            checkOrderPaid(outTradeNo, tradeNo, this)
                        }, delaySeconds * 1000L)
                    } else {
                        callback.onResult(false)
                    }
                }
            })
        }

        /**
         * 获取商品信息
         */
        @JvmStatic
        fun fetchCommodity(commodityType: String, callback: CommodityCallback) {
            // Unlike the other two calls, this one needs no signed-in user.
            AppCoroutineScope.scope.launch {
                try {
                    coroutineScope {
                        val requestMap = HashMap<String, Any>()
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = commodityType
                        // Besides the type, the fixed numbers 0 and 1 are sent under their own
                        // decoded keys.
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 1
                        
                        val json = gson.toJson(requestMap)
                        val body = RequestBody.create(contentType.toMediaTypeOrNull(), json)
                        val response = RetrofitHolder.getInstance().getRetrofit()!!.create(PayApi::class.java).fetchCommodity(body)
                        
                        if (response != null) {
                            if (!response.isSuccess()) {
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                            
                            val encryptedData = response.getData()
                            if (!TextUtils.isEmpty(encryptedData)) {
                                // DataCodec.decode runs on the text first, then decrypt runs on
                                // its output; the resulting JSON must be a list of
                                // QjCommodityBean.
                                val decryptedData = DataCodec.decrypt(DataCodec.decode(encryptedData))
                                
                                
                                val commodityList = JsonParser2.jsonUtils.fromJsonList(decryptedData, QjCommodityBean::class.java)
                                withContext(DispatcherProvider.getDispatcher()) { 
                                    // Only the first commodity is passed on. A null list gives
                                    // null; an empty list makes get(0) throw before the callback
                                    // runs, so the catch answers null instead.
                                    callback.onCommodityLoaded(commodityList?.get(0)) 
                                }
                            } else {
                                withContext(DispatcherProvider.getDispatcher()) { callback.onCommodityLoaded(null) }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed response, a null Retrofit, unreadable data or a parse error all end
                    // here with null.
                    withContext(DispatcherProvider.getDispatcher()) { callback.onCommodityLoaded(null) }
                }
            }
        }

        /**
         * 支付固定次数
         */
        @JvmStatic
        fun payOnce(payType: String, commodityPriceId: String, commodityInfoId: String, callback: OrderCallback) {
            // Amount 1, empty phone number, and no coupon or gift name.
            payWithCoupon(payType, commodityPriceId, commodityInfoId, "", 1, callback)
        }

        /**
         * 支付指定数量
         */
        @JvmStatic
        fun payWithAmount(payType: String, commodityPriceId: String, commodityInfoId: String, purchaseAmount: Int, callback: OrderCallback) {
            // Same as payOnce, but with the caller's amount.
            payWithCoupon(payType, commodityPriceId, commodityInfoId, "", purchaseAmount, callback)
        }

        /**
         * 根据优惠券支付
         */
        @JvmStatic
        fun payWithCoupon(payType: String, commodityPriceId: String, commodityInfoId: String, phoneNumber: String, purchaseAmount: Int, callback: OrderCallback, couponNo: String? = null, giftName: String? = null) {
            // Packs phone, coupon and amount into QjPayExtraBean. couponNo and giftName default to
            // null only for Kotlin callers; without @JvmOverloads, Java sees just the full
            // signature.
            payWithExtra(payType, commodityPriceId, commodityInfoId, QjPayExtraBean(phoneNumber, couponNo, purchaseAmount), callback, giftName)
        }

        /**
         * 使用额外参数支付
         */
        @JvmStatic
        fun payWithExtra(payType: String, commodityPriceId: String, commodityInfoId: String, payExtraBean: QjPayExtraBean?, callback: OrderCallback, giftName: String?) {
            // && binds tighter than ||, so this reads as (first type with its feature off) or
            // (second type with its feature off). A blocked type shows a toast and returns without
            // ever calling the callback.
            if (payType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && !AppConfig.isAoswEnabled() || 
                payType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && !AppConfig.isAosaEnabled()) {
                ToastUtil.instance.showLongDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            
            AppCoroutineScope.scope.launch {
                // Read inside the coroutine; an empty user id answers null before any request.
                val userId = QjUserCenter.getInstance().getUserId()
                if (TextUtils.isEmpty(userId)) {
                    withContext(DispatcherProvider.getDispatcher()) { callback.onOrderResult(null) }
                    return@launch
                }
                try {
                    coroutineScope {
                        val requestMap = HashMap<String, Any>()
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = userId
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = commodityPriceId
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = payType
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = commodityInfoId
                        // A null extra bean falls back to empty strings and amount 1, so such a
                        // call still sends every key except the gift name.
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = payExtraBean?.phoneNumber ?: ""
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = payExtraBean?.purchaseAmount ?: 1
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = payExtraBean?.couponNo ?: ""
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = payExtraBean?.redPacket ?: ""
                        // The gift name key is added only for a non-empty name; TextUtils.isEmpty
                        // is true for null, so the !! below never sees null.
                        if (!TextUtils.isEmpty(giftName)) {
                            requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = giftName!!
                        }
                        requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = payExtraBean?.bussType ?: ""
                        
                        val json = gson.toJson(requestMap)
                        val body = RequestBody.create(contentType.toMediaTypeOrNull(), json)
                        val response = RetrofitHolder.getInstance().getRetrofit()!!.create(PayApi::class.java).pay(body)
                        
                        if (response != null) {
                            // Checked before isSuccess. An invalid coupon is not treated as a
                            // failure: the callback gets a fresh QjPayResultBean carrying only the
                            // response code, which callers can tell apart from the null of other
                            // failures.
                            if (response.isCouponInvalid()) {
                                withContext(DispatcherProvider.getDispatcher()) {
                                    val errorResult = QjPayResultBean()
                                    errorResult.code = response.getCode()
                                    callback.onOrderResult(errorResult)
                                }
                            } else if (!response.isSuccess()) {
                                // Any other unsuccessful response is thrown into the catch below
                                // and answered with null.
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            } else {
                                // On success, non-empty data is decoded, decrypted and parsed into
                                // one QjPayResultBean; empty data answers null.
                                val encryptedData = response.getData()
                                if (!TextUtils.isEmpty(encryptedData)) {
                                    val decryptedData = DataCodec.decrypt(DataCodec.decode(encryptedData))
                                    val payResult = JsonParser2.jsonUtils.fromJson(decryptedData, QjPayResultBean::class.java)
                                    withContext(DispatcherProvider.getDispatcher()) { callback.onOrderResult(payResult) }
                                } else {
                                    withContext(DispatcherProvider.getDispatcher()) { callback.onOrderResult(null) }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(DispatcherProvider.getDispatcher()) { callback.onOrderResult(null) }
                }
            }
        }
    }
}
