/*
 * Fetches one commodity for a given code over the network and publishes it through LiveData.
 * commodityList puts three entries into a map, posts them as JSON through PayApi from the shared
 * Retrofit holder, then decodes, decrypts and parses the returned string into a list. Failures are
 * caught and turned into a null post, so observers mostly see either the first commodity or null.
 */
package com.module.core.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.service.user.bean.QjCommodityBean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.DataCodec
import unnamed.JsonParser2
import unnamed.PayApi
import unnamed.RetrofitHolder
import unnamed.StringDecoder

/**
 * 支付的vm
 */
class QjPayViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Receives the first parsed commodity, or null when the response fails, is empty or cannot be
     * parsed; postValue lets the coroutine set it from any thread.
     */
    var commodityData = MutableLiveData<QjCommodityBean>()
    fun commodityList(code: String) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val map: MutableMap<String, Any?> = HashMap()
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = code
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 1
                    val body = RequestBody.create(ParseType.toMediaTypeOrNull(),
                            mGson.toJson(map))
                    // A null response leaves the coroutine without posting, so observers keep
                    // their previous value.
                    val response = RetrofitHolder.getInstance().getRetrofit()!!.create(PayApi::class.java)
                            .commodityList(body) ?: return@coroutineScope
                    // Throwing here sends control to the outer catch, which posts null.
                    if (!response.isSuccess) {
                        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    val parseString = response.data as String?
                    if (!TextUtils.isEmpty(parseString)) {
                        // 解码后再解析成商品列表，取第一个
                        val json = DataCodec.decrypt(DataCodec.decode(parseString))
                        val commodityBeans = JsonParser2.parseList(json, QjCommodityBean::class.java)
                        // An empty parsed list makes get(0) throw, and the catch then posts null.
                        commodityData.postValue(commodityBeans?.get(0))
                    } else {
                        commodityData.postValue(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commodityData.postValue(null)
            }
        }


    }

    /**
     * Both are set when the object is built, so they are ready before commodityList can run, even
     * though they are declared below it.
     */
    private val mGson = Gson()
    private val ParseType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
