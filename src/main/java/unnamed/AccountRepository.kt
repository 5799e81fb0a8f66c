/*
 * Wraps three account network calls, each as a small task that holds a callback and exposes one
 * suspend method. Each task gets the Retrofit instance from RetrofitHolder, creates an API
 * interface, makes one request and reports the outcome to its callback. CouponTask and FinishTask
 * switch to the main dispatcher before calling back, while CheckTask calls back on whatever
 * dispatcher runs it. The tasks share no state.
 */
package unnamed

import android.text.TextUtils
import com.comm.common_sdk.base.response.BaseResponse
import com.service.user.bean.QjCouponBean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class AccountRepository {

    /**
     * Reports a coupon list or null. Null covers an unsuccessful response, empty data and any
     * exception, including the one thrown when the Retrofit instance is null.
     */
    class CouponTask(private val callback: CouponCallback) {
        suspend fun load() {
            try {
                coroutineScope {
                    val retrofit = RetrofitHolder.getInstance().retrofit
                    val api = retrofit!!.create(PayApi::class.java)
                    val body = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val response = api.getCoupons(body)
                    if (response?.isSuccess == true) {
                        val data = response.data as String?
                        if (!TextUtils.isEmpty(data)) {
                            // The payload string is decoded, then unzipped, and the resulting text
                            // is parsed as JSON into a list of QjCouponBean.
                            val json = DataCodec.unzip(DataCodec.decode(data))
                            val result = JsonUtils.fromJson<List<QjCouponBean>>(
                                json, object : com.google.gson.reflect.TypeToken<List<QjCouponBean>>() {}.type
                            )
                            withContext(DispatcherProvider.main()) {
                                callback.onResult(result)
                            }
                        } else {
                            withContext(DispatcherProvider.main()) {
                                callback.onResult(null)
                            }
                        }
                    } else {
                        withContext(DispatcherProvider.main()) {
                            callback.onResult(null)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are also delivered on the main dispatcher, so callers learn of errors
                // the same way they learn of results.
                withContext(DispatcherProvider.main()) {
                    callback.onResult(null)
                }
            }
        }
    }

    /**
     * Reports true only when a verify response arrives and succeeds. A null Retrofit, null API,
     * null response or exception all give false.
     */
    class CheckTask(private val callback: BooleanCallback) {
        suspend fun check() {
            try {
                coroutineScope {
                    var response: BaseResponse<String>? = null
                    val retrofit = RetrofitHolder.getInstance().retrofit
                    if (retrofit != null) {
                        val api = retrofit.create(LoginApi::class.java)
                        if (api != null) {
                            response = api.verify()
                        }
                    }
                    // Neither branch switches dispatcher, so the callback runs on the caller's
                    // coroutine context.
                    if (response == null) {
                        callback.onResult(false)
                    } else {
                        callback.onResult(response!!.isSuccess)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onResult(false)
            }
        }
    }

    /**
     * Has no try/catch, so a null Retrofit or a failed request propagates to the caller instead of
     * reaching the callback. A null callback silently drops the result.
     */
    class FinishTask(private val userId: String?, private val callback: FinishCallback?) {
        suspend fun finish() {
            val retrofit = RetrofitHolder.getInstance().retrofit
            val api = retrofit!!.create(LoginApi::class.java)
            val response = api.updateAccount(userId)
            // A null response counts as failure, because the safe call yields null rather than
            // true.
            if (response?.isSuccess == true) {
                withContext(DispatcherProvider.main()) {
                    callback?.onFinish(true)
                }
            } else {
                withContext(DispatcherProvider.main()) {
                    callback?.onFinish(false)
                }
            }
        }
    }
}
