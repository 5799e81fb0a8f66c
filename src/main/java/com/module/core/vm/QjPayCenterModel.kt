/*
 * Loads coupon and commodity data for a payment screen and publishes it through LiveData. Each
 * public method launches a coroutine in viewModelScope, calls PayApi through the shared Retrofit
 * instance on the IO dispatcher, and throws on an unsuccessful response so that its catch block
 * can report failure. A non-empty payload goes through DataCodec.decode, then DataCodec.unzip,
 * then JsonUtils.parseList. getCouponList fills couponData, and payCenter sorts commodities into
 * four LiveData slots. initCoupon returns its outcome through InitCouponCallback instead.
 */
package com.module.core.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.module.core.pay.bean.QjPhoneCouponBean
import com.service.user.bean.QjCommodityBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.DataCodec
import unnamed.JsonUtils
import unnamed.PayApi
import unnamed.PreferenceHelper
import unnamed.RetrofitHolder
import unnamed.StringDecoder

class QjPayCenterModel(application: Application) : AndroidViewModel(application) {
    private val mGson = Gson()
    /**
     * Media type string for the JSON body built in payCenter. If OkHttp cannot parse it,
     * toMediaTypeOrNull returns null and the body is sent without a content type.
     */
    private val ParseType = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * payCenter sets each of these three slots to the first commodity of its type in the latest
     * response, or to null when none matches or the call fails.
     */
    var commodityData = MutableLiveData<QjCommodityBean?>()
    var commodityTicketData = MutableLiveData<QjCommodityBean?>()
    var commodityTicket19Data = MutableLiveData<QjCommodityBean?>()
    /**
     * Holds every commodity of the ticket type whose subType matches one of three values. It is an
     * empty list when none match and null when the call fails.
     */
    var ticketsData = MutableLiveData<List<QjCommodityBean?>?>() //优惠券
    var checkPhoneData = MutableLiveData<String?>()

    /**
     * 获取优惠券
     */
    fun getCouponList() {
        viewModelScope.launch {
            try {
                // postValue hands the result to the main thread, so the LiveData can be updated
                // from inside this IO block.
                withContext(Dispatchers.IO) {
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val retrofit = RetrofitHolder.getInstance().getRetrofit()
                    val service: PayApi = retrofit!!.create(PayApi::class.java)
                    // A null response leaves the block without posting, so couponData keeps its
                    // previous value.
                    val response = service.getCouponList(url) ?: return@withContext
                    if (!response.isSuccess) {
                        // The catch below posts null, so an unsuccessful response ends the same
                        // way as a decode or parse error.
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    val base64Data = response.data as String?
                    if (!TextUtils.isEmpty(base64Data)) {
                        // The payload is decoded first and then unzipped, and the unzipped text is
                        // parsed as JSON. A null or empty payload skips this and posts null.
                        val unZip: String = DataCodec.unzip(DataCodec.decode(base64Data))
                        val list = JsonUtils.parseList(unZip, QjPhoneCouponBean::class.java)
                        couponData.postValue(list)
                    } else {
                        couponData.postValue(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                couponData.postValue(null)
            }
        }
    }


    /**
     * Declared after getCouponList but initialised during construction, so it exists before any
     * method can run.
     */
    var couponData = MutableLiveData<List<QjPhoneCouponBean?>?>() //优惠券

    /**
     * 初始化优惠券，结果通过回调返回
     */
    fun initCoupon(callback: InitCouponCallback?) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val retrofit = RetrofitHolder.getInstance().getRetrofit()
                    val service: PayApi = retrofit!!.create(PayApi::class.java)
                    // The callback runs on the IO dispatcher thread, not on the main thread.
                    val response = service.initCoupon()
                    if (response == null) {
                        callback?.onResult(false)
                        return@withContext
                    }
                    if (!response.isSuccess) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // This is the only path that reports true. A null response, an unsuccessful
                    // response or any exception each report false.
                    callback?.onResult(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onResult(false)
            }
        }
    }


    /**
     * 获取支付列表
     */
    fun payCenter(checkoutFromType: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The request map gets four keys, two of them fixed at 0 and 1. The last key
                    // holds 2 when the stored VIP flag is true and 1 otherwise, and the flag
                    // defaults to false when absent.
                    val map: MutableMap<String, Any> = hashMapOf()
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 1
                    val isVip =
                        PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                        if (isVip) 2 else 1
                    // Gson serialises the map into the JSON request body.
                    val requestBody: RequestBody =
                        RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(map))
                    val retrofit = RetrofitHolder.getInstance().getRetrofit()
                    val service: PayApi = retrofit!!.create(PayApi::class.java)
                    val response = service.getCommodityList(
                        requestBody
                    ) ?: return@withContext
                    if (!response.isSuccess) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    val base64Data = response.data as String?
                    if (!TextUtils.isEmpty(base64Data)) {
                        val unZip: String = DataCodec.unzip(DataCodec.decode(base64Data))
                        val list = JsonUtils.parseList(unZip, QjCommodityBean::class.java)
                        var commodityBean: QjCommodityBean? = null
                        var commodityTicketBean: QjCommodityBean? = null
                        var commodityTicket19Bean: QjCommodityBean? = null
                        val tickets: MutableList<QjCommodityBean> = ArrayList()
                        list?.let {
                            for (bean in it) {
                                // Every parsed bean gets checkoutFromType, including beans whose
                                // type matches no branch.
                                bean.requestType= checkoutFromType
                                // Branches are compared in order, and beans of other types are
                                // ignored. Example: for beans A (first type), B (second type,
                                // matching subType) and C (second type, other subType),
                                // commodityBean is A, commodityTicketBean is B and tickets is [B].
                                when (bean.commodityType) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                                        // Only the first bean of this type is kept. Later beans of
                                        // the same type are skipped.
                                        if (commodityBean == null) commodityBean = bean
                                    }

                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                                        if (commodityTicketBean == null) commodityTicketBean = bean
                                        // The subType filter applies only to the tickets list. The
                                        // first bean of this type becomes commodityTicketBean
                                        // whatever its subType.
                                        if (bean.subType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) || bean.subType == StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            ) || bean.subType == StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            )
                                        )
                                            tickets.add(bean)
                                    }

                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                                        if (commodityTicket19Bean == null) commodityTicket19Bean =
                                            bean
                                    }

                                    else -> {}
                                }
                            }
                        }
                        // All four values are posted even when some are null.
                        commodityData.postValue(commodityBean)
                        commodityTicketData.postValue(commodityTicketBean)
                        ticketsData.postValue(tickets)
                        commodityTicket19Data.postValue(commodityTicket19Bean)

                    } else {
                        // An empty payload clears all four slots.
                        commodityData.postValue(null)
                        commodityTicketData.postValue(null)
                        ticketsData.postValue(null)
                        commodityTicket19Data.postValue(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception clears all four slots, so observers see null rather than stale
                // data.
                commodityData.postValue(null)
                commodityTicketData.postValue(null)
                ticketsData.postValue(null)
                commodityTicket19Data.postValue(null)
            }
        }
    }


    fun checkPhone(phoneNum: String) {
        // 暂未实现
    }

    /**
     * Used by initCoupon to report whether the request succeeded.
     */
    interface InitCouponCallback {
        fun onResult(success: Boolean)
    }
}
